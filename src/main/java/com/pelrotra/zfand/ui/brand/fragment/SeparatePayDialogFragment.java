/*
 * Shows one row per shop's order from the cart in a full-width bottom dialog, so that each can be
 * paid separately. The list arrives through the fragment arguments and is handed to
 * SeparatePayAdapter when the dialog is built.
 */
package com.pelrotra.zfand.ui.brand.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.ShkBuyBean;
import com.pelrotra.zfand.ui.brand.adapter.SeparatePayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车里选了多个店铺的商品时分开结算：每个店铺一行，各自去确认订单。
 */
public class SeparatePayDialogFragment extends DialogFragment {

    /**
     * Also serves as the argument key for the order list.
     */
    private static final String TAG = "SeparatePayDialogFragment";

    public SeparatePayDialogFragment() {
    }

    public static SeparatePayDialogFragment newInstance(List<ShkBuyBean> list) {
        SeparatePayDialogFragment mSeparatePayDialogFragment = new SeparatePayDialogFragment();
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable value and a List
        // is not typed as one; a null list throws NullPointerException here.
        bundle.putSerializable(TAG, new ArrayList<>(list));
        mSeparatePayDialogFragment.setArguments(bundle);
        return mSeparatePayDialogFragment;
    }

    /**
     * The cast back to List<ShkBuyBean> is unchecked because the Bundle returns a plain
     * Serializable.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(DialogFragment.STYLE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_separate_pay);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity with full width gives the same sheet layout as the spec dialog.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        SeparatePayAdapter mSeparatePayAdapter = new SeparatePayAdapter();
        RecyclerView rvSeparatePay = (RecyclerView) dialog.findViewById(R.id.rvSeparatePay);
        rvSeparatePay.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSeparatePay.setAdapter(mSeparatePayAdapter);
        mSeparatePayAdapter.setmDate((List<ShkBuyBean>) getArguments().getSerializable(TAG));

        dialog.findViewById(R.id.ivSeparatePayClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only dismisses the dialog; nothing is chosen.
                dismiss();
            }
        });
        return dialog;
    }
}
