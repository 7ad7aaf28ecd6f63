/*
 * Binds each card from the list to one row, taking the background and title from the card's type.
 * It shows the card number and count, plus one owner avatar and nickname that are set separately
 * and shared by every row. Taps are handed to one OnItemClickListener along with the row's current
 * adapter position, and getItem turns that position back into the card.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.CardPackageBean;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

/**
 * 卡包: one card per row, styled by its type like the card detail (type "1" 免单卡), showing the
 * card number, the count and the owner's head and nickname.
 */
public class CardPackageAdapter extends RecyclerView.Adapter<CardPackageAdapter.ViewHolder> {

    private List<CardPackageBean> mData;
    /**
     * The same head and nickname are drawn on every row; both are set only through
     * setHeadAndNickName.
     */
    private String head;
    private String nickname;

    public void setData(List<CardPackageBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * The owner shown on every card.
     */
    public void setHeadAndNickName(String head, String nickname) {
        this.head = head;
        this.nickname = nickname;
        notifyDataSetChanged();
    }

    public CardPackageBean getItem(int position) {
        // Fails if setData has not been called yet, or if the position is outside the list.
        return mData.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_mine_card_package, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The list must hold no null entries, because result is used without a check.
        CardPackageBean result = mData.get(position);
        // Only type "1" gets the first background and title. Any other type, including null, gets
        // the second.
        if ("1".equals(result.getType())) {
            //免单卡
            holder.flCardPackage.setBackgroundResource(R.drawable.module_acct_card_package_llbg1);
            holder.tvCardPackageTitle.setText(R.string.module_card_detail_mdk);
        } else {
            holder.flCardPackage.setBackgroundResource(R.drawable.module_acct_card_package_llbg2);
            holder.tvCardPackageTitle.setText(R.string.module_card_detail_fhk);
        }
        // A number "123" is shown as "NO.123", and an empty or null number shows nothing.
        holder.tvCardPackageNum.setText(TextUtils.isEmpty(result.getNum()) ? "" : "NO." + result.getNum());
        holder.tvCardPackageCount.setText(result.getCardCount());
        holder.tvCardPackageNickname.setText(nickname);
        GlideLoadImageUtils.displayRound(holder.ivCardPackageHead, head);
        // A new listener is set on each bind. getAdapterPosition gives the row's position at tap
        // time rather than the bound one, and it can be -1 (NO_POSITION) while the row is being
        // removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An unset list counts as empty.
        return mData != null ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout flCardPackage;
        TextView tvCardPackageTitle;
        TextView tvCardPackageNum;
        TextView tvCardPackageCount;
        ImageView ivCardPackageHead;
        TextView tvCardPackageNickname;

        public ViewHolder(View contentView) {
            super(contentView);
            flCardPackage = contentView.findViewById(R.id.flCardPackage);
            tvCardPackageTitle = contentView.findViewById(R.id.tvCardPackageTitle);
            tvCardPackageNum = contentView.findViewById(R.id.tvCardPackageNum);
            tvCardPackageCount = contentView.findViewById(R.id.tvCardPackageCount);
            ivCardPackageHead = contentView.findViewById(R.id.ivCardPackageHead);
            tvCardPackageNickname = contentView.findViewById(R.id.tvCardPackageNickname);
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
