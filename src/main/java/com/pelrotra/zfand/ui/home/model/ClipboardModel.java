/*
 * Contract for posting clipboard content to a URL and reporting back through an
 * OnClipboardInterface.
 */
package com.pelrotra.zfand.ui.home.model;

import com.pelrotra.zfand.ui.home.OnClipboardInterface;

public interface ClipboardModel {
    void getClipboard( String url,String content, OnClipboardInterface onClipboardInterface);
}
