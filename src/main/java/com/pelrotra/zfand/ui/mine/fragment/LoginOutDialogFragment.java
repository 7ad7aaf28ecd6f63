/*
 * Shows a centered confirmation dialog with no title, holding the content text passed to
 * newInstance plus a cancel and a confirm button. onCreateDialog builds the dialog and binds
 * tvLoginOutContent, then onCreateView fills it from the arguments. click either closes the dialog
 * or reports confirm to the LoginOutInterface set through setMySuccessInterface.
 */
package com.pelrotra.zfand.ui.mine.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrotra.zfand.R;

public class LoginOutDialogFragment extends DialogFragment {

    private static final String TAG = "LoginOutDialogFragment";
    @BindView(R.id.tvLoginOutContent)
    TextView tvLoginOutContent;

    public LoginOutDialogFragment() {
    }

    public static LoginOutDialogFragment newInstance(String content) {
        LoginOutDialogFragment mLoginOutDialogFragment = new LoginOutDialogFragment();
        Bundle bundle = new Bundle();
        // TAG doubles as the argument key for the content text.
        bundle.putString(TAG, content);
        mLoginOutDialogFragment.setArguments(bundle);
        return mLoginOutDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(DialogFragment.STYLE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_login_out);
        // A tap outside does not close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view was bound in onCreateDialog, which DialogFragment runs before onCreateView.
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        String content = getArguments().getString(TAG);
        tvLoginOutContent.setText(content);
    }

    @OnClick({R.id.tvLoginOutCancel, R.id.tvLoginOutConfirm})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tvLoginOutCancel:
                dismiss();
                break;
            // Confirm does not dismiss the dialog; the listener decides what follows. With no
            // listener set, the tap does nothing.
            case R.id.tvLoginOutConfirm:
                if (loginOutInterface != null)
                    loginOutInterface.onConfirm();
                break;
        }
    }


    @Override
    public void dismiss() {
        // With no fragment manager, as before show or after removal, the call is ignored.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    private LoginOutInterface loginOutInterface;

    /**
     * Replaces any earlier listener. Passing null makes confirm do nothing.
     */
    public void setMySuccessInterface(LoginOutInterface loginOutInterface) {
        this.loginOutInterface = loginOutInterface;
    }

    public interface LoginOutInterface {
        void onConfirm();
    }

}
