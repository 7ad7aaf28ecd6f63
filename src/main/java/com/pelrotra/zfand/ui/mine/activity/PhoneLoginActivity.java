/*
 * Logs the user in with a phone number and an SMS code. A tap on get-code checks the number and
 * asks the model to send a code, and the success callback starts a countdown on that text. A tap
 * on login checks both inputs and sends them to the model. On success it saves the returned token,
 * opens the home tab of MainActivity and closes this page. The activity itself is the callback for
 * both model requests, and the countdown is stopped in onDestroy.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.mine.OnPhoneLoginInterface;
import com.pelrotra.zfand.ui.mine.model.WxLoginModel;
import com.pelrotra.zfand.ui.mine.model.impl.WxLoginModelImpl;
import com.pelrotra.zfand.utils.TimeCountUtils;
import com.pelrotra.zfand.utils.UserInfoUtils;

/**
 * Description:手机登录
 */
@Route(path = "/app/mine/phone_login")
public class PhoneLoginActivity extends BaseActivity
        implements OnPhoneLoginInterface {

    //=========================================view==================================
    @BindView(R.id.etPhoneLogin)
    EditText etPhoneLogin;
    @BindView(R.id.etPhoneLoginCode)
    EditText etPhoneLoginCode;
    @BindView(R.id.tvPhoneLoginGetCode)
    TextView tvPhoneLoginGetCode;

    //=========================================成员变量=================================
    private String phone;
    /**
     * phone and vcode hold the trimmed inputs captured at the last tap; the model requests read
     * them through phone() and vcode().
     */
    private String vcode;

    /**
     * Created in initView; both request methods skip silently while it is null.
     */
    private WxLoginModel wxLoginModel;
    private TimeCountUtils timeCountUtils;

    /**
     * 跳转到手机验证码登录
     */
    public static void toPhoneLogin() {
        ARouter.getInstance()
                .build("/app/mine/phone_login")
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_phone_login;
    }

    @Override
    public void initView() {
        wxLoginModel = new WxLoginModelImpl();
    }


    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(true, getString(R.string.module_mine_login_phone));
    }

    @OnClick({R.id.tvPhoneLoginGetCode, R.id.tvPhoneLogin})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tvPhoneLogin:
                phone = etPhoneLogin.getText().toString().trim();
                vcode = etPhoneLoginCode.getText().toString().trim();
                // The number is checked before the code, so with both fields empty only the phone
                // prompt appears.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(getString(R.string.module_input_phone));
                } else if (TextUtils.isEmpty(vcode)) {
                    ToastUtils.show(getString(R.string.module_input_code));
                } else {
                    bingPhone();
                }
                break;
            case R.id.tvPhoneLoginGetCode:
                // Only the number is needed to request a code; vcode keeps whatever it held
                // before.
                phone = etPhoneLogin.getText().toString().trim();
                if (TextUtils.isEmpty(phone))
                    ToastUtils.show(getString(R.string.module_input_phone));
                else {
                    getPhoneCode();
                }
                break;
        }
    }

    /**
     * 获取验证码到手机
     */
    private void getPhoneCode() {
        // Passing this routes a successful send to phoneVcodeSmsSuccess.
        if (wxLoginModel != null) wxLoginModel.toPhoneVcodeSms(ApiConstants.login_sms, phone(), this);
    }

    /**
     * 开始计时
     */
    @SuppressLint("ResourceAsColor")
    private void startTime() {
        // A new countdown is created on every successful send, and the text is disabled and greyed
        // so it takes no taps meanwhile.
        timeCountUtils = new TimeCountUtils(tvPhoneLoginGetCode);
        timeCountUtils.start();
        tvPhoneLoginGetCode.setEnabled(false);
        tvPhoneLoginGetCode.setTextColor(setColor(R.color.color_802d2d2d));

    }

    /**
     * 停止计时
     */
    private void stopTime() {
        if (timeCountUtils != null) {
            timeCountUtils.finish();
        }
    }

    /**
     * 手机号和验证码登录
     */
    private void bingPhone() {
        // Sends the phone and code captured by click to the wx_login endpoint constant, with this
        // activity as the callback.
        if (wxLoginModel != null) wxLoginModel.toPhoneLogin(ApiConstants.wx_login, phone(), vcode(), this);

    }


    @Override
    public void phoneLoginSuccess(String result) {
        //登录成功，保存信息
        UserInfoUtils.getInstance(App.getAppContext()).saveUserToken(result);
        // The token is saved before switching to the main page, and finish takes the login page
        // off the back stack.
        toMain(MainActivity.MAIN_INDEX_HOME);
        finish();
    }

    @Override
    public void phoneVcodeSmsSuccess(String result) {
        ToastUtils.show(getString(R.string.module_mine_login_phone_vcode_sms));
        startTime();
    }


    public String phone() {
        return phone;
    }

    public String vcode() {
        return vcode;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown only if one was ever started.
        stopTime();
    }

}
