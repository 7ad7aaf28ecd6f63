/*
 * Shows a centred, title-less confirmation dialog over the order confirmation screen. It cannot be
 * dismissed by tapping outside, so the user has to pick one of its two buttons, and the leave
 * button closes the host activity as well as the dialog.
 */
package com.pelrotra.zfand.ui.brand.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelrotra.zfand.R;

/**
 * 确认订单页的离开提示：“再想想”留在本页，“确定离开”关闭确认订单页。
 */
public class FriendlyWindowDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * The framework recreates fragments through this empty constructor, so any state would have to
     * go through arguments rather than constructor parameters.
     */
    public FriendlyWindowDialogFragment() {
    }

    public static FriendlyWindowDialogFragment newInstance() {
        return new FriendlyWindowDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(DialogFragment.STYLE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_friendly_window);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.findViewById(R.id.tvFriendlyWindowStay).setOnClickListener(this);
        dialog.findViewById(R.id.tvFriendlyWindowLeave).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFriendlyWindowStay://再想想
                dismiss();
                break;
            case R.id.tvFriendlyWindowLeave://确定离开
                dismiss();
                // The dialog is dismissed first, so it is already gone when its activity finishes.
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
