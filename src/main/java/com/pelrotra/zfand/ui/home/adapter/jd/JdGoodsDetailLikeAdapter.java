/*
 * Backs a "like" list of JdGoodsBean rows, each showing an image, a title, the price after the
 * coupon and the coupon amount, with a tap opening the goods detail screen. addData swaps the
 * adapter's own list contents and notifies the RecyclerView. onCreateViewHolder inflates the same
 * row layout used by JdAlbumDetailAdapter. onBindViewHolder fills each holder from the bean at its
 * position.
 */
package com.pelrotra.zfand.ui.home.adapter.jd;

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

import java.util.ArrayList;
import java.util.List;

public class JdGoodsDetailLikeAdapter extends RecyclerView.Adapter<JdGoodsDetailLikeAdapter.ViewHolder> {

    /**
     * Owned by the adapter and never reassigned, so callers only change it through addData.
     */
    private List<JdGoodsBean> mData = new ArrayList<>();

    public JdGoodsDetailLikeAdapter() {
    }

    /**
     * 添加数据
     *
     * @param data 需要添加的数据
     */
    public void addData(List<JdGoodsBean> data) {
        // Despite its name, this replaces the rows rather than appending: the old items are
        // cleared before the new ones are copied in. Null or empty input is ignored, so the old
        // rows stay and no refresh is sent.
        if (data != null && data.size() > 0) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_goods_detail_like, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null) {
            // Position always comes from getItemCount's range; a null bean leaves the holder
            // showing its previous content.
            final JdGoodsBean result = mData.get(position);
            if (result == null) {
                return;
            }
            GlideLoadImageUtils.displayImage(holder.ivTbDetailLikeImage, result.getPic(), 0);
            holder.tvTbDetailLikeTitle.setText(StringUtils.getTitle(holder.tvTbDetailLikeTitle.getContext(), result.getTitle(), R.mipmap.ic_home_jd_image));
            // Price after coupon, for example 59.0 minus 10.0 gives 49.0, which is shown as "¥"
            // plus formatText("49.0").
            double voucherMoney = result.getPrice()-result.getCoupon();
            holder.tvTbDetailLikeVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(voucherMoney)), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp), 0));
            // Unlike the album adapter, the coupon is shown without a label.
            holder.tvAlbumChildVoucher.setText(String.valueOf(result.getCoupon()));

            // Rebound each time so the click opens the bean currently in this row.
            holder.rlTbDetailLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JdGoodsDetailActivity.toJdGoodsDetail(result.getId());
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // The list starts non-null here; the check still maps an empty list to zero rows.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }



   /**
    * Static nested class, so holders keep no reference to the adapter; ButterKnife.bind fills the
    * five annotated fields by id.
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
