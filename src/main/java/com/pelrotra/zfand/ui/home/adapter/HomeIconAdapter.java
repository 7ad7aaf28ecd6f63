/*
 * Shows up to five icon entries, each with a logo image and a caption, and reports taps to one
 * optional listener. addData copies the given entries into the adapter's own list and refreshes
 * the view. onBindViewHolder fills a row from the entry at its position. getItemCount caps the
 * count at five, so extra entries are kept but never shown. Taps travel from each row's root view
 * through the holder's onClick to the listener, along with the holder's position.
 */
package com.pelrotra.zfand.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.HomeBean;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeIconAdapter extends RecyclerView.Adapter<HomeIconAdapter.ViewHolder> {

    private List<HomeBean.ZfPublicClass> mData = new ArrayList<>();

    public void addData(List<HomeBean.ZfPublicClass> data) {
        // Clearing and then copying means later edits to the caller's list do not reach the
        // adapter; a null argument makes addAll throw NullPointerException.
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_home_icon, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null) {
            // Position never exceeds 4 because getItemCount caps the count at five, so only the
            // first five entries are ever read.
            HomeBean.ZfPublicClass result = mData.get(position);
            if (result == null) {
                return;
            }
            GlideLoadImageUtils.displayImage(holder.ivHomeIcon, result.getLogo(), -1);
            holder.tvHomeIconTitle.setText(result.getText());
        }
    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            // E.g. eight entries give 5 rows and three entries give 3.
            if (mData.size() >= 5) {
                return 5;
            } else {
                return mData.size();
            }
        } else {
            return 0;
        }
    }

    /**
     * Declared non-static so that onClick can read the adapter's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvHomeIconTitle)
        TextView tvHomeIconTitle;
        @BindView(R.id.ivHomeIcon)
        ImageView ivHomeIcon;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
            // The whole row is clickable, not just the icon or the caption.
            contentView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is read at tap time, so it may be set before or after rows are created,
            // and taps are ignored while it is null.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
