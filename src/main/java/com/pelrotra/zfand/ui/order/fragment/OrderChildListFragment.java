/*
 * Shows one status tab of the TBK orders in a paged list with pull-to-refresh and load-more, and
 * deletes an order after a confirming dialog. initView maps the tab title given to newInstance to
 * a status code and loads page 1. Load-more raises pageIndex and asks for the next page. Every
 * request reports back to this fragment through OnOrderInterface. onSuccess replaces or appends
 * rows depending on pageIndex, and onDeleteSuccess reloads from page 1. onError and onFailure
 * either undo a failed load-more or swap the list for an error view. mData, pageIndex and
 * isLoadingMore are shared by all these callbacks.
 */
package com.pelrotra.zfand.ui.order.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseFragment;
import com.pelrotra.zfand.beans.OrderBean;
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.pelrotra.zfand.ui.mine.fragment.LoginOutDialogFragment;
import com.pelrotra.zfand.ui.order.OnOrderInterface;
import com.pelrotra.zfand.ui.order.adapter.OrderChildAdapter;
import com.pelrotra.zfand.ui.order.model.OrderListModel;
import com.pelrotra.zfand.ui.order.model.impl.OrderListModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝订单子列表: the Taobao orders of one status tab of OrderTbFragment.
 */
public class OrderChildListFragment extends BaseFragment implements OnOrderInterface<List<OrderBean>>, OnRefreshListener, XRecyclerView.LoadingListener {

    private static final String TAG = "OrderChildListFragment";

    /**
     * Bundle key for the tab title; onViewCreated reads it back with the same key.
     */
    private static String CHILD_FIG = "tb_child";

    private XRecyclerView xrvDataLayout;
    private SmartRefreshLayout refreshLayout;
    private EmptyLayoutView mEmptyLayoutView;

    /**
     * Created on the first success and reused afterwards; the adapter holds this same list.
     */
    private List<OrderBean> mData;
    private OrderChildAdapter mOrderChildAdapter;

    private String strFig;
    /**
     * The empty string asks the server for every status.
     */
    private String status = "";
    /**
     * Counts from 1; on page 1 onSuccess rebuilds the list instead of appending to it.
     */
    private int pageIndex = 1;
    /** Set while a next page is being loaded, so its failure is told from a delete's. */
    private boolean isLoadingMore;

    private OrderListModel mOrderListModel;

