/*
 * Shows a centered dialog that cannot be closed by touching outside it, with an icon picked from
 * the type argument. A background thread then raises a shared progress value in steps of 25 every
 * half second. Each step is posted to a Handler, which paints the bar on the Handler's thread.
 * When the value lands exactly on the bar's max, the Handler calls the registered
 * ThirdPartyInterface. dismiss and cancel both clear pending messages and interrupt the thread.
 * initView relies on onCreateDialog having bound the views before onCreateView runs.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;

/**
 * 商品信息加载对话框
 */

public class DetailProgressDialogFragment extends DialogFragment {
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.ivIconImage)
    ImageView ivIconImage;

    private ThirdPartyInterface thirdPartyInterface;
    /**
     * This is the only message code the worker sends and the Handler accepts.
     */
    private final int MSG = 0;
    /**
     * The worker thread writes this value and handleMessage reads it. It is never reset, so a
     * second start() resumes from the old value.
     */
    private int currentProgress = 0;

    private Thread mThread;

    private static final String PROGRESS_TYPE_KEY = "ThirdPartyType_key";

    public static final int PROGRESS_TYPE_TB = 100;//淘宝

    public static final int PROGRESS_TYPE_PDD = 101;//拼多多


    public static final int PROGRESS_TYPE_JD = 102;//京东

    /**
     * Passes the type through the arguments Bundle, where initView reads it back. The fragment
     * must be built here, because initView reads the arguments without a null check.
     */
    public static DetailProgressDialogFragment newInstance(int type) {
        DetailProgressDialogFragment mDetailProgressDialogFragment = new DetailProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PROGRESS_TYPE_KEY, type);
        mDetailProgressDialogFragment.setArguments(bundle);
        return mDetailProgressDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.module_dialog_to_taobao);
        dialog.setCanceledOnTouchOutside(false);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口显示在屏幕正中间
        lp.gravity = Gravity.CENTER;
        //将修改后的属性添加到dialog中
        window.setAttributes(lp);
        // Binding must follow setContentView so that the bar and icon exist in the dialog.
        ButterKnife.bind(this, dialog);//绑定
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // This runs each time the view is created, and each run starts a new worker thread.
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        int type = getArguments().getInt(PROGRESS_TYPE_KEY);
        // Only the JD and PDD constants get their own icons. Any other value, including
        // PROGRESS_TYPE_TB, shows the TB icon.
        if (type == PROGRESS_TYPE_JD) {
            ivIconImage.setImageResource(R.mipmap.ic_progress_jd);
        } else if (type == PROGRESS_TYPE_PDD) {
            ivIconImage.setImageResource(R.mipmap.ic_progress_pdd);
        } else {
            ivIconImage.setImageResource(R.mipmap.ic_progress_tb);
        }
        start();
    }

    private void start() {
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The max is read once, on the worker thread, when the loop begins.
                int max = mProgressBar.getMax();
                int length = 25;
                try {
                    // With max 100 the values are 25, 50, 75 and 100, so four messages arrive over
                    // about two seconds. The callback needs a step to equal max, so a max that is
                    // not a multiple of 25 overshoots and never triggers it.
                    while (currentProgress < max) {
                        currentProgress += length;
                        Message msg = new Message();
                        msg.what = MSG;
                        mHandler.sendMessage(msg);
                        // An interrupt from destroy() surfaces here as InterruptedException and
                        // ends the loop. An interrupt that arrives between sleeps makes the next
                        // sleep throw at once.
                        Thread.sleep(500);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        mThread.start();
    }

    /**
     * 停止进度更新：移除消息并打断线程
     */
    public void destroy() {
        if (mHandler != null) {
            // A null token removes every queued message and callback, so a step still in the queue
            // will neither paint the bar nor fire the callback.
            mHandler.removeCallbacksAndMessages(null);
        }//移除所有的消息
        if (mThread != null) {
            // Interrupting only stops the worker at its next sleep. Without it, the loop would
            // keep posting messages after the dialog is gone.
            mThread.interrupt();
        }//强行打断线程
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG) {
                mProgressBar.setProgress(currentProgress);
                // The callback is optional. If none was registered, the bar still fills but
                // nothing else happens.
                if (currentProgress == mProgressBar.getMax() && thirdPartyInterface != null) {
                    thirdPartyInterface.toThirdParty();
                }
            }
        }
    };

    @Override
    public void dismiss() {
        // super.dismiss() needs an attached fragment manager. Without one, only the updates are
        // stopped.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
        destroy();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling, for example with the back key, goes through here rather than dismiss(), so
        // it has to stop the updates itself.
        destroy();
    }

    /**
     * This is the setter for the completion callback. Register it before the bar reaches max, or
     * the single chance to fire is missed.
     */
    public void ThirdPartyInterface(ThirdPartyInterface thirdPartyInterface) {
        this.thirdPartyInterface = thirdPartyInterface;
    }

    /**
     * 跳转第三方的接口
     */
    public interface ThirdPartyInterface {
        void toThirdParty();
    }


}
