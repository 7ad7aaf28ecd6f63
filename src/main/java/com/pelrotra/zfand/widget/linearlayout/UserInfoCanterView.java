/*
 * Builds a user-information row: each constructor inflates one layout into this ConstraintLayout
 * and caches two text views, two image views and a divider view. The public setters then fill
 * these views or toggle their visibility. setHead passes a non-empty URL to
 * GlideLoadImageUtils.displayRound and otherwise falls back to a bundled logo.
 */
package com.pelrotra.zfand.widget.linearlayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

public class UserInfoCanterView extends ConstraintLayout {

    //显示用户名或者名称
    private TextView tvUserInfoCanterName;
    private ImageView ivUserInfoCanterHead;
    private ImageView ivUserInfoCanterNext;
    private TextView tvUserInfoCanterText;
    private View vUserInfoCanterline;

    public UserInfoCanterView(Context context) {
        super(context);
        init();
    }
    public UserInfoCanterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public UserInfoCanterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.module_view_mine_user_info, this);
        tvUserInfoCanterName = (TextView) view.findViewById(R.id.tvUserInfoCanterName);
        tvUserInfoCanterText = (TextView) view.findViewById(R.id.tvUserInfoCanterText);
        ivUserInfoCanterNext = (ImageView) view.findViewById(R.id.ivUserInfoCanterNext);
        ivUserInfoCanterHead = (ImageView) view.findViewById(R.id.ivUserInfoCanterHead);
        vUserInfoCanterline = view.findViewById(R.id.vUserInfoCanterline);
    }

    /**
     * 显示一个名称
     * @param name
     */
    public void setTextName(CharSequence name, int drawable){
        Drawable drawable1 = getResources().getDrawable(drawable);
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, uses the bounds already on
        // the drawable, so they are set to its minimum size first. For example, a 48x48 icon gets
        // bounds (0, 0, 48, 48).
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        // The icon goes in the left slot, and the top, right and bottom slots are cleared.
        tvUserInfoCanterName.setCompoundDrawables(drawable1,null, null,null);
        tvUserInfoCanterName.setText(name);
    }

    public void setTextContent(CharSequence content) {
        tvUserInfoCanterText.setText(content);
    }

    public void setHead(String url) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the default
        // logo.
        if(!TextUtils.isEmpty(url)) {
            GlideLoadImageUtils.displayRound(ivUserInfoCanterHead, url);
        } else {
            ivUserInfoCanterHead.setImageResource(R.mipmap.ic_login_logo);
        }
    }

    public void isNextImage(boolean isBoolean) {
        if(isBoolean) {
            ivUserInfoCanterNext.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the arrow's space in the layout, so the other children don't shift.
            // setLine uses GONE instead, which also removes the divider's space.
            ivUserInfoCanterNext.setVisibility(INVISIBLE);
        }
    }
    public void setLine(boolean isBoolean) {
        if(isBoolean) {
            vUserInfoCanterline.setVisibility(VISIBLE);
        } else {
            vUserInfoCanterline.setVisibility(GONE);
        }
    }
}
