/*
 * Lists TbGoodsBean goods in a RecyclerView, one row per item, showing the image, the title, the
 * price after the coupon and the coupon amount. Tapping a row opens the goods detail screen.
 * setDate replaces the list and triggers a full redraw, and getItemCount reads that same list, so
 * the adapter shows nothing until setDate is called. Each ViewHolder binds its views with
 * ButterKnife when it is created. onBindViewHolder then fills those views from mData at the
 * requested position.
 */
package com.pelrotra.zfand.ui.home.adapter.tbk;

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
import com.pelrotra.zfand.beans.TbGoodsBean;
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

public class TbkAlbumDetailAdapter extends RecyclerView.Adapter<TbkAlbumDetailAdapter.ViewHolder> {

    /**
     * The list is stored by reference, not copied. Later edits to the caller's list are only drawn
     * after another setDate or notify call.
     */
    private List<TbGoodsBean> mData;

    public void setDate(List<TbGoodsBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_goods_detail_like, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder != null) {
            // A null entry returns early, so the recycled holder keeps whatever row it showed
            // before.
            final TbGoodsBean result = mData.get(position);
            if (result == null) {
                return;
            }
            //商品图片
            GlideLoadImageUtils.displayImage(holder.ivTbDetailLikeImage, result.getPic(), 0);
            //设置商品名称
            holder.tvTbDetailLikeTitle.setText(StringUtils.getTitle(holder.tvTbDetailLikeTitle.getContext(), result.getTitle(), R.mipmap.ic_home_tb_image));
            //商品现价=商品原价-券价格
            double money = Double.parseDouble(result.getPrice()) - Double.parseDouble(result.getCoupon());
            // Both strings go through Double.parseDouble, so each must be numeric. For example,
            // price "20" and coupon "5" give 15.0, and "15.0" is passed to
            // TextNumUtils.formatText, prefixed with "¥" and sized to 20dp.
            holder.tvTbDetailLikeVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(money)),
                    (int) App.getAppResources().getDimension(R.dimen.dimen_20dp), 0));
            // The coupon is shown as the raw string, without the formatText step used for the
            // price.
            holder.tvAlbumChildVoucher.setText("券:" + result.getCoupon());
            // The listener is reset on every bind, so a recycled row opens the item it shows now,
            // captured as the final result, not an earlier one.
            holder.rlTbDetailLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toGoodsDetail(result.getId(), result.getPic());
                }
            });
        }
    }

    private void toGoodsDetail(String item_id, String pic_url) {
        TbGoodsDetailActivity.toTbGoodsDetail(item_id, pic_url);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, so the adapter can be attached before setDate without failing.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    /**
     * The fields are package-private so the binder in this package can assign them. Being
     * non-static, each holder also keeps a reference to its adapter.
     */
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
            // Fills the @BindView fields from the row view, which onBindViewHolder relies on being
            // non-null. The returned Unbinder is dropped, so the views stay bound for the holder's
            // whole life.
            ButterKnife.bind(this, contentView);
        }
    }
}
