/*
 * Shares links and pictures to WeChat friends or Moments through the app-wide App.api, and also
 * forwards payment orders to it. One instance holds the application context, a Handler bound to
 * the looper of the thread that first builds it, and the latest download thread. For a link whose
 * thumbnail lives at a URL, getPicBitmap fetches the image with Glide on a worker thread. It packs
 * the arguments into a Bundle under the SHARE_* keys and posts it, and the Handler unpacks them
 * and calls shareUrl on its own thread. destory drops pending posts and interrupts that worker.
 */
package com.pelrotra.zfand.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.beans.PayWxBean;

/**
 * Desc: 微信分享（好友，朋友圈）
 */
public class WxShareUtils {
    /**
     * Only one instance is kept, and the first caller's context, reduced to the application
     * context, serves every later call.
     */
    @SuppressLint("StaticFieldLeak")
    private static WxShareUtils instance = null;

    /**
     * Callers pass this or WX_PYQ_FIG as the scene argument, which is copied unchanged into
     * req.scene.
     */
    public static int WX_FIG = 0;     //分享到好友
    public static int WX_PYQ_FIG = 1;   //分享到朋友圈
    private Context mContext;
    /**
     * Holds only the most recent getPicBitmap worker, so destory can interrupt just that one.
     */
    private Thread mThread;

    /**
     * A no-argument Handler takes the looper of the constructing thread, so getInstance must first
     * run on a thread that has a looper (normally the main thread); shareUrl then runs there for
     * downloaded images.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            shareUrl(
                    bundle.getString(SHARE_URL),
                    bundle.getString(SHARE_TITLE),
                    bundle.getString(SHARE_CONTENT),
                    (Bitmap) bundle.getParcelable(SHARE_IMAGEURL),
                    bundle.getInt(SHARE_SCENE));
        }
    };

    /**
     * Bundle keys written by the getPicBitmap worker and read back by mHandler; both sides must
     * use the same names.
     */
    private String SHARE_URL = "shareUrl";
    private String SHARE_TITLE = "shareTitle";
    private String SHARE_CONTENT = "shareContent";
    private String SHARE_IMAGEURL = "shareImageUrl";
    private String SHARE_SCENE = "scene";

    private WxShareUtils(Context context) {
        mContext = context;
    }

    /**
     * Creates the instance lazily on the first call; context arguments on later calls are ignored.
     */
    public static WxShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new WxShareUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Shows a toast and returns false when WeChat is missing, so each share method can bail out
     * before building a request.
     */
    private boolean isInstallWxApp() {
        // 判断是否安装微信，没有则提示用户
        if (!App.api.isWXAppInstalled()) {
            ToastUtils.show(mContext.getString(R.string.module_wx_not_installed_hint));
            return false;
        }
        return true;
    }


    /**
     * 分享图片
     */
    public void sharePic(Bitmap bmp, int scene) {
        if (isInstallWxApp()) {
            WXImageObject imageObj = new WXImageObject(bmp);
            // The thumbnail is a 60x60 copy, taken before the picture is recycled.
            Bitmap thumb = Bitmap.createScaledBitmap(bmp, 60, 60, true);
            // From here on the caller must not draw or reuse bmp; when WeChat is missing this
            // branch is skipped and bmp is left unrecycled.
            bmp.recycle();
            share(imageObj, thumb, scene);
        }
    }

    /**
     * Drops any queued share message, so a bitmap that finishes downloading after this is never
     * shared, and interrupts the worker; the singleton itself stays alive for reuse.
     */
    public void destory() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mThread != null) {
            mThread.interrupt();
        }
    }

    public void getPicBitmap(final String shareUrl, final String shareTitle,
                             final String shareContent, final String shareImageUrl,
                             final int scene) {

        // Glide's get() blocks until the image is decoded, so the download runs off the calling
        // thread; a new call replaces mThread but does not stop an earlier worker.
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = Glide.with(mContext)
                            .load(shareImageUrl)
                            .asBitmap()
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();

                    if (bitmap != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString(SHARE_URL, shareUrl);
                        bundle.putString(SHARE_TITLE, shareTitle);
                        bundle.putString(SHARE_CONTENT, shareContent);
                        bundle.putParcelable(SHARE_IMAGEURL, bitmap);
                        bundle.putInt(SHARE_SCENE, scene);
                        // The Bundle attached here is read back in handleMessage on the handler's
                        // thread.
                        Message msg = mHandler.obtainMessage();
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }

                } catch (Exception e) {
                    // A failed or interrupted download ends here: the error is only logged, and
                    // nothing is shared or shown to the user.
                    e.printStackTrace();
                }

            }
        });
        mThread.start();

    }

    /**
     * 分享链接
     */
    public void shareUrl(String shareUrl, String shareTitle,
                         String shareContent, Bitmap shareImageUrl,
                         int scene) {
        if (isInstallWxApp()) {
            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = shareUrl;
            WXMediaMessage wxmsg = new WXMediaMessage();
            wxmsg.mediaObject = wxWebpageObject;
            wxmsg.title = shareTitle;
            wxmsg.description = shareContent;

            // The launcher icon is loaded on every call but used only when no bitmap is given.
            BitmapDrawable icon = (BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.ic_launcher);
            if (shareImageUrl != null) {
                // createScaledBitmap ignores the aspect ratio, so a 1200x600 source also becomes a
                // 60x60 thumbnail.
                Bitmap imageBit = Bitmap.createScaledBitmap(shareImageUrl, 60, 60, true);
                wxmsg.setThumbImage(imageBit);
            } else {
                wxmsg.setThumbImage(icon.getBitmap());
            }

            // The request id is the current time in milliseconds as text, so two shares in the
            // same millisecond carry the same id.
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            //唯一标识一个请求
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = wxmsg;
            //分享到好友 or 朋友圈
            req.scene = scene;
            App.api.sendReq(req);
        }
    }

    /**
     * Shorthand used by sharePic: only the media object, thumbnail and scene are set, with no
     * title or description.
     */
    private void share(WXMediaMessage.IMediaObject mediaObject, Bitmap thumb, int scene) {
        share(mediaObject, null, thumb, null, scene);
    }

    /**
     * 分享
     *
     * @param mediaObject 消息对象
     * @param title       标题
     * @param thumb       缩略图
     * @param description 描述
     * @param scene       分享场景
     */
    private void share(WXMediaMessage.IMediaObject mediaObject, String title, Bitmap thumb,
                       String description, int scene) {
        // Each optional field is set only when non-null, leaving WXMediaMessage's own defaults
        // otherwise.
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        if (title != null) {
            msg.title = title;
        }
        if (description != null) {
            msg.description = description;
        }
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        //分享到好友 or 朋友圈
        req.scene = scene;
        App.api.sendReq(req);
    }


    /**
     * 微信支付
     */
    public void toWxPay(PayWxBean.WxPayBean result){
        // Copies the order fields from the bean one to one into a PayReq; unlike the share
        // methods, it sends without checking that WeChat is installed.
        PayReq req = new PayReq();
        req.appId = result.getAppid();
        req.partnerId = result.getPartnerid();
        req.prepayId = result.getPrepayid();
        req.packageValue = result.getPackageValue();
        req.nonceStr = result.getNoncestr();
        req.timeStamp =result.getTimestamp();
        req.sign = result.getSign();
        App.api.sendReq(req);
    }


}
