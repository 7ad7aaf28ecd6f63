/*
 * Lets the user enter a phone number and an SMS code to bind that number. Tapping get-code sends
 * the number through BindPhoneZfbModel and, on success, starts a countdown on the button. Tapping
 * login checks both fields and sends the number and code to the bind call. After a successful
 * bind, the int read from the launch extras under BIND_ZFB picks the next step: a match with
 * zfb_fig forwards to MyZfbActivity with the code, and any other value closes this screen and
 * LoginActivity.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.BindPhoneZfbModel;
import com.pelrotra.zfand.ui.mine.model.impl.BindPhoneZfbModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.AppManager;
import com.pelrotra.zfand.utils.TimeCountUtils;

/**
 * 绑定手机号
 *
 */

public class BindPhoneActivity extends BaseActivity {
    /**
     * A caller puts this value under BIND_ZFB to make a successful bind continue to MyZfbActivity
     * instead of closing.
     */
    public static int zfb_fig = 444;
    public static String BIND_ZFB = "bind_zfb_key";

    @BindView(R.id.etCheckLoginPhone)
    EditText etCheckLoginPhone;
    @BindView(R.id.etCheckLoginPhoneCode)
    EditText etCheckLoginPhoneCode;
    @BindView(R.id.tvCheckLoginPhoneGetCode)
    TextView tvCheckLoginPhoneGetCode;
    @BindView(R.id.ivLeftBack)
    ImageView ivLeftBack;
    private BindPhoneZfbModel bindPhoneZfbModel;
    private Bundle bundle;
    /**
     * Stays 0 when the activity starts without extras, so it then never matches zfb_fig (444) and
     * a bind ends in goBack.
     */
    private int getZfb_fig;
    private TimeCountUtils timeCountUtils;

    /**
     * Kept as a field from the login tap so toMyZfb can pass the same code on after the async bind
     * succeeds.
     */
    private String vcode;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_bind_phone;
    }

    @Override
    public void initView() {
        bundle = getIntent().getExtras();
        if(bundle != null){
            getZfb_fig = bundle.getInt(BIND_ZFB);
        }
        bindPhoneZfbModel = new BindPhoneZfbModelImpl();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(false, getString(R.string.module_login_bind_phone));
        // The back arrow runs goBack rather than a plain finish, so LoginActivity is closed too.
        ivLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }


    @OnClick({R.id.tvCheckLoginPhoneGetCode,R.id.tvCheckLoginPhoneLogin})
    public void click(View v){
        switch (v.getId()){
            case R.id.tvCheckLoginPhoneGetCode://获取验证码
                String phone = etCheckLoginPhone.getText().toString();
                // Only emptiness is checked here; no format check is made on the number.
                if(TextUtils.isEmpty(phone)){
                    ToastUtils.show(getString(R.string.module_input_phone));
                    return;
                }
                getPhoneCode(phone);
                break;
            case R.id.tvCheckLoginPhoneLogin://绑定手机号
                // The phone is checked before the code, so with both fields empty only the phone
                // prompt is shown.
                String phones = etCheckLoginPhone.getText().toString();
                vcode = etCheckLoginPhoneCode.getText().toString();
                if(TextUtils.isEmpty(phones)){
                    ToastUtils.show(getString(R.string.module_input_phone));
                    return;
                }
                if(TextUtils.isEmpty(vcode)){
                    ToastUtils.show(getString(R.string.module_input_code));
                    return;
                }
                bingPhone(phones,vcode);
                break;
        }
    }


    /**
     * 获取手机验证码
     * @param phone
     */
    private void getPhoneCode(String phone){
        if(bindPhoneZfbModel != null){
            bindPhoneZfbModel.bindPhoneSms(ApiConstants.bindPhone_sms, phone, new OnMinePublicInterface<String>() {
                @Override
                public void onSuccess(String model) {
                    // The countdown starts only after the request succeeds; on error the message
                    // is toasted and the button stays as it was.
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

    private void startTime() {
        timeCountUtils = new TimeCountUtils(tvCheckLoginPhoneGetCode);
        timeCountUtils.start();
        // The button is disabled and greyed while the countdown runs, so it can't be tapped again
        // in that time.
        tvCheckLoginPhoneGetCode.setEnabled(false);
        tvCheckLoginPhoneGetCode.setTextColor(setColor(R.color.color_802d2d2d));
    }

    /**
     * 绑定手机号
     * @param newPhone
     * @param newVcode
     */
    private void bingPhone(String newPhone,String newVcode){
        if(bindPhoneZfbModel != null){
            bindPhoneZfbModel.bindPhone(ApiConstants.bindPhone,newPhone, newVcode, "", new OnMinePublicInterface<String>() {
                @Override
                public void onSuccess(String model) {
                    // Example: launched with BIND_ZFB set to 444, it goes to MyZfbActivity;
                    // launched with no extras, it reads 0 and calls goBack.
                    if(getZfb_fig == zfb_fig){
                        toMyZfb();
                    }else{
                        goBack();
                    }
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

    private void toMyZfb(){
        // Reached only when getZfb_fig matched 444, which needs the extras bundle, so the launch
        // bundle is reused here with the code and ZFB_TYPE_BIND added.
        bundle.putString(MyZfbActivity.PHONE_CODE,vcode);
        bundle.putInt(MyZfbActivity.ZFB_TYPE,MyZfbActivity.ZFB_TYPE_BIND);
        ActivityUtils.startActivity(this, MyZfbActivity.class, bundle, false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through goBack so LoginActivity closes with this screen;
        // other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            goBack();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        finish();
        // AppManager is also asked to finish LoginActivity, so closing here removes that screen
        // too.
        AppManager.getAppManager().finishActivity(LoginActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeCountUtils stays null when no code was ever requested successfully; otherwise the
        // countdown is stopped along with the screen.
        if (timeCountUtils != null) {
            timeCountUtils.finish();
        }
    }

}
