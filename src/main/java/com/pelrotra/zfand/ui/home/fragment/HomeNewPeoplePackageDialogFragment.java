/*
 * Shows the new-user package popup as a centered, untitled dialog that closes on an outside touch,
 * and reports requests to claim the package. The host sets a ReceiveInterface and the received
 * state. A click on the receive button calls toReceive only while the package is not yet received,
 * and the close image dismisses the dialog. The state lives in isReceive and is copied onto the
 * radio button whenever the button is bound.
 */
package com.pelrotra.zfand.ui.home.fragment;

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
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrotra.zfand.R;

/**
 * 新人礼包弹框
 */
public class HomeNewPeoplePackageDialogFragment extends DialogFragment {
    private static final String TAG = "HomeNewPeoplePackageDialogFragment";
    private ReceiveInterface mReceiveInterface;
    /**
     * Starts false, so the button starts unchecked and clicks reach the listener until
     * setReceive(true) is called.
     */
    private boolean isReceive = false;

    @BindView(R.id.rbNewPeoplePackageReceive)
    RadioButton rbNewPeoplePackageReceive;

    public static HomeNewPeoplePackageDialogFragment newInstance() {
        return new HomeNewPeoplePackageDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is set on the Dialog itself, and ButterKnife.bind(this, dialog) then finds
        // the views inside it, so the bound field exists only after this method has run.
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_new_people_package);
        dialog.setCanceledOnTouchOutside(true);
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
        // initView needs rbNewPeoplePackageReceive already bound by onCreateDialog. Returning
        // super's view leaves the dialog's own content view in place.
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        rbNewPeoplePackageReceive.setChecked(this.isReceive);
    }

    @Override
    public void dismiss() {
        // With no fragment manager the call is skipped rather than passed on to super.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    @OnClick({R.id.ivNewPeoplePackageClose, R.id.rbNewPeoplePackageReceive})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivNewPeoplePackageClose:
                dismiss();
                break;
            case R.id.rbNewPeoplePackageReceive:
                // Clicking when already received does nothing. isReceive changes only through
                // setReceive, so a click alone never marks the package received.
                if (!isReceive) {
                    // With no listener set, the click is ignored.
                    if (mReceiveInterface != null)
                        mReceiveInterface.toReceive();
                }
                break;
        }
    }

    /**
     * Stores the state on the field, and writes it to the bound view once the dialog has been
     * created and bound. initView applies the stored state when the view is built.
     */
    public void setReceive(boolean isReceive) {
        this.isReceive = isReceive;
        if (rbNewPeoplePackageReceive != null) {
            rbNewPeoplePackageReceive.setChecked(isReceive);
        }
    }

    /**
     * Callback the host implements to start claiming the package.
     */
    public interface ReceiveInterface {
        void toReceive();
    }

    public void setReceiveInterface(ReceiveInterface mReceiveInterface) {
        this.mReceiveInterface = mReceiveInterface;
    }

}
