/*
 * Shows a list of liked goods from several shopping platforms, each row with an image, a title
 * carrying a platform icon, a price, and either a coupon or an original price. addData replaces
 * the list and redraws every row. onBindViewHolder picks the image, title and icon by the item's
 * platform code, then fills the prices in one of two layouts. The row click opens a detail screen
 * chosen by the same code. Platform "4" shows its own price next to a struck-through original
 * price, while the other codes show price minus coupon.
 */
package com.pelrotra.zfand.ui.home.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
import com.pelrotra.zfand.beans.HomeLikeBean;
import com.pelrotra.zfand.ui.brand.activity.ShkGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeLikeAdapter extends RecyclerView.Adapter<HomeLikeAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount works before addData. addData then assigns the caller's list
     * object itself, not a copy.
     */
    private List<HomeLikeBean.GoodsLikeBean> mData = new ArrayList<>();

    public HomeLikeAdapter() {
    }

    /**
     * Swaps in the given list and redraws every row; a null list leaves getItemCount at 0 because
     * getItemCount checks for null.
     */
    public void addData(List<HomeLikeBean.GoodsLikeBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public HomeLikeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_goods_detail_like, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (holder != null) {
            // A null entry returns before anything is set, so the recycled row keeps the values
            // from its previous binding.
            final HomeLikeBean.GoodsLikeBean result = mData.get(position);
            if (result == null) {
                return;
            }

            String pic = "", title = "";
            int imageTitle = 0;
            // The switch is on a String, so a null platform makes it throw NullPointerException.
            switch (result.getPlatform()) {
                case "1":// 淘宝
                    imageTitle = R.mipmap.ic_home_tb_image;
                    pic = result.getPic();
                    title = result.getTitle();
                    break;
                case "2":// 京东
                    imageTitle = R.mipmap.ic_home_jd_image;
                    pic = result.getPic();
                    title = result.getTitle();
                    break;
                // Platform "3" takes its image from getSpic instead of getPic.
                case "3":// 拼多多
                    imageTitle = R.mipmap.ic_home_pdd_image;
                    pic = result.getSpic();
                    title = result.getTitle();
                    break;
                // Platform "4" uses getName as the title, and its icon is the same as the default
                // branch's.
                case "4":
                    imageTitle = R.mipmap.ic_detail_hxm_image;
                    pic = result.getPic();
                    title = result.getName();
                    break;
                default:
                    imageTitle = R.mipmap.ic_detail_hxm_image;
                    pic = result.getPic();
                    title = result.getTitle();
                    break;
            }
            GlideLoadImageUtils.displayImage(holder.ivTbDetailLikeImage, StringUtils.imageConver(pic), 0);
            holder.tvTbDetailLikeTitle.setText(StringUtils.getTitle(holder.tvTbDetailLikeTitle.getContext(), title, imageTitle));

            // Each branch sets the strike-through flag, text color, text size and coupon-label
            // visibility, so a recycled row never keeps the other layout's style.
            if (result.getPlatform().equals("4")){
                // Shows the item's price unchanged, prefixed with ¥ and sized to dimen_20dp
                // through getAbsoluteSizeSpan.
                holder.tvTbDetailLikeVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(result.getPrice()), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp), 0));
                // Plain string concatenation, so a null original price appears as the text "null".
                holder.tvAlbumChildVoucher.setText(App.getAppResources().getString(R.string.module_brand_original_price) + result.getOriginalPrice());
                // setFlags replaces all the paint's flags with strike-through alone.
                holder.tvAlbumChildVoucher.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                holder.tvAlbumChildVoucher.setTextColor(Color.parseColor("#555555"));
                holder.tvAlbumChildVoucher.setTextSize(12);
                // INVISIBLE rather than GONE keeps the label's space, so the row's layout does not
                // shift between the two kinds.
                holder.tvAlbumChildVoucherText.setVisibility(View.INVISIBLE);
            }else {
                holder.tvAlbumChildVoucherText.setVisibility(View.VISIBLE);
                // Stays 0 unless the price is present; an empty coupon counts as 0. For example
                // price "19.9" and coupon "5" give 14.9. Text that is not a number makes
                // parseDouble throw.
                double voucherMoney = 0.00;
                if (!TextUtils.isEmpty(result.getPrice())) {
                    voucherMoney = Double.parseDouble(result.getPrice()) - (TextUtils.isEmpty(result.getCoupon()) ? 0 : Double.parseDouble(result.getCoupon()));
                }

                // formatText receives the raw String.valueOf of the double, which can carry a long
                // binary fraction, so any rounding is left to formatText.
                holder.tvTbDetailLikeVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(voucherMoney)), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp), 0));
                // String.valueOf on a null coupon yields the text "null".
                holder.tvAlbumChildVoucher.setText(String.valueOf(result.getCoupon()));
                // Clears the strike-through that a recycled platform "4" row may have set.
                holder.tvAlbumChildVoucher.getPaint().setFlags(0);
                holder.tvAlbumChildVoucher.setTextColor(Color.parseColor("#f73163"));
                holder.tvAlbumChildVoucher.setTextSize(14);
            }
            // The listener captures this row's result, so each rebind installs a new listener for
            // the new item.
            holder.rlTbDetailLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only codes "1" to "3" get their own screens here; "4" and any unknown code
                    // open ShkGoodsDetailActivity by getPitemId.
                    if (result.getPlatform().equals("1")) {// 淘宝
                        // Only this screen also receives the picture.
                        TbGoodsDetailActivity.toTbGoodsDetail(result.getId(), result.getPic());
                    } else if (result.getPlatform().equals("2")) { // 京东
                        JdGoodsDetailActivity.toJdGoodsDetail(result.getId());
                    } else if (result.getPlatform().equals("3")) {// 拼多多
                        PddGoodsDetailActivity.toPddGoodsDetail(result.getId());
                    }else {
                        ShkGoodsDetailActivity.toShkGoodsDetail(result.getPitemId());
                    }


                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise the list's size.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }


    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor; the fields are not
     * private, so the binder class in this package can assign and clear them.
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
        @BindView(R.id.tvAlbumChildVoucherText)
         TextView tvAlbumChildVoucherText;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }


}
