/*
 * Second step of changing the account phone: it receives the current number and the code already
 * checked in the previous step, lets the user request an SMS code for a new number, and then binds
 * that number. Getting a code needs a non-empty number that differs from the current one; a
 * successful send starts a countdown on the get-code button. Commit sends the new number, its code
 * and the old code together. On success this screen and CheckPhoneActivity both close.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.annotation.SuppressLint;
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
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.BindPhoneZfbModel;
import com.pelrotra.zfand.ui.mine.model.impl.BindPhoneZfbModelImpl;
import com.pelrotra.zfand.utils.AppManager;
import com.pelrotra.zfand.utils.TimeCountUtils;

/**
 * @Description:BindNewPhoneActivity 修改手机-绑定新号码
 */
public class BindNewPhoneActivity extends BaseActivity {

    /**
     * Extra keys the previous screen uses to pass the current number and its verification code.
     */
    public static String CURRENT_PHONE = "current_phone";
    public static String OLD_VCODE = "old_vcode";

    @BindView(R.id.tvBindPhoneCurrentPhone)
    TextView tvBindPhoneCurrentPhone;
    @BindView(R.id.etBindPhoneText)
    EditText etBindPhoneText;
    @BindView(R.id.etBindPhoneCode)
    EditText etBindPhoneCode;
    @BindView(R.id.tvBindPhoneGetCode)
    TextView tvBindPhoneGetCode;
    /**
     * oldVcode is sent unchanged as the third argument of every bind request.
     */
    private String oldVcode, currentPhone;
    private TimeCountUtils timeCountUtils;
    private BindPhoneZfbModel bindPhoneZfbModel;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_bind_new_phone;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        bindPhoneZfbModel = new BindPhoneZfbModelImpl();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currentPhone = bundle.getString(CURRENT_PHONE);
            oldVcode = bundle.getString(OLD_VCODE);
        }
        tvBindPhoneCurrentPhone.setText("当前手机号码:" + currentPhone);
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getString(R.string.module_bind_phone_number));
    }

    @OnClick({R.id.tvBindPhoneGetCode, R.id.tvBindPhoneCommit})
    public void click(View v) {
        // Commit checks the phone field before the code field, so with both empty only the phone
        // prompt is shown.
        switch (v.getId()) {
            case R.id.tvBindPhoneCommit:
                String newPhone = etBindPhoneText.getText().toString();
                String vcode = etBindPhoneCode.getText().toString();
                if (TextUtils.isEmpty(etBindPhoneText.getText().toString())) {
                    ToastUtils.show(getString(R.string.module_input_phone));
                    return;
                }
                if (TextUtils.isEmpty(vcode)) {
                    ToastUtils.show(getString(R.string.module_input_code));
                    return;
                }
                bindNewPhone(newPhone, vcode, oldVcode);
                break;
            case R.id.tvBindPhoneGetCode:
                if (TextUtils.isEmpty(etBindPhoneText.getText().toString())) {
                    ToastUtils.show(getString(R.string.module_input_phone));
                    return;
                }
                // The new number must differ exactly from the current one as text; an equal string
                // is refused before any SMS is requested.
                if (etBindPhoneText.getText().toString().equals(currentPhone)) {
                    ToastUtils.show(getString(R.string.module_input_new_phone));
                    return;
                }
                getPhoneCode(etBindPhoneText.getText().toString());
                break;
            default:
                break;
        }
    }


    /**
     * newVcode is the code sent to the new number; vcode is the old number's code from the
     * previous step.
     */
    private void bindNewPhone(String newPhone, String newVcode, String vcode) {
        if (bindPhoneZfbModel != null) {
            bindPhoneZfbModel.bindPhone(ApiConstants.bindPhone, newPhone, newVcode, vcode, new OnMinePublicInterface<String>() {
                @Override
                public void onSuccess(String result) {
                    // Closing CheckPhoneActivity as well takes the user past both steps of the
                    // change.
                    finish();
                    AppManager.getAppManager().finishActivity(CheckPhoneActivity.class);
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

    @SuppressLint("ResourceAsColor")
    private void getPhoneCode(String phone) {
        if (bindPhoneZfbModel != null) {
            bindPhoneZfbModel.bindPhoneSms(ApiConstants.bindPhone_sms, phone, new OnMinePublicInterface<String>() {
                @Override
                public void onSuccess(String result) {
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
        // The countdown starts only after the server has accepted the SMS request, and the button
        // is disabled and greyed while it runs.
        timeCountUtils = new TimeCountUtils(tvBindPhoneGetCode);
        timeCountUtils.start();
        tvBindPhoneGetCode.setEnabled(false);
        tvBindPhoneGetCode.setTextColor(setColor(R.color.color_802d2d2d));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown exists only if a code was sent, hence the null check before finishing it.
        if (timeCountUtils != null) {
            timeCountUtils.finish();
        }
    }

}
