/*
 * Shows the detail screen for one store order, reached through its router path with an order id.
 * initView reads the id and requests the order, and onSuccess renders status-dependent buttons, a
 * payment countdown and the order fields. onSuccess also stores the order code that cancel and pay
 * send. Delete, cancel and address change go through OrderListModel with this activity as
 * callback; their success callbacks either close the screen or reload the order. Payment asks
 * ShkModel for WeChat pay parameters, registers mReceiver for the result broadcast, then hands off
 * to WxShareUtils.
 */
package com.pelrotra.zfand.ui.brand.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.beans.PayWxBean;
import com.pelrotra.zfand.beans.ShkOrderBean;
import com.pelrotra.zfand.ui.brand.OnShkInterface;
import com.pelrotra.zfand.ui.brand.adapter.ShkOrderChildAdapter;
import com.pelrotra.zfand.ui.brand.model.ShkModel;
import com.pelrotra.zfand.ui.brand.model.ShkModelImpl;
import com.pelrotra.zfand.ui.mine.activity.AddressActivity;
import com.pelrotra.zfand.ui.mine.fragment.LoginOutDialogFragment;
import com.pelrotra.zfand.ui.order.OnShkOrderInterface;
import com.pelrotra.zfand.ui.order.model.OrderListModel;
import com.pelrotra.zfand.ui.order.model.impl.OrderListModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.TimeUtils;
import com.pelrotra.zfand.utils.WxShareUtils;
import com.pelrotra.zfand.widget.CountDownView;
import com.pelrotra.zfand.wxapi.WXPayEntryActivity;

/**
 * 门店订单详情
 */

@Route(path = "/app/shk/order_detail")
public class OrderDetailActivity extends BaseActivity implements OnShkOrderInterface<ShkOrderBean> {

    private static final String TAG = "OrderDetailActivity";

    @BindView(R.id.rlOrderDetailLogistic)
    RelativeLayout rlOrderDetailLogistic;
    @BindView(R.id.ivOrderDetailLogisticTitle)
    TextView ivOrderDetailLogisticTitle;
    @BindView(R.id.tvOrderDetailPayState)
    TextView tvOrderDetailPayState;
    @BindView(R.id.tvOrderDetailAddressName)
    TextView tvOrderDetailAddressName;
    @BindView(R.id.tvOrderDetailAddressPhone)
    TextView tvOrderDetailAddressPhone;
    @BindView(R.id.tvOrderDetailAddress)
    TextView tvOrderDetailAddress;
    @BindView(R.id.tvOrderDetailShopName)
    TextView tvOrderDetailShopName;
    @BindView(R.id.rvOrderDetailGoodsList)
    RecyclerView rvOrderDetailGoodsList;
    @BindView(R.id.tvOrderDetailBrandRefund)
    TextView tvOrderDetailBrandRefund;
    @BindView(R.id.tvOrderDetailPayStateText)
    TextView tvOrderDetailPayStateText;
    @BindView(R.id.tvOrderDetailTotalPrice)
    TextView tvOrderDetailTotalPrice;
    @BindView(R.id.cdvOrderDetailPayCountDown)
    CountDownView cdvOrderDetailPayCountDown;
    @BindView(R.id.tvOrderShkDelete)
    TextView tvOrderShkDelete;
    @BindView(R.id.tvOrderShkUpdateAddress)
    TextView tvOrderShkUpdateAddress;
    @BindView(R.id.tvOrderShkCancel)
    TextView tvOrderShkCancel;
    @BindView(R.id.tvOrderShkPay)
    TextView tvOrderShkPay;
    @BindView(R.id.tvOrderDetailId)
    TextView tvOrderDetailId;
    @BindView(R.id.tvOrderDetailCreateTime)
    TextView tvOrderDetailCreateTime;
    @BindView(R.id.tvOrderDetailSettleTime)
    TextView tvOrderDetailSettleTime;

    private OrderListModel mOrderListModel;
    private ShkModel mShkModel;
    private ShkOrderChildAdapter mShkOrderChildAdapter;
    /**
     * Extra key shared by toOrderDetail, which writes the id, and initView, which reads it back.
     */
    private static String ORDER_DETAIL_KEY = "order_detail_key";
    // 订单id
    private String code = "";
    /**
     * orderId comes from the launching intent and is used for loading, deleting and changing the
     * address; code is refilled from each loaded order and is what cancel and pay send.
     */
    private String orderId = "";

