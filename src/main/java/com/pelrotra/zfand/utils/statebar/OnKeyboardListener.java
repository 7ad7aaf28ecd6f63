/*
 * Callback reporting whether the keyboard popped up, and its height.
 */
package com.pelrotra.zfand.utils.statebar;

/**
 * 键盘显示/隐藏监听
 */
public interface OnKeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
