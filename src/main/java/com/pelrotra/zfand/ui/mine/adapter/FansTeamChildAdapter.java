/*
 * Shows a list of fan users, one row each, with avatar, nickname, order count, money and a level
 * icon. setData swaps in a new list and redraws. onCreateViewHolder inflates the row and the
 * ViewHolder binds its views through the matching ViewBinder. onBindViewHolder copies one user's
 * fields into those views.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.UserInfoBean;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

public class FansTeamChildAdapter extends RecyclerView.Adapter<FansTeamChildAdapter.ViewHolder> {
    /**
     * Held by reference from setData and never copied; it stays null until setData is first
     * called.
     */
    private List<UserInfoBean.UserData> mData;

    public void setData(List<UserInfoBean.UserData> mData) {
        this.mData = mData;
        // Redraws every row, because there is no per-item change tracking.
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_fans_team, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null) {
            UserInfoBean.UserData result = this.mData.get(position);
            // A null entry returns early, so a recycled holder keeps whatever the previous row
            // showed.
            if (result == null) {
                return;
            }
            GlideLoadImageUtils.displayRound(holder.ivFansHead, result.getPhoto());
            holder.tvFansNicName.setText(result.getNickname());
            // The money value is turned into a string, passed through TextNumUtils.formatText, and
            // prefixed with ¥.
            holder.tvFansOrderPrice.setText("¥" + TextNumUtils.formatText(result.getMoney() + ""));
            holder.tvFansOrderNumber.setText(result.getOrderCount() + "");
            // Any nonzero vip value wins over isValid. For example, vip=0 with isValid=1 gives
            // ic_partner_yxfs, vip=0 with isValid=2 gives ic_partner_wxfs, and vip=3 gives
            // ic_partner_image1 whatever isValid is.
            if (result.getVip() != 0) {
                holder.ivFansLevel.setImageResource(R.mipmap.ic_partner_image1);
            } else {
                if (result.getIsValid() == 1) {
                    holder.ivFansLevel.setImageResource(R.mipmap.ic_partner_yxfs);
                } else {
                    holder.ivFansLevel.setImageResource(R.mipmap.ic_partner_wxfs);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so onBindViewHolder is never asked for a row before
        // setData supplies data.
        if (this.mData != null && this.mData.size() > 0) {
            return this.mData.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivFansLevel)
        ImageView ivFansLevel;
        @BindView(R.id.ivFansHead)
        ImageView ivFansHead;
        @BindView(R.id.tvFansNicName)
        TextView tvFansNicName;
        @BindView(R.id.tvFansOrderNumber)
        TextView tvFansOrderNumber;
        @BindView(R.id.tvFansOrderPrice)
        TextView tvFansOrderPrice;

        public ViewHolder(View contentView) {
            super(contentView);
            // Fills the five @BindView fields from contentView, so they are usable as soon as the
            // constructor returns.
            ButterKnife.bind(this, contentView);
        }
    }
}
