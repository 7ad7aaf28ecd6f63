/*
 * Generic result callback: success delivers a T, failure carries nothing and error carries text.
 */
package com.pelrotra.zfand.ui.fincl;

public interface OnFinclPublicInterface<T> {

    void onSuccess(T mT);

    void onFail();

    void onError(String error);
}
