/*
 * Callback interface that receives one String result on success.
 */
package com.pelrotra.zfand.ui.home;

public interface OnHomeNewPeoplePackageInterface {
    void onSuccess(String t);
}
