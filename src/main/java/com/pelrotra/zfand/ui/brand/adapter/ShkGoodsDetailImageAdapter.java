/*
 * Shows a list of image URLs, one ImageView per row. The owner replaces the list with addData and
 * sets setScrolling as scrolling starts and stops, and each bind either shows a placeholder or
 * hands the URL to the image loader depending on that flag.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪咖店商品详情图片；滑动时不加载图片，停下后再刷新加载。
 */
public class ShkGoodsDetailImageAdapter extends RecyclerView.Adapter<ShkGoodsDetailImageAdapter.ViewHolder> {

    private List<String> mData = new ArrayList<>();
    /**
     * Read only at bind time; changing it redraws nothing, so the owner has to refresh the rows
     * after scrolling stops for the real images to load.
     */
    private boolean isScrolling = false;

    /**
     * 替换全部图片（每次 onResume 都会重新设置）
     */
    public void addData(List<String> urls) {
        mData.clear();
        if (urls != null) {
            mData.addAll(urls);
        }
        // The whole list changes at once, so a full refresh is used rather than range
        // notifications.
        notifyDataSetChanged();
    }

    public void setScrolling(boolean scroll) {
        isScrolling = scroll;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_shk_goods_detail_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String url = mData.get(position);
        // 滑动中或没有地址时先显示占位图
        if (TextUtils.isEmpty(url) || isScrolling) {
            holder.ivShkDetailDescImage.setImageResource(R.mipmap.ic_loading_width_rectangle);
        } else {
            GlideLoadImageUtils.displayBitmapImage(holder.ivShkDetailDescImage, url);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivShkDetailDescImage;

        ViewHolder(View contentView) {
            super(contentView);
            ivShkDetailDescImage = (ImageView) contentView.findViewById(R.id.ivShkDetailDescImage);
        }
    }
}
