/*
 * Lists gift bag entries in one of two layouts: image tiles (SmallViewHolder) or selectable name
 * tabs (BigViewHolder). displayType picks the layout when holders are created, and the position
 * field marks which tab is highlighted. addData copies entries into an owned list. setPosition
 * moves the highlight and redraws. A tap on a tab passes that row's index to the registered
 * OnGiftBagInterface.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.PartnerBean;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftBagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned list, created empty in the constructor and refilled only by addData, so later changes
     * to the caller's list do not reach it.
     */
    private List<PartnerBean.GiftBagData> mData;
    private OnGiftBagInterface onGiftBagInterface;
    /**
     * false selects image tiles and true selects name tabs. It is read only in onCreateViewHolder,
     * so holders that already exist keep their layout and no redraw is triggered here.
     */
    private boolean displayType = false;
    /**
     * Index of the highlighted tab, 0 by default; only BigViewHolder rows use it.
     */
    private int position = 0;

    public GiftBagAdapter() {
        this.mData = new ArrayList<>();
    }

    public void addData(List<PartnerBean.GiftBagData> mData) {
        // Replaces rather than appends: old entries are cleared first, and addAll throws if the
        // argument is null.
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void setDisplayType(boolean displayType) {
        this.displayType = displayType;
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every holder gets the layout chosen by displayType at the moment it
        // is created.
        if (displayType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_mine_giftbag_big, parent, false);
            return new BigViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_mine_giftbag_small, parent, false);
            return new SmallViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mViewHolder, @SuppressLint("RecyclerView") int position) {
        if (mViewHolder != null) {
            PartnerBean.GiftBagData result = this.mData.get(position);
            // The branch follows the holder's class, not displayType, so small tiles show only the
            // image and have no click handling.
            if (mViewHolder instanceof SmallViewHolder) {
                SmallViewHolder holder = (SmallViewHolder) mViewHolder;
                GlideLoadImageUtils.displayBitmapImage(holder.ivGiftBagImage, result.getAdvUrl());
            } else {
                BigViewHolder holder = (BigViewHolder) mViewHolder;
                holder.tvPartnerGiftBagName.setText(result.getName());
                // The listener is set again on every bind, so a recycled tab reports the index it
                // was last bound to.
                holder.tvPartnerGiftBagName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a registered listener, taps are ignored.
                        if (onGiftBagInterface != null) {
                            onGiftBagInterface.getPosition(position);
                        }
                    }
                });
                int image = R.drawable.module_partner_tv_bg4;
                String textColor = "#888888";
                // The tab whose index equals the selected position gets #ffffff text and
                // module_shape_bottom_tv_red_bg, and every other tab gets #888888 and
                // module_partner_tv_bg4. For example, with position 2, only row 2 is drawn
                // highlighted.
                if (GiftBagAdapter.this.position == position) {
                    textColor = "#ffffff";
                    image = R.drawable.module_shape_bottom_tv_red_bg;
                }
                holder.tvPartnerGiftBagName.setTextColor(Color.parseColor(textColor));
                holder.tvPartnerGiftBagName.setBackgroundResource(image);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 while the list is empty.
        if (this.mData != null && this.mData.size() > 0) {
            return this.mData.size();
        }
        return 0;
    }

    public class SmallViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGiftBagImage)
        ImageView ivGiftBagImage;

        SmallViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }


    public class BigViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPartnerGiftBagName)
        TextView tvPartnerGiftBagName;

        BigViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    public void setOnGiftBagInterface(OnGiftBagInterface onGiftBagInterface) {
        this.onGiftBagInterface = onGiftBagInterface;
    }

    public interface OnGiftBagInterface {
        /**
         * Receives the adapter index of the tapped tab.
         */
        void getPosition(int position);
    }
}
