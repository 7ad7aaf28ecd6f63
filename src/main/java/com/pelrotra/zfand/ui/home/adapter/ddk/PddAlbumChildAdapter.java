/*
 * Shows a list of products as rows, each with an image, a price and a coupon amount, and turns the
 * row at the last position into a see-more entry. addData replaces the whole list and redraws it.
 * onBindViewHolder picks which half of the row is visible for each position and wires the taps. A
 * product tap opens the detail screen with that product's id. A see-more tap calls the listener
 * given to setSeeMoreInterface, which is read at click time, so it may be set before or after the
 * data.
 */
package com.pelrotra.zfand.ui.home.adapter.ddk;

import android.annotation.SuppressLint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.HomeBean;
import com.pelrotra.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.pelrotra.zfand.utils.ImageScaleUtils;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PddAlbumChildAdapter extends RecyclerView.Adapter<PddAlbumChildAdapter.ViewHolder> {

    private List<HomeBean.ProductsData> mData = new ArrayList<>();

    /**
     * Package-private, so only code in this package can create the adapter.
     */
    PddAlbumChildAdapter() {}

    /**
     * Replaces the list rather than appending to it: a call with 3 items after one with 6 leaves
     * 3. A null list makes addAll throw after the clear has already run.
     */
    public void addData(List<HomeBean.ProductsData> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_album_child, parent, false);
        return new ViewHolder(contentView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null) {
            // A null element returns early, so none of this position's views are touched.
            final HomeBean.ProductsData result = mData.get(position);
            if (result == null) {
                return;
            }
            // the last item is shown as the "see more" entry
            if (position == mData.size() - 1) {
                holder.llAlbumChildSeeMore.setVisibility(View.VISIBLE);
                holder.llAlbumChildGoods.setVisibility(View.GONE);
            }else{
                holder.llAlbumChildSeeMore.setVisibility(View.GONE);
                holder.llAlbumChildGoods.setVisibility(View.VISIBLE);
            }

            // The image is loaded and its card resized to a 1:1 layout only when spic is
            // non-empty; otherwise the image view and card are left as they are.
            if (!TextUtils.isEmpty(result.getSpic())) {
                GlideLoadImageUtils.displayImage(holder.ivAlbumChildImage, StringUtils.imageConver(result.getSpic()), 0);
                ImageScaleUtils.viewLayout1_1_ex(holder.ivAlbumChildImage, holder.cvAlbumChildImage);

            }
            // The price passes through formatText, while the coupon below is shown as its raw
            // String.valueOf text after the yen sign.
            holder.tvAlbumChildPrice.setText("¥" + TextNumUtils.formatText(String.valueOf(result.getPrice())));
            holder.tvAlbumChildVoucher.setText("¥" + String.valueOf(result.getCoupon()));

            // The listener captures this position's result, so rebinding a recycled holder
            // replaces it with the new item's id.
            holder.llAlbumChildGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toGoodsDetail(result.getId());
                }
            });

            holder.llAlbumChildSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, a see-more tap does nothing.
                    if (mSeeMoreInterface!=null){
                        mSeeMoreInterface.onSeeMore();
                    }
                }
            });
        }
    }

    private void toGoodsDetail(String goodsId) {
        PddGoodsDetailActivity.toPddGoodsDetail(goodsId);
    }

    @Override
    public int getItemCount() {
        // The count includes the final position, which shows see-more instead of a product.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    /**
     * Optional callback for the see-more row; it stays null until setSeeMoreInterface is called.
     */
    private SeeMoreInterface mSeeMoreInterface;

    public void setSeeMoreInterface(SeeMoreInterface mSeeMoreInterface) {
        this.mSeeMoreInterface = mSeeMoreInterface;
    }

    public interface SeeMoreInterface{
        void onSeeMore();
    }


    /**
     * This is an inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llAlbumChildGoods)
        RelativeLayout llAlbumChildGoods;

        @BindView(R.id.llAlbumChildSeeMore)
        LinearLayout llAlbumChildSeeMore;

        @BindView(R.id.cvAlbumChildImage)
        CardView cvAlbumChildImage;
        @BindView(R.id.ivAlbumChildImage)
        ImageView ivAlbumChildImage;
        @BindView(R.id.tvAlbumChildPrice)
        TextView tvAlbumChildPrice;
        @BindView(R.id.tvAlbumChildVoucher)
        TextView tvAlbumChildVoucher;

        public ViewHolder(View contentView) {
            super(contentView);
            // Fills all six annotated fields once for each inflated row; they stay set while the
            // holder is recycled.
            ButterKnife.bind(this, contentView);
        }
    }
}
