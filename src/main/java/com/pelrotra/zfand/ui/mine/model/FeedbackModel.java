/*
 * Declares sending the feedback text to url.
 */
package com.pelrotra.zfand.ui.mine.model;

import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;

/**
 * 意见反馈
 */
public interface FeedbackModel {
    void commitFeedback(String url, String text, OnMinePublicInterface onFeedbackInterface);
}
