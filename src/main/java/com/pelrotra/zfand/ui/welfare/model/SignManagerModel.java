/*
 * Declares two requests, one for the sign list and one for signing, and each reports to the
 * listener passed with it.
 */
package com.pelrotra.zfand.ui.welfare.model;

import com.pelrotra.zfand.ui.welfare.OnSignManagerInterface;

public interface SignManagerModel {
    void getSignList(String url, OnSignManagerInterface onSignManagerInterface);

    void toSign(String url, OnSignManagerInterface onSignManagerInterface);
}
