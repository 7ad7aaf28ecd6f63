/*
 * Callback for an image download: a path on success, or a bare failure.
 */
package com.pelrotra.zfand.utils.downloadimage;

public interface ImageDownLoadCallBack {
    void onDownLoadSuccess(String path);
    void onDownLoadFailed();
}
