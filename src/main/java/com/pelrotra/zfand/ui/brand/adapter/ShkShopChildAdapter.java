/*
 * Shows at most three goods from a ShkIndexBean goods list in a RecyclerView, each with an image,
 * a "¥" price and a sold-out label when inventory is zero. addData replaces the whole list and
 * refreshes, but only when given a non-empty list. getItemCount caps the visible rows at three.
 * Tapping a row opens the goods detail screen when stock is positive, otherwise it shows a
 * sold-out toast.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.ShkIndexBean;
import com.pelrotra.zfand.ui.brand.activity.ShkGoodsDetailActivity;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ShkShopChildAdapter extends RecyclerView.Adapter<ShkShopChildAdapter.ShkShopChildViewHolder> {


    private List<ShkIndexBean.ShkGoodsData> mData = new ArrayList<>();


    /**
     * A null or empty list is ignored, so rows already shown stay. For example, calling addData
     * with an empty list after five items keeps the first three visible.
     */
    public void addData(List<ShkIndexBean.ShkGoodsData> data){
        if (data != null && data.size() > 0){
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ShkShopChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_shk_shop_goods1,parent,false);
        return new ShkShopChildViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ShkShopChildViewHolder holder, int position) {
        final ShkIndexBean.ShkGoodsData result = mData.get(position);
        // A null entry is skipped, leaving the holder's views as they were last bound.
        if (result == null) return;
        GlideLoadImageUtils.displayImage(holder.ivShkImage,result.getPic(),0);
        holder.tvShkPrice.setText("¥" + result.getItemPrice());
        // Only an inventory of exactly zero shows the label. INVISIBLE keeps the label's space, so
        // the row layout does not shift.
        if (result.getInventory() == 0){
            holder.tvShkHaveOut.setVisibility(View.VISIBLE);
        }else {
            holder.tvShkHaveOut.setVisibility(View.INVISIBLE);
        }

        // The listener captures this position's item, and each rebind installs a new one, so a
        // recycled row never opens a stale item.
        holder.rlShkGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail(result.getInventory(),result.getPitemId());
            }
        });

    }

    /**
     * Zero or negative inventory shows the sold-out toast instead of navigating.
     */
    private void toDetail(int inventory,String pItemId){
        if (inventory > 0){
            ShkGoodsDetailActivity.toShkGoodsDetail(pItemId);
        }else {
            ToastUtils.show("该商品已售罄");
        }
    }

    @Override
    public int getItemCount() {
        // Equivalent to min(size, 3). For example, 5 items give 3 rows, 2 items give 2 and an
        // empty list gives 0.
        if (mData != null && mData.size() > 0){
            if (mData.size() >= 3){
                return 3;
            }else {
                return mData.size();
            }
        }else {
            return 0;
        }

    }

    /**
     * Non-static inner class, so it holds a reference to its adapter. ButterKnife fills the
     * annotated fields in the constructor.
     */
    class ShkShopChildViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rlShkGoods)
        RelativeLayout rlShkGoods;
        @BindView(R.id.ivShkImage)
        ImageView ivShkImage;
        @BindView(R.id.tvShkPrice)
        TextView tvShkPrice;
        @BindView(R.id.tvShkHaveOut)
        TextView tvShkHaveOut;

        ShkShopChildViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this,contentView);
        }
    }
}
