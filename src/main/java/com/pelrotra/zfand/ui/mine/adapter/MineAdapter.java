/*
 * Draws a grid of icons, each showing its entry's logo and title. All taps go to one
 * OnItemClickListener, which gets the row's position at tap time. addData replaces the shown list
 * with the caller's list.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.HomeBean;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

/**
 * 我的页面图标宫格（个人中心、服务中心）: one icon with its title per entry; taps go to one listener.
 */
public class MineAdapter extends RecyclerView.Adapter<MineAdapter.ViewHolder> {

    private List<HomeBean.ZfPublicClass> mData;

    /**
     * Replaces the shown entries with the given list.
     */
    public void addData(List<HomeBean.ZfPublicClass> mData) {
        // The list is kept by reference, and a null list shows no icons.
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_mine_icon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Entries must not be null, because result is used without a check.
        HomeBean.ZfPublicClass result = mData.get(position);
        holder.tvMineIconTitle.setText(result.getTitle());
        GlideLoadImageUtils.displayImage(holder.ivMineIconImage, result.getLogo(), 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it follows later list changes, and it
                    // can be -1 while the row is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMineIconImage;
        TextView tvMineIconTitle;

        public ViewHolder(View contentView) {
            super(contentView);
            ivMineIconImage = contentView.findViewById(R.id.ivMineIconImage);
            tvMineIconTitle = contentView.findViewById(R.id.tvMineIconTitle);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
