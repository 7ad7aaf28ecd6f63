/*
 * Shows one tab of a paged order list, filtered by a status taken from the tab title, and lets the
 * user delete, cancel, pay for, re-address or share from an order. The refresh layout drives
 * paging: pull-to-refresh and resume reload page one, and load-more asks for the next page. The
 * model reports back through the interface methods at the bottom, which update the list or the
 * empty-state view on the activity's handler. Payment goes through a model and then WeChat, with a
 * broadcast receiver registered to report the outcome, and address changes round-trip through
 * AddressActivity.
 */
package com.pelrotra.zfand.ui.brand.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseFragment;
import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.beans.PayWxBean;
import com.pelrotra.zfand.beans.RedEnvelopesBean;
import com.pelrotra.zfand.beans.ShkOrderBean;
import com.pelrotra.zfand.ui.WebH5Activity;
import com.pelrotra.zfand.ui.brand.OnShkInterface;
import com.pelrotra.zfand.ui.brand.adapter.ShkOrderAdapter;
import com.pelrotra.zfand.ui.brand.model.ShkModel;
import com.pelrotra.zfand.ui.brand.model.ShkModelImpl;
import com.pelrotra.zfand.ui.mine.OnRedEnvelopesInterface;
import com.pelrotra.zfand.ui.mine.activity.AddressActivity;
import com.pelrotra.zfand.ui.mine.fragment.LoginOutDialogFragment;
import com.pelrotra.zfand.ui.mine.model.RedEnvelopesModel;
import com.pelrotra.zfand.ui.mine.model.impl.RedEnvelopesModelImpl;
import com.pelrotra.zfand.ui.order.OnShkOrderInterface;
import com.pelrotra.zfand.ui.order.model.OrderListModel;
import com.pelrotra.zfand.ui.order.model.impl.OrderListModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.WxShareUtils;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener and as the result callback for every order
 * request, so each model call passes this fragment.
 */
public class ShkOrderChildFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OnShkOrderInterface<List<ShkOrderBean>> {

    private static final String TAG = "ShkOrderChildFragment";
    /**
     * Argument key under which newInstance stores the tab title.
     */
    private static String CHILD_FIG = "child";
    private String strFig;
    /**
     * Status filter sent with each list request, chosen in initView from the tab title.
     */
    private String status = "";
    /**
     * Page currently requested: reset to 1 on refresh, raised by load-more, and lowered back when
     * a load-more fails.
     */
    private int pageIndex = 1;
    /**
     * Order ID kept between launching the address picker and receiving its result in
     * onActivityResult.
     */
    private String updateAddressId = "";

