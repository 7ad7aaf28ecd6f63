/*
 * Shows a bottom sheet with a wheel picker over the amount labels held in resources. Cancel closes
 * it, and confirm passes the picked label text to ScreenWheelViewInterface. The labels and the
 * picker are set up in onCreateDialog, so onClick depends on that having run.
 */
package com.pelrotra.zfand.ui.mine.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.pelrotra.zfand.R;

/**
 * 选择提现金额: a wheel of the amounts ("10元" ...); confirm hands the picked text to the caller.
 */
public class ScreenWheelViewDialogFragment extends DialogFragment implements View.OnClickListener {

    private NumberPicker npScreenWheelView;
    /**
     * Picker values index into this array directly; it stays null until onCreateDialog runs.
     */
    private String[] amounts;

    public ScreenWheelViewDialogFragment() {
    }

    public static ScreenWheelViewDialogFragment newInstance() {
        return new ScreenWheelViewDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(DialogFragment.STYLE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_screen_wheel_view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window sits at the bottom and spans the full width.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        amounts = getResources().getStringArray(R.array.module_withdrawals_amounts);
        npScreenWheelView = dialog.findViewById(R.id.npScreenWheelView);
        npScreenWheelView.setMinValue(0);
        // Picker values run from 0 to length - 1, one per label. With 5 amounts the values are 0
        // to 4.
        npScreenWheelView.setMaxValue(amounts.length - 1);
        npScreenWheelView.setDisplayedValues(amounts);
        // No wrapping, so the wheel stops at the first and the last amount.
        npScreenWheelView.setWrapSelectorWheel(false);
        dialog.findViewById(R.id.tvScreenWheelViewCancel).setOnClickListener(this);
        dialog.findViewById(R.id.tvScreenWheelViewConfirm).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvScreenWheelViewCancel:
                dismiss();
                break;
            case R.id.tvScreenWheelViewConfirm:
                if (screenWheelViewInterface != null)
                    screenWheelViewInterface.getDataStr(amounts[npScreenWheelView.getValue()]);
                break;
        }
    }

    @Override
    public void dismiss() {
        // Without a fragment manager the dismiss is skipped.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    private ScreenWheelViewInterface screenWheelViewInterface;

    /**
     * Registers the callback that confirm calls with the picked amount.
     */
    public void setWheelViewTimeInterface(ScreenWheelViewInterface screenWheelViewInterface) {
        this.screenWheelViewInterface = screenWheelViewInterface;
    }

    public interface ScreenWheelViewInterface {
        void getDataStr(String dataStr);
    }
}
