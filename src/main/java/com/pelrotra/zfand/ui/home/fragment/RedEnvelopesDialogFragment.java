/*
 * Shows a centred, untitled red-envelope dialog whose title, amount and background come from a
 * RedEnvelopesData passed in through newInstance. onCreateDialog builds the dialog and binds its
 * views, and onCreateView then fills them from the arguments and blocks the back key. Tapping the
 * close image dismisses the dialog. Tapping the action image calls the ReceiveInterface that the
 * caller registered with setReceiveInterface, if one is set.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.RedEnvelopesBean;
import com.pelrotra.zfand.utils.ClickFilterUtils;
import com.pelrotra.zfand.utils.ExceptionUtils;

/**
 * 红包弹窗
 */
public class RedEnvelopesDialogFragment extends DialogFragment {

    private static final String TAG = "NewPeoplePackageDialogF";
    private static final String RED_ENVELOPES_KEY = "red_envelopes";

    @BindView(R.id.ivRedEnvelopesBg)
    ImageView ivRedEnvelopesBg;
    @BindView(R.id.tvRedEnvelopesText)
    TextView tvRedEnvelopesText;
    @BindView(R.id.tvRedEnvelopesPrice)
    TextView tvRedEnvelopesPrice;

    private ReceiveInterface mReceiveInterface;
    private int TYPE_0 = 0;
    private int TYPE_10 = 10;
    /**
     * Only this code and TYPE_21, TYPE_30 and TYPE_31 are compared with result.getType() in
     * initView.
     */
    private int TYPE_20 = 20;
    private int TYPE_21 = 21;
    private int TYPE_30 = 30;
    private int TYPE_31 = 31;

    private Handler mHandler = new Handler();

    public static RedEnvelopesDialogFragment newInstance(RedEnvelopesBean.RedEnvelopesData result) {
        RedEnvelopesDialogFragment mRedEnvelopesDialogFragment = new RedEnvelopesDialogFragment();
        Bundle bundle = new Bundle();
        // The bean is stored as a Serializable argument, so it stays with the fragment if the
        // fragment is recreated from its arguments.
        bundle.putSerializable(RED_ENVELOPES_KEY, result);
        mRedEnvelopesDialogFragment.setArguments(bundle);
        return mRedEnvelopesDialogFragment;
    }

    @Override
    @SuppressLint({"ResourceType"})
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.module_dialog_red_envelopes, null);
        dialog.setContentView(view);
        // Touching outside the dialog still closes it, even though the back key is blocked in
        // initView.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // initView depends on these bindings and on getDialog, so it must run after this method.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        initView();
        // The superclass result is returned unchanged, so the dialog keeps the content view set in
        // onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        try {
            // Any failure from here on, such as missing arguments, is caught below and logged.
            // That also leaves the back-key listener uninstalled.
            RedEnvelopesBean.RedEnvelopesData result = (RedEnvelopesBean.RedEnvelopesData) getArguments().getSerializable(RED_ENVELOPES_KEY);
            tvRedEnvelopesText.setText(result.getTitle());
            tvRedEnvelopesPrice.setText(result.getMoney());
            // For example, type 21 shows ic_red_envelopes_bg and type 31 shows
            // ic_red_envelopes_fans_bg. Any other type keeps whatever image the layout gives
            // ivRedEnvelopesBg.
            if (result.getType() == TYPE_20 || result.getType() == TYPE_21) {
                ivRedEnvelopesBg.setImageResource(R.mipmap.ic_red_envelopes_bg);
            } else if (result.getType() == TYPE_30 || result.getType() == TYPE_31) {
                ivRedEnvelopesBg.setImageResource(R.mipmap.ic_red_envelopes_fans_bg);
            }
            // Returning true for the back key consumes it, so the dialog stays open, while other
            // keys pass through.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    //屏蔽返回键
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        } catch (Exception ignored) {
            ExceptionUtils.getInstance().logger(ignored.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss raises once the host's
        // state is saved. With no fragment manager, the call does nothing.
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }

    @OnClick({R.id.ivRedEnvelopesClose, R.id.ivRedEnvelopesBtn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivRedEnvelopesClose:
                dismiss();
                break;
            case R.id.ivRedEnvelopesBtn:
                // The receive action is skipped when no listener is registered or when
                // ClickFilterUtils.filter() returns true.
                if (mReceiveInterface != null && !ClickFilterUtils.filter()) {
                    mReceiveInterface.toReceive();
                }
                break;
        }
    }

    public void setReceiveInterface(ReceiveInterface receiveInterface) {
        this.mReceiveInterface = receiveInterface;
    }

    public interface ReceiveInterface {
        void toReceive();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Clears anything still queued on this fragment's handler once its view is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
