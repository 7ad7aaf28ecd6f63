/*
 * Builds a header row for a personal-center screen by inflating a fixed layout into itself and
 * offering setters for a name, a line of text, an avatar, a QR-code image, an arrow image and a
 * divider line. Every constructor calls init(), so the child views are looked up once before any
 * setter can run. The setters work only on those cached children.
 */
package com.pelrotra.zfand.widget.linearlayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

/**
 * 个人中心头部布局
 */

public class AcctPersonalCanterView extends LinearLayout {
    private View view;
    private TextView tvAcctPersonalCanterName;
    private TextView tvAcctPersonalCanterText;
    private ImageView ivAcctPersonalCanterNext;
    private ImageView ivAcctPersonalCanterHead;
    private ImageView ivAcctPersonalCanterCode;
    private View vAcctPersonalCanterline;

    public AcctPersonalCanterView(Context context) {
        super(context);
        init();
    }

    public AcctPersonalCanterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AcctPersonalCanterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout to this view and returns this
        // view, so the following findViewById calls search the new children.
        view = View.inflate(getContext(), R.layout.module_view_acct_user_info, this);

        tvAcctPersonalCanterName = (TextView) view.findViewById(R.id.tvAcctPersonalCanterName);
        tvAcctPersonalCanterText = (TextView) view.findViewById(R.id.tvAcctPersonalCanterText);
        ivAcctPersonalCanterNext = (ImageView) view.findViewById(R.id.ivAcctPersonalCanterNext);
        ivAcctPersonalCanterHead = (ImageView) view.findViewById(R.id.ivAcctPersonalCanterHead);
        ivAcctPersonalCanterCode = (ImageView) view.findViewById(R.id.ivAcctPersonalCanterCode);
        vAcctPersonalCanterline = view.findViewById(R.id.vAcctPersonalCanterline);
    }

    //设置名称
    public void setTextName(CharSequence text) {
        tvAcctPersonalCanterName.setText(text);
    }

    //设置内容文字
    public void setTextContent(CharSequence text) {
        tvAcctPersonalCanterText.setText(text);
    }

    //设置头像
    public void setHead(String urls) {
        // A null or empty url skips loading and shows the local placeholder image instead, so the
        // avatar is never left blank.
        if (!TextUtils.isEmpty(urls)) {
            GlideLoadImageUtils.displayRound(ivAcctPersonalCanterHead, urls);
        } else {
            ivAcctPersonalCanterHead.setImageResource(R.mipmap.iv_login_bg_image);
        }
    }

    //设置微信二维码
    public void setWxCode(String urls) {
        // Unlike setHead, there is no empty check here; the url is handed straight to the loader.
        GlideLoadImageUtils.displayImage(ivAcctPersonalCanterCode,urls,0);
    }

    //是否显示图片
    public void isNextImage(boolean isDis){
        if (isDis){
            ivAcctPersonalCanterNext.setVisibility(VISIBLE);
        }else {
            // INVISIBLE keeps the arrow's space, so the rest of the row does not shift when it is
            // hidden.
            ivAcctPersonalCanterNext.setVisibility(INVISIBLE);
        }
    }

    public void setLine(boolean isLine){
        if (isLine){
            vAcctPersonalCanterline.setVisibility(VISIBLE);
        }else {
            // GONE, unlike the arrow, also removes the divider's space from the layout.
            vAcctPersonalCanterline.setVisibility(GONE);
        }
    }
}
