/*
 * Declares one list request whose result goes to an OnWelfarePublicInterface listener.
 */
package com.pelrotra.zfand.ui.welfare.model;

import com.pelrotra.zfand.ui.welfare.OnWelfarePublicInterface;

public interface WelfareBurstingModel {

    void getBaokuanList(String url, OnWelfarePublicInterface onWelfarePublicInterface);
}
