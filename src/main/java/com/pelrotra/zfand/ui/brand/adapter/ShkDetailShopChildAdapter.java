/*
 * Lists goods in a RecyclerView, each row showing an image, a price prefixed with ¥, and a
 * sold-out label when inventory is zero. addData swaps in a new list and redraws. onBindViewHolder
 * fills each row and wires a tap on its container to toDetail, which opens ShkGoodsDetailActivity
 * for goods in stock or shows a sold-out toast otherwise.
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

/**
 * 同款商品
 */
public class ShkDetailShopChildAdapter extends RecyclerView.Adapter<ShkDetailShopChildAdapter.ShkShopChildViewHolder> {

    /**
     * Replaced as a whole on each non-empty addData call, never appended to.
     */
    private List<ShkIndexBean.ShkGoodsData> mData = new ArrayList<>();

    //------------------------------公共方法----------------------------

    /**
     * 添加数据
     *
     * @param shkGoodsList data
     */
    public void addData(List<ShkIndexBean.ShkGoodsData> shkGoodsList) {
        // A null or empty list is ignored, so the goods already shown remain.
        if (shkGoodsList != null && shkGoodsList.size() > 0) {
            mData.clear();
            mData.addAll(shkGoodsList);
            notifyDataSetChanged();
        }
    }

    @Override
    public ShkDetailShopChildAdapter.ShkShopChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_shk_shop_goods2, parent, false);
        return new ShkDetailShopChildAdapter.ShkShopChildViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ShkDetailShopChildAdapter.ShkShopChildViewHolder holder, int position) {
        ShkIndexBean.ShkGoodsData result = mData.get(position);
        if (result == null) {
            return;
        }
        GlideLoadImageUtils.displayImage(holder.ivShkImage, result.getPic(), 0);
        holder.tvShkPrice.setText("¥" + result.getItemPrice());
        // Only an inventory of exactly 0 shows the label, and INVISIBLE keeps its layout space
        // when it is hidden.
        if (result.getInventory() == 0) {
            holder.tvShkHaveOut.setVisibility(View.VISIBLE);
        } else {
            holder.tvShkHaveOut.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on every bind, so a recycled row opens the item it now shows
        // rather than the one it held before.
        holder.rlShkGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail(result.getInventory(), result.getPitemId());
            }
        });
    }

    private void toDetail(int inventory, String pItemId) {
        // Example: an inventory of 3 opens the detail screen for pItemId, while 0 or any negative
        // count shows the sold-out toast instead.
        if (inventory > 0) {
            ShkGoodsDetailActivity.toShkGoodsDetail(pItemId);
        } else {
            ToastUtils.show("该商品已售罄");
        }
    }

    @Override
    public int getItemCount() {
        // Returns the full list size with no cap; an empty list yields 0.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }


    //---------------------------ViewHolder---------------------------
    class ShkShopChildViewHolder extends RecyclerView.ViewHolder {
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
            ButterKnife.bind(this, contentView);
        }
    }
}
