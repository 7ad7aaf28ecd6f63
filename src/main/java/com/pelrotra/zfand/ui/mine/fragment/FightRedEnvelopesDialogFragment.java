/*
 * Shows a centred dialog that loads red-envelope share data for one order and lets the user share
 * it through WeChat or close it. newInstance puts the order id and platform in the arguments, and
 * onCreateView reads them and sends the request. A successful response stores a RedEnvelopesBean
 * in result. A tap on the share image uses result, so a share before the response arrives does
 * nothing. The dialog also closes itself whenever the fragment pauses.
 */
package com.pelrotra.zfand.ui.mine.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.beans.RedEnvelopesBean;
import com.pelrotra.zfand.ui.mine.OnRedEnvelopesInterface;
import com.pelrotra.zfand.ui.mine.model.RedEnvelopesModel;
import com.pelrotra.zfand.ui.mine.model.impl.RedEnvelopesModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.WxShareUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

public class FightRedEnvelopesDialogFragment extends DialogFragment {
    private static final String TAG = "FightRedEnvelopesDialogFragment";
    private static final String ORDER_ID_TAG = "orderId_tag";
    private static final String PLATFORM_TAG = "platform_tag";


    /**
     * Arguments survive fragment re-creation, unlike constructor parameters, so the order id and
     * platform are still there when onCreateView runs again.
     */
    public static FightRedEnvelopesDialogFragment newInstance(String orderId, String platform) {
        FightRedEnvelopesDialogFragment mFightRedEnvelopesDialogFragment = new FightRedEnvelopesDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID_TAG, orderId);
        bundle.putString(PLATFORM_TAG, platform);
        mFightRedEnvelopesDialogFragment.setArguments(bundle);
        return mFightRedEnvelopesDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedIntanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_fight_red_envelopes);
        dialog.setCanceledOnTouchOutside(true);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        //将属性设置给窗体
        window.setAttributes(lp);
        // Binding uses the dialog as the view source, so it must follow setContentView, or the
        // required image ids are not found.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        initView();
        // The default returns no view, so the layout set in onCreateDialog stays as the dialog's
        // content.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private RedEnvelopesModel mRedEnvelopesModel;

    private void initView() {
        try {
            mRedEnvelopesModel = new RedEnvelopesModelImpl();
            // If the fragment was built without newInstance, getArguments is null and the
            // resulting exception is only logged, so no request is sent and result stays null.
            String orderId = getArguments().getString(ORDER_ID_TAG);
            String platform = getArguments().getString(PLATFORM_TAG);
            psqhbSend(orderId, platform);
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }

    }
    private void psqhbSend(String orderId, String platform) {
        // Opened only for orders whose hasPsqhb is 1 (BaseFragment.openRedEnvelopes).
        mRedEnvelopesModel.psqhbSend(ApiConstants.psqhb_send, 1, orderId, platform, new OnRedEnvelopesInterface() {
            @Override
            public void psqhbSend(RedEnvelopesBean data) {
                // Only this callback is used, and the other two are left empty.
                FightRedEnvelopesDialogFragment.this.result = data;
            }

            @Override
            public void packageIndex(RedEnvelopesBean.RedEnvelopesData data) {

            }

            @Override
            public void packageReceiveSuccess(String result) {

            }
        });
    }

    @Override
    public void dismiss() {
        // The base dismissal works through the fragment manager, so it is skipped when the
        // fragment is not attached to one.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    @OnClick({
            R.id.ivFightRedEnvelopes,
            R.id.ivFightRedEnvelopesClose
    })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivFightRedEnvelopes:
                wxLinkShare(WxShareUtils.WX_FIG);
                break;
            case R.id.ivFightRedEnvelopesClose:
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground closes the dialog, so it is not shown again when the user
        // returns.
        dismiss();
    }

    private RedEnvelopesBean result;

    private void wxLinkShare(int wx_fig) {
        try {
            GlideLoadImageUtils.resumeRequests(getActivity().getApplicationContext());
            // result is null until the request succeeds, so an early tap returns here without
            // sharing.
            if (result == null || result.getPsqhb() == null) {
                return;
            }
            // The launcher icon is decoded again on every share and passed as the share image.
            Bitmap imageBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ic_launcher);
            WxShareUtils.getInstance(getActivity()).shareUrl(result.getUrl(),
                    result.getPsqhb().getTitle(),
                    result.getPsqhb().getText(),
                    imageBitmap,
                    wx_fig);
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }

    }

}
