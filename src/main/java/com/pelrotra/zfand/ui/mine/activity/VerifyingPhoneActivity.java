/*
 * Verifies the current phone number, shown from App.phone, with an SMS code before binding either
 * a new phone or zfb, depending on the FIG extra. click sends a code request or a check request to
 * BindPhoneZfbModelImpl and tags each one with a flag. onSuccess branches on that flag: it either
 * starts the resend countdown or opens the next screen with the extras passed along. A FIG equal
 * to ZFB_FIG selects the zfb requests (flags 4 and 5); any other value selects the phone requests
 * (flags 1 and 2).
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.ui.mine.OnBindPhoneZfbInterface;
import com.pelrotra.zfand.ui.mine.model.BindPhoneZfbModel;
import com.pelrotra.zfand.ui.mine.model.impl.BindPhoneZfbModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.FormatUtils;
import com.pelrotra.zfand.utils.KeyBordUtils;
import com.pelrotra.zfand.utils.TimeCountUtils;
import com.pelrotra.zfand.utils.ToastUitls;

/**
 * @Description : 验证手机号
 */
public class VerifyingPhoneActivity extends BaseActivity implements
        OnBindPhoneZfbInterface {
    /**
     * Values for the FIG extra; only ZFB_FIG is compared against, so PHONE_FIG and an absent key,
     * read as 0, both lead to the phone flow.
     */
    public static int PHONE_FIG = 100;
    public static int ZFB_FIG = 101;
    public static String FIG = "VerifyingFig";

    @BindView(R.id.tvAcctVerifyingPhoneText)
    TextView tvAcctVerifyingPhoneText;
    @BindView(R.id.etAcctVerifyingPhoneCode)
    EditText etAcctVerifyingPhoneCode;
    @BindView(R.id.tvAcctVerifyingPhoneGetCode)
    TextView tvAcctVerifyingPhoneGetCode;
    @BindView(R.id.tvAcctVerifyingPhoneNext)
    TextView tvAcctVerifyingPhoneNext;

    private int fig;
    private String phone;
    private String vcodeStr;

    private Bundle bundle;
    private BindPhoneZfbModel bindPhoneZfbModel;
    private TimeCountUtils timeCountUtils;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_verifying_phone;
    }

    @Override
    public void initView() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            fig = bundle.getInt(FIG);
        }
        // The number is displayed, not typed, so click reads it back from this text view.
        tvAcctVerifyingPhoneText.setText(App.phone);

        bindPhoneZfbModel = new BindPhoneZfbModelImpl();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getString(R.string.verify_the_phone_number));
    }

    @OnClick({R.id.tvAcctVerifyingPhoneGetCode, R.id.tvAcctVerifyingPhoneNext})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvAcctVerifyingPhoneGetCode:
                // A displayed number that fails isMobileNO stops here with a toast in both flows,
                // even though the zfb send request does not carry it.
                if (!FormatUtils.isMobileNO(tvAcctVerifyingPhoneText.getText().toString())) {
                    ToastUitls.showMyToast(getString(R.string.incorrectly_formatting));
                    return;
                }
                getPhoneCode(fig, tvAcctVerifyingPhoneText.getText().toString());
                break;
            case R.id.tvAcctVerifyingPhoneNext: // 下一步
                phone = tvAcctVerifyingPhoneText.getText().toString(); // 手机号
                vcodeStr = etAcctVerifyingPhoneCode.getText().toString(); // 验证码
                // Only the code is checked before the check request; the number is not validated
                // again here.
                if (TextUtils.isEmpty(vcodeStr)) {
                    ToastUitls.showMyToast(getString(R.string.input_code));
                    return;
                }
                if (fig == ZFB_FIG) {
                    bindAlipaySmsCheck(vcodeStr);
                } else {
                    bindPhonbeCheck(phone, vcodeStr);
                }
                break;
        }
    }


    /**
     * @description 验证短信，绑定支付宝使用
     * @flag:5,验证短信，绑定支付宝使用
     */
    private void bindAlipaySmsCheck(String vcode) {
        // Flag 5 makes a success open MyZfbActivity; this check sends only the code, not the
        // phone.
        if (bindPhoneZfbModel != null) bindPhoneZfbModel.bindZfbSmsCheck(ApiConstants.bindAlipay_sms_smsCheck, vcode, new OnBindPhoneZfbInterface.Flag(5, this));
    }


    /**
     * @description 验证短信，绑定手机号使用
     * @flag:2,验证短信，绑定手机号使用
     */
    private void bindPhonbeCheck(String phone, String vcode) {
        if (bindPhoneZfbModel != null) bindPhoneZfbModel.bindPhoneSmsCheck(ApiConstants.bindPhone_sms_smsCheck, phone, vcode, new OnBindPhoneZfbInterface.Flag(2, this));
    }

    /**
     * @description 发送短信
     */
    private void getPhoneCode(int fig, String phone) {
        if (bindPhoneZfbModel != null) {
            if (fig == VerifyingPhoneActivity.ZFB_FIG) {
                // Flag 4 for the zfb send and flag 1 for the phone send; onSuccess treats both
                // alike and starts the countdown.
                bindPhoneZfbModel.bindZfbSms(ApiConstants.bindAlipay_sms, new OnBindPhoneZfbInterface.Flag(4, this));
            } else {
                bindPhoneZfbModel.bindPhoneSms(ApiConstants.bindPhone_sms, phone, new OnBindPhoneZfbInterface.Flag(1, this));
            }

        }
    }


    /**
     * 倒计时
     */
    private void startTime() {
        // Starts a countdown tied to the get-code button, then disables and greys that button so
        // further taps do not reach click.
        timeCountUtils = new TimeCountUtils(tvAcctVerifyingPhoneGetCode);
        timeCountUtils.start();
        tvAcctVerifyingPhoneGetCode.setEnabled(false);
        tvAcctVerifyingPhoneGetCode.setTextColor(ContextCompat.getColor(VerifyingPhoneActivity.this, R.color.color_802d2d2d));
    }


    private void toMyZfb() {
        // The incoming extras are reused, so FIG and anything else passed in travel on to
        // MyZfbActivity together with the verified code.
        bundle.putString(MyZfbActivity.PHONE_CODE, vcodeStr);
        bundle.putInt(MyZfbActivity.ZFB_TYPE, MyZfbActivity.ZFB_TYPE_BIND);
        ActivityUtils.startActivity(VerifyingPhoneActivity.this, MyZfbActivity.class, bundle, false);
    }

    private void toPhoneBind() {
        // A new Bundle is created only when the activity received no extras; otherwise the old
        // phone and code are added to the incoming extras and sent to BindNewPhoneActivity.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString(BindNewPhoneActivity.CURRENT_PHONE, phone);
        bundle.putString(BindNewPhoneActivity.OLD_VCODE, vcodeStr);
        ActivityUtils.startActivity(VerifyingPhoneActivity.this, BindNewPhoneActivity.class, bundle, false);
    }

    @Override   // 收起键盘
    public void finish() {
        super.finish();
        KeyBordUtils.closeSoftkeyboard(this);
    }

    @Override
    protected void onDestroy() {
        // Null until a code send succeeds; otherwise the countdown is ended together with the
        // activity.
        if (timeCountUtils != null) {
            timeCountUtils.finish();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(int flag, String msg) {
        // Flags 2 and 5 are the check replies: 2 continues to binding a new phone, and 5 continues
        // to binding zfb.
        if (flag == 1 || flag == 4) { // 发送验证码成功
            startTime();
        } else if (flag == 2) { // 验证短信成功
            toPhoneBind();
        } else if (flag == 5) {
            toMyZfb();
        }
    }

    @Override
    public void onError(int flag, String msg) {
        // Any request error is only shown as a toast; no screen change or button reset follows.
        ToastUitls.showMyToast(msg);
    }

    @Override
    public void onFailure() {

    }
}
