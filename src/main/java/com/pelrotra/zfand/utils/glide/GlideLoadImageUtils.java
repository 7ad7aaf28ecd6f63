/*
 * Loads images into ImageViews with Glide. Depending on the method, it picks placeholder and error
 * images, rounds corners, or resizes the view to the screen width so the picture keeps its aspect
 * ratio. The loaders return quietly on a null view, an empty URL, or a call off the main thread,
 * so in those cases nothing loads and no error is shown. Remote loads cache the transformed result
 * on disk. pauseRequests and resumeRequests stop and restart the Glide loads tied to a context and
 * are meant to be called as a pair.
 */
package com.pelrotra.zfand.utils.glide;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.utils.DisplayUtils;

import java.lang.ref.WeakReference;

public class GlideLoadImageUtils {


    public static void displayImage(ImageView imageView, String imgUrl, int imageType) {
        if (imageView == null || TextUtils.isEmpty(imgUrl)) {
            return;
        }
        // Any imageType other than 0, 1 or 2 leaves both resource ids at 0.
        int loadingBg = 0;
        int errorBg = 0;

        if (imageType == 0) {    //正方形
            loadingBg = R.mipmap.ic_loading_square;
            errorBg = R.mipmap.ic_loading_fail_square;
        }else if (imageType == 1){  // 长方形 宽图
            loadingBg = R.mipmap.ic_loading_width_rectangle;
            errorBg = R.mipmap.ic_loading_fail_width_rectangle;
        }else if(imageType == 2){   // 长方形 高图
            loadingBg = R.mipmap.ic_loading_height_rectangle;
            errorBg = R.mipmap.ic_loading_fail_height_rectangle;
        }

        WeakReference<ImageView> imageViewWeakReference = new WeakReference<ImageView>(imageView);
        ImageView iv = imageViewWeakReference.get();

        if (iv == null) {
            return;
        }

        // Glide.with must run on the main thread here; when called from another thread, the method
        // silently does nothing.
        if (!Util.isOnMainThread()) {
            return;
        }

        // centerCrop fills the view and trims the overflow; DiskCacheStrategy.RESULT stores the
        // cropped result rather than the source file.
        Glide.with(iv.getContext())
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(loadingBg)
                .dontAnimate()
                .centerCrop()
                .error(errorBg)
                .crossFade()
                .into(iv);
    }


    /**
     * width and height limit the decoded size; once the image arrives, the view is resized to the
     * full screen width and a height that follows the image's ratio.
     */
    public static void displayBitmapImage(final ImageView imageView, String url, final int width, final int height) {

        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }

        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        final ImageView iv = imageViewWeakReference.get();

        if (iv == null) {
            return;
        }

        if (!Util.isOnMainThread()) {
            return;
        }

        Glide.with(iv.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the error image on failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> targets, boolean isFromMemoryCache, boolean isFirstResource) {

                        //获取原图的宽，高
                        int mWidth = resource.getIntrinsicWidth();
                        int mHeight = resource.getIntrinsicHeight();

                        //屏幕宽度
                        int scannerWidth = DisplayUtils.getScreenWidth(iv.getContext());
                        //计算等比缩放后图片的高
                        double scale = (double) mWidth / (double) mHeight;
                        // Worked example: an 800x400 image on a 1080-pixel screen gives a scale of
                        // 2.0 and a height of 540.0; any fraction is dropped by the int cast
                        // below.
                        double scannerHeight = (double) scannerWidth / scale;

                        // When the view has no layout params yet, nothing is resized, but the
                        // drawable is still set.
                        ViewGroup.LayoutParams para = iv.getLayoutParams();
                        if (para != null) {
                            para.height = (int) scannerHeight;
                            para.width = scannerWidth;
                        }
                        iv.setLayoutParams(para);
                        // The drawable is set by hand right after the resize, and returning false
                        // below lets Glide also set it on the target.
                        iv.setImageDrawable(resource.getCurrent());

                        return false;
                    }
                })
                .placeholder(R.mipmap.ic_loading_width_rectangle)
                .error(R.mipmap.ic_loading_fail_width_rectangle)
                .override(width, height)
                .into(iv);
    }

    /**
     * Resizes the view the same way as the sized overload, but decodes at most 650x650 and shows
     * no placeholder or error image.
     */
    public static void displayBitmapImage(final ImageView imageView, String url) {

        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }

        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        final ImageView iv = imageViewWeakReference.get();

        if (iv == null) {
            return;
        }

        if (!Util.isOnMainThread()) {
            return;
        }

        Glide.with(iv.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> targets, boolean isFromMemoryCache, boolean isFirstResource) {

                        //获取原图的宽，高
                        int mWidth = resource.getIntrinsicWidth();
                        int mHeight = resource.getIntrinsicHeight();

                        //屏幕宽度
                        int scannerWidth = DisplayUtils.getScreenWidth(iv.getContext());
                        // The height below uses integer arithmetic and truncates: 1080 * 333 / 500
                        // is 359640 / 500, giving 719.
                        double scale = (double) mWidth / (double) mHeight;
                        //计算等比缩放后图片的高
                        int scannerHeight = scannerWidth * mHeight / mWidth;

                        ViewGroup.LayoutParams para = iv.getLayoutParams();
                        if (para != null) {
                            para.height = scannerHeight;
                            para.width = scannerWidth;
                        }
                        iv.setLayoutParams(para);
                        iv.setImageDrawable(resource.getCurrent());

                        return false;
                    }
                })
                .override(650, 650)
                .into(iv);
    }


    /**
     * Applies GlideRoundTransformUtil to the image and falls back to the login logo on failure; no
     * placeholder shows while loading.
     */
    public static void displayRound(ImageView imageView, String imgUrl) {
        if (imageView == null || TextUtils.isEmpty(imgUrl)) {
            return;
        }
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<ImageView>(imageView);
        ImageView iv = imageViewWeakReference.get();
        if (iv == null) {
            return;
        }

        if (!Util.isOnMainThread()) {
            return;
        }

        Glide.with(iv.getContext())
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.mipmap.ic_login_logo)
                .centerCrop()
                .transform(new GlideRoundTransformUtil(imageView.getContext()))
                .into(iv);
    }

    /**
     * 加载本地Gif
     */
    public static void loadGif(ImageView mIv) {
        if (mIv == null) {
            return;
        }
        WeakReference<ImageView> mWeakReference = new WeakReference<ImageView>(mIv);
        ImageView iv = mWeakReference.get();
        if (iv == null) {
            return;
        }
        if (!Util.isOnMainThread()) {
            return;
        }

        // Loads the bundled ic_loading drawable resource, so no URL or disk cache setting is
        // involved.
        Glide.with(iv.getContext()).load(R.drawable.ic_loading).into(mIv);
    }

    /**
     * 暂停加载
     */
    public static void pauseRequests(Context mContext) {
        if (mContext == null) {
            return;
        }

        if (!Util.isOnMainThread()) {
            return;
        }

        // Stops running loads for this context's request manager, and new ones wait until
        // resumeRequests is called with the same context.
        Glide.with(mContext).pauseRequests();
    }

    /**
     * 恢复加载
     */
    public static void resumeRequests(Context mContext) {

        if (mContext == null) {
            return;
        }

        if (!Util.isOnMainThread()) {
            return;
        }

        // Restarts the incomplete loads paused by pauseRequests for the same context.
        Glide.with(mContext).resumeRequests();
    }
}
