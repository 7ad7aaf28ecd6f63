/*
 * Shows a product's detail images, one per row, and addData replaces the whole list. While the
 * caller reports scrolling through setScrolling, rows are bound with a placeholder instead of
 * loading. The caller has to rebind the rows once scrolling stops, for example with
 * notifyDataSetChanged, or the placeholders stay.
 */
package com.pelrotra.zfand.ui.home.adapter.ddk;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.PddImageArrBean;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼多多商品详情长图，滑动时不加载图片
 */
public class PddGoodsDetailImageAdapter extends RecyclerView.Adapter<PddGoodsDetailImageAdapter.ViewHolder> {

    private List<PddImageArrBean> resultlist = new ArrayList<>();
    /**
     * Set from outside and read only while binding, so changing it alone does not redraw any row.
     */
    private boolean isScrolling = false;

    public PddGoodsDetailImageAdapter() {
    }

    /**
     * 替换数据并刷新
     */
    public void addData(List<PddImageArrBean> resultlist) {
        // The list is cleared first, so a null list leaves the adapter empty.
        this.resultlist.clear();
        if (resultlist != null) {
            this.resultlist.addAll(resultlist);
        }
        notifyDataSetChanged();
    }

    public void setScrolling(boolean scroll) {
        isScrolling = scroll;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_tb_goods_detail_image, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PddImageArrBean result = resultlist.get(position);
        // A null entry or an empty URL shows the same placeholder that is used while scrolling.
        String url = result == null ? "" : result.getUrl();
        if (TextUtils.isEmpty(url) || isScrolling) {
            holder.ivEarnsGoodsDetailImage.setImageResource(R.mipmap.iv_loading_width_rectangle);
        } else {
            // A protocol-relative URL, one that begins with "//", gets an http scheme before it is
            // loaded.
            if (url.startsWith("//")) {
                url = url.replace("//", "http://");
            }
            // The image is requested at 750 by 750.
            GlideLoadImageUtils.displayBitmapImage(holder.ivEarnsGoodsDetailImage, url, 750, 750);
        }
    }

    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivEarnsGoodsDetailImage;              // 详情图片

        public ViewHolder(View contentView) {
            super(contentView);
            ivEarnsGoodsDetailImage = contentView.findViewById(R.id.ivEarnsGoodsDetailImage);
        }
    }
}
