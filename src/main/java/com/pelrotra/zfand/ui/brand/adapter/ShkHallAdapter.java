/*
 * Shows goods items in a RecyclerView, one row per ConfirmOrderBean.GoodsItemList. setDate stores
 * the caller's list and redraws. onCreateViewHolder inflates a row whose views ButterKnife binds
 * in the ViewHolder constructor. onBindViewHolder fills the image, the title, a struck-through
 * original price and an enlarged item price, and shows a marker when inventory is zero. It also
 * sends the row click to toDetail, which opens the detail screen only for items in stock.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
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
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.beans.ConfirmOrderBean;
import com.pelrotra.zfand.ui.brand.activity.ShkGoodsDetailActivity;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

public class ShkHallAdapter extends RecyclerView.Adapter<ShkHallAdapter.ViewHolder> {

    private List<ConfirmOrderBean.GoodsItemList> mData;

    /**
     * Keeps the given list itself, not a copy, and redraws every row; passing null leaves zero
     * rows because getItemCount then returns zero.
     */
    public void setDate(List<ConfirmOrderBean.GoodsItemList> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_shk_hall, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder == null) return;
        final ConfirmOrderBean.GoodsItemList result = mData.get(position);
        // A null entry returns before any view is set, so the recycled row keeps whatever it
        // showed before.
        if (result == null) return;
        String pic = result.getPic();
        // Load the full-size image instead of the thumbnail variant
        if (pic.endsWith("!small")) pic = pic.replace("!small", "");
        // When pic ended in "!small", every occurrence of that suffix has been removed, not only
        // the last one; "x!small" becomes "x".
        GlideLoadImageUtils.displayImage(holder.ivShkHallImage, pic, 0);
        holder.tvShkHallTitle.setText(StringUtils.getTitle(holder.tvShkHallTitle.getContext(), result.getSpuName(),
                R.mipmap.ic_detail_hxm_image));
        holder.tvShkHallPrice.setText("¥" + TextNumUtils.formatText(result.getOriginalPrice()));
        // The flag is set on every bind, so a recycled row always shows the original price struck
        // through.
        holder.tvShkHallPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The dimen_20dp value from getDimension is a float, and the int cast truncates it to
        // whole pixels before it is passed to StringUtils.getAbsoluteSizeSpan with the formatted
        // item price.
        holder.tvShkHallVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" +
                        TextNumUtils.formatText(result.getItemPrice()),
                (int) App.getAppResources().getDimension(R.dimen.dimen_20dp), 0));
        // Both branches set the visibility, so a recycled row never keeps the marker of the item
        // it showed before; INVISIBLE still keeps the marker's space in the layout.
        if (result.getInventory() == 0) {
            holder.tvShkHallHaveOut.setVisibility(View.VISIBLE);
        } else {
            holder.tvShkHallHaveOut.setVisibility(View.INVISIBLE);
        }
        // The listener captures this bind's item and every bind replaces it, so a click always
        // acts on the item the row currently shows.
        holder.rlShkHall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail(result.getInventory(), result.getPitemId());
            }
        });
    }

    /**
     * Only a positive inventory opens the detail screen for pItemId; zero or less shows a toast
     * instead.
     */
    private void toDetail(int inventory, String pItemId) {
        if (inventory > 0) {
            ShkGoodsDetailActivity.toShkGoodsDetail(pItemId);
        } else {
            ToastUtils.show("该商品已售罄");
        }
    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list give zero rows, so RecyclerView never asks
        // onBindViewHolder to read from a null mData.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlShkHall)
        RelativeLayout rlShkHall;
        @BindView(R.id.ivShkHallImage)
        ImageView ivShkHallImage;
        @BindView(R.id.tvShkHallHaveOut)
        TextView tvShkHallHaveOut;
        @BindView(R.id.tvShkHallTitle)
        TextView tvShkHallTitle;
        @BindView(R.id.tvShkHallVoucherPrice)
        TextView tvShkHallVoucherPrice;
        @BindView(R.id.tvShkHallPrice)
        TextView tvShkHallPrice;
        @BindView(R.id.tvShkHallIncome)
        TextView tvShkHallIncome;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
