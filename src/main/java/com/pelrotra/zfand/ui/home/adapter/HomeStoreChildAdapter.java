/*
 * Fills the horizontal list of goods inside one store row and opens a goods detail screen when a
 * cell is tapped. HomeStoreAdapter creates one instance per bound store and passes that store's
 * items through addData. onBindViewHolder then loads each item's picture, writes its price and
 * coupon, and sets a click listener that calls toGoodsDetail with the item's num. The Context
 * given to the constructor is later cast to Activity to start that screen.
 */
package com.pelrotra.zfand.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.StoreBean;
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.ImageScaleUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeStoreChildAdapter extends RecyclerView.Adapter<HomeStoreChildAdapter.ViewHolder> {
    // Variables
    private static final String TAG = "HomeStoreChildAdapter";

    private List<StoreBean.itemsData> resultlist;
    private Context mContext;

    // Constructor
    public HomeStoreChildAdapter(Context context) {
        this.mContext = context;
        this.resultlist = new ArrayList<>();

    }

    /**
     * Clears the list and then copies the given elements, with no notify call afterwards. This
     * matches how HomeStoreAdapter fills a brand-new instance before setting it on the nested
     * list.
     */
    public void addData(final List<StoreBean.itemsData> resultlist) {
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_home_store_child, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {

            final StoreBean.itemsData result = resultlist.get(position);
            if (result != null) {

                // 图片
                if (!TextUtils.isEmpty(result.getPic())) {
                    // The image is loaded first, then ImageScaleUtils.viewLayout1_1_ex receives
                    // both the image and its card container. Neither call runs when the picture
                    // string is empty.
                    GlideLoadImageUtils.displayImage(holder.ivZgandStoreChildImage, result.getPic(), 0);
                    ImageScaleUtils.viewLayout1_1_ex(holder.ivZgandStoreChildImage, holder.cvZgandStoreChildImage);
                }

                // 价格
                if (!TextUtils.isEmpty(String.valueOf(result.getPrice()))) {
                    // The price is shown after a ¥ sign, so a price of 9.9 reads ¥9.9.
                    holder.tvZgandStoreChildPrice.setText("¥" + String.valueOf(result.getPrice()));
                }

                // 优惠券
                if (!TextUtils.isEmpty(String.valueOf(result.getCoupon()))) {
                    // The coupon value is followed by 元券, so a coupon of 5 reads 5元券.
                    holder.tvZgandStoreChildCoupon.setText(String.valueOf(result.getCoupon()) + "元券");
                }

                // Tapping anywhere on the cell, not just the image, opens the detail screen. The
                // listener captures this row's item, so the tap uses that item's num.
                holder.llZgandStoreChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toGoodsDetail(result.getNum());
                    }
                });

            }
        }
    }

    /**
     * 点击进入商品页面
     */
    private void toGoodsDetail(String id) {
        // The item num travels in the Bundle under TbGoodsDetailActivity.GOOD_ID_KEY. The cast
        // below needs the constructor's Context to be an Activity; any other Context throws
        // ClassCastException here.
        Bundle bundle = new Bundle();
        bundle.putString(TbGoodsDetailActivity.GOOD_ID_KEY, id);
        ActivityUtils.startActivity((Activity)mContext, TbGoodsDetailActivity.class, bundle, false);
    }


    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llZgandStoreChild)
        LinearLayout llZgandStoreChild;              // 商品条目

        @BindView(R.id.cvZgandStoreChildImage)
        CardView cvZgandStoreChildImage;              // 图片容器

        @BindView(R.id.ivZgandStoreChildImage)
        ImageView ivZgandStoreChildImage;              // 图片

        @BindView(R.id.tvZgandStoreChildPrice)
        TextView tvZgandStoreChildPrice;              // 价格

        @BindView(R.id.tvZgandStoreChildCoupon)
        TextView tvZgandStoreChildCoupon;              // 优惠券

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
