/*
 * Builds a centred, title-less dialog from a fixed layout that shows the fan rules. It closes
 * through its close button or a touch outside. dismiss is guarded so that a close without a
 * fragment manager does nothing.
 */
package com.pelrotra.zfand.ui.mine.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelrotra.zfand.R;

/**
 * 粉丝规则: shows the rules of the fans team until closed.
 */
public class FansRuleDialogFragment extends DialogFragment {

    public FansRuleDialogFragment() {
    }

    public static FansRuleDialogFragment newInstance() {
        return new FansRuleDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        // The title feature has to be requested before setContentView, as Dialog requires.
        dialog.requestWindowFeature(DialogFragment.STYLE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_fans_rule);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the gravity is changed, and the window keeps its default size.
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.findViewById(R.id.tvFansRuleClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }

    @Override
    public void dismiss() {
        // super.dismiss needs the fragment manager, so when there is none the call is skipped
        // rather than failing.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }
}
