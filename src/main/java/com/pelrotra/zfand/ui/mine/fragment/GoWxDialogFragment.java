/*
 * Shows a centered dialog with no title. It displays the text passed to newInstance and a button
 * that goes to the Wx or QQ target through JumpWxQQUtils, chosen by an int tag. onCreateDialog
 * builds the dialog and binds the views, then onCreateView fills them from the arguments through
 * initView. A tap on tvGoWx calls toWxActivity or toQQActivity and closes the dialog. type_tag is
 * the state that initView writes and click reads.
 */
package com.pelrotra.zfand.ui.mine.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.JumpWxQQUtils;

public class GoWxDialogFragment extends DialogFragment {

    private static final String TAG = "GoWxDialogFragment";
    private static final String TEXT_TAG = "text_tag";
    private static final String TYPE_TAG = "type_tag";
    @BindView(R.id.tvGoWx)
    TextView tvGoWx;
    @BindView(R.id.tvWxText1)
    TextView tvWxText1;
    @BindView(R.id.tvWxText)
    TextView tvWxText;
    public static final int WX_TAG = 0;//复制微信文案弹窗
    public static final int QQ_TAG = 1;//复制QQ文案弹窗
    private int type_tag;

    public GoWxDialogFragment() {
    }


    /**
     * Any tag other than WX_TAG takes the QQ branch in initView and click, not just QQ_TAG.
     */
    public static GoWxDialogFragment newInstance(int tag,String text) {
        GoWxDialogFragment mGoWxDialogFragment = new GoWxDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_TAG, tag);
        bundle.putString(TEXT_TAG, text);
        mGoWxDialogFragment.setArguments(bundle);
        return mGoWxDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(DialogFragment.STYLE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_go_wx);
        // Unlike the logout dialog, a tap outside closes this one.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Views are bound against the dialog, so tvGoWx and the other views are set only after
        // this call.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment creates its dialog before onCreateView, so the views bound in
        // onCreateDialog are ready here. The default super call returns null, which leaves the
        // dialog's own content view in place.
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        try {
            String copy_text = getArguments().getString(TEXT_TAG);
            // A missing type key falls back to WX_TAG. If getArguments is null, the exception is
            // caught before this assignment, and type_tag keeps its default 0, which is also
            // WX_TAG.
            type_tag = getArguments().getInt(TYPE_TAG, WX_TAG);
            if (type_tag == WX_TAG) {
                tvGoWx.setText(getString(R.string.module_partner_copy_wx_text_hint1));
                tvWxText1.setText(Html.fromHtml(getString(R.string.module_partner_copy_wx_text_hint2)));
                tvGoWx.setBackgroundResource(R.drawable.module_partner_tv_bg6);
            } else {
                tvGoWx.setText(getString(R.string.module_partner_copy_qq_text_hint1));
                tvWxText1.setText(Html.fromHtml(getString(R.string.module_partner_copy_qq_text_hint2)));
                tvGoWx.setBackgroundResource(R.drawable.module_partner_tv_bg7);
            }
            tvWxText.setText(copy_text);
        } catch (Exception e) {
            // Frame 1 of a new stack trace is the caller of initView, so its line number is what
            // gets logged.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }

    }

    @Override
    public void dismiss() {
        // With no fragment manager, as before show or after removal, the call is ignored.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    @OnClick(R.id.tvGoWx)
    public void click(View v) {
        if (v.getId() == R.id.tvGoWx) {
            if (type_tag == WX_TAG)
                JumpWxQQUtils.toWxActivity(getActivity());
            else
                JumpWxQQUtils.toQQActivity(getActivity());
            dismiss();
        }
    }
}
