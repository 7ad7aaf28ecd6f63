/*
 * Lists invite contributors, one per row, with a round avatar, a nickname and the money each one
 * contributed, prefixed with a yuan sign. addData swaps in the whole list the caller holds and
 * redraws everything, so paging is left to the caller.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.InviteManagerBean;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

/**
 * 邀请记录: one row per contributor, with avatar, nickname and the money contributed.
 */
public class InvitingRecordAdapter extends RecyclerView.Adapter<InvitingRecordAdapter.ViewHolder> {

    private List<InviteManagerBean.ContributorsData> mData;

    /**
     * Takes the whole list to show (the caller passes every page loaded so far).
     */
    public void addData(List<InviteManagerBean.ContributorsData> mData) {
        // The caller's list is kept by reference, not copied. Later changes to it show only after
        // the next notify.
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_inviting_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Entries must not be null, because result is dereferenced directly.
        InviteManagerBean.ContributorsData result = mData.get(position);
        GlideLoadImageUtils.displayRound(holder.ivInvitingRecordHead, result.getPhoto());
        holder.tvInvitingRecordNickname.setText(result.getNickname());
        // Money is turned into a string, formatted by TextNumUtils.formatText, and then prefixed
        // with "¥".
        holder.tvInvitingRecordMoney.setText("¥" + TextNumUtils.formatText(String.valueOf(result.getMoney())));
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mData != null ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivInvitingRecordHead;
        TextView tvInvitingRecordNickname;
        TextView tvInvitingRecordMoney;

        public ViewHolder(View contentView) {
            super(contentView);
            ivInvitingRecordHead = contentView.findViewById(R.id.ivInvitingRecordHead);
            tvInvitingRecordNickname = contentView.findViewById(R.id.tvInvitingRecordNickname);
            tvInvitingRecordMoney = contentView.findViewById(R.id.tvInvitingRecordMoney);
        }
    }
}
