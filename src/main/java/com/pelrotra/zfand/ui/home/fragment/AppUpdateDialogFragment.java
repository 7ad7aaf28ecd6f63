/*
 * Shows an app update prompt in a centered dialog without a title, built from a
 * HomeBean.VersionData passed in through newInstance's arguments. onCreateDialog sets the layout
 * and binds the views. onCreateView then calls initView, which fills in the version and text and
 * decides whether the update is forced. A forced prompt hides the close icon and swallows the back
 * key. In either mode the update button goes to VersionUtils.toYyb. Closing a prompt that is not
 * forced dismisses it and stores the current time under TIME_KEY.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.HomeBean;
import com.pelrotra.zfand.utils.AppManager;
import com.pelrotra.zfand.utils.SPUtils;
import com.pelrotra.zfand.utils.VersionUtils;

public class AppUpdateDialogFragment extends DialogFragment {
    private static final String TAG = "AppUpdateDialogFragment";

    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.ivAppUpdateClose)
    ImageView ivAppUpdateClose;
    @BindView(R.id.tvAppUpdateVersionCode)
    TextView tvAppUpdateVersionCode;
    @BindView(R.id.tvAppUpdateText)
    TextView tvAppUpdateText;
    @BindView(R.id.tvAppUpdate)
    TextView tvAppUpdate;


    /**
     * Set by initView and read by click. When true, the close path finishes an activity through
     * AppManager instead of dismissing the dialog.
     */
    private boolean isForced = false;
    private String dowloadUrl;


    public static AppUpdateDialogFragment newInstance(HomeBean.VersionData version) {
        AppUpdateDialogFragment mAppUpdateDialogFragment = new AppUpdateDialogFragment();
        Bundle bundle = new Bundle();
        // TAG doubles as the argument key that initView reads back, so the two must stay the same.
        bundle.putSerializable(TAG, version);
        mAppUpdateDialogFragment.setArguments(bundle);
        return mAppUpdateDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_to_app_update);
        // A tap outside the dialog does not close it. In forced mode the back key is also blocked,
        // which leaves no dismissal path.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Views are looked up in the dialog's content, so setContentView above must run before
        // this bind.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        initView();
        // Fragment's default onCreateView returns null, so the dialog keeps the content view set
        // in onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Requires creation through newInstance; otherwise there are no arguments and this line
        // fails on null.
        HomeBean.VersionData version = (HomeBean.VersionData) getArguments().getSerializable(TAG);
        //获取下载地址
        dowloadUrl = version.getUrl();
        tvAppUpdateVersionCode.setText("v" + version.getVersion());
        tvAppUpdateText.setText(version.getText());
        // Only the exact string "1" means forced; null, empty or any other value gives the normal,
        // closable prompt.
        if (!TextUtils.isEmpty(version.getForced()) && "1".equals(version.getForced())) {
            //强制更新
            ivAppUpdateClose.setVisibility(View.GONE);
            // Returning true for the back key consumes it, so the dialog cannot be backed out of;
            // every other key returns false and passes through.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {//监听到返回按钮点击事件
                        return true;
                    }
                    return false;
                }
            });
            isForced = true;
        } else {
            isForced = false;
        }

    }

    @OnClick({R.id.ivAppUpdateClose, R.id.tvAppUpdate})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivAppUpdateClose:
                if (isForced) {
                    //退出APP
                    AppManager.getAppManager().finishActivity();
                } else {
                    // Calls the override below, which only dismisses while a FragmentManager is
                    // attached.
                    dismiss();
                    // The time in milliseconds is saved as a decimal string under TIME_KEY, only
                    // when the user closes a prompt that is not forced.
                    SPUtils.getInstance(getActivity()).putString(TIME_KEY, String.valueOf(System.currentTimeMillis()));
                }
                break;
            case R.id.tvAppUpdate:
                // The update button behaves the same in forced and normal mode, and the dialog
                // stays open afterwards.
                updateDownload(dowloadUrl);
                break;
        }
    }

    /**
     * Public so other code can read the timestamp saved by the close action with the same key.
     */
    public static final String TIME_KEY = "time_key";

    //下载更新
    private void updateDownload(String url) {
        // Hands off to VersionUtils.toYyb with the hosting activity; nothing here downloads or
        // dismisses the dialog.
        VersionUtils.toYyb(getActivity());

    }

    @Override
    public void dismiss() {
        // Skipped while detached. dismissAllowingStateLoss lets the dismissal go through even
        // after the activity has saved its state.
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }
}
