/*
 * Shows a list of PddGoodsBean items as rows of the module_recycle_item_welcare_bursting layout.
 * setmDate replaces the list and redraws. onBindViewHolder fills one row with title, image,
 * monthly sales, coupon, price after coupon and a struck-through original price, and a tap on the
 * row opens the goods detail for that item's id. getItemCount reports zero when the list is null
 * or empty, so in that case no row is bound.
 */
package com.pelrotra.zfand.ui.home.adapter.ddk;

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
import com.pelrotra.zfand.beans.PddGoodsBean;
import com.pelrotra.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PddHotGoodsAdapter extends RecyclerView.Adapter<PddHotGoodsAdapter.ViewHolder> {
    private static final String TAG = "PddHotGoodsAdapter";
    /**
     * Starts as an empty list, so the adapter shows no rows until setmDate is called.
     */
    private List<PddGoodsBean> mData = new ArrayList<>();

    /**
     * The passed list is kept as it is, not copied, and notifyDataSetChanged redraws every row; a
     * null list gives zero rows.
     */
    public void setmDate(List<PddGoodsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public PddHotGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_welcare_bursting, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // A null entry returns early and leaves the row's views unset by this bind.
            PddGoodsBean result = mData.get(position);
            if (result == null) {
                return;
            }
            //商品标题
            holder.tvItemWelfareBurstingTitle.setText(result.getTitle());
            //商品图片
            if (!TextUtils.isEmpty(result.getSpic())) {
                // Only a non-empty image address is passed, through StringUtils.imageConver, to
                // the loader.
                GlideLoadImageUtils.displayImage(holder.ivWelfareBurstingImage, StringUtils.imageConver(result.getSpic()), 0);
            }
            //30天销量
            StringBuffer good_sales = new StringBuffer();
            // Example: a sold quantity of "120" is parsed to 120, and the text from
            // TextNumUtils.converString is appended after the label.
            good_sales.append("月销");
            // A missing or non-numeric sold quantity leaves only the label.
            try {
                good_sales.append(TextNumUtils.converString(Integer.parseInt(result.getSoldQuantity())));
            } catch (NumberFormatException e) {
            }
            holder.tvItemWelfareBurstingBiz30day.setText(good_sales.toString());
            //优惠券
            holder.tvItemWelfareBurstingVoucher.setText("领券省" + result.getCoupon());
            //券后价
            double voucherMoney = result.getPrice() - result.getCoupon();

            // Price after coupon is price minus coupon. For price 50.0 and coupon 20.0 it is 30.0:
            // String.valueOf gives "30.0", TextNumUtils.formatText shapes it, the ¥ sign goes in
            // front, and getAbsoluteSizeSpan sizes the text to dimen_20dp.
            holder.tvItemWelfareBurstingVoucherPrice.setText(
                    StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(voucherMoney)), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp)));
            //原价
            holder.tvItemWelfareBurstingPrice.setText("原价:¥" + result.getPrice());
            // The strike-through flag is set on every bind, so recycled rows also show the
            // original price crossed out.
            holder.tvItemWelfareBurstingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // The listener is replaced on each bind and captures this row's bean, so a recycled
            // row opens the item it now shows.
            holder.rlWelfareBursting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toGoodsDetail(result.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: null or an empty list gives 0; a list of 5 beans gives 5.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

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

    /**
     * 去详情
     */
    private void toGoodsDetail(String item_id) {
        // Hands the item id to PddGoodsDetailActivity.toPddGoodsDetail; no context is passed from
        // here.
        PddGoodsDetailActivity.toPddGoodsDetail(item_id);
    }
}
