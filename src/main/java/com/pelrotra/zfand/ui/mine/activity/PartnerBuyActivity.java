/*
 * Lets the user pick a partner gift bag, confirm a delivery address and pay for it through WeChat.
 * The gift list arrives in the launching intent and fills a three-column grid. The first entry, or
 * the one tapped, sets the image, the code sent to the server and the price on the pay button. The
 * address comes from a locally stored object at start and from the address picker's result later,
 * and isAddressExist gates the buy tap. After the server returns WeChat payment data, a broadcast
 * receiver is registered to hear the payment result and is unregistered in onDestroy.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pelrotra.zfand.beans.PartnerBean;
import com.pelrotra.zfand.beans.PayWxBean;
import com.pelrotra.zfand.ui.mine.OnOpenPartnerInterface;
import com.pelrotra.zfand.ui.mine.adapter.GiftBagAdapter;
import com.pelrotra.zfand.ui.mine.model.PartnerModel;
import com.pelrotra.zfand.ui.mine.model.impl.PartnerModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.ClickFilterUtils;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.WxShareUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.utils.statebar.ImmersionBar;
import com.pelrotra.zfand.wxapi.WXPayEntryActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:合伙人购买
 */
@Route(path = "/app/mine/vip_buy")
public class PartnerBuyActivity extends BaseActivity {

    //======================================页面的一些key,用于组件间传递值使用======================================

    private static final String TAG = PartnerBuyActivity.class.getSimpleName();

    /**
     * Extra key shared by toPartnerBuy, which writes the list, and initData, which reads it back.
     */
    private static final String GIFT_BAG_KEY = "GiftBagKey";
    //======================================View======================================
    @BindView(R.id.ivPartnerBuyImage)
    ImageView ivPartnerBuyImage;
    @BindView(R.id.llPartnerNoAddress)
    LinearLayout llPartnerNoAddress;
    @BindView(R.id.llPartnerAddress)
    LinearLayout llPartnerAddress;
    @BindView(R.id.tvPartnerContacts)
    TextView tvPartnerContacts;
    @BindView(R.id.tvPartnerAddress)
    TextView tvPartnerAddress;
    @BindView(R.id.rvGiftPackageType)
    RecyclerView rvGiftPackageType;
    @BindView(R.id.tvPartnerBuy)
    TextView tvPartnerBuy;
    //======================================成员变量======================================

    /**
     * 合伙人的礼包的数据
     */
    private List<PartnerBean.GiftBagData> giftBag = new ArrayList<>();


    /**
     * model
     */
    private PartnerModel mPartnerModel;

    /**
     * 礼包适配器
     */
    private GiftBagAdapter mGiftBagAdapter;

    //购买的参数

    /**
     * 购买的合伙人礼包
     */
    private String code = "";
    /**
     * 收货人
     */
    private String receiver = "";
    /**
     * 收货人电话
     */
    private String phone = "";
    /**
     * 具体收货地址
     */
    private String address = "";
    /**
     * 购买的支付方式
     */
    private String payType = "WEIXIN";

    /**
     * 是否注册了receiver
     */
    private boolean mReceiverTag = false;

    //============================================================================


    /**
     * 跳转到合伙人购买
     *
     * @param giftBag
     */
    public static void toPartnerBuy(List<PartnerBean.GiftBagData> giftBag) {
        // The list is cast to Serializable, so a List type that is not serializable throws here;
        // the exception is only logged and no page opens.
        try {
            ARouter.getInstance().build("/app/mine/vip_buy").withSerializable(GIFT_BAG_KEY, (Serializable) giftBag).navigation();
        } catch (Exception e) {
            // Frame 0 of a fresh stack trace is this method, so index 1 is its caller and the
            // logged line number points there.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        setUpCommonBackTooblBar(true, getString(R.string.module_partner_partner_gift_bag));
    }


    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_partner_buy;
    }

    @Override
    public void initView() {
        mPartnerModel = new PartnerModelImpl();
        // initRefreshView must run before initData, because initData adds the gifts to the adapter
        // that initRefreshView creates.
        initRefreshView();
        initData();

        // Starts from the address saved locally under the address page's key; null shows the
        // no-address layout and blocks buying until one is chosen.
        AddressListBean mAddressListBean = getLocalObject(AddressActivity.ADDRESS_OBJECT);

        isAddressExist = isAddressExist(mAddressListBean);
    }

    private void initData() {
        giftBag = (List<PartnerBean.GiftBagData>) getIntent().getSerializableExtra(GIFT_BAG_KEY);
        // A missing extra or an empty list leaves the grid empty and code blank, and the button
        // keeps its layout text.
        boolean giftBagNull = (giftBag == null || giftBag.size() <= 0);
        if (giftBagNull) return;
        mGiftBagAdapter.addData(giftBag);
        // The first gift is selected by default, so code has a value even if the user never taps
        // the grid.
        setData(giftBag.get(0));

    }

