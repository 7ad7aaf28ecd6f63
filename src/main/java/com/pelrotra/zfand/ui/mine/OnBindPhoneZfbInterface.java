package com.pelrotra.zfand.ui.mine;

/**
 * Callback contract for a bind request, split into a coded success, a coded error, and a failure
 * that carries no code or message.
 */
public interface OnBindPhoneZfbInterface {

    void onSuccess(int code,String message);

    void onError(int code,String message);

    void onFailure();
}
