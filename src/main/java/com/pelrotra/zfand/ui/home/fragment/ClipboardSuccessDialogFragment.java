/*
 * Shows an item's image, price and title in a centered dialog and passes the user's two choices,
 * close and view detail, to a listener set by the caller. newInstance stores the item bean as a
 * serialized argument. onCreateDialog builds and binds the dialog, then onCreateView fills the
 * bound views from that bean and keeps its item id for the detail action. Neither tap dismisses
 * the dialog here; setQueryDetailInteger must be called for either tap to have any effect.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.ClipboardBean;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

public class ClipboardSuccessDialogFragment extends DialogFragment {

    private static final String TAG = ClipboardSuccessDialogFragment.class.getSimpleName();

    @BindView(R.id.tvClipboardPrice)
    TextView tvClipboardPrice;
    @BindView(R.id.tvClipboardTitle)
    TextView tvClipboardTitle;
    @BindView(R.id.ivClipboardImage)
    ImageView ivClipboardImage;

    /**
     * Set only when the bean has a non-empty item id; otherwise it stays null and a detail tap
     * does nothing.
     */
    private String item_id ;

    /**
     * Receives the close and detail taps; it is null until setQueryDetailInteger is called, and
     * both taps are ignored while it is null.
     */
    public QueryDetailInteger mQueryDetailInteger;


    public static ClipboardSuccessDialogFragment newInstance(ClipboardBean result) {
        ClipboardSuccessDialogFragment mClipboardSuccessDialogFragment = new ClipboardSuccessDialogFragment();
        Bundle bundle = new Bundle();
        // initView reads the bean back with this same key string.
        bundle.putSerializable("ClipboardSuccessDialogFragment", result);
        mClipboardSuccessDialogFragment.setArguments(bundle);
        return mClipboardSuccessDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_to_clipboard);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        window.setAttributes(lp);

        ButterKnife.bind(this, dialog);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The views are filled here because the dialog, and so the binding, is created before
        // onCreateView runs. The inherited onCreateView inflates nothing, so the dialog's own
        // content is what is shown.
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        // If no bean was stored the cast yields null and every view keeps the layout's default
        // content.
        ClipboardBean resultData = (ClipboardBean) getArguments().getSerializable("ClipboardSuccessDialogFragment");
        if (resultData != null) {
            if (!TextUtils.isEmpty(resultData.getPic_url())) {
                String picUrl ;
                if(resultData.getPic_url().startsWith("//")){
                    picUrl =  resultData.getPic_url().replace("//", "http://");
                }
                else{
                    picUrl =  resultData.getPic_url();
                }
                GlideLoadImageUtils.displayImage(ivClipboardImage, picUrl, 0  );
            }
            if (!TextUtils.isEmpty(resultData.getPrice())) {
                // The price gets a yen sign in front, e.g. "9.90" shows as "¥9.90"; an empty
                // price, title or image url leaves that view as the layout set it.
                tvClipboardPrice.setText("¥" + resultData.getPrice());
            }
            if (!TextUtils.isEmpty(resultData.getTitle())) {
                tvClipboardTitle.setText(resultData.getTitle());
            }
            if (!TextUtils.isEmpty(resultData.getItem_id())) {
                item_id = resultData.getItem_id();
            }

        }
    }

    @OnClick({R.id.tvClipboardQueryDetail, R.id.ivClipboardClose})
    public void click(View view) {
        switch (view.getId()) {
            // Close only notifies the listener; closing the dialog is left to it, for example by
            // calling dismiss from close().
            case R.id.ivClipboardClose:
                if (mQueryDetailInteger != null) {
                    mQueryDetailInteger.close();
                }
                break;

            case R.id.tvClipboardQueryDetail:
                if (mQueryDetailInteger != null) {
                    // A detail tap needs both a listener and a stored item id; without either it
                    // is silently dropped.
                    if (!TextUtils.isEmpty(item_id)){
                        mQueryDetailInteger.queryDetail(item_id);
                    }
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    public interface QueryDetailInteger {
        void queryDetail(String itemId);

        void close();
    }

    public void setQueryDetailInteger(QueryDetailInteger queryDetailInteger) {
        this.mQueryDetailInteger = queryDetailInteger;
    }
}
