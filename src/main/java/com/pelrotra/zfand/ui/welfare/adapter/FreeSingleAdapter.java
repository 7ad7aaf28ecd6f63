/*
 * Shows a list of FreeSingleBean entries in a RecyclerView, with each row holding an image, a
 * title and a time or status line. setDate swaps in a list and redraws every row.
 * onCreateViewHolder inflates a row whose ViewHolder binds its views and forwards taps to the
 * listener from setOnItemClickListener. onBindViewHolder picks the title and status text by
 * comparing the bean's start time with the current clock, then by its status code, and getItem
 * maps a reported position back to its bean.
 */
package com.pelrotra.zfand.ui.welfare.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.FreeSingleBean;
import com.pelrotra.zfand.utils.TimeUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class FreeSingleAdapter  extends RecyclerView.Adapter<FreeSingleAdapter.ViewHolder> {
    private static final String TAG="FreeSingleAdapter";

    private OnItemClickListener mOnItemClickListener;

    /**
     * Starts as an empty list, so getItemCount returns 0 before setDate is called.
     */
    private List<FreeSingleBean> mData= new ArrayList<>();

    /**
     * Stores the caller's list itself rather than a copy, so later changes to it show up on the
     * next bind.
     */
    public void setDate(List<FreeSingleBean> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutInflater.from指定写法
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.module_recycle_item_welcare_free_single, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder , int position) {
        if (holder instanceof ViewHolder) {
            FreeSingleBean result = mData.get(position);
            if (result != null) {
                // A start time still in the future marks the upcoming round. The title names the
                // next round, and the time line shows the start as yyyy.MM.dd  HH:mm followed by a
                // "starts after" suffix.
                if (result.getStartTime()>System.currentTimeMillis()){
                    holder.tvFreeSingleTitle.setText("下期免单商品");
                    holder.tvFreeSingleTime.setText(TimeUtils.formatData(result.getStartTime(),"yyyy.MM.dd  HH:mm")+" "
                            +"后开始");
                }else {
                    // Once the start time has been reached, the status string picks the label. "0"
                    // means unpublished, "1" means running or publishing depending on the clock,
                    // and "2" means ended. Any other value, including null, gets the final drawn
                    // label.
                    holder.tvFreeSingleTitle.setText("本期免单商品");

                    if ("0".equals(result.getStatus())){
                        holder.tvFreeSingleTime.setText("(未发布)");
                    }else if ("1".equals(result.getStatus())){
                        // Both bounds are strict. Example with start 1000 and end 2000: now 1500
                        // gives the running label, while now 1000 or now 2000 or later gives the
                        // publishing label.
                        if (System.currentTimeMillis()>result.getStartTime()&&System.currentTimeMillis()<result.getEndTime()){
                            holder.tvFreeSingleTime.setText("(进行中)");
                        }else {
                            holder.tvFreeSingleTime.setText("(发布中)");
                        }
                    }else if ("2".equals(result.getStatus())){
                        holder.tvFreeSingleTime.setText("(已结束)");
                    }else {
                        holder.tvFreeSingleTime.setText("(已开奖)");
                    }

                }

                // Without a picture URL no image load is started, so a recycled row keeps the
                // image it last showed.
                if (!TextUtils.isEmpty(result.getPic()))
                    GlideLoadImageUtils.displayBitmapImage(holder.ivFreeSingleImage,result.getPic());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Row holder whose three views are bound through ButterKnife; the whole row is the click
     * target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.ivFreeSingleImage)
        ImageView ivFreeSingleImage;
        @BindView(R.id.tvFreeSingleTime)
        TextView tvFreeSingleTime;
        @BindView(R.id.tvFreeSingleTitle)
        TextView tvFreeSingleTitle;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this,contentView);
            contentView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(mOnItemClickListener != null){
                // The listener gets the holder's current position, which it can pass to getItem to
                // reach the bean.
                mOnItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    //自定义监听接口
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    /*
   * 设置点击监听
   * */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Returns null only when mData is null; a position outside the list throws from List.get.
     */
    public FreeSingleBean getItem(int position){
        return mData == null?null : mData.get(position);
    }
}
