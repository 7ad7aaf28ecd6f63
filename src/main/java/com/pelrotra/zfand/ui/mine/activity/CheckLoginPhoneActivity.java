/*
 * Lets the user enter a phone number and an SMS code to bind or confirm the login phone. click
 * validates the input and asks BindPhoneZfbModelImpl either to send a code (flag 1) or to bind the
 * phone (flag 3), and the model answers through onSuccess or onError with that flag. A flag-1
 * success starts the resend countdown; any other success leaves the screen. The back key, the
 * toolbar back frame and a successful bind share one exit rule: open MainActivity when isCheck is
 * set and main_index is not DETAIL_FIG, otherwise finish this screen and LoginActivity.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.mine.OnBindPhoneZfbInterface;
import com.pelrotra.zfand.ui.mine.model.BindPhoneZfbModel;
import com.pelrotra.zfand.ui.mine.model.impl.BindPhoneZfbModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.AppManager;
import com.pelrotra.zfand.utils.FormatUtils;
import com.pelrotra.zfand.utils.TimeCountUtils;
import com.pelrotra.zfand.utils.ToastUitls;

/**
 * @Description : 验证手机号
 */
public class CheckLoginPhoneActivity extends BaseActivity implements
        OnBindPhoneZfbInterface {
    /**
     * Extras keys read in initView: BIND_PHONE holds the isCheck flag and BIND_ZFB an int.
     */
    public static String BIND_PHONE = "bind_phone_key";
    public static String BIND_ZFB = "bind_zfb_key";
    public static int zfb_fig = 444;

    @BindView(R.id.etAcctCheckLoginPhone)
    EditText etAcctCheckLoginPhone;
    @BindView(R.id.etAcctCheckLoginPhoneCode)
    EditText etAcctCheckLoginPhoneCode;
    @BindView(R.id.tvAcctCheckLoginPhoneGetCode)
    TextView tvAcctCheckLoginPhoneGetCode;
    @BindView(R.id.tvAcctCheckLoginPhoneLogin)
    TextView tvAcctCheckLoginPhoneLogin;
    @BindView(R.id.flLeftBack)
    FrameLayout flLeftBack;

    /**
     * Read from the MAIN_INDEX extra and handed unchanged to MainActivity by toMain.
     */
    private int main_index;
    private String phone;
    /**
     * Stays false unless the BIND_PHONE extra is true; while false, the confirm button is
     * relabelled as a bind action and every exit takes goBack.
     */
    private boolean isCheck = false;
    private String vcode;
    private Bundle bundle;
    private int getZfb_fig;
    private BindPhoneZfbModel bindPhoneZfbModel;
    private TimeCountUtils timeCountUtils;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_check_login_phone;
    }

    @Override
    public void initView() {
        // With no extras, isCheck stays false and every exit finishes the screen; with extras but
        // no MAIN_INDEX key, getInt yields 0, which toMain would pass on.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            isCheck = bundle.getBoolean(BIND_PHONE);
            main_index = bundle.getInt(MainActivity.MAIN_INDEX);
            getZfb_fig = bundle.getInt(BIND_ZFB);
        }
        bindPhoneZfbModel = new BindPhoneZfbModelImpl();
        if (!isCheck) {  // 绑定手机
            tvAcctCheckLoginPhoneLogin.setText(R.string.module_fincl_withdrawals_bind);
        }
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(isCheck, getString(R.string.module_login_bind_phone));

        // setOnClickListener replaces any listener the common toolbar put on flLeftBack, so this
        // back frame follows the same exit rule as onKeyDown.
        flLeftBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isCheck && main_index != MainActivity.DETAIL_FIG) { // 回到MainActivity
                    toMain();
                } else { // 回到自己的Activity
                    goBack();
                }
            }
        });
    }


    @OnClick({R.id.tvAcctCheckLoginPhoneGetCode, R.id.tvAcctCheckLoginPhoneLogin})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvAcctCheckLoginPhoneGetCode:
                // Only the number is checked before a code is requested; an invalid one shows a
                // toast and sends nothing.
                phone = etAcctCheckLoginPhone.getText().toString();
                if (!FormatUtils.isMobileNO(phone)) {
                    ToastUitls.showMyToast(getString(R.string.incorrectly_formatting));
                    return;
                }
                getPhoneCode(phone);
                break;
            case R.id.tvAcctCheckLoginPhoneLogin:
                // Both fields are read again on every tap; the number must pass
                // FormatUtils.isMobileNO and the code must be non-empty before the bind request
                // goes out.
                phone = etAcctCheckLoginPhone.getText().toString();
                vcode = etAcctCheckLoginPhoneCode.getText().toString();
                if (!FormatUtils.isMobileNO(phone)) {
                    ToastUitls.showMyToast(getString(R.string.incorrectly_formatting));
                    return;
                }
                if (TextUtils.isEmpty(vcode)) {
                    ToastUitls.showMyToast(getString(R.string.input_code));
                    return;
                }
                bingPhone(phone, vcode);
                break;
        }
    }

    /**
     * @description 发送短信
     */
    private void getPhoneCode(String phone) {
        // Flag 1 marks the send-code request, so its success starts the countdown in onSuccess.
        if (bindPhoneZfbModel != null) bindPhoneZfbModel.bindPhoneSms(ApiConstants.bindPhone_sms, phone, new OnBindPhoneZfbInterface.Flag(1, this));
    }

    /**
     * 开始倒计时
     */
    private void startTime() {
        // A new TimeCountUtils is made for each successful send and tied to the get-code button,
        // which is then disabled and greyed so further taps do not reach click.
        timeCountUtils = new TimeCountUtils(tvAcctCheckLoginPhoneGetCode);
        timeCountUtils.start();
        tvAcctCheckLoginPhoneGetCode.setEnabled(false);
        tvAcctCheckLoginPhoneGetCode.setTextColor(ContextCompat.getColor(CheckLoginPhoneActivity.this, R.color.color_802d2d2d));
    }

    /**
     * @description 手机号绑定
     */
    private void bingPhone(String newPhone, String newVcode) {
        // Flag 3 marks the bind request, whose success takes the exit rule in onSuccess.
        if (bindPhoneZfbModel != null) bindPhoneZfbModel.bindPhone(ApiConstants.bindPhone, newPhone, newVcode, "", new OnBindPhoneZfbInterface.Flag(3, this));
    }

    private void toMyZfb() {
        bundle.putString(MyZfbActivity.PHONE_CODE, vcode);
        bundle.putInt(MyZfbActivity.ZFB_TYPE, MyZfbActivity.ZFB_TYPE_BIND);
        ActivityUtils.startActivity(CheckLoginPhoneActivity.this, MyZfbActivity.class, bundle, false);
    }

    private void toMain() {
        Bundle bundle = new Bundle();
        bundle.putInt(MainActivity.MAIN_INDEX, main_index);
        ActivityUtils.startMainActivity(CheckLoginPhoneActivity.this, MainActivity.class, bundle, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this method navigates itself and returns false without calling super;
        // every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCheck && main_index != MainActivity.DETAIL_FIG) { // 回到MainActivity
                toMain();
            } else { // 回到自己的Activity
                goBack();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }


    /**
     * 返回到LoginActivity
     */
    private void goBack() {
        // LoginActivity is finished too, so leaving this screen does not land the user back on
        // login.
        finish();
        AppManager.getAppManager().finishActivity(LoginActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever sent; otherwise the countdown is ended together with the
        // activity.
        if (timeCountUtils != null) {
            timeCountUtils.finish();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(int flag, String msg) {
        // Flag 1 is the send-code reply; any other flag, here the flag-3 bind reply, means binding
        // succeeded and the screen is left.
        if (flag == 1) {
            startTime();
        } else {
            if (isCheck && main_index != MainActivity.DETAIL_FIG) { // 回到MainActivity
                toMain();
            } else { // 回到自己的Activity
                goBack();
            }
        }
    }

    @Override
    public void onError(int flag, String msg) {
        // Failures of either request are only shown as a toast; the screen and the button state
        // stay as they were.
        ToastUitls.showMyToast(msg);
    }

    @Override
    public void onFailure() {

    }
}