    /**
     * Stores the tab title in the arguments, and onViewCreated reads it back from there, so the
     * fragment relies on being created through this factory.
     */
    public static ShkOrderChildFragment newInstance(String strFig) {
        ShkOrderChildFragment mShkOrderChildFragment = new ShkOrderChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHILD_FIG, strFig);
        mShkOrderChildFragment.setArguments(bundle);
        return mShkOrderChildFragment;
    }

    @BindView(R.id.xrvDataLayout)
    RecyclerView xrvDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mEmptyLayoutView)
    EmptyLayoutView mEmptyLayoutView;

    private ShkOrderAdapter mShkOrderAdapter;
    private List<ShkOrderBean> mData;

    private OrderListModel mOrderListModel;
    private RedEnvelopesModel mRedEnvelopesModel;

    private ShkModel mShkModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_shk_order_child;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // strFig must equal one of the tab title strings exactly for initView to pick a specific
        // status.
        strFig = getArguments().getString(CHILD_FIG);
        mOrderListModel = new OrderListModelImpl();

        mShkModel = new ShkModelImpl();

        mRedEnvelopesModel = new RedEnvelopesModelImpl();

        initRefresh();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Map the tab title to the order status filter; empty means all orders
        if (strFig.equals(getString(R.string.module_brand_to_be_paid))) {
            status = "1";
        } else if (strFig.equals(getString(R.string.module_brand_pending_delivery))) {
            status = "2";
        } else if (strFig.equals(getString(R.string.module_brand_goods_to_be_received))) {
            status = "3";
        } else {
            status = "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads page one on every resume, but only for a logged-in user; the adapter's countdown
        // restarts here and is paused again in onPause.
        if (App.isLogin()) {
            onRefresh(refreshLayout);
        }

        if (mShkOrderAdapter != null) {
            mShkOrderAdapter.startCountDown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mShkOrderAdapter != null) {
            mShkOrderAdapter.pauseCountDown();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroy();
    }

    /**
     * True only while mReceiver is registered with the activity, so destroy unregisters it at most
     * once.
     */
    private boolean mReceiverTag = false;

    /**
     * Unregisters the payment receiver if it is registered, stops the adapter's countdown views
     * and empties the list; loadSuccess recreates the list if a response arrives afterward.
     */
    private void destroy() {
        if (mReceiver != null && getActivity() != null && mReceiverTag) {
            mReceiverTag = false;

            getActivity().unregisterReceiver(mReceiver);
            mReceiver = null;
        }

        if (mShkOrderAdapter != null) {
            mShkOrderAdapter.destoryCountDownView();
        }

        if (mData != null) {
            mData.clear();
            mData = null;
        }
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        mShkOrderAdapter = new ShkOrderAdapter(getActivity());
        xrvDataLayout.setAdapter(mShkOrderAdapter);
        // Each adapter action maps to one flow: sharing, a confirmation dialog for delete (index
        // 0) or cancel (index 1), the address picker, or payment.
        mShkOrderAdapter.setOnShkOrderListener(new ShkOrderAdapter.OnShkOrderListener() {
            @Override
            public void psqhbSend(int index, String sharedId, String platform) {
                toPsqhbSend(index, sharedId, platform);
            }

            @Override
            public void deleteOrder(String orderId) {
                openDialog(0, orderId, getString(R.string.module_dialog_delete_address));
            }

            @Override
            public void cancelOrder(String code) {
                openDialog(1, code, getString(R.string.module_dialog_cancel_order));
            }

            @Override
            public void updateAddress(String id) {
                // Saved here because the picker's result arrives in onActivityResult without the
                // order ID.
                updateAddressId = id;
                toAddress();
            }

            @Override
            public void payOrder(String orderNo) {
                toPay(orderNo);
            }
        });
    }

    private void toPsqhbSend(int index, String sharedId, String platform) {
        // Index 1 is handed to openRedEnvelopes; any other index requests a share result from the
        // server and opens its URL in WebH5Activity.
        if (index == 1) {
            openRedEnvelopes(index, sharedId, platform);
        } else {
            mRedEnvelopesModel.psqhbSend(ApiConstants.psqhb_send, index, sharedId, platform, new OnRedEnvelopesInterface() {
                @Override
                public void packageIndex(RedEnvelopesBean.RedEnvelopesData result) {

                }

                @Override
                public void packageReceiveSuccess(String result) {

                }

                @Override
                public void psqhbSend(RedEnvelopesBean result) {
                    try {
                        WebH5Activity.toWebH5(result.getUrl());
                    } catch (Exception ex) {
                        // Element 1 of a fresh stack trace is the caller of this callback, so that
                        // frame's line number is logged with the message.
                        ExceptionUtils.getInstance().logger(ex.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
                    }
                }
            });
        }
    }

    /**
     * index chooses the action run on confirm: 0 deletes the order whose ID is data, and anything
     * else cancels the order whose code is data. The result comes back through onDeleteSuccess or
     * onCancelSuccess.
     */
    private void openDialog(int index, String data, String message) {
        LoginOutDialogFragment mLoginOutDialogFragment = LoginOutDialogFragment.newInstance(message);
        mLoginOutDialogFragment.show(getActivity().getFragmentManager(), "LoginOutDialogFragment");
        mLoginOutDialogFragment.setMySuccessInterface(new LoginOutDialogFragment.LoginOutInterface() {
            @Override
            public void onConfirm() {
                mLoginOutDialogFragment.dismiss();

                if (index == 0) {
                    deleteShkOrder(data);
                } else {
                    cancelShkOrder(data);
                }
            }
        });
    }

    private void getBrandOrderList(int pageIndex) {
        // Sends the current status filter; results arrive in onSuccess, onError or onFailure.
        mOrderListModel.getShkOrderList(ApiConstants.order_shk_list, status, pageIndex, this);
    }

    private void deleteShkOrder(String id) {
        mOrderListModel.deleteShkOrder(ApiConstants.order_shk_del, id, this);
    }

    private void cancelShkOrder(String code) {
        mOrderListModel.cancelShkOrder(ApiConstants.order_shk_cancel, code, this);
    }

    private void updateAddress(String id, String addressId) {
        // Sends nothing if either the order ID or the chosen address ID is empty.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(addressId)) {
            mOrderListModel.updateShkOrderAddress(ApiConstants.order_shk_updateAddress, id, addressId, this);
        }
    }

    private void toAddress() {
        Bundle bundle = new Bundle();
        // Asks AddressActivity for its select mode; the chosen address is read back in
        // onActivityResult under REQUEST_CODE.
        bundle.putBoolean(AddressActivity.IS_SELECT_ADDRESS, true);
        Intent intent = new Intent(getActivity(), AddressActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, AddressActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick from the address screen is handled; the chosen AddressListBean
        // comes inside a nested bundle under RESULT_KEY.
        if (requestCode == AddressActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getBundleExtra(AddressActivity.RESULT_KEY);
            AddressListBean mAddressListBean = (AddressListBean) bundle.getSerializable(AddressActivity.BUNDLE_ADDRESS_RESULT);

            updateAddress(updateAddressId, mAddressListBean.getId());
        }
    }

    private void toPay(String orderId) {
        // Requests WeChat pay parameters for the order. On success they go to toWxpay, an error
        // message is shown as a toast, and onFail does nothing.
        mShkModel.pay(com.pelrotra.zfand.api.ApiConstants.shk_pay, orderId, "WEIXIN",
          new OnShkInterface<PayWxBean.WxPayBean>() {
            @Override
            public void onSuccess(PayWxBean.WxPayBean data) {
                toWxpay(data);
            }

            @Override
            public void onError(String error) {
                ToastUtils.show(error);
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void toWxpay(PayWxBean.WxPayBean mWxPayBean) {
        // The receiver is registered before WeChat pay starts, so the result broadcast sent under
        // WXPayEntryActivity's action is not missed.
        registerPayReceiver();
        WxShareUtils.getInstance(getActivity()).toWxPay(mWxPayBean);
    }

    private void registerPayReceiver() {
        if (getActivity() != null) {
            mReceiverTag = true;
        }
        getActivity().registerReceiver(mReceiver, new IntentFilter(WXPayEntryActivity.PAY_ACTION_RECEIVER));
    }

    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Result codes 0, -1 and -2 show the success, failure and cancel messages. A missing
            // extra defaults to 100, which matches no case, so nothing is shown.
            int payState = intent.getIntExtra(WXPayEntryActivity.PAY_ACTION_CODE, 100);
            switch (payState) {
                case 0:
                    ToastUtils.show(getString(R.string.module_partner_pay_success));
                    break;
                case -1:
                    ToastUtils.show(getString(R.string.module_partner_pay_fail));
                    break;
                case -2:
                    ToastUtils.show(getString(R.string.module_partner_pay_cancel));
                    break;
            }
        }
    };

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging to page one. The spinner is closed and the no-more-data flag cleared
        // before the request goes out, so load-more works again after an earlier end of list.
        pageIndex = 1;
        finishRefresh();
        getBrandOrderList(pageIndex);
    }

    private void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: from page 2 this asks for page 3; if that load fails while the layout is still
        // Loading, endFailedLoadMore puts pageIndex back to 2.
        pageIndex += 1;
        getBrandOrderList(pageIndex);
    }

    public void loadSuccess(List<ShkOrderBean> result) {
        try {
            if (this.isDetached())
                return;

            if (mData == null) {
                mData = new ArrayList<>();
            }

            // Page one replaces the list, and later pages append to it. An empty later page marks
            // the end, so the footer stops offering more.
            if (pageIndex == 1) {
                mData.clear();
            } else {
                if (result.size() <= 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            mData.addAll(result);
            mShkOrderAdapter.setDate(mData);
            // Visibility is switched in a posted runnable and only while the fragment is added, so
            // views are not touched after the fragment has left its activity.
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        if (mData != null && mData.size() > 0) {
                            xrvDataLayout.setVisibility(View.VISIBLE);
                            mEmptyLayoutView.setVisibility(View.GONE);
                        } else {
                            mEmptyLayoutView.setVisibility(View.VISIBLE);
                            xrvDataLayout.setVisibility(View.GONE);
                            mEmptyLayoutView.setContent(getString(R.string.module_brand_not_order_text));
                            mEmptyLayoutView.setImage(R.mipmap.ic_brand_detail_empty_order);
                        }
                    }
                }
            });
        }catch (Exception ex){
            ExceptionUtils.getInstance().logger(ex.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    public void loadError() {
        if(isAdded()){
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (endFailedLoadMore()) return;
                    xrvDataLayout.setVisibility(View.GONE);
                    mEmptyLayoutView.setVisibility(View.VISIBLE);
                    mEmptyLayoutView.setContent(getString(R.string.module_loading_error));
                    mEmptyLayoutView.setImage(R.mipmap.ic_layout_error);
                }
            });
        }
    }

    public void loadFailure() {
        if(isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (endFailedLoadMore()) return;
                    xrvDataLayout.setVisibility(View.GONE);
                    mEmptyLayoutView.setVisibility(View.VISIBLE);
                    mEmptyLayoutView.setContent(getString(R.string.module_network_fail));
                    mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_network);
                }
            });
        }
    }

    /**
     * Returns true when a load-more was in progress: the page counter is undone and the footer
     * shows failure, so the current list stays visible instead of the error view.
     */
    private boolean endFailedLoadMore() {
        if (refreshLayout.getState() == RefreshState.Loading) {
            pageIndex -= 1;
            refreshLayout.finishLoadMore(false);
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess(List<ShkOrderBean> data) {
        loadSuccess(data);
    }

    @Override
    public void onDeleteSuccess(String result) {
        callbackResult(result);
    }

    @Override
    public void onCancelSuccess(String data) {
        callbackResult(data);
    }

    @Override
    public void updateAddressSuccess(String result) {
        callbackResult(result);
    }

    /**
     * Delete, cancel and address-change callbacks all end here, showing the server's message and
     * reloading page one on the activity's handler.
     */
    private void callbackResult(String result) {
        getBaseActivity().mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(result);
                onRefresh(refreshLayout);
            }
        });
    }

    /**
     * A server-side error shows the loading-error view, while onFailure shows the no-network view;
     * both keep the list if a load-more was running.
     */
    @Override
    public void onError(String error) {
        loadError();
    }

    @Override
    public void onFailure() {
        loadFailure();
    }
}