    /**
     * Opens this screen through ARouter with the order id under ORDER_DETAIL_KEY; navigation
     * errors are logged, not thrown.
     */
    public static void toOrderDetail(String orderId) {
        try {
            ARouter.getInstance()
                    .build("/app/shk/order_detail")
                    .withString(ORDER_DETAIL_KEY, orderId)
                    .navigation();
        } catch (Exception e) {
            // Index 1 of a fresh stack trace is this method's caller, so the logged line number is
            // where toOrderDetail was called from.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_shk_order_detail;
    }

    @Override
    public void initView() {
        // getStringExtra returns null when the extra is absent, and the request below then goes
        // out with that null id.
        orderId = getIntent().getStringExtra(ORDER_DETAIL_KEY);
        mOrderListModel = new OrderListModelImpl();
        mShkModel = new ShkModelImpl();
        mShkOrderChildAdapter = new ShkOrderChildAdapter();
        mShkOrderChildAdapter.setIsDetail(true);
        rvOrderDetailGoodsList.setHasFixedSize(true);
        rvOrderDetailGoodsList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderDetailGoodsList.setAdapter(mShkOrderChildAdapter);
        // The order arrives later in onSuccess; until then the views keep their layout defaults.
        getShkOrderInfo();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(true, getString(R.string.module_brand_order_detail));
    }

    /**
     * Single entry point for loading the order, reused after cancel, after an address update and
     * when the countdown ends. The request is posted through mHandler rather than made inline, and
     * its result comes back to onSuccess.
     */
    private void getShkOrderInfo() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mOrderListModel.getShkOrderInfo(ApiConstants.order_shk_info, orderId, OrderDetailActivity.this);
            }
        });
    }

    @OnClick({R.id.rlOrderDetailLogistic, R.id.tvOrderDetailBrandRefund, R.id.tvOrderShkDelete, R.id.tvOrderShkCancel, R.id.tvOrderShkUpdateAddress, R.id.tvOrderShkPay})
    public void click(View view) {
        switch (view.getId()) {
            // Delete sends the intent's orderId but cancel sends code from the last loaded order,
            // so a cancel before the first load sends the initial empty string.
            case R.id.tvOrderShkDelete:
                openDialog(0, orderId, getString(R.string.module_dialog_delete_address));
                break;
            case R.id.tvOrderShkUpdateAddress:
                toAddress();
                break;
            case R.id.tvOrderShkCancel:
                openDialog(1, code, getString(R.string.module_dialog_cancel_order));
                break;
            case R.id.tvOrderShkPay:
                // Pay does nothing until an order has loaded and supplied a non-empty code.
                if (!TextUtils.isEmpty(code)) {
                    toPay(code);
                }
                break;
            // The logistics row falls through to the refund case, so both open the after-sale
            // screen.
            case R.id.rlOrderDetailLogistic:
            case R.id.tvOrderDetailBrandRefund://退款/售后
                AfterSaleActivity.toAfterSale();
                break;
            default:
                break;
        }
    }

    /**
     * Acts only after the user confirms. Type 0 deletes and any other value cancels, and either
     * uses the id passed in, which shadows the orderId field.
     */
    private void openDialog(int type, String orderId, String text) {
        LoginOutDialogFragment mLoginOutDialogFragment = LoginOutDialogFragment.newInstance(text);
        mLoginOutDialogFragment.show(getFragmentManager(), "LoginOutDialogFragment");
        mLoginOutDialogFragment.setMySuccessInterface(new LoginOutDialogFragment.LoginOutInterface() {
            @Override
            public void onConfirm() {
                mLoginOutDialogFragment.dismiss();
                if (type == 0) {
                    deleteShkOrder(orderId);
                } else {
                    cancelShkOrder(orderId);
                }
            }
        });
    }

    private void cancelShkOrder(String code) {
        mOrderListModel.cancelShkOrder(ApiConstants.order_shk_cancel, code, this);
    }

    /**
     * 修改收货地址
     *
     * @param id
     * @param addressId
     */
    private void updateAddress(String id, String addressId) {
        // Skips the request silently if either id is missing, for example an empty orderId or an
        // address with no id.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(addressId)) {
            return;
        }
        mOrderListModel.updateShkOrderAddress(ApiConstants.order_shk_updateAddress, id, addressId, this);
    }

    /**
     * Opens AddressActivity in selection mode for a result; the chosen address comes back in
     * onActivityResult under AddressActivity.REQUEST_CODE.
     */
    private void toAddress() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(AddressActivity.IS_SELECT_ADDRESS, true);
        ActivityUtils.startActivityForResult(this, AddressActivity.class, bundle, AddressActivity.REQUEST_CODE, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed pick from the address screen is handled. The address is read from a
        // bundle nested in the result intent, and one with no id is ignored.
        if (requestCode == AddressActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra(AddressActivity.RESULT_KEY);
            AddressListBean mAddressListBean = (AddressListBean) bundle.getSerializable(AddressActivity.BUNDLE_ADDRESS_RESULT);
            if (mAddressListBean != null && !TextUtils.isEmpty(mAddressListBean.getId())) {
                updateAddress(orderId, mAddressListBean.getId());
            }
        }
    }

    /**
     * 删除品牌订单
     */
    private void deleteShkOrder(String id) {
        mOrderListModel.deleteShkOrder(ApiConstants.order_shk_del, id, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(ShkOrderBean result) {
        try {
            // The adapter receives the status and its description along with the items, so the
            // rows can reflect the order state.
            mShkOrderChildAdapter.setData(result.getItems(), result.getStatus(), result.getStatusDescription());
            // 1 待支付、 2 待发货、3 已发货、 4 已完成、5 已关闭
            switch (result.getStatus()) {
                // Awaiting payment: pay is the only action, and the countdown to the payment
                // deadline is shown.
                case "1":
                    tvOrderShkDelete.setVisibility(View.GONE);
                    tvOrderShkUpdateAddress.setVisibility(View.GONE);
                    tvOrderShkCancel.setVisibility(View.GONE);
                    tvOrderShkPay.setVisibility(View.VISIBLE);
                    rlOrderDetailLogistic.setVisibility(View.VISIBLE);
                    tvOrderDetailPayState.setVisibility(View.VISIBLE);
                    cdvOrderDetailPayCountDown.setVisibility(View.VISIBLE);
                    tvOrderDetailPayStateText.setText(R.string.module_brand_order_state2);
                    setCountDown(result.getTimeOut());
                    break;
                // Awaiting shipment: changing the address and cancelling are the only actions.
                case "2":
                    tvOrderShkDelete.setVisibility(View.GONE);
                    tvOrderShkUpdateAddress.setVisibility(View.VISIBLE);
                    tvOrderShkCancel.setVisibility(View.VISIBLE);
                    tvOrderShkPay.setVisibility(View.GONE);
                    rlOrderDetailLogistic.setVisibility(View.VISIBLE);
                    tvOrderDetailPayStateText.setText(R.string.module_brand_order_state1);
                    tvOrderDetailPayState.setVisibility(View.INVISIBLE);
                    cdvOrderDetailPayCountDown.setVisibility(View.INVISIBLE);
                    break;
                // Shipped: no action buttons, and the logistics row stays visible.
                case "3":
                    tvOrderShkDelete.setVisibility(View.GONE);
                    tvOrderShkUpdateAddress.setVisibility(View.GONE);
                    tvOrderShkCancel.setVisibility(View.GONE);
                    tvOrderShkPay.setVisibility(View.GONE);
                    rlOrderDetailLogistic.setVisibility(View.VISIBLE);
                    tvOrderDetailPayStateText.setText(R.string.module_brand_order_state1);
                    tvOrderDetailPayState.setVisibility(View.INVISIBLE);
                    cdvOrderDetailPayCountDown.setVisibility(View.INVISIBLE);
                    break;
                // Every other status, including 4 and 5, lands here. Delete is the only action,
                // and the logistics row is removed from the layout (GONE) rather than just hidden.
                default:
                    tvOrderShkDelete.setVisibility(View.VISIBLE);
                    tvOrderShkUpdateAddress.setVisibility(View.GONE);
                    tvOrderShkCancel.setVisibility(View.GONE);
                    tvOrderShkPay.setVisibility(View.GONE);
                    rlOrderDetailLogistic.setVisibility(View.GONE);
                    cdvOrderDetailPayCountDown.setVisibility(View.INVISIBLE);
                    tvOrderDetailPayState.setVisibility(View.INVISIBLE);

                    // Status 4 shows the server's status description; any other status reaching
                    // this branch shows the module_brand_order_state3 string.
                    if (result.getStatus().equals("4")) {
                        tvOrderDetailPayStateText.setText(result.getStatusDescription());
                    } else {
                        tvOrderDetailPayStateText.setText(R.string.module_brand_order_state3);
                    }

                    break;
            }

            // These fields are filled after the status switch. If anything above throws, the catch
            // skips them and code keeps its previous value, which cancel and pay then use.
            ivOrderDetailLogisticTitle.setText(result.getStatusDescription());
            tvOrderDetailAddressName.setText(getString(R.string.module_consignee) + ":" + result.getReceiverName());
            tvOrderDetailAddressPhone.setText(result.getMobile());
            tvOrderDetailAddress.setText(getString(R.string.module_shop_order_address) + result.getAddress());
            tvOrderDetailShopName.setText(result.getExhibitionParkName());
            tvOrderDetailTotalPrice.setText(getString(R.string.module_brand_rmb) + result.getTotalPrice());
            // 订单号
            code = result.getCode();
            tvOrderDetailId.setText(getString(R.string.module_shop_order_id) + result.getOrderNo());
            tvOrderDetailCreateTime.setText(getString(R.string.module_shop_order_create_time) + TimeUtils.formatData(result.getGmtCreate()));
            // A pay time of 0 means the order has no payment yet, so the settle-time line is
            // blanked instead of formatting time zero.
            if (result.getGmtPay() == 0) {
                tvOrderDetailSettleTime.setText("");
            } else {
                tvOrderDetailSettleTime.setText(getString(R.string.module_shop_order_settle_time) + TimeUtils.formatData(result.getGmtPay()));
            }
        } catch (Exception e) {
            // A rendering failure, such as a null status in the switch, is only logged. Views
            // already updated keep their new values and the rest stay as they were.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    /**
     * time_long is an absolute deadline on the same millisecond clock as System.currentTimeMillis.
     * The countdown receives the whole seconds left: a deadline 900,500 ms from now gives 900,
     * which is 15 minutes, because the integer division truncates.
     */
    private void setCountDown(long time_long) {
        long currentTime = System.currentTimeMillis();
        long time_long1 = (time_long - currentTime) / 1000;
        int drawable = R.color.ahple;
        int tvSize = 12;
        String color = "#f73163";
        // The hour, minute and second cells share one background, text size 12 and the hex text
        // colour; the colons use size 15 by 0.
        cdvOrderDetailPayCountDown.setCountTime(time_long1)
                .setHourTvBackgroundRes(drawable).setHourTvTextSize(tvSize).setHourTvTextColorHex(color)
                .setHourColonTvTextSize(tvSize).setHourColonTvSize(15, 0).setHourColonTvTextColorHex(color)
                .setMinuteTvBackgroundRes(drawable).setMinuteTvTextSize(tvSize).setMinuteTvTextColorHex(color)
                .setMinuteColonTvTextSize(tvSize).setMinuteColonTvSize(15, 0).setMinuteColonTvTextColorHex(color)
                .setSecondTvBackgroundRes(drawable).setSecondTvTextSize(tvSize).setSecondTvTextColorHex(color)
                .startCountDown().setCountDownEndListener(new CountDownView.CountDownEndListener() {
            @Override
            public void onCountDownEnd() {
                // When the countdown ends the order is reloaded, so onSuccess re-renders with
                // whatever status the server now reports.
                getShkOrderInfo();
            }
        });
    }

    @Override
    public void onDeleteSuccess(String result) {
        // After a delete there is nothing left to show, so the screen closes; cancel and address
        // update reload the order instead.
        callbackResult(true, result);
    }

    @Override
    public void onCancelSuccess(String result) {
        callbackResult(false, result);
    }

    @Override
    public void updateAddressSuccess(String result) {
        callbackResult(false, result);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onFailure() {

    }

    /**
     * Posted through mHandler. It shows the server's message, then either finishes the activity or
     * reloads the order.
     */
    private void callbackResult(final boolean isFinish, final String result) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(result);
                if (isFinish) {
                    finish();
                } else {
                    getShkOrderInfo();
                }
            }
        });

    }

    /**
     * 开始支付wx
     *
     * @param orderId
     */
    private void toPay(String orderId) {
        // Requests payment parameters for the order code with channel "WEIXIN". Success launches
        // the payment and an error message is shown as a toast.
        mShkModel.pay(ApiConstants.shk_pay, orderId, "WEIXIN", new OnShkInterface<PayWxBean.WxPayBean>() {
            @Override
            public void onSuccess(PayWxBean.WxPayBean result) {
                toWxPay(result);
            }

            @Override
            public void onError(String t) {
                ToastUtils.show(t);
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 开始微信支付
     */
    private void toWxPay(PayWxBean.WxPayBean result) {
        // The receiver is registered before the payment is launched, so the result broadcast is
        // not missed; it is unregistered only in onDestroy.
        registerPayReceiver();
        WxShareUtils.getInstance(this).toWxPay(result);
    }

    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The default of 100 matches no case, so a broadcast without the code shows nothing.
            // -2, -1 and 0 show the cancel, fail and success messages, and the order is not
            // reloaded here.
            int code = intent.getIntExtra(WXPayEntryActivity.PAY_ACTION_CODE, 100);
            switch (code) {
                case -2:
                    ToastUtils.show(getString(R.string.module_partner_pay_cancel));
                    break;
                case -1:
                    ToastUtils.show(getString(R.string.module_partner_pay_fail));
                    break;
                case 0:
                    ToastUtils.show(getString(R.string.module_partner_pay_success));
                    break;
            }
        }
    };

    private void registerPayReceiver() {
        registerReceiver(mReceiver, new IntentFilter(WXPayEntryActivity.PAY_ACTION_RECEIVER));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver was never registered, for example when no
            // payment was started, so the exception is swallowed. Nulling mReceiver stops a later
            // call from unregistering it again.
            if (mReceiver != null) {
                unregisterReceiver(mReceiver);
                mReceiver = null;
            }
        } catch (Exception e) {

        }
    }

}
