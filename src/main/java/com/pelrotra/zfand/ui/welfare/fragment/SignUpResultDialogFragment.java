/*
 * Shows a centered dialog without a title that reports a sign-up outcome passed in as a string,
 * and sends its share button to a SignUpShareInterface listener. newInstance stores the outcome in
 * the arguments under TAG. onCreateView reads it back and, through isSuccess, posts a task that
 * fills the title, content, button label and image. "0" selects the success texts and image, and
 * any other non-empty value selects the failure ones. An empty or null outcome leaves the layout's
 * own content. The close icon dismisses the dialog, and onDestroyView clears any posted tasks.
 */
package com.pelrotra.zfand.ui.welfare.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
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

public class SignUpResultDialogFragment extends DialogFragment {
    @BindView(R.id.ivSignUpResult)
    ImageView ivSignUpResult;
    @BindView(R.id.tvSignUpResultTitle)
    TextView tvSignUpResultTitle;
    @BindView(R.id.tvSignUpResultContent)
    TextView tvSignUpResultContent;
    @BindView(R.id.tvSignUpResultShare)
    TextView tvSignUpResultShare;
    /**
     * Also used as the argument key for the outcome string.
     */
    private static final String TAG = "SignUpResultDialogFragment";
    /**
     * Bound to the creating thread's looper; isSuccess posts its view updates here.
     */
    private Handler mHandler = new Handler();
    private SignUpShareInterface mSignUpShareInterface;
    private String result = "";

    /**
     * The outcome is carried in the arguments so that initView can read it back from getArguments.
     */
    public static SignUpResultDialogFragment newInstance(String result) {
        SignUpResultDialogFragment mSignUpResultDialogFragment = new SignUpResultDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG, result);
        mSignUpResultDialogFragment.setArguments(bundle);
        return mSignUpResultDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_to_sign_up_result);
        // Outside taps leave the dialog open; the close icon dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Binds against the dialog, so the view fields are set up before the posted update runs.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The outcome is read here rather than in onCreateDialog; the dialog shows the content set
        // in onCreateDialog.
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        // Relies on the arguments that newInstance sets.
        result = getArguments().getString(TAG);
        isSuccess(result);
    }

    private void isSuccess(final String result) {
        // An empty or null outcome posts nothing, so the views keep the content from the layout.
        if (!TextUtils.isEmpty(result)) {
            // Posting moves the view changes onto the handler's thread after the current lifecycle
            // step.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Only the exact string "0" counts as success; for example "1" shows the
                    // failure texts.
                    if ("0".equals(result)) {
                        tvSignUpResultTitle.setText(getString(R.string.module_welfare_sign_up_success));
                        tvSignUpResultContent.setText(getString(R.string.module_welfare_sign_up_success_text));
                        // The share button's label differs between success and failure, but a
                        // click calls signUpShare in either case.
                        tvSignUpResultShare.setText(getString(R.string.module_welfare_sign_up));
                        ivSignUpResult.setImageResource(R.mipmap.iv_sign_up_success);
                    } else {
                        tvSignUpResultTitle.setText(getString(R.string.module_welfare_sign_up_fail));
                        tvSignUpResultContent.setText(getString(R.string.module_welfare_sign_up_fail_text));
                        tvSignUpResultShare.setText(getString(R.string.module_welfare_sign_up_share));
                        ivSignUpResult.setImageResource(R.mipmap.iv_sign_up_fail);
                    }
                }
            });
        }
    }

    @OnClick({R.id.ivSignUpResultClose, R.id.tvSignUpResultShare})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivSignUpResultClose:
                dismiss();
                break;
            case R.id.tvSignUpResultShare:
                // Nothing happens until setSignUpShareInterface has been called.
                if (mSignUpShareInterface != null) {
                    mSignUpShareInterface.signUpShare();
                }
                break;
        }
    }

    public void setSignUpShareInterface(SignUpShareInterface mSignUpShareInterface) {
        this.mSignUpShareInterface = mSignUpShareInterface;
    }

    public interface SignUpShareInterface {
        void signUpShare();
    }


    @Override
    public void dismiss() {
        // Skips the dismiss when no fragment manager is attached, because there is nothing to
        // remove the fragment from.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            // Removes a pending result update so that it cannot run after the views are torn down.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
