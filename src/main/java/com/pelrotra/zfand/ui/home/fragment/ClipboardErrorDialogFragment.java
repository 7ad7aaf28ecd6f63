/*
 * Shows a centered dialog with no title that does not close on a touch outside it. Either the
 * close icon or the acknowledge text dismisses it. The views are bound against the dialog once its
 * content is set, so the generated binder can find both clickable views.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrotra.zfand.R;

public class ClipboardErrorDialogFragment extends DialogFragment {

    private static final String TAG = ClipboardErrorDialogFragment.class.getSimpleName();


    public static ClipboardErrorDialogFragment newInstance() {
        return new ClipboardErrorDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_to_clipboard_error);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        window.setAttributes(lp);

        // Must follow setContentView, or the binder's required-view lookups would not find the
        // close icon and acknowledge text.
        ButterKnife.bind(this, dialog);

        return dialog;
    }


    @OnClick({R.id.tvClipboardIgot, R.id.ivClipboardClose})
    public void click(View view) {
        // Both ids share one branch, so either tap simply dismisses the dialog.
        switch (view.getId()) {
            case R.id.tvClipboardIgot:
            case R.id.ivClipboardClose:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // The base dismiss works through the fragment manager, so the call is skipped when the
        // fragment has none, for example when it is not attached.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

}
