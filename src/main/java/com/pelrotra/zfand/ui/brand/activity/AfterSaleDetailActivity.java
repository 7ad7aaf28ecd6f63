/*
 * Screen for after-sale detail that only supplies its layout; toolbar and view setup do nothing,
 * and it registers no route.
 */
package com.pelrotra.zfand.ui.brand.activity;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.BaseActivity;

/**
 * 售后详情
 */
public class AfterSaleDetailActivity extends BaseActivity {
    
    @Override
    public void initToolBar() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_shk_after_sale_detail;
    }
}
