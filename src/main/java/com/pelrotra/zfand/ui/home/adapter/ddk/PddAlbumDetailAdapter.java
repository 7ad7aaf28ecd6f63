/*
 * Lists goods rows, each showing an image, a title built with an icon drawable, the price after
 * the coupon in a sized span, and the coupon amount. A row tap opens the detail screen for that
 * item's id. setDate stores the caller's list reference rather than a copy and redraws the list.
 * Because of that, later changes the caller makes to that list appear only after another notify.
 */
package com.pelrotra.zfand.ui.home.adapter.ddk;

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

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.beans.PddGoodsBean;
import com.pelrotra.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

public class PddAlbumDetailAdapter extends RecyclerView.Adapter<PddAlbumDetailAdapter.ViewHolder> {

    private List<PddGoodsBean> mData;

    /**
     * Null is accepted: getItemCount then reports 0, so onBindViewHolder never indexes a null
     * list.
     */
    public void setDate(List<PddGoodsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_goods_detail_like, parent, false);
        return new ViewHolder(contentView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null) {
            final PddGoodsBean result = mData.get(position);

            if (result == null) {
                return;
            }

            // The image URL is passed as it is, with no empty check and no conversion step.
            GlideLoadImageUtils.displayImage(holder.ivTbDetailLikeImage, result.getSpic(), 0);
            //商品名称
            holder.tvTbDetailLikeTitle.setText(StringUtils.
                    getTitle(holder.tvTbDetailLikeTitle.getContext(), result.getTitle(), R.mipmap.ic_home_pdd_image));
            // The shown price is the price minus the coupon. For example, a price of 30 and a
            // coupon of 10 give 20.0, which reaches formatText as the text "20.0".
            double voucherMoney = result.getPrice() - result.getCoupon();
            // dimen_20dp resolves to pixels and is truncated to int; it is used as the absolute
            // text size of the price span.
            int size = (int) App.getAppResources().getDimension(R.dimen.dimen_20dp);
            holder.tvTbDetailLikeVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(voucherMoney)), size, 0));
            // The coupon is shown as its raw String.valueOf text after the label prefix.
            holder.tvAlbumChildVoucher.setText("券:" + String.valueOf(result.getCoupon()));

            holder.rlTbDetailLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this position's item, so a recycled holder gets a
                    // fresh listener with the new id on each bind.
                    toGoodsDetail(result.getId());
                }
            });
        }
    }

    private void toGoodsDetail(String goodsId) {
        PddGoodsDetailActivity.toPddGoodsDetail(goodsId);
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlTbDetailLike)
        RelativeLayout rlTbDetailLike;
        @BindView(R.id.ivTbDetailLikeImage)
        ImageView ivTbDetailLikeImage;
        @BindView(R.id.tvTbDetailLikeTitle)
        TextView tvTbDetailLikeTitle;
        @BindView(R.id.tvTbDetailLikeVoucherPrice)
        TextView tvTbDetailLikeVoucherPrice;

        @BindView(R.id.tvAlbumChildVoucher)
        TextView tvAlbumChildVoucher;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
