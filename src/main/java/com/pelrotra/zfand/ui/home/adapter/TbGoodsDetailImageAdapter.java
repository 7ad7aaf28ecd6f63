/*
 * Lists the detail images of a goods item as ImageViews and loads each URL through
 * GlideLoadImageUtils. addData replaces the URLs and refreshes the list. setScrolling lets the
 * owner pause loading: rows bound while the flag is set show a placeholder image instead.
 */
package com.pelrotra.zfand.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class TbGoodsDetailImageAdapter extends RecyclerView.Adapter<TbGoodsDetailImageAdapter.ViewHolder> {
    // Variables
    private static final String TAG = "TbGoodsDetailImageAdapter";

    private List<String> resultlist;
    /**
     * Read only when a row is bound. Setting it does not rebind any row, so a row given the
     * placeholder during a scroll keeps it until it is bound again.
     */
    private boolean isScrolling = false;

    // Constructor
    public TbGoodsDetailImageAdapter() {
        this.resultlist = new ArrayList<String>();
    }

    /**
     * Unlike the other home adapters, this one notifies the RecyclerView itself after copying in
     * the new URLs.
     */
    public void addData(final List<String> resultlist) {
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
        notifyDataSetChanged();
    }

    public void setScrolling(boolean scroll) {
        isScrolling = scroll;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_tb_goods_detail_image, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            String result = resultlist.get(position);
            if (result != null) {
                // An empty string or an active scroll both give the placeholder image, so no image
                // load starts for these rows.
                if (TextUtils.isEmpty(result) || isScrolling) {
                    holder.ivEarnsGoodsDetailImage.setImageResource(R.mipmap.iv_loading_width_rectangle);
                } else {
                    String newImgUrl = result;
                    if (newImgUrl.startsWith("//")) {
                        newImgUrl = newImgUrl.replace("//", "http://");
                    }

                    GlideLoadImageUtils.displayBitmapImage(holder.ivEarnsGoodsDetailImage, newImgUrl, 750, 750);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivEarnsGoodsDetailImage)
        ImageView ivEarnsGoodsDetailImage;              // 详情图片


        public ViewHolder(View contentView) {
            super(contentView);

            ButterKnife.bind(this, contentView);
        }
    }
}
