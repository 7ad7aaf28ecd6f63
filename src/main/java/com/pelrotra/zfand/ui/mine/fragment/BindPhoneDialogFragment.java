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
 * Tells the user to bind a phone number first; "去绑定" hands on to the caller's onBind.
 */
public class BindPhoneDialogFragment extends DialogFragment implements View.OnClickListener {

    public BindPhoneDialogFragment() {
    }

    public static BindPhoneDialogFragment newInstance() {
        return new BindPhoneDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(DialogFragment.STYLE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_login_out);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        ((TextView) dialog.findViewById(R.id.tvLoginOutContent)).setText(R.string.module_dialog_bind_phone_first);
        TextView tvConfirm = dialog.findViewById(R.id.tvLoginOutConfirm);
        tvConfirm.setText(R.string.module_dialog_go_bind);
        tvConfirm.setOnClickListener(this);
        dialog.findViewById(R.id.tvLoginOutCancel).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLoginOutCancel:
                dismiss();
                break;
            case R.id.tvLoginOutConfirm:
                if (bindPhoneInterface != null)
                    bindPhoneInterface.onBind();
                break;
        }
    }

    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    private BindPhoneInterface bindPhoneInterface;

    public void setMySuccessInterface(BindPhoneInterface bindPhoneInterface) {
        this.bindPhoneInterface = bindPhoneInterface;
    }

    public interface BindPhoneInterface {
        void onBind();
    }

}
