/*
 * Shows at most four advert entries in a RecyclerView, each with a title, a logo loaded through
 * GlideLoadImageUtils and a divider line. addData replaces the whole list and triggers a redraw.
 * getItemCount caps how many rows the RecyclerView requests, so onBindViewHolder only receives
 * positions 0 to 3. Each ViewHolder binds its views with ButterKnife and passes taps on its row to
 * the listener set through setOnItemClickListener, when one has been set.
 */
package com.pelrotra.zfand.ui.brand.adapter;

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

/**
 * 广告位 Adapter
 */

public class ShkAdvertAdapter extends RecyclerView.Adapter<ShkAdvertAdapter.ViewHolder> {

    private static final String TAG = "ShkAdvertAdapter";
    /**
     * Starts empty, so getItemCount returns 0 until addData is first given a non-empty list.
     */
    private List<HomeBean.ZfPublicClass> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    //------------------------- 公共方法 ---------------------------

    /**
     * 添加数据
     *
     * @param homeAdverselementList data
     */
    public void addData(List<HomeBean.ZfPublicClass> homeAdverselementList) {
        // A null or empty list is ignored, so the adverts already on screen stay rather than being
        // cleared.
        if (homeAdverselementList != null && homeAdverselementList.size() > 0) {
            mData.clear();
            mData.addAll(homeAdverselementList);
            notifyDataSetChanged();
        }
    }

    @Override
    public ShkAdvertAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_shk_adver,
                parent, false);
        return new ShkAdvertAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShkAdvertAdapter.ViewHolder holder, int position) {
        HomeBean.ZfPublicClass result = mData.get(position);
        if (result == null) {
            return;
        }
        holder.tvAdvertTitle.setText(result.getText());
        // Positions 0, 1 and 2 each get their own title background, and every later position
        // shares the fourth one.
        if (position == 0) {
            holder.tvAdvertTitle.setBackgroundResource(R.drawable.module_shk_adver_tvbg1);
        } else if (position == 1) {
            holder.tvAdvertTitle.setBackgroundResource(R.drawable.module_shk_adver_tvbg2);
        } else if (position == 2) {
            holder.tvAdvertTitle.setBackgroundResource(R.drawable.module_shk_adver_tvbg3);
        } else {
            holder.tvAdvertTitle.setBackgroundResource(R.drawable.module_shk_adver_tvbg4);
        }
        // Only the first row hides its divider, and INVISIBLE keeps the divider's space in the
        // layout instead of removing it.
        if (position == 0) {
            holder.vAdvertLine.setVisibility(View.INVISIBLE);
        } else {
            holder.vAdvertLine.setVisibility(View.VISIBLE);
        }
        GlideLoadImageUtils.displayImage(holder.ivAdvertImage, result.getLogo(), 0);
    }

    /**
     * 只显示4个
     *
     * @return 总数
     */
    @Override
    public int getItemCount() {
        // Worked examples: six entries report 4, two entries report 2, and an empty list reports
        // 0.
        if (mData != null && mData.size() > 0) {
            if (mData.size() >= 4) {
                return 4;
            } else {
                return mData.size();
            }
        } else {
            return 0;
        }
    }

    /**
     * 单击
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * View.OnClickListener to detect the click.
     */
    public interface OnItemClickListener {
        /**
         * Called when you want get the item position which is clicked
         *
         * @param v        item view
         * @param position position clicked
         */
        void onItemClick(View v, int position);
    }

    /**
     * A position outside the current list makes List.get throw IndexOutOfBoundsException.
     */
    public HomeBean.ZfPublicClass getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    //--------------------------- ViewHolder ---------------------------

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ivAdvertImage)
        ImageView ivAdvertImage;
        @BindView(R.id.tvAdvertTitle)
        TextView tvAdvertTitle;
        @BindView(R.id.vAdvertLine)
        View vAdvertLine;


        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
            // The whole row is the click target, with this holder acting as its listener.
            contentView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Taps made before any listener is set are dropped; otherwise the position
            // RecyclerView reports for this holder is passed along.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getPosition());
            }
        }
    }


}
