/*
 * Shows goods rows with an image, an icon-prefixed title, the price after the coupon in a sized
 * span and the coupon value. A row tap goes straight to the detail screen for that item's id.
 * addData copies the given items into the adapter's own list and redraws, but only when there is
 * something to show, so a failed or empty load keeps the rows already on screen.
 */
package com.pelrotra.zfand.ui.home.adapter.ddk;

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

import java.util.ArrayList;
import java.util.List;

public class PddGoodsDetailLikeAdapter extends RecyclerView.Adapter<PddGoodsDetailLikeAdapter.ViewHolder> {

    private List<PddGoodsBean> mData=new ArrayList<>();

    /**
     * Null or empty input is ignored and the current rows stay. Otherwise the list is replaced, so
     * 4 items passed after 6 leave 4.
     */
    public void addData( List<PddGoodsBean> data) {
        if (data != null && data.size() > 0) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_goods_detail_like, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null) {
            // mData is never null here, since it is created at declaration and only cleared and
            // refilled.
            final PddGoodsBean result = mData.get(position);

            if (result == null) {
                return;
            }

            GlideLoadImageUtils.displayImage(holder.ivTbDetailLikeImage, result.getSpic(),0);
            //商品名称
            holder.tvTbDetailLikeTitle.setText(StringUtils.
                    getTitle(holder.tvTbDetailLikeTitle.getContext(),result.getTitle(), R.mipmap.ic_home_pdd_image));
            // The price after the coupon, e.g. 50 minus 15 gives 35.0, which becomes the text
            // "35.0" before formatText.
            double voucherMoney = result.getPrice() - result.getCoupon();
            // Pixel size of dimen_20dp, truncated to int, used as the absolute size of the price
            // span.
            int size=(int)App.getAppResources().getDimension(R.dimen.dimen_20dp);
            holder.tvTbDetailLikeVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥"+TextNumUtils.formatText(String.valueOf(voucherMoney)),size,0));
            // The coupon is written as the bare number with no prefix, unlike the price.
            holder.tvAlbumChildVoucher.setText(String.valueOf(result.getCoupon()));
            holder.rlTbDetailLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls the detail screen directly with the id captured for this position.
                    PddGoodsDetailActivity.toPddGoodsDetail(result.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }


    /**
     * A static nested holder, so it keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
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
