/*
 * Shows a list of TbGoodsBean collection entries in a RecyclerView, drawing each row either as a
 * goods card or as an album card according to a type string. addData swaps in the list and the
 * type and redraws. onBindViewHolder reads the item at the position, shows one card and hides the
 * other, and wires click handlers that pass the position to the registered OnItemClickListener. It
 * then fills the images, titles, monthly sales, coupon and prices. Both cards live in one inflated
 * layout and ViewHolder, so every row fills the goods-card and album-card views whichever card is
 * visible.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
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
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, so later changes the caller makes to it show up after the
     * next notify.
     */
    private List<TbGoodsBean> mData;
    /**
     * "1" selects the goods card; any other string selects the album card.
     */
    private String type;


    /**
     * Replaces the list and the type rather than appending to them; notifyDataSetChanged then
     * rebinds every visible row.
     */
    public void addData(String type, List<TbGoodsBean> mData) {
        this.type = type;
        this.mData = mData;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params without
        // adding it to the parent, which the RecyclerView does itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_mine_collection, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (null != holder) {
            final TbGoodsBean result = mData.get(position);

            // The type applies to the whole list, so every row shows the same kind of card.
            if (type.equals("1")) {
                holder.rlCollectionGoods.setVisibility(View.VISIBLE);
                holder.rlCollectionAlbum.setVisibility(View.GONE);
                // Clicks pass through the private helpers below, which drop them when no listener
                // is set.
                holder.rlCollectionGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemLayout(position);
                    }
                });
                holder.rlCollectionGoods.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onLongitemLayout(position);
                        // Returning true consumes the long click, so the click listener does not
                        // also fire on release.
                        return true;
                    }
                });
            } else {
                holder.rlCollectionGoods.setVisibility(View.GONE);
                holder.rlCollectionAlbum.setVisibility(View.VISIBLE);
                // In album mode the card, the delete button and the share button each report the
                // same position through separate callbacks.
                holder.rlCollectionAlbum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemLayout(position);
                    }
                });
                holder.tvCollectionAlbumDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDelete(position);
                    }
                });
                holder.tvCollectionAlbumShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onShare(position);
                    }
                });
            }


            // Both titles are set only for a non-empty title; otherwise both views are left
            // unchanged.
            if (!TextUtils.isEmpty(result.getTitle())) {
                //商品信息
                holder.tvCollectionGoodsTitle.setText(result.getTitle());
                holder.tvCollectionAlbumTitle.setText(result.getTitle());
            }

            if (!TextUtils.isEmpty(result.getPrice())) {
                holder.tvCollectionGoodsPrice.setText("¥" + result.getPrice());
            }

            // The sales text starts as the label "月销" and gets a formatted count appended only
            // when the platform branch parses one.
            StringBuilder good_sales = new StringBuilder();
            good_sales.append("月销");
            // The platform string chooses the image source and the sales field. For example, "2"
            // loads the converted pic URL as it is, while the default case appends "_210x210.jpg"
            // to it. Every branch that loads images gives the album image the raw pic.
            switch (result.getPlatform()) {
                case "2":
                    if (!TextUtils.isEmpty(result.getPic())) {
                        GlideLoadImageUtils.displayImage(holder.ivCollectionGoodsImage, StringUtils.imageConver(result.getPic()), 0);
                        GlideLoadImageUtils.displayBitmapImage(holder.ivCollectionAlbumImage, result.getPic());
                    }
                    // A missing or non-numeric biz30day leaves only the label.
                    try {
                        good_sales.append(TextNumUtils.converString(Integer.parseInt(result.getBiz30day())));
                    } catch (NumberFormatException e) {
                    }
                    break;
                case "3":
                    // Platform "3" loads spic for the goods image without an empty check and reads
                    // the sales figure from soldQuantity instead of biz30day; a missing or
                    // non-numeric one leaves only the label.
                    GlideLoadImageUtils.displayImage(holder.ivCollectionGoodsImage, result.getSpic(), 0);
                    GlideLoadImageUtils.displayBitmapImage(holder.ivCollectionAlbumImage, result.getPic());
                    try {
                        good_sales.append(TextNumUtils.converString(Integer.parseInt(result.getSoldQuantity())));
                    } catch (NumberFormatException e) {
                    }
                    break;
                // Platforms "4" and "5" load no image and add no count, so the sales view shows
                // only the label.
                case "4":
                case "5":
                    break;
                default:
                    if (!TextUtils.isEmpty(result.getPic())) {
                        GlideLoadImageUtils.displayImage(holder.ivCollectionGoodsImage, StringUtils.imageConver(result.getPic()) + "_210x210.jpg", 0);
                        GlideLoadImageUtils.displayBitmapImage(holder.ivCollectionAlbumImage, result.getPic());
                    }
                    try {
                        good_sales.append(TextNumUtils.converString(Integer.parseInt(result.getBiz30day())));
                    } catch (NumberFormatException e) {
                    }
                    break;
            }
            // This is set in every case, so a count from an earlier row never carries over.
            holder.tvCollectionGoodsBiz30day.setText(good_sales.toString());
            // The coupon value is appended exactly as the bean returns it.
            holder.tvCollectionGoodsVoucher.setText("领券省" + result.getCoupon());
            if (!TextUtils.isEmpty(result.getPrice())) {
                // The price after the coupon is the price minus the coupon, for example 59.9 - 10
                // = 49.9; an empty coupon counts as 0. Both values must parse as doubles.
                double voucherMoney = Double.parseDouble(result.getPrice()) - (TextUtils.isEmpty(result.getCoupon()) ? 0 : Double.parseDouble(result.getCoupon()));
                // The getDimension result, in pixels, is truncated to an int and used as the
                // absolute text size of the span.
                holder.tvCollectionGoodsVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(voucherMoney)), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp)));
            } else {
                // Cleared so that a row with no price shows nothing here.
                holder.tvCollectionGoodsVoucherPrice.setText("");
            }
            // This overwrites the text set above, adding the "原价:" prefix.
            holder.tvCollectionGoodsPrice.setText("原价:¥" + result.getPrice());
            // setFlags replaces the paint's whole flag set with strike-through alone; it does not
            // add to the existing flags.
            holder.tvCollectionGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows, so onBindViewHolder is never
        // called before addData supplies a non-empty list.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }


    /**
     * Both cards' views are bound here together, since they share one row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlCollectionGoods)
        RelativeLayout rlCollectionGoods;
        @BindView(R.id.ivCollectionGoodsImage)
        ImageView ivCollectionGoodsImage;
        @BindView(R.id.tvCollectionGoodsTitle)
        TextView tvCollectionGoodsTitle;
        @BindView(R.id.tvCollectionGoodsVoucher)
        TextView tvCollectionGoodsVoucher;
        @BindView(R.id.tvCollectionGoodsVoucherPrice)
        TextView tvCollectionGoodsVoucherPrice;
        @BindView(R.id.tvCollectionGoodsPrice)
        TextView tvCollectionGoodsPrice;
        @BindView(R.id.tvCollectionGoodsBiz30day)
        TextView tvCollectionGoodsBiz30day;
        @BindView(R.id.rlCollectionAlbum)
        RelativeLayout rlCollectionAlbum;
        @BindView(R.id.ivCollectionAlbumImage)
        ImageView ivCollectionAlbumImage;
        @BindView(R.id.tvCollectionAlbumTitle)
        TextView tvCollectionAlbumTitle;
        @BindView(R.id.tvCollectionAlbumDelete)
        TextView tvCollectionAlbumDelete;
        @BindView(R.id.tvCollectionAlbumShare)
        TextView tvCollectionAlbumShare;

        public ViewHolder(View contentView) {
            super(contentView);
            // Must run after super; it fills every annotated field and throws if the layout has no
            // view with one of the ids.
            ButterKnife.bind(this, contentView);
        }
    }


    /**
     * There is at most one listener at a time; while it is null, every row callback is ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    private void itemLayout(int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.itemLayout(position);
        }
    }

    private void onLongitemLayout(int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onLongitemLayout(position);
        }
    }

    private void onDelete(int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onDelete(position);
        }
    }

    private void onShare(int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onShare(position);
        }
    }


    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Returns null when no list has been set; a position outside the list throws from List.get.
     */
    public TbGoodsBean getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    /**
     * Each callback receives the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void itemLayout(int position);

        void onLongitemLayout(int position);

        void onDelete(int position);

        void onShare(int position);
    }

}
