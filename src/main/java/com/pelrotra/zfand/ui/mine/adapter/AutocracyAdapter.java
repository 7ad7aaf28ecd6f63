/*
 * Shows a fixed row of four partner-benefit entries, each an icon and a label taken by row index
 * from two parallel arrays. A triangle marker is visible only under the selected entry. The
 * selected index lives in the position field, and setPosition changes it and redraws all rows. Row
 * clicks are reported with the holder's position to one OnItemClickListener. The adapter does not
 * move the marker on click, so the listener must call setPosition to do that.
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

/**
 * description: 合伙人权益
 */
public class AutocracyAdapter extends RecyclerView.Adapter<AutocracyAdapter.ViewHolder> {

    private String[] strArr = {"分享", "提成", "推荐", "奖励"};
    /**
     * Indexed in step with strArr, so both arrays need the same length; getItemCount uses only the
     * length of strArr.
     */
    private int[] imageArr = {R.mipmap.ic_partner_share, R.mipmap.ic_partner_ticheng, R.mipmap.ic_partner_tuijian, R.mipmap.ic_partner_jiangli};
    private int position = 0;

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_mine_autocracy, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder == null) return;
        holder.ivAutocracyImage.setImageResource(imageArr[position]);
        holder.tvAutocracyText.setText(strArr[position]);
        // The parameter shadows the field, so this.position is the selected index. For example,
        // with selection 2 only row 2 shows the triangle. The other rows are set INVISIBLE, which
        // keeps their layout space.
        if (this.position == position) {
            holder.ivAutocracyTriangle.setVisibility(View.VISIBLE);
        } else {
            holder.ivAutocracyTriangle.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return strArr.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ivAutocracyImage)
        ImageView ivAutocracyImage;
        @BindView(R.id.tvAutocracyText)
        TextView tvAutocracyText;
        @BindView(R.id.ivAutocracyTriangle)
        ImageView ivAutocracyTriangle;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
            contentView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Inside this inner class, getPosition() resolves to the holder's own method
                // inherited from RecyclerView.ViewHolder. It therefore reports this row's
                // position, not the adapter's selected index.
                mOnItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
