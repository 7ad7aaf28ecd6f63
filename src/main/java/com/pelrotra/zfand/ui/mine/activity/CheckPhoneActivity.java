/*
 * Verifies the currently bound phone by SMS code before a change. It shows the number from
 * App.phone, requests a code, and checks the code the user types. The int under FIG in the launch
 * extras picks the flow. ZFB_FIG uses the zfb code request and check, then opens MyZfbActivity in
 * bind or update mode. Any other value uses the phone request and check, then opens
 * BindNewPhoneActivity with the old number and code. A successful code request starts a countdown
 * on the get-code button, which onDestroy stops.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.BindPhoneZfbModel;
import com.pelrotra.zfand.ui.mine.model.impl.BindPhoneZfbModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.TimeCountUtils;

/**
 * 原绑定手机
 */

public class CheckPhoneActivity extends BaseActivity {
    /**
     * Only ZFB_FIG is ever tested; PHONE_FIG or any other value, including 0 when there are no
     * extras, takes the phone route.
     */
    public static int PHONE_FIG = 100;
    public static int ZFB_FIG = 101;
    public static String FIG = "VerifyingFig";
    @BindView(R.id.tvVerifyingPhoneText)
    TextView tvVerifyingPhoneText;
    @BindView(R.id.etVerifyingPhoneCode)
    EditText etVerifyingPhoneCode;
    @BindView(R.id.tvVerifyingPhoneGetCode)
    TextView tvVerifyingPhoneGetCode;

    private BindPhoneZfbModel bindPhoneZfbModel;
    private TimeCountUtils timeCountUtils;
    private Bundle bundle;
    /**
     * 0 when launched without extras, which selects the phone route.
     */
    private int fig;
    private String vcodeStr;
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_check_phone;
    }

    @Override
    public void initView() {
        bundle = getIntent().getExtras();
        if(bundle != null){
            fig = bundle.getInt(FIG);
        }
        // The number is for display only; it comes from App.phone, not from user input.
        tvVerifyingPhoneText.setText(App.phone);
        bindPhoneZfbModel = new BindPhoneZfbModelImpl();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getString(R.string.module_verify_the_phone_number));
    }

    @OnClick({R.id.tvVerifyingPhoneGetCode, R.id.tvVerifyingPhoneNext})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tvVerifyingPhoneGetCode://获取验证码
                // The text is trimmed here, so a number made only of spaces counts as missing, but
                // the untrimmed text is what gets sent.
                if(TextUtils.isEmpty(tvVerifyingPhoneText.getText().toString().trim())){
                    ToastUtils.show(getString(R.string.module_input_phone));
                    return;
                }
                getPhoneCode(fig,tvVerifyingPhoneText.getText().toString());
                break;
            case R.id.tvVerifyingPhoneNext://下一步
                // Stored in fields so toPhoneBind and toMyZfb can forward these values after the
                // async check succeeds.
                phone = tvVerifyingPhoneText.getText().toString();
                vcodeStr = etVerifyingPhoneCode.getText().toString();
                if(TextUtils.isEmpty(vcodeStr)){
                    ToastUtils.show(getString(R.string.module_input_code));
                    return;
                }
                // Example: fig 101 sends only the code to the zfb check, while fig 100 sends both
                // phone and code to the phone check.
                if(fig == ZFB_FIG){//传支付宝码
                    bindAlipaySmsCheck(vcodeStr);
                }else{//去换绑手机号
                    bindPhonbeCheck(phone,vcodeStr);
                }
                break;
        }
    }

    /**
     * 原支付宝验证码校验
     *
     * @param vcode
     */
    private void bindAlipaySmsCheck(String vcode) {
        if (bindPhoneZfbModel != null) {
            bindPhoneZfbModel.bindZfbSmsCheck(ApiConstants.bindAlipay_sms_smsCheck, vcode, new OnMinePublicInterface<String>() {
                @Override
                public void onSuccess(String model) {
                    toMyZfb();
                }

                @Override
                public void onError(String error) {
                    ToastUtils.show(error);
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * 原手机号
     * @param phone
     * @param vcode
     */
    private void bindPhonbeCheck(String phone, String vcode){
        if (bindPhoneZfbModel != null) {
            bindPhoneZfbModel.bindPhoneSmsCheck(ApiConstants.bindPhone_sms_smsCheck, phone, vcode, new OnMinePublicInterface<String>() {
                @Override
                public void onSuccess(String model) {
                    toPhoneBind();
                }

                @Override
                public void onError(String error) {
                    ToastUtils.show(error);
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * 获取验证码
     *
     * @param fig
     * @param phone
     */
    private void getPhoneCode(int fig, String phone) {
        if (bindPhoneZfbModel != null) {
            if (fig == ZFB_FIG) {
                // The zfb request takes no phone argument; on this route the shown number is only
                // checked for emptiness.
                bindPhoneZfbModel.bindZfbSms(ApiConstants.bindAlipay_sms, new OnMinePublicInterface<String>() {
                    @Override
                    public void onSuccess(String model) {
                        startTime();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.show(error);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            } else {
                bindPhoneZfbModel.bindPhoneSms(ApiConstants.bindPhone_sms, phone, new OnMinePublicInterface<String>() {
                    @Override
                    public void onSuccess(String model) {
                        startTime();
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.show(error);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }
        }
    }

    private void startTime() {
        // A new countdown object replaces the reference each time; onDestroy finishes only the
        // most recent one.
        timeCountUtils = new TimeCountUtils(tvVerifyingPhoneGetCode);
        timeCountUtils.start();
        tvVerifyingPhoneGetCode.setEnabled(false);
        tvVerifyingPhoneGetCode.setTextColor(setColor(R.color.color_802d2d2d));
    }

    private void toMyZfb(){
        int value;
        // An empty App.alipay opens MyZfbActivity in bind mode, and a non-empty one opens it in
        // update mode.
        if(TextUtils.isEmpty(App.alipay)){//绑定支付宝信息
            value = MyZfbActivity.ZFB_TYPE_BIND;
        }else{//更改支付宝信息
            value = MyZfbActivity.ZFB_TYPE_UPDATE;
        }
        // The launch extras, including FIG, are forwarded together with the verified code and the
        // chosen type.
        bundle.putString(MyZfbActivity.PHONE_CODE,vcodeStr);
        bundle.putInt(MyZfbActivity.ZFB_TYPE,value);
        ActivityUtils.startActivity(this, MyZfbActivity.class, bundle, false);
    }

    private void toPhoneBind(){
        // The displayed number and the verified old code are passed as CURRENT_PHONE and OLD_VCODE
        // for the next step.
        bundle.putString(BindNewPhoneActivity.CURRENT_PHONE,phone);
        bundle.putString(BindNewPhoneActivity.OLD_VCODE,vcodeStr);
        ActivityUtils.startActivity(this, BindNewPhoneActivity.class, bundle, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code request has succeeded yet.
        if (timeCountUtils != null) {
            timeCountUtils.finish();
        }
    }
}
