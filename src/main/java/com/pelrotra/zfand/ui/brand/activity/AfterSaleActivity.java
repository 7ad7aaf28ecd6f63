/*
 * Screen for the after-sale list, reachable through the ARouter path it registers; it only sets
 * the toolbar title and layout, and initView does nothing.
 */
package com.pelrotra.zfand.ui.brand.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.BaseActivity;

/**
 * 售后列表
 */
@Route(path = "/app/shk/after_sale")
public class AfterSaleActivity extends BaseActivity {

    /**
     * Navigates by the same path string the Route annotation declares, so the two must change
     * together.
     */
    public static void toAfterSale() {
        ARouter.getInstance().build("/app/shk/after_sale").navigation();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(true, getString(R.string.module_brand_refund_after_sale));
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_shk_after_sale;
    }
}
