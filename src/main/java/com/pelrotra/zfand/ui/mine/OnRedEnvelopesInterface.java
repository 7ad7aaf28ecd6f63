/*
 * Callbacks that deliver a RedEnvelopesData index, a string on packageReceiveSuccess, and a whole
 * RedEnvelopesBean on psqhbSend.
 */
package com.pelrotra.zfand.ui.mine;

import com.pelrotra.zfand.beans.RedEnvelopesBean;

public interface OnRedEnvelopesInterface {

    void packageIndex(RedEnvelopesBean.RedEnvelopesData data);

    void packageReceiveSuccess(String address);

    void psqhbSend(RedEnvelopesBean data);
}
