/*
 * Shows a list of rule strings in a RecyclerView, one TextView per row, styled by a flag given to
 * the constructor. When the flag is set, each row shows its extra view and uses 12-unit text in
 * one color; otherwise the extra view is hidden and the text is 14 units in another color. The
 * list is kept as passed and is read again on each bind.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;

import java.util.List;

public class InvitingRulesAdapter extends RecyclerView.Adapter<InvitingRulesAdapter.ViewHolder> {
    private static final String TAG="InvitingRulesAdapter";
    private List<String> resultlist;
    private boolean isView;

    public InvitingRulesAdapter(List<String> resultlist, boolean isView) {
        this.resultlist = resultlist;
        this.isView = isView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_inviting_rules, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // A null entry returns before any styling, so the holder keeps what it showed for its
            // previous row.
            String result = resultlist.get(position);
            if (result == null) {
                return;
            }

            int tvColor;
            float tvSize;
            if (isView) {
                holder.vItemInvitingRules.setVisibility(View.VISIBLE);
                tvColor = R.color.color_cc2d2d2d;
                tvSize = 12.0f;
            } else {
                holder.vItemInvitingRules.setVisibility(View.GONE);
                tvColor = R.color.color_2d2d;
                tvSize = 14.0f;
            }
            holder.tvItemInvitingRules.setTextColor(ContextCompat.getColor(holder.tvItemInvitingRules.getContext(), tvColor));
            // TextView.setTextSize(float) takes scaled pixels, so 12 and 14 are sp values.
            holder.tvItemInvitingRules.setTextSize(tvSize);

            if (!TextUtils.isEmpty(result)) {
                holder.tvItemInvitingRules.setText(result);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Returns zero for both a null list and an empty one.
        return resultlist != null && resultlist.size() > 0 ? resultlist.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vItemInvitingRules)
        View vItemInvitingRules;
        @BindView(R.id.tvItemInvitingRules)
        TextView tvItemInvitingRules;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
