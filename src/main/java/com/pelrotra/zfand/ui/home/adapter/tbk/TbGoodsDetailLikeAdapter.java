/*
 * Fills the "guess you like" list shown on a goods detail page, one product per row. addData
 * replaces the items but ignores null or empty input. onBindViewHolder loads the image, builds the
 * title through StringUtils.getTitle with an icon resource, computes the price after coupon, and
 * shows the coupon. A row click opens TbGoodsDetailActivity with the item's id and pic.
 */
package com.pelrotra.zfand.ui.home.adapter.tbk;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.pelrotra.zfand.beans.TbGoodsBean;
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Name: 商品详情猜你喜欢:适配器
 */
public class TbGoodsDetailLikeAdapter extends RecyclerView.Adapter<TbGoodsDetailLikeAdapter.ViewHolder> {
    private List<TbGoodsBean> mData = new ArrayList<>();

    /**
     * Because null and empty lists return early, this method can never clear rows that are already
     * shown.
     */
    public void addData(List<TbGoodsBean> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        this.mData.clear();
        this.mData.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_goods_detail_like, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (null != holder) {
            final TbGoodsBean result = mData.get(position);
            if (null == result) {
                return;
            }

            // Unlike the album adapters, the image is loaded without checking pic for emptiness.
            GlideLoadImageUtils.displayImage(holder.ivTbDetailLikeImage, StringUtils.imageConver(result.getPic()) + ConstantsUtils.PIC_320, 0);
            holder.tvTbDetailLikeTitle.setText(StringUtils.getTitle(holder.tvTbDetailLikeTitle.getContext(), result.getTitle(), R.mipmap.ic_home_tb_image));
            // The price after coupon stays 0 unless the price is non-empty; an empty coupon counts
            // as 0. For example, a price of "25.5" and a coupon of "5" gives 20.5. A non-numeric
            // string throws NumberFormatException.
            double voucherPrice = 0;
            if (!TextUtils.isEmpty(result.getPrice())) {
                voucherPrice = Double.parseDouble(result.getPrice()) - (TextUtils.isEmpty(result.getCoupon()) ? 0 : Double.parseDouble(result.getCoupon()));
            }
            // The formatted amount goes to StringUtils.getAbsoluteSizeSpan together with the 20dp
            // dimension truncated to whole pixels.
            holder.tvTbDetailLikeVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(voucherPrice)), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp),0));
            holder.tvAlbumChildVoucher.setText(String.valueOf(result.getCoupon()));
            holder.rlTbDetailLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TbGoodsDetailActivity.toTbGoodsDetail(result.getId(), result.getPic());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    /**
     * Static, so a holder holds no reference to the adapter; its fields are filled by
     * ButterKnife.bind through the generated binder.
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
