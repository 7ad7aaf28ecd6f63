/*
 * Drags a MoveImageView inside a FrameLayout by setting its x and y from the finger's movement
 * since ACTION_DOWN, clamped so the image stays inside the frame. Movement within the touch slop
 * does not count as a drag, so taps and long presses still reach the image's own handlers.
 */
package com.pelrotra.zfand.widget.moveimage;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 拖动图片：图片跟着手指在 FrameLayout 内移动，不会移出边界；没拖动时的点击照常交给图片。
 */
public class ImageViewTouchListener implements View.OnTouchListener {

    private final MoveImageView imageView;
    private final FrameLayout frameLayout;
    private final int touchSlop;

    private float downRawX;
    private float downRawY;
    private float downViewX;
    private float downViewY;
    private boolean isDragging;

    public ImageViewTouchListener(MoveImageView imageView, FrameLayout frameLayout) {
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.touchSlop = ViewConfiguration.get(imageView.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Uses raw screen coordinates, because the view itself moves and view-local
                // coordinates would shift with it.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downViewX = imageView.getX();
                downViewY = imageView.getY();
                isDragging = false;
                // A clickable view consumes DOWN in its own onTouchEvent, so returning false lets
                // it begin press and click handling while later events still reach this listener
                // first. A view that is not clickable needs true here to receive the rest of the
                // gesture.
                return !v.isClickable() && !v.isLongClickable();
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!isDragging && Math.hypot(dx, dy) > touchSlop) {
                    isDragging = true;
                    // Once a drag starts, the press highlight and any pending long press are
                    // cancelled.
                    imageView.setPressed(false);
                    imageView.cancelLongPress();
                }
                if (isDragging) {
                    // For example, a frame 1000 px wide and an image 200 px wide give a maxX of
                    // 800, so a start of 700 plus a dx of 300 is clamped to 800. An image larger
                    // than the frame gives a negative maximum and stays pinned at 0.
                    float maxX = frameLayout.getWidth() - imageView.getWidth();
                    float maxY = frameLayout.getHeight() - imageView.getHeight();
                    imageView.setX(Math.max(0, Math.min(downViewX + dx, maxX)));
                    imageView.setY(Math.max(0, Math.min(downViewY + dy, maxY)));
                }
                // Returning true while dragging keeps each move from reaching the image's
                // onTouchEvent.
                return isDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a drag the release is kept from the image, so it does not count as a click.
                return isDragging;
            default:
                return false;
        }
    }
}
