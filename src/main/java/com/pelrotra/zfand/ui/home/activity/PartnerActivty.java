package com.pelrotra.zfand.ui.home.activity;

/**
 * 首页 合伙人activity
 */
public class PartnerActivty{
}
