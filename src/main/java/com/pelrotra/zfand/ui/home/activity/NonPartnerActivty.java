package com.pelrotra.zfand.ui.home.activity;

/**
 * 首页 非合伙人activity
 */
public class NonPartnerActivty {
}
