/*
 * Builds a centred, title-less dialog that shows the money of one sign-in entry, with a confirm
 * button that only closes it. newInstance must be used, because it puts the entry into the
 * arguments under TAG, where onCreateDialog reads it back.
 */
package com.pelrotra.zfand.ui.welfare.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.SignListBean;
import com.pelrotra.zfand.utils.TextNumUtils;

/**
 * 签到成功: shows the money the day's sign-in gave.
 */
public class SignInSuccessDialogFragment extends DialogFragment {
    /**
     * Doubles as the arguments key, so newInstance and onCreateDialog must use the same value.
     */
    private static final String TAG = "SignInSuccessDialogFragment";

    public static SignInSuccessDialogFragment newInstance(SignListBean.EnumsData result) {
        SignInSuccessDialogFragment mSignInSuccessDialogFragment = new SignInSuccessDialogFragment();
        Bundle bundle = new Bundle();
        // Stored as a Serializable in the arguments bundle so the entry is still there when the
        // fragment is rebuilt from its arguments.
        bundle.putSerializable(TAG, result);
        mSignInSuccessDialogFragment.setArguments(bundle);
        return mSignInSuccessDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is given at construction, and the no-title request comes before
        // setContentView, which Android requires for window features.
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_sign_in_success);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // The entry is null when the server sent none; the dialog then shows only its title.
        SignListBean.EnumsData result = (SignListBean.EnumsData) getArguments().getSerializable(TAG);
        TextView tvSignInSuccessMoney = (TextView) dialog.findViewById(R.id.tvSignInSuccessMoney);
        if (result != null) {
            // The amount goes through TextNumUtils.formatText before it fills the string
            // resource's placeholder.
            tvSignInSuccessMoney.setText(getString(R.string.module_sign_in_success_money, TextNumUtils.formatText(result.getMoney())));
        }
        dialog.findViewById(R.id.tvSignInSuccessConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }
}
