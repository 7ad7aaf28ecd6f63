/*
 * Shows a centered dialog reporting the result of a goods lookup. Result code 1 shows a failure
 * panel. Code 0 shows a success panel with the image, price line and title of a TbGoodsBean.
 * newInstance packs the code, type and bean into the arguments; onCreateDialog builds the dialog
 * and binds its views; onCreateView runs initView to fill them. The dialog closes whenever the
 * fragment pauses or either close button is tapped. The detail button calls back through a
 * QueryDetailInteger that the host sets with setQueryDetailInteger.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.TbGoodsBean;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.widget.RoundImageView;

public class ClipboardDialogFragment extends DialogFragment {


    /**
     * Argument keys written by newInstance and read back by initView; all three pairs must match.
     */
    private static String CLIPBOARD_OBJECT_KEY = "Clipboard_object_key";
    private static String CLIPBOARD_TYPE_KEY = "Clipboard_type_key";
    private static String CLIPBOARD_CODE_KEY = "Clipboard_code_key";

    /**
     * Optional callback. If it was never set, the detail button does nothing.
     */
    public QueryDetailInteger mQueryDetailInteger;
    @BindView(R.id.ivClipboardImage)
    RoundImageView ivClipboardImage;
    @BindView(R.id.tvClipboardPrice)
    TextView tvClipboardPrice;
    @BindView(R.id.tvClipboardTitle)
    TextView tvClipboardTitle;
    @BindView(R.id.llClipboardFail)
    RelativeLayout llClipboardFail;
    @BindView(R.id.llClipboardSuccess)
    RelativeLayout llClipboardSuccess;

    public static ClipboardDialogFragment newInstance(int code, String type, TbGoodsBean result) {
        ClipboardDialogFragment mClipboardDialogFragment = new ClipboardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CLIPBOARD_CODE_KEY, code);
        bundle.putString(CLIPBOARD_TYPE_KEY, type);
        bundle.putSerializable(CLIPBOARD_OBJECT_KEY, result);
        mClipboardDialogFragment.setArguments(bundle);
        return mClipboardDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_to_clipboard);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Views are looked up in the content set above, so setContentView must come first.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        TbGoodsBean resultData = (TbGoodsBean) getArguments().getSerializable(CLIPBOARD_OBJECT_KEY);
        int code = getArguments().getInt(CLIPBOARD_CODE_KEY);
        String type = getArguments().getString(CLIPBOARD_TYPE_KEY);
        // Code 1 shows only the failure panel and returns before the bean is read, so the bean may
        // be null in that case. Any code other than 0 or 1 leaves both panels as laid out and
        // still fills in the success content below.
        if (code == 1) {
            llClipboardFail.setVisibility(View.VISIBLE);
            llClipboardSuccess.setVisibility(View.GONE);
            return;
        } else if (code == 0) {
            llClipboardFail.setVisibility(View.GONE);
            llClipboardSuccess.setVisibility(View.VISIBLE);
        }
        // type must be non-null here. For "ddk", spic is used if present; otherwise pic is used
        // when non-empty. If neither applies, no image is loaded.
        if (type.equals("ddk") && !TextUtils.isEmpty(resultData.getSpic())) {
            GlideLoadImageUtils.displayImage(ivClipboardImage, StringUtils.imageConver(resultData.getSpic()), 0);
        } else if (!TextUtils.isEmpty(resultData.getPic())) {
            GlideLoadImageUtils.displayImage(ivClipboardImage, StringUtils.imageConver(resultData.getPic()), 0);
        }
        // For example, price "19.9", coupon "5" and ownFee "2.5" give "价格¥" + formatText("19.9") +
        // "  券:¥5  可省¥:" + formatText("2.5"). The coupon is inserted unformatted.
        String price = "价格¥" + TextNumUtils.formatText(resultData.getPrice()) + "  券:¥"
                + resultData.getCoupon() + "  可省¥:" + TextNumUtils.formatText(resultData.getOwnFee());
        tvClipboardPrice.setText(price);
        tvClipboardTitle.setText(resultData.getTitle());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on every pause means the dialog never outlives a trip away from the screen.
        dismiss();
    }

    @OnClick({R.id.tvClipboardIgot, R.id.ivClipboardClose, R.id.tvClipboardQueryDetail})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvClipboardIgot:
            // Both the "got it" text and the close icon just dismiss the dialog.
            case R.id.ivClipboardClose:

                dismiss();
                break;
            case R.id.tvClipboardQueryDetail:
                // The dialog stays open after the callback; the host decides what happens next.
                if (mQueryDetailInteger != null) {
                    mQueryDetailInteger.queryDetail();
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        // Skipped while detached. This matters because both onPause and the buttons call it, so it
        // can run more than once.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    public void setQueryDetailInteger(QueryDetailInteger mQueryDetailInteger) {
        this.mQueryDetailInteger = mQueryDetailInteger;
    }

    /**
     * Implemented by the host. queryDetail takes no arguments, so the host must already hold the
     * goods it wants to show.
     */
    public interface QueryDetailInteger {
        public void queryDetail();
    }

}
