/*
 * Shows a list of JdGoodsBean items as rows with an image, a title, a price after the coupon and a
 * coupon label, and opens the goods detail screen when a row is tapped. setmDate replaces the list
 * and asks the RecyclerView to redraw. getItemCount sizes the list from it. onCreateViewHolder
 * inflates one row layout per holder. onBindViewHolder fills a recycled holder from the bean at
 * its position. ViewHolder gets its view fields through ButterKnife.bind.
 */
package com.pelrotra.zfand.ui.home.adapter.jd;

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
import com.pelrotra.zfand.beans.JdGoodsBean;
import com.pelrotra.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

public class JdAlbumDetailAdapter extends RecyclerView.Adapter<JdAlbumDetailAdapter.ViewHolder> {

    /**
     * Null until setmDate is called; getItemCount reports zero in that state, so onBindViewHolder
     * is not reached.
     */
    private List<JdGoodsBean> mData;

    public JdAlbumDetailAdapter() {
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * only after another notify. Passing null empties the view.
     */
    public void setmDate(List<JdGoodsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_goods_detail_like, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null) {

            // A null bean returns before any view is set, so the holder keeps what it showed for
            // its previous position.
            final JdGoodsBean result = mData.get(position);
            if (result == null) {
                return;
            }
            GlideLoadImageUtils.displayImage(holder.ivTbDetailLikeImage, result.getPic(), 0);
            holder.tvTbDetailLikeTitle.setText(StringUtils.getTitle(holder.tvTbDetailLikeTitle.getContext(), result.getTitle(), R.mipmap.ic_home_jd_image));
            // Shown price is price minus coupon, for example 100.0 and 20.0 give 80.0, which
            // becomes "¥" plus formatText("80.0") in a span sized to dimen_20dp.
            double voucherMoney = result.getPrice()-result.getCoupon();
            holder.tvTbDetailLikeVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(voucherMoney)), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp), 0));
            // Prefixes the raw coupon value with a "券:" label.
            holder.tvAlbumChildVoucher.setText("券:"+String.valueOf(result.getCoupon()));

            // A new listener is set on every bind and captures this bean, so a recycled row opens
            // the item it now shows.
            holder.rlTbDetailLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toGoodsDetail(result.getId());
                }
            });
        }
    }

    private void toGoodsDetail(String goods_id) {
        JdGoodsDetailActivity.toJdGoodsDetail(goods_id);
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as zero rows.
        return mData != null && mData.size() > 0 ?mData.size():0;
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter. The annotated
     * fields are filled by id when the constructor calls ButterKnife.bind.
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
            ButterKnife.bind(this,contentView);
        }
    }
}
