/*
 * Top-level orders screen. One button switches to the own-shop (SHK) orders, a popup picks the
 * partner platform, and a third button opens the order-retrieval dialog. Every switch goes through
 * showOrders. It builds new titles and child fragments, updates the header buttons, removes the
 * earlier pages from the child FragmentManager and installs a fresh OrderTabAdapter. The fragment
 * is also the OnOrderInterface for its own model, which it uses only for retrieval. Success toasts
 * the message, closes the dialog and rebuilds the TBK page; errors only toast.
 */
package com.pelrotra.zfand.ui.order.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseLazyFragment;
import com.pelrotra.zfand.beans.OrderBean;
import com.pelrotra.zfand.ui.brand.fragment.ShkOrderChildFragment;
import com.pelrotra.zfand.ui.order.OnOrderInterface;
import com.pelrotra.zfand.ui.order.adapter.OrderTabAdapter;
import com.pelrotra.zfand.ui.order.model.OrderListModel;
import com.pelrotra.zfand.ui.order.model.impl.OrderListModelImpl;
import com.pelrotra.zfand.widget.NoScrollViewPager;
import com.pelrotra.zfand.widget.OrderSelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单: the own-shop orders, or the orders of the platform picked in OrderSelectPopupWindow
 * (Taobao first). Taobao has its own page with status tabs; the other platforms get one list per
 * status here. A Taobao order missing from the lists can be retrieved by its number.
 */
public class OrderFragment extends BaseLazyFragment implements OnOrderInterface<List<OrderBean>> {

    /**
     * Platform codes, as an order's platform names them.
     */
    public static final String ORDER_TYPE_TBK = "1";
    public static final String ORDER_TYPE_JTK = "2";
    public static final String ORDER_TYPE_DDK = "3";
    /**
     * SHK is handled by ShkOrderChildFragment pages; the other three codes also serve as the order
     * adapter's types.
     */
    public static final String ORDER_TYPE_SHK = "4";

    private TextView tvOrderShk;
    private TextView tvOrderPlatform;
    private TextView tvOrderRetrieve;
    private XTabLayout tlOrder;
    private NoScrollViewPager vpOrder;

    /**
     * Created once in initView; the text it reports is matched against the platform name strings.
     */
    private OrderSelectPopupWindow mOrderSelectPopupWindow;
    /**
     * Kept so onDeleteSuccess can close the dialog, and replaced each time retrieval is opened.
     */
    private RetrieveOrderDialogFragment mRetrieveOrderDialogFragment;
    private OrderListModel mOrderListModel;