    @SuppressLint("SetTextI18n")
    private void setData(PartnerBean.GiftBagData result) {
        try {
            GlideLoadImageUtils.displayBitmapImage(ivPartnerBuyImage, result.getImageUrl());
            code = result.getCode();
            // For a price of 99 the button reads ¥99立即付款; the price is used as given, without
            // formatting.
            tvPartnerBuy.setText("¥" + result.getPrice() + "立即付款");
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    private void initRefreshView() {

        mGiftBagAdapter = new GiftBagAdapter();
        mGiftBagAdapter.setDisplayType(true);
        mGiftBagAdapter.setOnGiftBagInterface(new GiftBagAdapter.OnGiftBagInterface() {
            @Override
            public void getPosition(int position) {
                try {
                    // Marks the tapped cell, then reads the gift at the same position in giftBag,
                    // the list the adapter was filled from; an out-of-range position is caught and
                    // logged.
                    mGiftBagAdapter.setPosition(position);
                    setData(giftBag.get(position));
                } catch (Exception e) {
                    ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
                }

            }
        });
        rvGiftPackageType.setHasFixedSize(true);
        // Three gifts per row.
        rvGiftPackageType.setLayoutManager(new GridLayoutManager(this, 3));
        rvGiftPackageType.setAdapter(mGiftBagAdapter);
    }


    /**
     * Result of the last isAddressExist call; the buy tap reads this flag instead of inspecting
     * the views.
     */
    private boolean isAddressExist = false;

    /**
     * Switches between the address and no-address layouts and, for a non-null address, copies its
     * contact name, phone and full address into the fields partnerBuy sends. On null the earlier
     * receiver, phone and address strings stay as they were, but the false result still blocks
     * buying.
     */
    private boolean isAddressExist(AddressListBean mAddressListBean) {
        if (mAddressListBean == null) {
            llPartnerAddress.setVisibility(View.GONE);
            llPartnerNoAddress.setVisibility(View.VISIBLE);
            return false;
        }

        llPartnerAddress.setVisibility(View.VISIBLE);
        llPartnerNoAddress.setVisibility(View.GONE);

        receiver = mAddressListBean.getLinkman();
        phone = mAddressListBean.getPhone();
        StringBuffer title = new StringBuffer();
        title.append(receiver);
        title.append(" ");
        title.append(phone);
        tvPartnerContacts.setText(title);

        // Province, city, county and street are joined by single spaces; this one string is both
        // displayed and sent with the order.
        address = mAddressListBean.getProvince() + " " + mAddressListBean.getCity() + " " + mAddressListBean.getCounty() + " " + mAddressListBean.getAddress();

        tvPartnerAddress.setText(address);
        return true;
    }

    @OnClick({R.id.tvPartnerBuy, R.id.flPartnerAddress})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.flPartnerAddress:
                toAddress();
                break;
            case R.id.tvPartnerBuy:
                // Without a confirmed address only a toast is shown and no request is made.
                if (isAddressExist)
                    partnerBuy(code, receiver, phone, address, payType);
                else
                    ToastUtils.show(getString(R.string.module_brand_not_address_text));
                break;
        }
    }

    private void partnerBuy(String code, String receiver,
                            String phone, String address, String payType) {
        // When ClickFilterUtils.filter returns true the purchase request is not sent.
        if (ClickFilterUtils.filter()) return;

        // The order uses the code from setData, the contact and address from isAddressExist and
        // the WEIXIN pay type; only the WeChat callback acts on the result.
        mPartnerModel.partnerBuy(ApiConstants.partner_open, code, receiver, phone, address, payType, new OnOpenPartnerInterface() {

            @Override
            public void onFailure() {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void alipaySuccess(String result) {
                //支付宝支付
            }

            @Override
            public void wxPaySuccess(PayWxBean.WxPayBean result) {
                toWxpay(result);
            }


        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the address picker started in toAddress are handled.
        if (requestCode == AddressActivity.REQUEST_CODE) {
            AddressListBean mAddressListBean = null;
            switch (resultCode) {
                // The picked address arrives inside a bundle extra, stored under the picker's
                // keys.
                case RESULT_OK:
                    Bundle bundle = data.getBundleExtra(AddressActivity.RESULT_KEY);
                    mAddressListBean = (AddressListBean) bundle.getSerializable(AddressActivity.BUNDLE_ADDRESS_RESULT);

                    break;
                case RESULT_CANCELED:

                    // On cancel the locally stored address is read again instead of keeping the
                    // one already on screen.
                    mAddressListBean = getLocalObject(AddressActivity.ADDRESS_OBJECT);

                    break;
            }

            // Any other result code leaves the address null, so the no-address layout is shown and
            // buying is blocked.
            isAddressExist = isAddressExist(mAddressListBean);
        }
    }

    private void toAddress() {
        Bundle bundle = new Bundle();
        // Opens the address page in selection mode; its answer comes back through onActivityResult
        // under the same REQUEST_CODE.
        bundle.putBoolean(AddressActivity.IS_SELECT_ADDRESS, true);
        ActivityUtils.startActivityForResult(this, AddressActivity.class, bundle, AddressActivity.REQUEST_CODE, false);
    }


    private void toWxpay(PayWxBean.WxPayBean result) {
        // The receiver is registered before the WeChat request goes out, so the result broadcast
        // has a listener when it arrives.
        registerPayReceiver();
        WxShareUtils.getInstance(this).toWxPay(result);
    }


    /**
     * 注册支付后的接收器
     */
    private void registerPayReceiver() {
        // The flag tells onDestroy that there is a registration to undo.
        mReceiverTag = true;
        registerReceiver(mReceiver, new IntentFilter(WXPayEntryActivity.PAY_ACTION_RECEIVER));
    }


    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 0:成功 -1:失败 -2:取消
            int errCode = intent.getIntExtra(WXPayEntryActivity.PAY_ACTION_CODE, 100);
            // A broadcast without the code extra gets 100, which matches no case, so nothing is
            // shown.
            switch (errCode) {
                case 0:
                    ToastUtils.show(getString(R.string.module_partner_pay_success));
                    // Only a successful payment calls openVip.
                    openVip(true);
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


    /**
     * 注销已注册的支付结果接收器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregisters only if registerPayReceiver ran; clearing the flag and the receiver
            // makes a later pass skip this block, and any exception from unregistering is caught
            // and ignored.
            if (mReceiver != null && mReceiverTag) {
                mReceiverTag = false;
                unregisterReceiver(mReceiver);
                mReceiver = null;
            }
        } catch (Exception e) {

        }
    }

}
