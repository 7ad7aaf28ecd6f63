/*
 * Shows an empty-state panel: each constructor inflates one layout into this LinearLayout and
 * caches its text and image children. After that, setContent and setImage replace the message and
 * the icon.
 */
package com.pelrotra.zfand.widget.linearlayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrotra.zfand.R;

public class EmptyLayoutView extends LinearLayout {

    /**
     * 父类布局
     */
    private View view;

    /**
     * 文字内容
     */
    private TextView tvZgandNotDataContent;
    /**
     * 图标
     */
    private ImageView ivZgandNotDataImage;

    public EmptyLayoutView(Context context) {
        super(context);
        init();
    }
    public EmptyLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Passing this as the root attaches the inflated views as children of this layout, so the
        // returned view is this layout itself. init must run before setContent or setImage, or the
        // cached children would still be null.
        view = View.inflate(getContext(), R.layout.module_include_not_data, this);
        tvZgandNotDataContent = (TextView) view.findViewById(R.id.tvZgandNotDataContent);
        ivZgandNotDataImage = (ImageView) view.findViewById(R.id.ivZgandNotDataImage);
    }

    /**
     * 设置内容
     */
    public void setContent(CharSequence str) {
        tvZgandNotDataContent.setText(str);
    }

    /**
     * resource is a drawable resource id and is handed straight to the ImageView without checks.
     */
    public void setImage(int resource) {
        ivZgandNotDataImage.setImageResource(resource);
    }
}
