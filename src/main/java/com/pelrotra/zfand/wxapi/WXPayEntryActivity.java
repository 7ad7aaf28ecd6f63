/*
 * Entry page that the WeChat SDK opens with its answer. handleIntent parses the intent and calls
 * back onReq or onResp on this page. The page only passes pay results on, as a broadcast inside
 * the app, and then closes itself.
 */
package com.pelrotra.zfand.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelrotra.zfand.base.App;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Receives the WeChat pay result and broadcasts its errCode (0 paid, -1 failed, -2 cancelled) to
 * the page that started the payment.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Action that the page which started the payment listens for; the errCode travels under
     * PAY_ACTION_CODE.
     */
    public static final String PAY_ACTION_RECEIVER = "com.pelrotra.zfand.action.WX_PAY_RESULT";
    public static final String PAY_ACTION_CODE = "pay_action_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest answer when the page is reused.
        setIntent(intent);
        App.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(PAY_ACTION_RECEIVER);
            // Limited to this app's package, so only the app's own receivers get the result.
            intent.setPackage(getPackageName());
            intent.putExtra(PAY_ACTION_CODE, baseResp.errCode);
            sendBroadcast(intent);
        }
        // Finishes on every answer type, so the page never stays on screen.
        finish();
    }
}
