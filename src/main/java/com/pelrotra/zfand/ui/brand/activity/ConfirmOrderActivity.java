/*
 * Checkout screen that loads order details from a JSON string passed in the route, shows the
 * address and items, submits the order, and then starts payment through WeChat Pay or Alipay.
 * initView asks the model to confirm the order; setConfirmOrderGoodsData stores the prices, the
 * park fields and a reduced item JSON that payOrder needs, and isAddressExist stores addressId. A
 * submit click requires an address; payOrder then creates the order and passes the response to
 * pay, which dispatches on payType. Alipay results return through mHandler on the main thread, and
 * WeChat results arrive by broadcast on mReceiver, which is registered only when WeChat payment
 * starts.
 */
package com.pelrotra.zfand.ui.brand.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.beans.ConfirmOrderBean;
import com.pelrotra.zfand.beans.PayWxBean;
import com.pelrotra.zfand.ui.brand.OnShkInterface;
import com.pelrotra.zfand.ui.brand.adapter.ConfirmOrderChildAdapter;
import com.pelrotra.zfand.ui.brand.fragment.FriendlyWindowDialogFragment;
import com.pelrotra.zfand.ui.brand.model.ShkModel;
import com.pelrotra.zfand.ui.brand.model.ShkModelImpl;
import com.pelrotra.zfand.ui.mine.activity.AddressActivity;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.ClickFilterUtils;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.WxShareUtils;
import com.pelrotra.zfand.utils.alipay.PayResult;
import com.pelrotra.zfand.wxapi.WXPayEntryActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 */
@Route(path = "/app/shk/confirm_order")
public class ConfirmOrderActivity extends BaseActivity {

    /**
     * Intent extra key shared by toConfirmOrder, which writes the order JSON, and by initView and
     * payOrder, which read it back.
     */
    private static final String GOODS_ORDER_JSON = "goodOrderJson";
    @BindView(R.id.llConfirmOrderNoAddress)
    LinearLayout llConfirmOrderNoAddress;
    @BindView(R.id.llConfirmOrderAddress)
    LinearLayout llConfirmOrderAddress;
    @BindView(R.id.tvConfirmOrderContacts)
    TextView tvConfirmOrderContacts;
    @BindView(R.id.tvConfirmOrderAddress)
    TextView tvConfirmOrderAddress;
    @BindView(R.id.ivLeftBack)
    ImageView ivLeftBack;
    @BindView(R.id.tvConfirmOrderName)
    TextView tvConfirmOrderName;
    @BindView(R.id.tvConfirmOrderSum)
    TextView tvConfirmOrderSum;
    @BindView(R.id.rvConfirmOrderChild)
    RecyclerView rvConfirmOrderChild;
    @BindView(R.id.tvConfirmOrderSumPrice)
    TextView tvConfirmOrderSumPrice;

    /**
     * Set only from isAddressExist's return value; click checks it before allowing a submit.
     */
    private boolean isAddressExist;
    private ShkModel mShkModel;
    private ConfirmOrderChildAdapter mConfirmOrderChildAdapter;
    /**
     * Park id and name come from the confirm response's item list and are sent back unchanged with
     * the order.
     */
    private String exhibitionParkId = "";
    private String exhibitionParkName = "";
    /**
     * Filled from the shown address; stays empty until an address is displayed.
     */
    private String addressId = "";
    private String remark = "";
    /**
     * Item JSON built by getJson; while it is empty, payOrder treats the order as not yet loaded
     * and requests it again instead of submitting.
     */
    private String itemList = "";
    /**
     * Both sums are copied from the confirm response and sent as-is with the order.
     */
    private String totalPrice = "";
    private String supplyMoneySum = "";
    /**
     * Defaults to WeChat; the two radio clicks switch it between WEIXIN and ALIPAY, and pay's
     * callback compares it against ALIPAY.
     */
    private String payType = "WEIXIN";
    private static final String TAG = "ConfirmOrderActivity";

