/*
 * Shows a full-screen pager of images from a list of URLs. toPictureManager passes the list and a
 * start index as extras, and initView reads them back. Changing the page keeps the counter text
 * and the current URL in step. Saving downloads the current image on a worker thread, and its
 * callbacks post messages to mHandler, which shows toasts on the main thread. onDestroy drops the
 * list, removes queued messages and interrupts the last download thread.
 */
package com.pelrotra.zfand.ui.home.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.ui.home.adapter.PictureManagerAdapter;
import com.pelrotra.zfand.utils.PermissionUtils;
import com.pelrotra.zfand.utils.downloadimage.DownLoadImageService;
import com.pelrotra.zfand.utils.downloadimage.ImageDownLoadCallBack;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.widget.ViewPagerFix;

import java.io.Serializable;
import java.util.List;

/**
 * 图片管理器Activity
 */
@Route(path = "/app/image_manager")
public class PictureManagerActivity extends BaseActivity {

    @BindView(R.id.vpPicture)
    ViewPagerFix vpPicture;
    @BindView(R.id.tvPictureCurrentPosition)
    TextView tvPictureCurrentPosition;
    /**
     * Message codes that tie the download callbacks to the toast branches in mHandler.
     */
    private final int SAVE_SUCCESS = 1000;
    private final int SAVE_FAILURE = 1001;
    /**
     * The extra keys are shared by toPictureManager and initView, so both sides must use the same
     * constants.
     */
    private static final String PICTURE_KEY = "picture_key";
    private static final String CURRENT_POSITION_KEY = "current_position_key";
    private List<String> imageList;
    /**
     * Updated by setCurrentPosition on every page change, and read by the save action.
     */
    private String imageUrl;//当前图片
    /**
     * Holds only the most recent download thread, so only that one is interrupted in onDestroy.
     */
    private Thread mThread;

    /**
     * @param list            需要展示的图片
     * @param current_position 图片的当前位置
     */
    public static void toPictureManager(List<String> list, int current_position) {
        // The list is cast to Serializable, so callers must pass a serializable List such as
        // ArrayList, or the cast throws.
        ARouter.getInstance().build("/app/image_manager").
                withSerializable(PICTURE_KEY, (Serializable) list).
                withInt(CURRENT_POSITION_KEY, current_position)
                .navigation();
    }


    @Override
    public void initToolBar() {
        super.SetTranslanteBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dialog_picture_manager;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {

        imageList = (List<String>) getIntent().getSerializableExtra(PICTURE_KEY);

        // A null or empty list closes the screen, and the return stops the later code from
        // indexing an empty list.
        if (imageList == null || imageList.size() <= 0) {
            finish();
            return;
        }
        // Defaults to 0 when absent and is not range-checked; it must lie in 0..size-1 or
        // setCurrentPosition throws.
        int currentPosition = getIntent().getIntExtra(CURRENT_POSITION_KEY, 0);
        // Set before the pager is attached so the counter and imageUrl are correct before any
        // page-change event arrives.
        setCurrentPosition(currentPosition, imageList.size());
        PictureManagerAdapter mPictureManagerAdapter = new PictureManagerAdapter(this, imageList);

        vpPicture.setAdapter(mPictureManagerAdapter);
        vpPicture.setCurrentItem(currentPosition);
        vpPicture.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Keeps imageUrl on the page now shown, so save always targets the visible image.
                setCurrentPosition(arg0, imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        mPictureManagerAdapter.setOnPictureClickInterface(new PictureManagerAdapter.OnPictureClickInterface() {
            @Override
            public void onFinish() {
                finish();
            }
        });
    }

    /**
     * 设置当前图片的位置
     */
    @SuppressLint("SetTextI18n")
    private void setCurrentPosition(int currentPosition, int size) {
        imageUrl = imageList.get(currentPosition);
        // Converts the zero-based index for display: position 2 in a list of 5 shows "3/5".
        tvPictureCurrentPosition.setText((currentPosition + 1) + "/" + size);
    }

    @OnClick({R.id.ivPictureClose, R.id.tvPictureSave})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivPictureClose:
                finish();
                break;
            case R.id.tvPictureSave:
                //保存图片
                toDownloadImage();
                break;
        }
    }

    /**
     * 保存图片
     */
    private void toDownloadImage() {
        // Does nothing when no URL is current.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        // The download starts only when this permission check returns true; otherwise save is a
        // no-op.
        if (PermissionUtils.setWritePermission(PictureManagerActivity.this)) {
            GlideLoadImageUtils.resumeRequests(this);
            mThread = new Thread(new DownLoadImageService(this, imageUrl, new ImageDownLoadCallBack() {
                @Override
                public void onDownLoadSuccess(String path) {
                    // The callbacks run on the download thread, so they only post a message and
                    // leave UI work to the main-thread handler.
                    mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
                }

                @Override
                public void onDownLoadFailed() {
                    mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                }
            }));
            mThread.start();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    ToastUtils.show(getString(R.string.module_save_image_success));
                    break;
                case SAVE_FAILURE:
                    ToastUtils.show(getString(R.string.module_save_image_fail));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (imageList != null) {
            imageList.clear();
            imageList = null;
        }
        if (mHandler != null) {
            // Drops pending save messages so no toast fires after the screen is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mThread != null) {
            // Interrupting only signals the thread; whether the download actually stops depends on
            // how DownLoadImageService responds.
            mThread.interrupt();
        }
    }
}