    /**
     * The partner platform last picked; it is shown again after the own-shop orders.
     */
    private String platform = ORDER_TYPE_TBK;
    /**
     * The pages now in the pager, kept so the next showOrders can remove them.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View view = getView();
        tvOrderShk = (TextView) view.findViewById(R.id.tvOrderShk);
        tvOrderPlatform = (TextView) view.findViewById(R.id.tvOrderPlatform);
        tvOrderRetrieve = (TextView) view.findViewById(R.id.tvOrderRetrieve);
        tlOrder = (XTabLayout) view.findViewById(R.id.tlOrder);
        vpOrder = (NoScrollViewPager) view.findViewById(R.id.vpOrder);
        // The tab strip takes its titles from each adapter the pager gets.
        tlOrder.setupWithViewPager(vpOrder);
        mOrderListModel = new OrderListModelImpl();

        mOrderSelectPopupWindow = new OrderSelectPopupWindow(getActivity());
        mOrderSelectPopupWindow.setExamClickListener(new OrderSelectPopupWindow.ExamClickListenerInterface() {
            @Override
            public void getText(String content) {
                // Any text other than the two names, the TBK name included, falls back to
                // ORDER_TYPE_TBK.
                if (content.equals(getString(R.string.module_widget_platform_jingdong))) {
                    showOrders(ORDER_TYPE_JTK);
                } else if (content.equals(getString(R.string.module_widget_platform_pinduoduo))) {
                    showOrders(ORDER_TYPE_DDK);
                } else {
                    showOrders(ORDER_TYPE_TBK);
                }
            }
        });

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tvOrderShk://自营订单
                        showOrders(ORDER_TYPE_SHK);
                        break;
                    case R.id.tvOrderPlatform://选择平台
                        mOrderSelectPopupWindow.showPopupWindow(tvOrderPlatform);
                        break;
                    case R.id.tvOrderRetrieve://找回订单
                        openRetrieveOrder();
                        break;
                }
            }
        };
        tvOrderShk.setOnClickListener(listener);
        tvOrderPlatform.setOnClickListener(listener);
        tvOrderRetrieve.setOnClickListener(listener);
    }

    @Override
    protected void onLazyLoad() {
        // The first visible load shows the last partner platform, which is ORDER_TYPE_TBK until
        // another is picked.
        showOrders(platform);
    }

    /**
     * Fills the pager with the pages of one platform.
     */
    private void showOrders(String type) {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // In each branch titles and fragments are paired by index, and OrderTabAdapter relies on
        // that pairing.
        if (ORDER_TYPE_SHK.equals(type)) {
            titles.add(getString(R.string.module_shop_all));
            titles.add(getString(R.string.module_brand_to_be_paid));
            titles.add(getString(R.string.module_brand_pending_delivery));
            titles.add(getString(R.string.module_brand_goods_to_be_received));
            for (String title : titles) {
                fragments.add(ShkOrderChildFragment.newInstance(title));
            }
        } else if (ORDER_TYPE_TBK.equals(type)) {
            titles.add(getString(R.string.module_widget_platform_taobao));
            // A single page; the tab strip is hidden below for this case.
            fragments.add(OrderTbFragment.newInstance(titles.get(0)));
        } else {
            // Titles the child lists map to their status.
            titles.add(getString(R.string.module_shop_all));
            titles.add(getString(R.string.module_shop_to_be_stored_in));
            titles.add(getString(R.string.module_shop_have_been_deposited));
            titles.add(getString(R.string.module_shop_failed));
            for (String title : titles) {
                // Example: type "3" gives four PddOrderChildListFragment pages; any type other
                // than "2" that reaches this branch gets the PDD pages.
                fragments.add(ORDER_TYPE_JTK.equals(type) ? JdOrderChildListFragment.newInstance(title)
                        : PddOrderChildListFragment.newInstance(title));
            }
        }
        if (!ORDER_TYPE_SHK.equals(type)) {
            // SHK leaves both platform and the platform label unchanged.
            platform = type;
            tvOrderPlatform.setText(getString(R.string.module_order_platform, getPlatformName(type)));
        }
        // Exactly one of the two header buttons is marked selected.
        tvOrderShk.setSelected(ORDER_TYPE_SHK.equals(type));
        tvOrderPlatform.setSelected(!ORDER_TYPE_SHK.equals(type));
        // The Taobao page has its own status tabs, and only Taobao orders can be retrieved.
        tlOrder.setVisibility(ORDER_TYPE_TBK.equals(type) ? View.GONE : View.VISIBLE);
        tvOrderRetrieve.setVisibility(ORDER_TYPE_TBK.equals(type) ? View.VISIBLE : View.GONE);

        // The pages shown before are removed once the pager has let them go, or the new adapter
        // would take them back by their tags.
        vpOrder.setAdapter(null);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            // Only pages the pager has detached are removed; a page that is still attached stays
            // in the child manager.
            if (fragment.isDetached()) {
                transaction.remove(fragment);
            }
        }
        // Committed immediately, so the removals are finished before the new adapter looks up
        // fragments by tag.
        transaction.commitNowAllowingStateLoss();
        mFragments = fragments;
        // A new adapter each time; setupWithViewPager in initView makes the tab strip follow it.
        vpOrder.setAdapter(new OrderTabAdapter(getChildFragmentManager(), fragments, titles));
    }

    private String getPlatformName(String type) {
        if (ORDER_TYPE_JTK.equals(type)) {
            return getString(R.string.module_widget_platform_jingdong);
        } else if (ORDER_TYPE_DDK.equals(type)) {
            return getString(R.string.module_widget_platform_pinduoduo);
        }
        // The default for any other code.
        return getString(R.string.module_widget_platform_taobao);
    }

    /**
     * 找回订单: the number entered is bound to the user's Taobao orders.
     */
    private void openRetrieveOrder() {
        mRetrieveOrderDialogFragment = RetrieveOrderDialogFragment.newInstance();
        mRetrieveOrderDialogFragment.setOnRetrieveOrderInterface(new RetrieveOrderDialogFragment.OnRetrieveOrderInterface() {
            @Override
            public void onRetrieveOrder(String orderNo) {
                // The result arrives in onDeleteSuccess, onError or onFailure below.
                mOrderListModel.retrieveOrder(ApiConstants.order_tbk_bind, orderNo, OrderFragment.this);
            }
        });
        // Shown through the base activity's toFragment under a fixed tag.
        getBaseActivity().toFragment(mRetrieveOrderDialogFragment, "RetrieveOrderDialogFragment");
    }

    @Override
    public void onSuccess(List<OrderBean> result) {
    }

    /**
     * The order was retrieved: the dialog closes and the Taobao lists load again.
     */
    @Override
    public void onDeleteSuccess(final String result) {
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the post, because the fragment may leave between
                    // posting and running.
                    if (isAdded()) {
                        ToastUtils.show(result);
                        if (mRetrieveOrderDialogFragment != null) {
                            mRetrieveOrderDialogFragment.dismiss();
                        }
                        // Switches to TBK even if another platform was showing, so the retrieved
                        // order can be seen.
                        showOrders(ORDER_TYPE_TBK);
                    }
                }
            });
        }
    }

    @Override
    public void onError(final String error) {
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Toasts the server or connection message; the dialog stays open for another
                    // try.
                    ToastUtils.show(error);
                }
            });
        }
    }

    @Override
    public void onFailure() {
        if (isAdded()) {
            // The string is read before posting, while the fragment is known to be added.
            final String text = getString(R.string.module_network_fail);
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(text);
                }
            });
        }
    }
}
