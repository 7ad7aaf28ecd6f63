/*
 * Generic callback carrying a result of type T, an error message, or bare failure.
 */
package com.pelrotra.zfand.ui.mine;

public interface OnMinePublicInterface<T> {

    void onSuccess(T t);

    void onError(String msg);

    void onFailure();

}
