/*
 * Full-width dropdown for picking an order platform, with three radio buttons and a surrounding
 * layout wired to click handlers. Choosing a button passes its label text to the registered
 * ExamClickListenerInterface and closes the window. Clicking the surrounding layout only closes
 * it. showPopupWindow toggles between showing below the anchor and dismissing.
 */
package com.pelrotra.zfand.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.utils.DisplayUtils;

/**
 * 选择订单平台
 */
public class OrderSelectPopupWindow extends PopupWindow {
    private final static String TAG = "SharePopupWindow";
    private View conentView;
    private ExamClickListenerInterface examclickListenerInterface;
    private RadioButton rbOrderTb;
    private RadioButton rbOrderJd;
    private RadioButton rbOrderPdd;
    private RelativeLayout rlOrder;

    @SuppressLint("InflateParams")
    public OrderSelectPopupWindow(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.module_popup_search_order_select, null);
        this.setContentView(conentView);
        //设置弹窗的宽度和高度
        this.setWidth(DisplayUtils.getScreenWidth(context));
        // Height is the screen height minus 104 dp converted to pixels, so 104 dp of the screen
        // height stays uncovered.
        this.setHeight(DisplayUtils.getScreenHeight(context) - DisplayUtils.dip2px(context, 104.0F));
        //设置弹窗可获得焦点
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        //更新状态
        this.update();
        //设置弹窗背景，此处用透明色
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        //点击空白处，退出弹窗
        rbOrderTb = (RadioButton) conentView.findViewById(R.id.rbOrderTb);
        rbOrderJd = (RadioButton) conentView.findViewById(R.id.rbOrderJd);
        rbOrderPdd = (RadioButton) conentView.findViewById(R.id.rbOrderPdd);
        rlOrder = (RelativeLayout) conentView.findViewById(R.id.rlOrder);

        rbOrderTb.setOnClickListener(new ClickListener());
        rbOrderJd.setOnClickListener(new ClickListener());
        rbOrderPdd.setOnClickListener(new ClickListener());
        rlOrder.setOnClickListener(new ClickListener());
    }

    /**
     * The window closes only after a report. With no listener set, or with an empty label, a click
     * leaves it open.
     */
    private void getText(String text) {
        if (examclickListenerInterface != null && !TextUtils.isEmpty(text)) {
            examclickListenerInterface.getText(text);

            if (isShowing()) {
                dismiss();
            }
        }
    }

    /**
     * 设置按钮点击监听器
     *
     * @param examclickListenerInterface examclickListenerInterface
     */
    public void setExamClickListener(ExamClickListenerInterface examclickListenerInterface) {
        this.examclickListenerInterface = examclickListenerInterface;
    }

    /**
     * 显示弹出窗
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // The horizontal offset is the anchor's declared layout-parameter width rather than a
            // measured size, and the window is shifted right by that amount.
            final int width = parent.getLayoutParams().width;
            final int offsetX = width;
            this.showAsDropDown(parent, offsetX, 0);
        } else {
            this.dismiss();
        }
    }

    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rbOrderTb:
                    getText(rbOrderTb.getText().toString());
                    break;

                case R.id.rbOrderJd:
                    getText(rbOrderJd.getText().toString());
                    break;

                case R.id.rbOrderPdd:
                    getText(rbOrderPdd.getText().toString());
                    break;
                // Clicks on the surrounding layout close the window without reporting anything.
                case R.id.rlOrder:
                    if (isShowing()) {
                        dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public interface ExamClickListenerInterface {
        /**
         * 获取item数值
         *
         * @param content content
         */
        void getText(String content);
    }

}
