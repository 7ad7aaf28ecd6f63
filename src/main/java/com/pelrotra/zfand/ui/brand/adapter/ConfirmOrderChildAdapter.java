/*
 * Shows the goods of one order group as a list of cards, each with picture, name, "attribute1 /
 * attribute2" spec, current price, struck-through original price and quantity. ConfirmOrderAdapter
 * creates one of these per group and passes the item list to setmDate. onCreateViewHolder inflates
 * the card layout, and the ViewHolder binds its fields through ButterKnife. onBindViewHolder fills
 * them from the item at that position.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.ConfirmOrderBean;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

public class ConfirmOrderChildAdapter extends RecyclerView.Adapter<ConfirmOrderChildAdapter.ViewHolder> {
    private static final String TAG = "ConfirmOrderChildAdapter--->";

    /**
     * Set only through setmDate; null means no rows.
     */
    private List<ConfirmOrderBean.GoodsItemList> mData;

    public void setmDate(List<ConfirmOrderBean.GoodsItemList> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_shk_confirm_order_child, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // A null entry returns early, so a recycled holder keeps the previous item's content.
            ConfirmOrderBean.GoodsItemList result = mData.get(position);
            if (result == null) {
                return;
            }

            GlideLoadImageUtils.displayImage(holder.ivConfirmOrderChildImage, result.getItemPic(), 0);
            holder.tvConfirmOrderChildTitle.setText(result.getItemName());
            // String concatenation: attributes "Red" and "L" give "Red / L", and a null attribute
            // appears as the text "null".
            holder.tvConfirmOrderChildSpec.setText(result.getAttribute1() + " / " + result.getAttribute2());
            holder.tvConfirmOrderChildPrice.setText("¥" + TextNumUtils.formatText(result.getItemPrice()));
            holder.tvConfirmOrderChildOrgPrice.setText("¥" + TextNumUtils.formatText(result.getOriginalPrice()));
            // Paint.setFlags replaces the whole flag set with strike-through alone. It is applied
            // on every bind because holders are recycled.
            holder.tvConfirmOrderChildOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Quantity is prefixed with "x"; a count of 2 shows "x2".
            holder.tvConfirmOrderChildNum.setText("x" + result.getItemNum());
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both yield zero rows.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivConfirmOrderChildImage)
        ImageView ivConfirmOrderChildImage;
        @BindView(R.id.tvConfirmOrderChildTitle)
        TextView tvConfirmOrderChildTitle;
        @BindView(R.id.tvConfirmOrderChildSpec)
        TextView tvConfirmOrderChildSpec;
        @BindView(R.id.tvConfirmOrderChildPrice)
        TextView tvConfirmOrderChildPrice;
        @BindView(R.id.tvConfirmOrderChildOrgPrice)
        TextView tvConfirmOrderChildOrgPrice;
        @BindView(R.id.tvConfirmOrderChildNum)
        TextView tvConfirmOrderChildNum;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