    public static OrderChildListFragment newInstance(String fig) {
        OrderChildListFragment mOrderChildListFragment = new OrderChildListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHILD_FIG, fig);
        mOrderChildListFragment.setArguments(bundle);
        return mOrderChildListFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        xrvDataLayout = (XRecyclerView) view.findViewById(R.id.xrvDataLayout);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mEmptyLayoutView = (EmptyLayoutView) view.findViewById(R.id.mEmptyLayoutView);
        // Throws if the fragment was not made through newInstance, because getArguments() is then
        // null.
        strFig = getArguments().getString(CHILD_FIG);
        mOrderListModel = new OrderListModelImpl();
        // Wires the refresh layout, the list and its adapter before any data arrives.
        initRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_shop_order_child;
    }

    @Override
    protected void initView(Bundle state) {
        // The tab title gives the status sent to the server; the all-orders tab sends "".
        if (strFig.equals(getString(R.string.module_shop_to_be_stored_in))) {
            status = "0";
        } else if (strFig.equals(getString(R.string.module_shop_have_been_deposited))) {
            status = "1";
        } else if (strFig.equals(getString(R.string.module_shop_failed))) {
            status = "2";
        } else {
            status = "";
        }
        // Loads page 1 of the status chosen above.
        onRefresh();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(this);
        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrvDataLayout.setLoadingListener(this);

        mOrderChildAdapter = new OrderChildAdapter(getActivity());
        // Always TBK here, so the adapter shows the auction fields and the deposit.
        mOrderChildAdapter.setOrderType(OrderFragment.ORDER_TYPE_TBK);
        mOrderChildAdapter.setOrderDeleteInterface(new OrderChildAdapter.OrderDeleteInterface() {
            @Override
            public void toDelete(String orderId) {
                openLoginOutDialog(orderId);
            }

            @Override
            public void toRedEnvelopes(int hasPsqhb, String orderId, String platform) {
                openRedEnvelopes(hasPsqhb, orderId, platform);
            }

            @Override
            public void toOneMoreList(int position) {
                // Looks the order up by its bind-time position and opens the goods detail with its
                // auction id and picture.
                OrderBean result = mOrderChildAdapter.getItem(position);
                TbGoodsDetailActivity.toTbGoodsDetail(result.getAuctionId(), result.getAuctionPic());
            }
        });
        xrvDataLayout.setAdapter(mOrderChildAdapter);
    }

    private void openLoginOutDialog(final String orderId) {
        // Reuses the logout dialog with a delete prompt; only onConfirm is handled, so cancelling
        // sends no request.
        final LoginOutDialogFragment mLoginOutDialogFragment = LoginOutDialogFragment.newInstance(getString(R.string.module_dialog_delete_address));
        // Shown with the activity's framework FragmentManager, not the support manager.
        mLoginOutDialogFragment.show(getActivity().getFragmentManager(), TAG);
        mLoginOutDialogFragment.setMySuccessInterface(new LoginOutDialogFragment.LoginOutInterface() {
            @Override
            public void onConfirm() {
                mLoginOutDialogFragment.dismiss();
                // The result comes back to this fragment through onDeleteSuccess, onError or
                // onFailure.
                mOrderListModel.deleteTbOrder(ApiConstants.order_tbk_del, orderId, OrderChildListFragment.this);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Closes the spinner at once; the load itself then reports through onSuccess or the error
        // callbacks.
        refreshLayout.finishRefresh();
        onRefresh();
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        // Skipped while xrvDataLayout.isLoadData() is true, so a refresh does not start during
        // another load.
        if (!xrvDataLayout.isLoadData()) {
            // Resets the page, the list's running total and its no-more flag, so load-more works
            // again after a refresh.
            pageIndex = 1;
            xrvDataLayout.setPreviousTotal(0);
            xrvDataLayout.setIsnomore(false);
            getOrderList(pageIndex);
        }
    }

    private void getOrderList(int page) {
        // No search key and no order type: the tab's status alone filters the list.
        mOrderListModel.getTbOrderList(ApiConstants.order_tbk_list, status, "", "", page, this);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so onSuccess sees a page above 1 and appends; onError and
        // onFailure step it back if this load fails.
        pageIndex++;
        isLoadingMore = true;
        getOrderList(pageIndex);
        // The footer is closed after loadMoreTime, whether or not the response has arrived.
        getBaseActivity().mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xrvDataLayout.loadMoreComplete();
            }
        }, xrvDataLayout.loadMoreTime);
    }

    @Override
    public void onSuccess(List<OrderBean> result) {
        // Cleared first, even when the fragment has been detached and nothing else happens.
        isLoadingMore = false;
        try {
            // Responses that arrive after the fragment has left its activity are dropped.
            if (!isAdded()) {
                return;
            }
            if (mData == null) {
                mData = new ArrayList<>();
            }
            // Example: a refresh sets pageIndex to 1, so the 10 rows of page 1 replace the list; a
            // load-more with pageIndex 2 then appends its rows after those 10.
            if (pageIndex == 1) {
                mData.clear();
            }
            // A null result throws here and ends in the catch below, with the list left unchanged.
            mData.addAll(result);
            mOrderChildAdapter.setmDate(mData);
            // The empty-view switch is posted to the activity handler, so it runs after the
            // adapter update.
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        // An empty first page shows the no-orders view, while an empty later page
                        // keeps the earlier rows on screen.
                        if (mData != null && mData.size() > 0) {
                            xrvDataLayout.setVisibility(View.VISIBLE);
                            mEmptyLayoutView.setVisibility(View.GONE);
                        } else {
                            mEmptyLayoutView.setVisibility(View.VISIBLE);
                            xrvDataLayout.setVisibility(View.GONE);
                            mEmptyLayoutView.setContent(getString(R.string.module_shop_order_not_list_hint));
                            mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_order);
                        }
                    }
                }
            });
        } catch (Exception ignored) {
            // Logs the message together with the line number from the caller's stack frame.
            ExceptionUtils.getInstance().logger(ignored.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void onDeleteSuccess(String result) {
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Reloads from page 1 so the deleted row disappears; no row is removed
                    // locally.
                    onRefresh();
                }
            });
        }
    }

    @Override
    public void onError(String error) {
        // A failed load-more only undoes the page increment and keeps the rows already shown, with
        // no message.
        if (isLoadingMore) {
            isLoadingMore = false;
            pageIndex--;
            return;
        }
        // Otherwise the failure came from a refresh or a delete, and either way the whole list is
        // replaced by the error view.
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    xrvDataLayout.setVisibility(View.GONE);
                    mEmptyLayoutView.setVisibility(View.VISIBLE);
                    mEmptyLayoutView.setContent(getString(R.string.module_loading_error));
                    mEmptyLayoutView.setImage(R.mipmap.ic_layout_error);
                }
            });
        }
    }

    @Override
    public void onFailure() {
        // Follows the same rule as onError, but shows the no-network view.
        if (isLoadingMore) {
            isLoadingMore = false;
            pageIndex--;
            return;
        }
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    xrvDataLayout.setVisibility(View.GONE);
                    mEmptyLayoutView.setVisibility(View.VISIBLE);
                    mEmptyLayoutView.setContent(getString(R.string.module_network_fail));
                    mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_network);
                }
            });
        }
    }
}
