/*
 * Pages through a list of image URLs, with one full-size ImageView per page that Glide fills.
 * Tapping an image calls OnPictureClickInterface.onFinish. instantiateItem builds each page view
 * on demand and destroyItem removes it again. The ImageView itself is the page key, which
 * isViewFromObject checks by identity.
 */
package com.pelrotra.zfand.ui.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

/**
 * 图片管理器：每页一张全屏图片，点击图片关闭
 */
public class PictureManagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mData;
    private OnPictureClickInterface onPictureClickInterface;

    public PictureManagerAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // FIT_CENTER keeps the whole picture visible, with no cropping.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideLoadImageUtils.displayBitmapImage(imageView, mData.get(position));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setting it after the pages exist still
                // takes effect.
                if (onPictureClickInterface != null) {
                    onPictureClickInterface.onFinish();
                }
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnPictureClickInterface {
        void onFinish();
    }

    public void setOnPictureClickInterface(OnPictureClickInterface onPictureClickInterface) {
        this.onPictureClickInterface = onPictureClickInterface;
    }
}
