/*
 * Shows an order screen made of a scrolling notice banner, a tab strip over a pager of
 * OrderChildListFragment pages, and a movable image that opens an order page through
 * AlibcTradeUtils. The base class supplies the layout from getLayoutResource and calls initView,
 * which fills the banner and tab titles through setListData and then builds one tab and one child
 * page per title. initView dereferences the banner and image without null checks, so the bindings
 * must already be in place when it runs. onResume and onPause start and stop the banner scrolling,
 * and onDestroyView shuts down the trade SDK.
 */
package com.pelrotra.zfand.ui.order.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.androidkun.xtablayout.XTabLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.BaseFragment;
import com.pelrotra.zfand.ui.order.adapter.OrderTabAdapter;
import com.pelrotra.zfand.utils.AlibcTradeUtils;
import com.pelrotra.zfand.widget.NoScrollViewPager;
import com.pelrotra.zfand.widget.VerticalTextView;
import com.pelrotra.zfand.widget.moveimage.ImageViewTouchListener;
import com.pelrotra.zfand.widget.moveimage.MoveImageView;

import java.util.ArrayList;
import java.util.List;

/*
 * 淘宝
 */
public class OrderTbFragment extends BaseFragment {
    private static final String TAG = "OrderTbFragment--->";
    @BindView(R.id.vtvShopOrder)
    VerticalTextView vtvShopOrder;
    @BindView(R.id.tlShopOrderJd)
    XTabLayout tlShopOrderJd;
    @BindView(R.id.ivShopOrderTb)
    MoveImageView ivShopOrderTb;
    @BindView(R.id.flShopOrderTb)
    FrameLayout flShopOrderTb;
    @BindView(R.id.vpShopOrderTb)
    NoScrollViewPager vpShopOrderTb;
    /**
     * Tab titles, reused as the page titles in the adapter and as the argument for each child
     * page.
     */
    private List<String> mStringList = new ArrayList<>();
    private ArrayList<String> noticeList = new ArrayList<>();

    private void setListData() {
        noticeList.clear();
        noticeList.add("通过收藏夹购买不能存入成功");
        vtvShopOrder.setTextList(noticeList);
        vtvShopOrder.setText(11, 0, Color.WHITE);
        vtvShopOrder.setTextStillTime(5000);
        vtvShopOrder.setAnimTime(300);

        mStringList.add(getString(R.string.module_shop_all));
        mStringList.add(getString(R.string.module_shop_to_be_stored_in));
        mStringList.add(getString(R.string.module_shop_have_been_deposited));
        mStringList.add(getString(R.string.module_shop_failed));
    }

    /**
     * Bundle key for the string passed to newInstance.
     */
    private static String TAOBAO_FIG = "TAOBAO_FIG";

    /**
     * The string goes into the arguments Bundle rather than a field, so the framework can restore
     * it when it recreates the fragment.
     */
    public static OrderTbFragment newInstance(String fig) {
        OrderTbFragment mRecommendFragment = new OrderTbFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAOBAO_FIG, fig);
        mRecommendFragment.setArguments(bundle);
        return mRecommendFragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_shop_order_taobao;
    }

    @Override
    protected void initView(Bundle state) {
        // Touches on the image go to ImageViewTouchListener, which also receives the enclosing
        // FrameLayout.
        ivShopOrderTb.setOnTouchListener(new ImageViewTouchListener(ivShopOrderTb, flShopOrderTb));


        setListData();
        List<Fragment> fragments = new ArrayList<>();

        // Tabs and pages are added in the same loop, so index i of the tab strip matches index i
        // of the pager. For example, four titles give four tabs and four child pages.
        for (int i = 0; i < mStringList.size(); i++) {
            if (tlShopOrderJd != null) {
                tlShopOrderJd.addTab(tlShopOrderJd.newTab().setText(mStringList.get(i)));
            }
            fragments.add(OrderChildListFragment.newInstance(mStringList.get(i)));
        }

        OrderTabAdapter tabAdapter = new OrderTabAdapter(getChildFragmentManager(), fragments, mStringList);

        if (vpShopOrderTb != null) {
            // The adapter is set only when the pager has none, so running initView again does not
            // replace pages that already exist.
            if (vpShopOrderTb.getAdapter() == null) {
                vpShopOrderTb.setNoScroll(false);
                vpShopOrderTb.setAdapter(tabAdapter);
                if (tlShopOrderJd != null) {
                    // Links the tabs to the pager so that selecting a tab changes the page, and
                    // swiping changes the selected tab.
                    tlShopOrderJd.setupWithViewPager(vpShopOrderTb);
                    tlShopOrderJd.setTabsFromPagerAdapter(tabAdapter);
                    // Fixed mode spreads the tabs across the strip's width instead of letting the
                    // strip scroll.
                    tlShopOrderJd.setTabMode(XTabLayout.MODE_FIXED);
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because the lifecycle callbacks can run when the banner has not been bound.
        if (vtvShopOrder != null) {
            vtvShopOrder.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (vtvShopOrder != null) {
            vtvShopOrder.stopAutoScroll();
        }
    }

    @OnClick({R.id.ivShopOrderTb})
    public void click(View v) {
        // Dispatches on the view id, so more clickable ids can share this method.
        switch (v.getId()) {
            case R.id.ivShopOrderTb:
                openTaobaoOrder();
                break;
        }
    }

    /**
     * 打开淘宝订单
     */
    private void openTaobaoOrder() {
        AlibcTradeUtils.getInstance().showDetailPage(getActivity(), "", "H5", "order_page");
    }

    @Override
    public void onDestroyView() {
        // Runs before the base class tears down the view, each time this fragment's view is
        // destroyed.
        AlibcTradeSDK.destory();
        super.onDestroyView();
    }
}
