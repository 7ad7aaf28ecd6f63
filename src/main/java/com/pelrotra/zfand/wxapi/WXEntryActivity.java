/*
 * Receives results from the WeChat SDK: onCreate and onNewIntent pass the intent to App.api, which
 * calls back onReq or onResp. An auth response with ERR_OK sends the returned code to
 * WxLoginModelImpl, with this activity as the listener. onSuccess stores the returned string as
 * the user token and opens LoginActivity. Auth refusal, cancellation or empty data closes the
 * activity with a toast.
 */
package com.pelrotra.zfand.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.StringConstants;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.activity.LoginActivity;
import com.pelrotra.zfand.ui.mine.model.WxLoginModel;
import com.pelrotra.zfand.ui.mine.model.impl.WxLoginModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.UserInfoUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, OnMinePublicInterface<String> {

    private static final String TAG = "WXEntryActivity";

    /**
     * 微信登录接口
     */
    private WxLoginModel wxLoginModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the WeChat result carried in the intent and dispatches it to onReq or
        // onResp on this handler.
        App.api.handleIntent(getIntent(), WXEntryActivity.this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not processed; the activity simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // getType tells which SDK call this response answers. Types not listed here fall through
        // with no action, and the activity stays open.
        switch (baseResp.getType()) {
            //登陆
            case ConstantsAPI.COMMAND_SENDAUTH:
                // Any error code other than the three handled leaves the activity open without a
                // message.
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        SendAuth.Resp resp = ((SendAuth.Resp) baseResp);
                        //拿到了微信返回的code,去登录
                        wxLoginModel = new WxLoginModelImpl();
                        wxLoginModel.toWxLogin(ApiConstants.wx_login, resp.code, this);
                        // The activity finishes right after the request is issued, while the model
                        // still holds this as its listener for onSuccess or onError.
                        finish();
                        break;
                    //用户拒绝授权
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        finish();
                        ToastUtils.show(getString(R.string.module_wx_login_refuse));
                        break;
                    //用户取消
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        finish();
                        ToastUtils.show(getString(R.string.module_wx_login_cancel));
                        break;
                }
                break;
            //发送消息
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        finish();
                        break;
                    //用户取消
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        finish();
                        break;
                    //用户拒绝授权
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        finish();
                        break;
                }
                break;
            // This branch never calls finish, so the activity stays open after the toast.
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
                String extraData = launchMiniProResp.extMsg; //对应JsApi navigateBackApplication中的extraData字段数据
                ToastUtils.show("WXEntryActivity--->" + extraData);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent instead of the one that
        // first started the activity.
        setIntent(intent);
        App.api.handleIntent(intent, WXEntryActivity.this);
    }

    private void toLogin() {
        ActivityUtils.startActivity(this, LoginActivity.class, null, false);
    }

    /**
     * 微信登录返回
     *
     * @param data 成功回调
     */
    @Override
    public void onSuccess(String data) {
        LogUtils.logi(TAG + data);
        // A null or empty result counts as a failed login.
        if (!TextUtils.isEmpty(data)) {
            //保存token
            UserInfoUtils.getInstance(App.getAppContext()).saveUserToken(data);
            toLogin();
        } else {
            finish();
            ToastUtils.show(StringConstants.WX_ERROR);
        }
    }

    /**
     * 微信登录返回
     *
     * @param data 失败回调
     */
    @Override
    public void onError(String data) {
        // Only shows the message; the activity is not finished here.
        ToastUtils.show(data);
    }

    /**
     * 微信登录返回
     */
    @Override
    public void onFailure() {
    }

    public interface WxCallbac {
        void wxSuccess();

        void wxFail();

        void wxError();
    }
}
