/*
 * Reuses the parent confirm dialog with its own message and a different label on the confirm
 * button. The caller's BindPhoneInterface is plugged into the parent's confirm callback, so
 * tapping confirm leads on to binding.
 */
package com.pelrotra.zfand.ui.mine.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.App;

/**
 * The confirm dialog of LoginOutDialogFragment, asking to bind a phone first; confirm goes on to
 * the binding.
 */
public class BindPhoneDialogFragment extends LoginOutDialogFragment {

    public static BindPhoneDialogFragment newInstance() {
        BindPhoneDialogFragment fragment = new BindPhoneDialogFragment();
        fragment.setArguments(newInstance(App.getAppResources().getString(R.string.module_dialog_bind_phone_first)).getArguments());
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The parent builds the whole dialog first, and only the confirm label is replaced
        // afterwards.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        ((TextView) dialog.findViewById(R.id.tvLoginOutConfirm)).setText(R.string.module_dialog_go_bind);
        return dialog;
    }

    public void setMySuccessInterface(final BindPhoneInterface bindPhoneInterface) {
        // The caller's interface is wrapped in the parent's LoginOutInterface, so confirm calls
        // onBind. A null argument fails only when confirm is tapped.
        setMySuccessInterface(new LoginOutInterface() {
            @Override
            public void onConfirm() {
                bindPhoneInterface.onBind();
            }
        });
    }

    public interface BindPhoneInterface {
        void onBind();
    }
}
