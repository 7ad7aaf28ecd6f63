/*
 * Dropdown for picking a search source, with four radio buttons and a surrounding layout wired to
 * click handlers. A button's trimmed label is translated to a short code, the code is passed to
 * the registered ExamClickListenerInterface, and then the window closes. The surrounding layout
 * only closes the window. Unlike the order picker, this window covers half the screen height and
 * accepts any label text, including empty text.
 */
package com.pelrotra.zfand.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.utils.DisplayUtils;

/**
 * 选择搜索平台
 */
public class SearchTypePopupWindow extends PopupWindow {
    private ExamClickListenerInterface examclickListenerInterface;
    private RadioButton rbSearchSelf;
    private RadioButton rbSearchTb;
    private RadioButton rbSearchJd;
    private RadioButton rbSearchPdd;
    @SuppressLint("InflateParams")
    public SearchTypePopupWindow(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View conentView = inflater.inflate(R.layout.module_popup_search_goods_type, null);
        this.setContentView(conentView);
        //设置弹窗的宽度和高度
        this.setWidth(DisplayUtils.getScreenWidth(context));
        // Integer division rounds an odd height down; for example, 1921 pixels gives 960.
        this.setHeight(DisplayUtils.getScreenHeight(context)/2);
        //设置弹窗可获得焦点
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        //更新状态
        this.update();
        //设置弹窗背景，此处用透明色
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        //点击空白处，退出弹窗
        rbSearchSelf = (RadioButton) conentView.findViewById(R.id.rbSearchSelf);
        rbSearchTb = (RadioButton) conentView.findViewById(R.id.rbSearchTb);
        rbSearchJd = (RadioButton) conentView.findViewById(R.id.rbSearchJd);
        rbSearchPdd = (RadioButton) conentView.findViewById(R.id.rbSearchPdd);
        RelativeLayout rlSearch = (RelativeLayout) conentView.findViewById(R.id.rlSearch);
        // Each view gets its own ClickListener instance; they share no state, so a single instance
        // would behave the same.
        rbSearchSelf.setOnClickListener(new ClickListener());
        rbSearchTb.setOnClickListener(new ClickListener());
        rbSearchJd.setOnClickListener(new ClickListener());
        rbSearchPdd.setOnClickListener(new ClickListener());
        rlSearch.setOnClickListener(new ClickListener());
    }
    private void getText(String text) {
        // With no listener registered, clicks neither report nor dismiss.
        if (examclickListenerInterface != null) {
            String type;
            // Three fixed label strings map to tbk, jtk and ddk, and every other text falls
            // through to shk. The layout labels must equal these literals after trimming for the
            // first three codes to be chosen.
            switch (text) {
                case "淘宝":
                    type = "tbk";
                    break;
                case "京东":
                    type = "jtk";
                    break;
                case "拼多多":
                    type = "ddk";
                    break;
                default:
                    type = "shk";
                    break;
            }
            examclickListenerInterface.getText(type);

            if (isShowing()) {
                dismiss();
            }
        }
    }

    /**
     * 设置按钮点击监听器
     */
    public void setExamClickListener(
            ExamClickListenerInterface examclickListenerInterface) {
        this.examclickListenerInterface = examclickListenerInterface;
    }

    /**
     * 显示弹出窗
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            final int width = parent.getLayoutParams().width;
            final int offsetX = width;
            // The horizontal offset is the anchor's declared layout-parameter width rather than a
            // measured size.
            this.showAsDropDown(parent, offsetX, 0);
        } else {
            this.dismiss();
        }
    }

    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Labels are trimmed before matching, so whitespace around the layout text does not
            // change the code.
            switch (v.getId()) {
                case R.id.rbSearchTb:
                    getText(rbSearchTb.getText().toString().trim());
                    break;
                case R.id.rbSearchJd:
                    getText(rbSearchJd.getText().toString().trim());
                    break;
                case R.id.rbSearchPdd:
                    getText(rbSearchPdd.getText().toString().trim());
                    break;
                case R.id.rbSearchSelf:
                    getText(rbSearchSelf.getText().toString().trim());
                    break;
                // Clicks on the surrounding layout close the window without reporting anything.
                case R.id.rlSearch:
                    if (isShowing()) {
                        dismiss();
                    }
                    break;
            }
        }
    }

    public interface ExamClickListenerInterface {
        /**
         * 获取item数值
         */
        void getText(String content);
    }
}
