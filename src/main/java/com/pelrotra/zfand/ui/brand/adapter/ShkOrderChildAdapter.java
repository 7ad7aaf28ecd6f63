/*
 * Shows the goods of one order as rows. setData copies the caller's items into the adapter's own
 * list; its three-argument form also stores the payment state and status text that
 * onBindViewHolder uses to choose between a logistics panel and a plain status line. Each bound
 * row loads the item picture and fills in the name, spec, price and struck-through original price.
 * Tapping a row opens the order detail screen unless setIsDetail(true) was called. ViewHolder
 * fields are filled by ButterKnife.bind in its constructor.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.ShkOrderBean;
import com.pelrotra.zfand.ui.brand.activity.OrderDetailActivity;
import com.pelrotra.zfand.utils.ClipboardManagerUtils;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 产尚库 订单列表子项
 */
public class ShkOrderChildAdapter extends RecyclerView.Adapter<ShkOrderChildAdapter.ViewHolder> {

    /**
     * The adapter owns this list. setData clears and refills it, so later changes to the caller's
     * list do not reach the rows until setData runs again.
     */
    private List<ShkOrderBean.ShkOrderItemData> mData = new ArrayList<>();
    private boolean isDetail = false; //是否为订单详情
    private String payState; //支付状态
    private String statusDescription = "";

    public void setIsDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    public void setData(List<ShkOrderBean.ShkOrderItemData> mData, String payState, String statusDescription) {
        this.mData.clear();
        this.mData.addAll(mData);
        this.payState = payState;
        this.statusDescription = statusDescription;
        notifyDataSetChanged();
    }

    /**
     * Leaves payState and statusDescription unchanged, so rows keep the state from an earlier
     * three-argument call, or a null payState if there was none.
     */
    public void setData(List<ShkOrderBean.ShkOrderItemData> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_shk_order_child, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        final ShkOrderBean.ShkOrderItemData result = mData.get(position);
        if (result == null) {
            return;
        }
        String itemPic;
        // The prefix is added only when the path lacks it. "x.jpg" becomes PICPREFIX + "x.jpg",
        // while a path that already starts with PICPREFIX is used as it is.
        if (!TextUtils.isEmpty(result.getHeadPicture()) && result.getHeadPicture().startsWith(ConstantsUtils.PICPREFIX)) {
            itemPic = result.getHeadPicture();
        } else {
            itemPic = ConstantsUtils.PICPREFIX + result.getHeadPicture();
        }
        GlideLoadImageUtils.displayImage(holder.ivShkOrderChildImage, itemPic, 0);

        holder.tvShkOrderChildTitle.setText(result.getItemName());
        // Example: attributes "Red" and "M" with an item count of 2 read "Red / M  x2".
        holder.tvShkOrderChildSpec.setText(result.getAttribute1() + " / " + result.getAttribute2() + "  x" + result.getItemNum());
        holder.tvShkOrderChildPrice.setText("¥" + result.getItemPrice());

        // Only payState "2" or "3" shows the logistics panel. Any other value, including null or
        // empty, hides the panel and shows statusDescription in the status line instead.
        if (!TextUtils.isEmpty(payState) && (payState.equals("2") || payState.equals("3"))) {
            holder.flShkOrderChildState.setVisibility(View.VISIBLE);
            // Both branches set the text, the color and the copy button's visibility, so a
            // recycled holder never keeps another item's shipping text or copy button.
            if (result.getLogisticsStatus().equals("2")) { //未发单
                holder.tvShkOrderChildState.setText("下单后3天发货，请耐心等待...");
                holder.tvShkOrderChildState.setTextColor(Color.parseColor("#adadad"));
                holder.tvShkOrderChildCopy.setVisibility(View.GONE);
            } else { //发货
                holder.tvShkOrderChildCopy.setVisibility(View.VISIBLE);
                holder.tvShkOrderChildState.setText(result.getLogisticsCompany() + "    " + result.getLogisticsCode());
                holder.tvShkOrderChildState.setTextColor(Color.parseColor("#333333"));

                // The listener captures this bind's result, so a tap copies the logistics code of
                // the item most recently bound to this holder; each rebind replaces the listener.
                holder.tvShkOrderChildCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManagerUtils.copy(holder.tvShkOrderChildCopy.getContext(), result.getLogisticsCode());
                    }
                });
            }
            holder.tvShkOrderChildLogisticsState.setText(result.getLogisticStatusDesc());
        } else {
            holder.flShkOrderChildState.setVisibility(View.GONE);
            holder.tvShkOrderChildLogisticsState.setText(statusDescription);
        }

        holder.tvShkOrderChildOrgPrice.setText("¥" + result.getOriginalPrice());
        // setFlags replaces the paint's whole flag set with strike-through. It runs on every bind
        // because holders are reused across items.
        holder.tvShkOrderChildOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中横线
        holder.rlShkOrderChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the detail screen the rows do nothing on tap, so the same order is not
                // opened again.
                if (!isDetail) {
                    OrderDetailActivity.toOrderDetail(result.getOrderId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlShkOrderChild)
        RelativeLayout rlShkOrderChild;
        @BindView(R.id.ivShkOrderChildImage)
        ImageView ivShkOrderChildImage;
        @BindView(R.id.tvShkOrderChildTitle)
        TextView tvShkOrderChildTitle;
        @BindView(R.id.tvShkOrderChildSpec)
        TextView tvShkOrderChildSpec;
        @BindView(R.id.tvShkOrderChildPrice)
        TextView tvShkOrderChildPrice;
        @BindView(R.id.tvShkOrderChildOrgPrice)
        TextView tvShkOrderChildOrgPrice;
        @BindView(R.id.tvShkOrderChildLogisticsState)
        TextView tvShkOrderChildLogisticsState;
        @BindView(R.id.flShkOrderChildState)
        FrameLayout flShkOrderChildState;
        @BindView(R.id.tvShkOrderChildState)
        TextView tvShkOrderChildState;
        @BindView(R.id.tvShkOrderChildCopy)
        TextView tvShkOrderChildCopy;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
