/*
 * Shows a share poster screen. initView creates the invite model, styles the second text line from
 * an HTML string resource, and requests a QR code image URL; on success the URL is stored and
 * loaded into the poster's QR view. The title's right text saves that image: a background thread
 * downloads it, and its callbacks post SAVE_SUCCESS or SAVE_FAILURE to a Handler that shows a
 * toast and sets the button's enabled state. The two share icons save the poster layout as an
 * image and pass the decoded bitmap to WxShareUtils with a target flag. Save does nothing until
 * the URL has arrived.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.InviteManagerModel;
import com.pelrotra.zfand.ui.mine.model.impl.InviteManagerModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.ImageManagerUtils;
import com.pelrotra.zfand.utils.PermissionUtils;
import com.pelrotra.zfand.utils.WxShareUtils;
import com.pelrotra.zfand.utils.downloadimage.DownLoadImageService;
import com.pelrotra.zfand.utils.downloadimage.ImageDownLoadCallBack;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.utils.statebar.ImmersionBar;

/**
 * describe：分享赚钱
 */

@Route(path = "/app/mine/share")
public class ShareActivity extends BaseActivity {

    private static final String TAG = "ShareActivity";
    @BindView(R.id.rlTitleLayout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.tvTitleCenterTitle)
    TextView tvTitleCenterTitle;
    @BindView(R.id.ivLeftBack)
    ImageView ivLeftBack;
    @BindView(R.id.tvTitleRightText)
    TextView tvTitleRightText;
    @BindView(R.id.rlSharePosterLayout)
    RelativeLayout rlSharePosterLayout;
    @BindView(R.id.tvShareText2)
    TextView tvShareText2;
    @BindView(R.id.ivShareQeCode)
    ImageView ivShareQeCode;
    private String highQrCodeImageUrl = "";
    /**
     * The 'what' codes the download callbacks post; only mHandler interprets them.
     */
    private final int SAVE_SUCCESS = 1000;
    private final int SAVE_FAILURE = 1001;
    //网络请求
    private InviteManagerModel mInviteManagerModel;

    /**
     * Created while the activity is constructed, so it handles messages on that thread and can
     * touch views for the download thread. Success leaves the save button disabled, so the same
     * image is not saved twice; failure re-enables it so the user can retry.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    ToastUtils.show(getString(R.string.module_mine_my_download_qrcode_success));
                    tvTitleRightText.setEnabled(false);
                    break;
                case SAVE_FAILURE:
                    ToastUtils.show(getString(R.string.module_mine_my_download_qrcode_fail));
                    tvTitleRightText.setEnabled(true);
                    break;
            }
        }
    };

    /**
     * 跳转到分享赚钱页面
     */
    public static void toShare() {
        // Uses the same path as this class's @Route annotation.
        ARouter.getInstance().build("/app/mine/share").navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_share;
    }

    @Override
    public void initView() {
        mInviteManagerModel = new InviteManagerModelImpl();
        setTvShareText2();
        getHighQrCode();
    }

    @Override
    public void initToolBar() {
        //设置状态栏颜色
        SetStatusBarColor(R.color.white);
        //沉浸式修改
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        rlTitleLayout.setBackgroundColor(setColor(R.color.color_f5f5f5));
        ivLeftBack.setImageResource(R.mipmap.ic_back_black);
        tvTitleRightText.setText(getString(R.string.module_save));
        tvTitleRightText.setTextColor(setColor(R.color.color_3939));
        tvTitleCenterTitle.setText(getString(R.string.module_fincl_make_money_share));
        tvTitleCenterTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
    }

    /**
     * One handler serves all four ids and dispatches on the clicked view's id; any other id
     * reaches default and does nothing.
     */
    @OnClick({R.id.ivLeftBack, R.id.tvTitleRightText, R.id.ivSharePyq, R.id.ivShareWx})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivLeftBack:
                finish();
                break;
            case R.id.ivSharePyq:
                wxShare(WxShareUtils.WX_PYQ_FIG);
                break;
            case R.id.ivShareWx:
                wxShare(WxShareUtils.WX_FIG);
                break;
            case R.id.tvTitleRightText:
                toDownloadQrCode();
                break;
            default:
                break;
        }
    }

    /**
     * Holds only the most recently started download thread; onDestroy interrupts it.
     */
    private Thread mThread;

    /**
     * 保存二维码
     */
    private void toDownloadQrCode() {
        // Nothing happens unless the write permission check returns true. The button is disabled
        // before the thread starts, so a second tap cannot begin another download; only
        // SAVE_FAILURE turns it back on.
        try {
            //相册权限
            if (PermissionUtils.setWritePermission(this)) {
                if (TextUtils.isEmpty(highQrCodeImageUrl)) return;
                tvTitleRightText.setEnabled(false);
                GlideLoadImageUtils.resumeRequests(getApplicationContext());
                mThread = new Thread(new DownLoadImageService(getApplicationContext(), highQrCodeImageUrl, new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(String url) {
                        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
                    }

                    @Override
                    public void onDownLoadFailed() {
                        mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                    }
                }));
                mThread.start();
            }
        } catch (Exception e) {
            // Frame 0 of a Throwable created here is this method, so index 1 logs the line of its
            // caller.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no save was ever started.
        if (mThread != null) {
            mThread.interrupt();
        }
    }

    /**
     * 微信分享
     *
     * @param wx_fig 分享目标：微信好友或朋友圈
     */
    private void wxShare(int wx_fig) {
        //相册权限
        if (PermissionUtils.setWritePermission(this)) {
            // The poster layout is saved to the gallery first. Only a non-empty path is decoded
            // into a bitmap and shared, with wx_fig choosing WX_FIG or WX_PYQ_FIG.
            String path = ImageManagerUtils.saveImageToGallery(rlSharePosterLayout);
            if (!TextUtils.isEmpty(path))
                WxShareUtils.getInstance(this).sharePic(BitmapFactory.decodeFile(path), wx_fig);
        }
    }

    /**
     * 设置第二行文字的不同颜色样式
     */
    private void setTvShareText2() {
        // Html.fromHtml lets the string resource carry markup, giving parts of the line different
        // colours.
        tvShareText2.setText(Html.fromHtml(getString(R.string.module_fincl_share_text3)));
    }

    /**
     * 该接口产生高清二维码图片
     */
    private void getHighQrCode() {
        // onError and onFailure do nothing, so the URL stays empty and save remains a no-op.
        mInviteManagerModel.getHighQrCode(ApiConstants.getHighQrcode, new OnMinePublicInterface<String>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onSuccess(String result) {
                try {
                    highQrCodeImageUrl = result;
                    if (!isDestroyed()) {
                        GlideLoadImageUtils.displayImage(ivShareQeCode, result, 0);
                    }
                } catch (Exception e) {
                    ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
                }
            }

            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
