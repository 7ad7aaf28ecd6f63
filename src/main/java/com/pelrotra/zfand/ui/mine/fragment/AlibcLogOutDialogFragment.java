package com.pelrotra.zfand.ui.mine.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelrotra.zfand.R;

/**
 * Confirmation dialog for cancelling the Taobao authorisation; the confirm action is passed in by
 * the caller.
 */
public class AlibcLogOutDialogFragment extends DialogFragment implements View.OnClickListener {

    public AlibcLogOutDialogFragment() {
    }

    public static AlibcLogOutDialogFragment newInstance() {
        return new AlibcLogOutDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(DialogFragment.STYLE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_login_out);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        ((TextView) dialog.findViewById(R.id.tvLoginOutContent)).setText(R.string.module_dialog_alibc_log_out);
        dialog.findViewById(R.id.tvLoginOutCancel).setOnClickListener(this);
        dialog.findViewById(R.id.tvLoginOutConfirm).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLoginOutCancel:
                dismiss();
                break;
            case R.id.tvLoginOutConfirm:
                if (loginOutInterface != null)
                    loginOutInterface.onConfirm();
                break;
        }
    }

    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    private LoginOutInterface loginOutInterface;

    public void setMySuccessInterface(LoginOutInterface loginOutInterface) {
        this.loginOutInterface = loginOutInterface;
    }

    public interface LoginOutInterface {
        void onConfirm();
    }

}
