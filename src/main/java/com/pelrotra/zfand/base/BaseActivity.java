/*
 * Shared behaviour for every activity. onCreate registers the page with AppManager, inflates
 * getLayoutId and binds the ButterKnife views, and only then calls initView and initToolBar, so
 * subclasses can use bound views in both. onDestroy undoes the registration and drops pending
 * mHandler work. The other methods are helpers that subclasses call: toolbar setup against the
 * common title layout ids, status bar styling, login gating that opens LoginActivity with a return
 * index, navigation to MainActivity tabs or ARouter paths, the red envelope flow through
 * RedEnvelopesModelImpl and dialog fragments, and a typed wrapper over SaveLocalObjectUtils.
 */
package com.pelrotra.zfand.base;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.beans.RedEnvelopesBean;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.home.fragment.RedEnvelopesDialogFragment;
import com.pelrotra.zfand.ui.mine.OnRedEnvelopesInterface;
import com.pelrotra.zfand.ui.mine.activity.LoginActivity;
import com.pelrotra.zfand.ui.mine.activity.PartnerActivity;
import com.pelrotra.zfand.ui.mine.fragment.GoWxDialogFragment;
import com.pelrotra.zfand.ui.mine.model.impl.RedEnvelopesModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.AppManager;
import com.pelrotra.zfand.utils.ClipboardManagerUtils;
import com.pelrotra.zfand.utils.SaveLocalObjectUtils;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds the views, then runs initView and initToolBar, and
 * offers the shared toolbar, login, navigation and cache helpers.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Main-thread handler for delayed UI work; onDestroy clears its queue so posted runnables
     * never run against a destroyed page.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // Must follow setContentView, because the views that ButterKnife looks up exist only once
        // the layout is inflated.
        ButterKnife.bind(this);
        initView();
        initToolBar();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, not just those of one token.
        mHandler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initToolBar();

    /**
     * 添加返回按钮 设置 Title; with isFinish the back button closes the page, otherwise it goes back
     * as the back key does (a page may set its own handler on the arrow).
     */
    public void setUpCommonBackTooblBar(final boolean isFinish, String title) {
        ((TextView) findViewById(R.id.tvTitleCenterTitle)).setText(title);
        // The layout must contain flLeftBack and tvTitleCenterTitle; without them findViewById
        // returns null and this line or the one above throws a NullPointerException.
        findViewById(R.id.flLeftBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFinish) {
                    finish();
                } else {
                    // Routing through onBackPressed means a subclass's override of it decides what
                    // the arrow does.
                    onBackPressed();
                }
            }
        });
    }

    public void setUpCommonBackTooblBar(String title) {
        setUpCommonBackTooblBar(true, title);
    }

    public void setUpCommonBackTooblBar(String title, int colorRes) {
        setUpCommonBackTooblBar(true, title);
        // colorRes is a color resource id resolved through setColor, not a packed ARGB value.
        findViewById(R.id.rlTitleLayout).setBackgroundColor(setColor(colorRes));
    }

    public void setUpCommonBackTooblBar(boolean isFinish, String title, String rightText, int rightImage) {
        setUpCommonBackTooblBar(isFinish, title);
        ((TextView) findViewById(R.id.tvTitleRightText)).setText(rightText);
        // The right text is set even when empty; 0 is never a valid resource id, so 0 means no
        // image and the view keeps the visibility its layout gives it.
        if (rightImage != 0) {
            ImageView ivTitleRightImage = (ImageView) findViewById(R.id.ivTitleRightImage);
            ivTitleRightImage.setImageResource(rightImage);
            ivTitleRightImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 状态栏颜色, the same colour as the page's title bar.
     */
    public void SetStatusBarColor(int colorRes) {
        // setStatusBarColor exists only from API 21, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(setColor(colorRes));
        }
    }

    /**
     * 透明状态栏: the content is drawn under a transparent status bar.
     */
    public void SetTranslanteBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the translucent flag, adding the layout flags and setting a transparent
            // colour lets the content extend under the bar; LAYOUT_STABLE keeps the insets from
            // jumping when the bars change.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Despite its name it changes nothing; it only resolves a color resource id to an ARGB int.
     */
    public int setColor(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    public void toFragment(DialogFragment fragment, String tag) {
        // commitAllowingStateLoss lets a dialog be added from an async callback after
        // onSaveInstanceState without throwing, at the cost that the add can be lost if the
        // activity is then recreated.
        getFragmentManager().beginTransaction().add(fragment, tag).commitAllowingStateLoss();
    }

    /**
     * Opens the login page; mainIndex tells it where to return (333 back to this page, 100-105 a
     * main tab).
     */
    public void toLogin(int mainIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt(MainActivity.MAIN_INDEX, mainIndex);
        // The last argument is false, so this page stays open under the login page.
        ActivityUtils.startActivity(this, LoginActivity.class, bundle, false);
    }

    /**
     * true when signed in; otherwise opens the login page and returns false.
     */
    public boolean isLogin(int mainIndex) {
        if (App.isLogin()) {
            return true;
        }
        toLogin(mainIndex);
        return false;
    }

    public boolean isVip(int vip) {
        return vip > 0;
    }

    /**
     * Opens the partner (VIP) page, closing this one when isFinish.
     */
    public void openVip(boolean isFinish) {
        ActivityUtils.startActivity(this, PartnerActivity.class, null, isFinish);
    }

    /**
     * Switches the main page to the tab given by a MainActivity.MAIN_INDEX_* code.
     */
    public void toMain(int mainIndex) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(MainActivity.MAIN_INDEX, mainIndex);
        // CLEAR_TOP together with SINGLE_TOP reuses the running MainActivity and closes every page
        // above it, so the index arrives through onNewIntent instead of in a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Opens a route ("/app/...") or a scheme link ("zfand://app/..."). A route ending in "?key="
     * takes the rest of the link as the String extra "key".
     */
    public void toRouteActivity(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String path = url.contains("://") ? url.substring(url.indexOf("://") + 2) : url;
        int index = path.indexOf('=');
        Postcard postcard;
        // For "/app/detail?id=5", '=' is at 14 and '?' at 11, so the route built is
        // "/app/detail?id=" with the extra "id" = "5"; everything after the first '=' becomes the
        // value, so further "&" pairs stay inside it.
        if (index > 0 && path.indexOf('?') > 0) {
            postcard = ARouter.getInstance().build(path.substring(0, index + 1))
                    .withString(path.substring(path.indexOf('?') + 1, index), path.substring(index + 1));
        } else {
            postcard = ARouter.getInstance().build(path);
        }
        postcard.navigation(this);
    }

    /**
     * 打开红包: asks for the user's waiting red envelope and shows it to be opened.
     */
    public void openRedEnvelopes() {
        // A signed-out user is sent to log in and no request is made here; nothing retries it
        // after login.
        if (!isLogin(MainActivity.DETAIL_FIG)) {
            return;
        }
        new RedEnvelopesModelImpl().packageIndex(ApiConstants.hongbao_index, new RedEnvelopesListener() {
            @Override
            public void packageIndex(final RedEnvelopesBean.RedEnvelopesData data) {
                // The reply arrives later, so a closing page gets no dialog; that case shows the
                // same "none" toast as a missing envelope.
                if (data == null || isFinishing()) {
                    ToastUtils.show(getString(R.string.module_red_envelopes_none));
                    return;
                }
                final RedEnvelopesDialogFragment dialog = RedEnvelopesDialogFragment.newInstance(data);
                dialog.setReceiveInterface(new RedEnvelopesDialogFragment.ReceiveInterface() {
                    @Override
                    public void toReceive() {
                        // data is captured final, so the claim sends the ids of the envelope that
                        // was shown; RedEnvelopesListener then toasts the server's result.
                        new RedEnvelopesModelImpl().receivePackage(ApiConstants.hongbao_receive, data.getIds(), new RedEnvelopesListener());
                        // The dialog closes at once and does not wait for the claim's reply.
                        dialog.dismiss();
                    }
                });
                toFragment(dialog, "RedEnvelopesDialogFragment");
            }
        });
    }

    /**
     * Shows the server's answer to a red envelope claim.
     */
    private class RedEnvelopesListener implements OnRedEnvelopesInterface {
        /**
         * Only the claim result is used; the other callbacks are required by the interface and
         * left empty.
         */
        @Override
        public void packageIndex(RedEnvelopesBean.RedEnvelopesData data) {
        }

        @Override
        public void packageReceiveSuccess(String result) {
            ToastUtils.show(result);
        }

        @Override
        public void psqhbSend(RedEnvelopesBean data) {
        }
    }

    /**
     * 复制账号, then tells the user to paste it in WeChat (tag 0) or QQ.
     */
    public void openGoWxDialog(int tag, String text) {
        // Copied before the dialog is added, so the text is on the clipboard even if the dialog is
        // dismissed at once.
        ClipboardManagerUtils.copy(this, text);
        toFragment(GoWxDialogFragment.newInstance(tag, text), "GoWxDialogFragment");
    }

    public void setImageZoomAnimation(ImageView imageView) {
        // Scales from 100% to 115% around the view's centre (0.5 of its own size on each axis);
        // REVERSE with INFINITE repeats makes it pulse up and back every 1.2 seconds until the
        // animation is cleared.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.15f, 1f, 1.15f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(600);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        imageView.startAnimation(animation);
    }

    @SuppressWarnings("unchecked")
    public <T> T getLocalObject(String key) {
        // The cast is unchecked: T is erased, so a key saved with another type fails with
        // ClassCastException at the caller's assignment, not here.
        return (T) SaveLocalObjectUtils.getInstance(this).getObject(key);
    }

    public void saveLocalObject(String key, Object object) {
        SaveLocalObjectUtils.getInstance(this).saveObject(key, object);
    }
}
