package com.pelrotra.zfand.ui.mine;

/**
 * Callback contract for a bind request, split into a coded success, a coded error, and a failure
 * that carries no code or message.
 */
public interface OnBindPhoneZfbInterface {

    void onSuccess(int code,String message);

    void onError(int code,String message);

    void onFailure();

    /**
     * Hands the answers of a BindPhoneZfbModel call (which takes an OnMinePublicInterface) on to
     * an OnBindPhoneZfbInterface, with the flag that tells the calls apart.
     */
    class Flag implements OnMinePublicInterface<String> {
        private final int flag;
        private final OnBindPhoneZfbInterface listener;

        public Flag(int flag, OnBindPhoneZfbInterface listener) {
            this.flag = flag;
            this.listener = listener;
        }

        @Override
        public void onSuccess(String message) {
            listener.onSuccess(flag, message);
        }

        @Override
        public void onError(String message) {
            listener.onError(flag, message);
        }

        @Override
        public void onFailure() {
            listener.onFailure();
        }
    }
}
