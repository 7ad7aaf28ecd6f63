/*
 * Shows search results from several goods sources as RecyclerView rows. Each row has an image, a
 * title, a sales count, a coupon, a final price and a struck-through list price. setDate swaps in
 * both the list and the source key. onBindViewHolder reads the fields that fit that key, builds
 * the texts and sets a click listener that opens the matching detail screen. The listener reads
 * the key when tapped, not when bound, so a row already shown follows a later setDate.
 */
package com.pelrotra.zfand.ui.home.adapter;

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
import com.pelrotra.zfand.beans.SearchResultBean;
import com.pelrotra.zfand.ui.brand.activity.ShkGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    /**
     * Starts empty so that getItemCount works before any call to setDate.
     */
    private List<SearchResultBean> mData = new ArrayList<>();
    private String searchP;

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row; a null list gives
     * zero rows.
     */
    public void setDate(List<SearchResultBean> mData, String searchP) {
        this.mData = mData;
        this.searchP = searchP;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_welcare_bursting, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null) {
            SearchResultBean result = mData.get(position);
            if (result == null) {
                return;
            }
            // These defaults stand for any key other than the four handled below: no image, an
            // empty title, a price of 0 and an empty list price.
            String strPic = "";
            String strTitle = "";
            String str30day = "";
            double strPrice = 0;
            String strOrgPrice = "";
            // Each case picks the fields its source fills: the ddk sold quantity or the jtk and
            // tbk 30-day count, and for shk the name and a separate original price.
            switch (searchP) {
                case "ddk":
                    strPic = StringUtils.imageConver(result.getSpic());
                    strTitle = result.getTitle();
                    // An empty or non-numeric sold count leaves only the label.
                    try {
                        str30day = TextNumUtils.converString(Integer.parseInt(result.getSoldQuantity()));
                    } catch (NumberFormatException e) {
                    }
                    holder.tvItemWelfareBurstingBiz30day.setVisibility(View.VISIBLE);
                    holder.tvItemWelfareBurstingVoucher.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(result.getPrice())) {
                        // Shown price is list price minus coupon, for example 39.9 - 10 gives
                        // 29.9; an empty coupon counts as 0, and an empty price leaves it 0.
                        strPrice = Double.parseDouble(result.getPrice()) - (TextUtils.isEmpty(result.getCoupon()) ? 0 : Double.parseDouble(result.getCoupon()));
                    }
                    strOrgPrice = result.getPrice();
                    break;
                case "jtk":
                case "tbk":
                    strPic = StringUtils.imageConver(result.getPic());
                    strTitle = result.getTitle();
                    try {
                        str30day = TextNumUtils.converString(Integer.parseInt(result.getBiz30day()));
                    } catch (NumberFormatException e) {
                    }
                    holder.tvItemWelfareBurstingBiz30day.setVisibility(View.VISIBLE);
                    holder.tvItemWelfareBurstingVoucher.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(result.getPrice())) {
                        strPrice = Double.parseDouble(result.getPrice()) - (TextUtils.isEmpty(result.getCoupon()) ? 0 : Double.parseDouble(result.getCoupon()));
                    }
                    strOrgPrice = result.getPrice();
                    break;
                case "shk":
                    strPic = StringUtils.imageConver(result.getPic());
                    strTitle = result.getName();
                    strPrice = Double.parseDouble(result.getPrice());
                    strOrgPrice = result.getOriginalPrice();
                    // Shop items hide the sales and coupon texts but keep their space in the row,
                    // since INVISIBLE still takes part in layout. The other cases set these texts
                    // VISIBLE again because rows are recycled.
                    holder.tvItemWelfareBurstingBiz30day.setVisibility(View.INVISIBLE);
                    holder.tvItemWelfareBurstingVoucher.setVisibility(View.INVISIBLE);
                    break;
            }
            GlideLoadImageUtils.displayImage(holder.ivWelfareBurstingImage, strPic, 0);
            holder.tvItemWelfareBurstingTitle.setText(strTitle);
            holder.tvItemWelfareBurstingBiz30day.setText("月销" + str30day);
            holder.tvItemWelfareBurstingVoucher.setText("领券省" + result.getCoupon());
            // String.valueOf turns a price of 29.9 into 29.9 and an unset price of 0 into 0.0.
            // formatText shapes that string before the yuan sign is added and the 20dp absolute
            // size span is applied.
            holder.tvItemWelfareBurstingVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(strPrice)), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp)));
            holder.tvItemWelfareBurstingPrice.setText("原价¥" + strOrgPrice);
            // setFlags sets the whole flag set of this view's paint to strike-through alone.
            holder.tvItemWelfareBurstingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Each bind sets a new listener, which replaces the one left by the row's earlier
            // item.
            holder.rlWelfareBursting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // result is the item captured at bind. tbk also passes the picture, and shk
                    // passes its pitem id instead of getId.
                    switch (searchP) {
                        case "ddk":
                            PddGoodsDetailActivity.toPddGoodsDetail(result.getId());
                            break;
                        case "jtk":
                            JdGoodsDetailActivity.toJdGoodsDetail(result.getId());
                            break;
                        case "tbk":
                            TbGoodsDetailActivity.toTbGoodsDetail(result.getId(), result.getPic());
                            break;
                        case "shk":
                            ShkGoodsDetailActivity.toShkGoodsDetail(result.getPitemId());
                            break;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }


    /**
     * An inner holder whose fields ButterKnife.bind fills in the constructor through the matching
     * view binder, which assigns them directly and so needs them to be non-private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlWelfareBursting)
        RelativeLayout rlWelfareBursting;
        @BindView(R.id.ivWelfareBurstingImage)
        ImageView ivWelfareBurstingImage;
        @BindView(R.id.tvItemWelfareBurstingTitle)
        TextView tvItemWelfareBurstingTitle;
        @BindView(R.id.tvItemWelfareBurstingVoucher)
        TextView tvItemWelfareBurstingVoucher;
        @BindView(R.id.tvItemWelfareBurstingVoucherPrice)
        TextView tvItemWelfareBurstingVoucherPrice;
        @BindView(R.id.tvItemWelfareBurstingPrice)
        TextView tvItemWelfareBurstingPrice;
        @BindView(R.id.tvItemWelfareBurstingBiz30day)
        TextView tvItemWelfareBurstingBiz30day;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
