/*
 * Declares the two sign-in requests, each reporting its outcome to an OnSignManagerInterface
 * listener.
 */
package com.pelrotra.zfand.ui.welfare.model;

import com.pelrotra.zfand.ui.welfare.OnSignManagerInterface;

public interface SignInModel {

    void getSignInList(String url, OnSignManagerInterface onSignManagerInterface);

    void toSignIn(String url, OnSignManagerInterface onSignManagerInterface);
}