    /**
     * 支付宝支付业务
     */
    private String payPrice; //支付的金额
    /**
     * What code that marks Alipay result messages posted to mHandler from the payment thread.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the raw string returned by PayTask.pay in toZfbPay.
                PayResult payResult = new PayResult((String) msg.obj);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    ToastUtils.show("支付成功");
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.show("支付结果确认中");
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        ToastUtils.show("支付取消");

                    }
                }
            }
        }
    };
    /**
     * 微信回调
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields 100, which falls to the default branch and does nothing; 0
            // shows the success toast and closes the screen, while -1 and -2 only show their own
            // messages.
            int errCode = intent.getIntExtra(WXPayEntryActivity.PAY_ACTION_CODE, 100);
            switch (errCode) {
                case 0:
                    ToastUtils.show(getString(R.string.module_partner_pay_success));
                    //支付成功操作
                    finish();
                    break;
                case -1:
                    ToastUtils.show(getString(R.string.module_partner_pay_fail));
                    break;
                case -2:
                    ToastUtils.show(getString(R.string.module_partner_pay_cancel));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 跳转到确认订单
     */
    public static void toConfirmOrder(String goodOrderJson) {
        try {
            // The path must match this class's Route annotation; the JSON travels as a string
            // extra under GOODS_ORDER_JSON.
            ARouter.getInstance().build("/app/shk/confirm_order")
                    .withString(GOODS_ORDER_JSON, goodOrderJson)
                    .navigation();
        } catch (Exception e) {
            // Index 1 of a fresh stack trace is the method that called this one, so the logged
            // line number belongs to the caller.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG,
                    new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(true, getString(R.string.module_brand_confirmation_order));
        // Replacing the back arrow's listener makes it open the same dialog that onBackPressed
        // opens.
        ivLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFriendlyWindow();
            }
        });
    }

    @Override
    public void initView() {
        // A null or empty extra makes confirmOrder return at once, so the list and every order
        // field stay empty.
        String goodOrderJson = getIntent().getStringExtra(GOODS_ORDER_JSON);
        mShkModel = new ShkModelImpl();
        mConfirmOrderChildAdapter = new ConfirmOrderChildAdapter();
        rvConfirmOrderChild.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
        rvConfirmOrderChild.setAdapter(mConfirmOrderChildAdapter);
        confirmOrder(goodOrderJson);
        // The address comes from a locally saved AddressListBean; null shows the no-address layout
        // and blocks submitting.
        AddressListBean mAddressListBean = (AddressListBean) getLocalObject(AddressActivity.ADDRESS_OBJECT);
        isAddressExist = isAddressExist(mAddressListBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_shk_confirm_order;
    }

    /**
     * 确认订单商品信息
     *
     * @param exhibitionItemList
     */
    private void confirmOrder(String exhibitionItemList) {
        // Empty input sends no request and triggers no callback, so prices, park fields and
        // itemList keep their defaults.
        if (TextUtils.isEmpty(exhibitionItemList)) {
            return;
        }
        // On success, setConfirmOrderGoodsData fills the screen and the order fields; an error
        // message is shown as a toast.
        mShkModel.confirmOrder(ApiConstants.shk_confirmOrder,
                exhibitionItemList,
                new OnShkInterface<ConfirmOrderBean>() {
                    @Override
                    public void onSuccess(ConfirmOrderBean response) {
                        setConfirmOrderGoodsData(response);
                    }

                    @Override
                    public void onError(String o) {
                        ToastUtils.show(o);
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    /**
     * 参展商提交订单
     */
    private void payOrder() {
        // When ClickFilterUtils.filter returns true, this submit is skipped entirely.
        if (ClickFilterUtils.filter()) {
            return;
        }
        // If the order data has not loaded yet, the order details are requested again and
        // nothing is submitted.
        if (TextUtils.isEmpty(itemList)) {
            confirmOrder(getIntent().getStringExtra(GOODS_ORDER_JSON));
            return;
        }
        // Sends the park, address and item fields saved by setConfirmOrderGoodsData and
        // isAddressExist.
        mShkModel.payOrder(ApiConstants.shk_payOrder,
                exhibitionParkId,
                exhibitionParkName,
                addressId,
                remark,
                itemList,
                totalPrice,
                supplyMoneySum,
                new OnShkInterface<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // The success payload is passed to pay as the order id.
                        pay(response);
                    }

                    @Override
                    public void onError(String o) {
                        ToastUtils.show(o);
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    /**
     * 支付接口
     *
     * @param orderId 订单id
     */
    private void pay(String orderId) {
        // The chosen payType is sent; an Alipay answer carries the order string in "result".
        mShkModel.pay(ApiConstants.shk_pay,
                orderId,
                payType,
                new OnShkInterface<PayWxBean.WxPayBean>() {
                    @Override
                    public void onSuccess(PayWxBean.WxPayBean response) {
                        // payType is read when the response arrives, so a radio change made while
                        // the request is pending decides the branch.
                        if ("ALIPAY".equals(payType)) {
                            // Re-serializing the bean with Gson gives toZfbPay a JSON object to
                            // read from.
                            toZfbPay(new Gson().toJson(response));
                        } else {
                            toWxpay(response);
                        }
                    }

                    @Override
                    public void onError(String o) {
                        ToastUtils.show(o);
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    /**
     * 设置确认订单列表
     *
     * @param response
     */
    @SuppressLint("SetTextI18n")
    private void setConfirmOrderGoodsData(ConfirmOrderBean response) {
        try {
            // The sums are stored before the empty-list check, so the total still shows when no
            // items return; the park fields and itemList then stay unset, and payOrder will
            // request the order again.
            totalPrice = response.getMoneySum();
            tvConfirmOrderSumPrice.setText("¥" + TextNumUtils.formatText(totalPrice));
            supplyMoneySum = response.getSupplyMoneySum();
            if (response.getItemList().getItemList() == null || response.getItemList().getItemList().size() <= 0) {
                return;
            }
            exhibitionParkId = response.getItemList().getExhibitionParkId();
            exhibitionParkName = response.getItemList().getExhibitionParkName();
            tvConfirmOrderName.setText(exhibitionParkName);
            String sum = getResources().getString(R.string.module_brand_confirmation_order_sum);
            // The resource text holds the placeholders count and sumPrice; for example, 3 items
            // with total 120 turn them into 3 and ¥ followed by the formatted 120, and
            // Html.fromHtml then renders any markup.
            sum = sum.replace("count", String.valueOf(response.getItemList().getItemList().size()))
                    .replace("sumPrice", "¥" + TextNumUtils.formatText(totalPrice));
            tvConfirmOrderSum.setText(Html.fromHtml(sum));
            mConfirmOrderChildAdapter.setmDate(response.getItemList().getItemList());
            // itemList is assigned last, so an exception in any earlier step leaves it empty and
            // payOrder requests the order again instead of submitting.
            itemList = getJson(response.getItemList().getItemList());
        } catch (Exception e) {
            // Any exception, such as a null item list wrapper, is logged here and leaves the
            // screen partly filled.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG,
                    new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    /**
     * 解析json
     *
     * @param itemList
     * @return
     */
    private String getJson(List<ConfirmOrderBean.GoodsItemList> itemList) {
        try {
            // Keeps only itemNum, itemId and itemPrice for each item, so two items give an array
            // of two objects with those three keys; org.json leaves out a key whose value is null.
            JSONArray jsonArray = new JSONArray();
            for (ConfirmOrderBean.GoodsItemList mResult : itemList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("itemNum", mResult.getItemNum());
                jsonObject.put("itemId", mResult.getItemId());
                jsonObject.put("itemPrice", mResult.getItemPrice());
                jsonArray.put(jsonObject);
            }
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a JSON error; the empty string makes payOrder treat the order as not
        // loaded.
        return "";
    }

    @OnClick({R.id.tvConfirmOrderBuy, R.id.flConfirmOrderAddress, R.id.rbtConfirmOrderWx, R.id.rbtConfirmOrderZfb})
    public void click(View view) {
        // Submit goes ahead only with an address, otherwise it shows a toast; the radio clicks
        // just record payType and send nothing.
        switch (view.getId()) {
            case R.id.tvConfirmOrderBuy://提交订单
                if (isAddressExist) {
                    payOrder();
                } else {
                    ToastUtils.show(getString(R.string.module_brand_not_address_text));
                }
                break;
            case R.id.flConfirmOrderAddress://这是地址
                toAddress();
                break;
            case R.id.rbtConfirmOrderWx://微信
                payType = "WEIXIN";
                break;
            case R.id.rbtConfirmOrderZfb://支付宝
                payType = "ALIPAY";
                break;
        }
    }

    /**
     * 选择地址
     */
    private void toAddress() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(AddressActivity.IS_SELECT_ADDRESS, true);
        // Opens the address list in select mode, and the pick returns to onActivityResult under
        // REQUEST_CODE.
        ActivityUtils.startActivityForResult(this, AddressActivity.class, bundle, AddressActivity.REQUEST_CODE, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AddressActivity.REQUEST_CODE) {
            AddressListBean mAddressListBean = null;
            // RESULT_OK reads the chosen address from the returned bundle and a cancel falls back
            // to the saved address; any other code leaves it null, which hides the address and
            // blocks submitting.
            switch (resultCode) {
                case RESULT_OK:
                    // On RESULT_OK the returned Intent must carry a bundle under RESULT_KEY, or
                    // this line throws.
                    Bundle bundle = data.getBundleExtra(AddressActivity.RESULT_KEY);
                    mAddressListBean = (AddressListBean) bundle.getSerializable(AddressActivity.BUNDLE_ADDRESS_RESULT);
                    break;
                case RESULT_CANCELED:
                    mAddressListBean = (AddressListBean) getLocalObject(AddressActivity.ADDRESS_OBJECT);
                    break;
            }
            isAddressExist = isAddressExist(mAddressListBean);
        }
    }

    /**
     * 当地址为空的时候
     *
     * @param mAddressListBean
     */
    private boolean isAddressExist(AddressListBean mAddressListBean) {
        // Besides returning the flag, this switches between the two address layouts and, for a
        // non-null address, sets addressId and the contact and address text.
        if (mAddressListBean == null) {
            llConfirmOrderAddress.setVisibility(View.GONE);
            llConfirmOrderNoAddress.setVisibility(View.VISIBLE);
            return false;
        } else {
            llConfirmOrderAddress.setVisibility(View.VISIBLE);
            llConfirmOrderNoAddress.setVisibility(View.GONE);
            // A null address does not clear addressId, so an earlier id stays set, while the false
            // result still blocks submitting.
            addressId = mAddressListBean.getId();
            StringBuffer title = new StringBuffer();
            title.append(mAddressListBean.getLinkman());
            title.append(" ");
            title.append(mAddressListBean.getPhone());
            tvConfirmOrderContacts.setText(title);
            // Joins province, city, county and street with single spaces.
            String content = mAddressListBean.getProvince() + " " +
                    mAddressListBean.getCity() + " " +
                    mAddressListBean.getCounty() + " " +
                    mAddressListBean.getAddress();
            tvConfirmOrderAddress.setText(content);
            return true;
        }
    }

    /**
     * 微信支付
     *
     * @param result
     */
    private void toWxpay(PayWxBean.WxPayBean result) {
        // Registered just before WeChat launches, so mReceiver is listening when the result
        // broadcast comes back.
        registerPayReceiver();
        WxShareUtils.getInstance(this).toWxPay(result);
    }

    /**
     * 支付宝支付
     */
    private void toZfbPay(final String json) {
        try {
            // A missing result key throws JSONException, which is caught below, and no payment
            // starts.
            final String payInfo = new JSONObject(json).getString("result");   // 订单信息
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                    // The true flag asks the Alipay SDK to show its loading indicator.
                    String result = alipay.pay(payInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving the screen depends on that dialog.
        onFriendlyWindow();
    }

    /**
     * 友好提示窗
     */
    private void onFriendlyWindow() {
        FriendlyWindowDialogFragment mFriendlyWindowDialogFragment = FriendlyWindowDialogFragment.newInstance();
        toFragment(mFriendlyWindowDialogFragment, "FriendlyWindowDialogFragment");
    }

    /**
     * 微信回调注册
     */
    private void registerPayReceiver() {
        registerReceiver(mReceiver, new IntentFilter(WXPayEntryActivity.PAY_ACTION_RECEIVER));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // mReceiver is registered only after WeChat payment starts, and unregistering a
            // receiver that was never registered throws IllegalArgumentException, which the empty
            // catch absorbs; setting it to null prevents a second unregister.
            if (mReceiver != null) {
                unregisterReceiver(mReceiver);
                mReceiver = null;
            }
        } catch (Exception e) {
        }
    }
}
