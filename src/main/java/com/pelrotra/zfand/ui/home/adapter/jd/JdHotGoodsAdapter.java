/*
 * Lists hot JD goods as rows showing an image, a title, monthly sales, coupon savings, the price
 * after the coupon and a struck-through original price, and opens the goods detail screen on tap.
 * setmDate replaces the list reference and refreshes the RecyclerView. getItemCount sizes it, with
 * null or empty counting as zero. onBindViewHolder turns each bean's fields into display strings.
 * The image goes through StringUtils.imageConver, and the sales count is parsed with a fallback
 * when parsing fails.
 */
package com.pelrotra.zfand.ui.home.adapter.jd;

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
import com.pelrotra.zfand.beans.JdGoodsBean;
import com.pelrotra.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class JdHotGoodsAdapter extends RecyclerView.Adapter<JdHotGoodsAdapter.ViewHolder> {

    private static final String TAG = "JdHotGoodsAdapter";
    /**
     * Starts empty, but setmDate can replace it with any list, including null.
     */
    private List<JdGoodsBean> mData = new ArrayList<>();

    public JdHotGoodsAdapter() {
    }


    /**
     * Stores the given list itself, not a copy.
     */
    public void setmDate(List<JdGoodsBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_welcare_bursting, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // True for any non-null holder, so this works as a null check.
        if (holder instanceof ViewHolder) {
            final JdGoodsBean result = mData.get(position);
            if (result == null) {
                return;
            }
            // Title is set as plain text, without the StringUtils.getTitle icon decoration used by
            // the other JD adapters.
            holder.tvItemWelfareBurstingTitle.setText(result.getTitle());
            // A null or empty pic skips the load, so this bind leaves the image view unchanged.
            if (!TextUtils.isEmpty(result.getPic())) {
                GlideLoadImageUtils.displayImage(holder.ivWelfareBurstingImage, StringUtils.imageConver(result.getPic()), 0);
            }
            // Builds the sales text, for example biz30day "1200" gives "月销" followed by
            // converString(1200).
            StringBuffer good_sales = new StringBuffer();
            good_sales.append("月销");
            // A missing or non-numeric biz30day leaves only the label.
            try {
                good_sales.append(TextNumUtils.converString(Integer.parseInt(result.getBiz30day())));
            } catch (NumberFormatException e) {
            }

            holder.tvItemWelfareBurstingBiz30day.setText(good_sales.toString());
            // Coupon savings text, the coupon value appended after "领券省".
            holder.tvItemWelfareBurstingVoucher.setText("领券省"+result.getCoupon());

            // Price after coupon, for example 39.9 minus 5.0, rendered as "¥" plus the formatted
            // difference and sized to dimen_20dp with the two-argument span overload.
            double voucherMoney = result.getPrice()-result.getCoupon();
            holder.tvItemWelfareBurstingVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(voucherMoney)), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp)));
            // Original price before the coupon, labelled "原价:¥".
            holder.tvItemWelfareBurstingPrice.setText("原价:¥" + result.getPrice());
            // Strike-through marks this as the pre-coupon price.
            holder.tvItemWelfareBurstingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Rebound on each bind so a recycled row opens the bean it currently shows.
            holder.rlWelfareBursting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toGoodsDetail(result.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives zero rows.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    /**
     * 去商品详情
     *
     * @param number 商品id
     */
    private void toGoodsDetail(String number) {
        JdGoodsDetailActivity.toJdGoodsDetail(number);
    }

    /**
     * Inner class whose seven annotated views are filled by ButterKnife.bind in the constructor;
     * the ids must exist in the welcare_bursting row layout.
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
