/*
 * A plain ImageView subclass with the three standard constructors. It exists as the type that
 * ImageViewTouchListener accepts and moves by setting its x and y.
 */
package com.pelrotra.zfand.widget.moveimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可拖动的图片，拖动由 ImageViewTouchListener 完成。
 */
public class MoveImageView extends ImageView {

    public MoveImageView(Context context) {
        super(context);
    }

    public MoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
