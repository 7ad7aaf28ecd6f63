/*
 * Shows a list of goods rows, each with image, title, monthly sales, coupon, price after coupon
 * and a crossed-out original price. Tapping a row opens the goods detail screen. setmDate replaces
 * the list and redraws it, and onBindViewHolder reads each TbGoodsBean and formats its strings.
 * The row's click listener passes the goods id and picture to TbGoodsDetailActivity.
 */
package com.pelrotra.zfand.ui.welfare.adapter;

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
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class WelfareBurstingAdapter extends RecyclerView.Adapter<WelfareBurstingAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount works before setmDate. setmDate may still set it to null, which
     * also counts as zero rows.
     */
    private List<TbGoodsBean> mData = new ArrayList<>();

    public void setmDate(List<TbGoodsBean> data) {

            // The caller's list is kept as given, so later changes to it show only after another
            // notify.
            this.mData = data;

            notifyDataSetChanged();

    }


    private static final String TAG = "WelfareBurstingAdapter";

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_welcare_bursting,parent,false);
        ViewHolder vh = new ViewHolder(view);
        return vh;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {

        // A null entry returns early and leaves the recycled row's old content in place.
        if(holder instanceof ViewHolder){ final TbGoodsBean result = mData.get(pos);

            if(result==null){

                return;

            }

            holder.tvItemWelfareBurstingTitle.setText(result.getTitle());

            if(!TextUtils.isEmpty(result.getPic())){

                // The image address is the converted picture path with PIC_210 appended. With no
                // picture, the view keeps whatever image it last had.
                GlideLoadImageUtils.displayImage(holder.ivWelfareBurstingImage,
                        StringUtils.imageConver(result.getPic())+ConstantsUtils.PIC_210,0);

            }

            StringBuffer good_sales = new StringBuffer();

            good_sales.append("月销");

            // A missing or non-numeric biz30day leaves only the label.
            try {
                good_sales.append(TextNumUtils.converString(Integer.parseInt(result.getBiz30day())));
            } catch (NumberFormatException e) {
            }

            holder.tvItemWelfareBurstingBiz30day.setText(good_sales.toString());

            // Coupon text is shown as received, without number formatting.
            holder.tvItemWelfareBurstingVoucher.setText("领券省"+result.getCoupon());

            double voucherMoney;

            // With price 19.9 and coupon 5, the text becomes ¥ plus the formatted 14.9; an empty
            // coupon counts as 0. If the price is empty, the view is cleared.
            if(!TextUtils.isEmpty(result.getPrice())){

                // A price or coupon that is not a number throws NumberFormatException here, unlike
                // biz30day, whose parse is caught.
                voucherMoney = (Double.parseDouble(result.getPrice())-(TextUtils.isEmpty(result.getCoupon())?0:Double.parseDouble(result.getCoupon())));

                // The ¥-prefixed amount goes to getAbsoluteSizeSpan with the 20dp dimension in
                // pixels, truncated to int.
                holder.tvItemWelfareBurstingVoucherPrice.
                        setText(StringUtils.
                                getAbsoluteSizeSpan("¥"+TextNumUtils.formatText(String.valueOf(voucherMoney)),
                                        (int) App.getAppResources().getDimension(R.dimen.dimen_20dp)));

            } else {

                holder.tvItemWelfareBurstingVoucherPrice.setText("");

            }

            holder.tvItemWelfareBurstingPrice.setText("原价:¥"+result.getPrice());

            // ORs in the strike-through flag so other paint flags stay set; every row sets it, so
            // recycled views stay consistent.
            holder.tvItemWelfareBurstingPrice.getPaint().setFlags(holder.tvItemWelfareBurstingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // result is final, so the listener keeps this row's goods; rebinding replaces the
            // listener.
            holder.rlWelfareBursting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toGoodsDetail(result.getId(),result.getPic());
                }
            });

        }

    }

    @Override
    public int getItemCount() {

        // Null or empty data both give zero rows.
        return mData != null && mData.size() > 0 ? mData.size() : 0;

    }

    public class ViewHolder extends RecyclerView.ViewHolder{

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
            ButterKnife.bind(this,contentView);
        }
    }

    /**
     * Goes straight to the detail screen's static helper with the id and picture.
     */
    private void toGoodsDetail(String item_id,String pic_url){

        TbGoodsDetailActivity.toTbGoodsDetail(item_id,pic_url);

    }

}
