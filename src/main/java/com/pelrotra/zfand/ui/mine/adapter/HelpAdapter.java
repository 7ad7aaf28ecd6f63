/*
 * Shows help entries as rows with an image and a title, and opens a web page when a row is tapped.
 * setDate installs the list and redraws. onBindViewHolder fills each row and hides the top divider
 * on the first one. The same URL from each entry serves as the image source and as the page opened
 * on tap.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.MakeMoneyBean;
import com.pelrotra.zfand.ui.WebH5Activity;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {
    /**
     * Kept by reference from setDate without copying; it is null until setDate runs.
     */
    private List<MakeMoneyBean.HelpsData> mData;

    public void setDate(List<MakeMoneyBean.HelpsData> mData) {
        this.mData = mData;
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_fincl_help, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null) {
            MakeMoneyBean.HelpsData result = this.mData.get(position);
            // A null entry leaves the recycled row showing its previous content, including its old
            // click target.
            if (result == null) {
                return;
            }
            // INVISIBLE, not GONE, so the first row keeps the divider's space while hiding it, and
            // every later row shows it.
            if (position == 0) {
                holder.vHelp.setVisibility(View.INVISIBLE);
            } else {
                holder.vHelp.setVisibility(View.VISIBLE);
            }
            holder.tvHelpTitle.setText(result.getText());
            GlideLoadImageUtils.displayImage(holder.ivHelpImage, result.getUrl(),0);
            // The listener is replaced on each bind, so a recycled row opens the URL of the entry
            // it now shows.
            holder.rlHelpLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebH5Activity.toWebH5(result.getUrl());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so no row is bound before setDate provides data.
        if (this.mData != null && this.mData.size() > 0) {
            return this.mData.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivHelpImage)
        ImageView ivHelpImage;
        @BindView(R.id.tvHelpTitle)
        TextView tvHelpTitle;
        @BindView(R.id.rlHelpLayout)
        RelativeLayout rlHelpLayout;
        @BindView(R.id.vHelp)
        View vHelp;

        public ViewHolder(View contentView) {
            super(contentView);
            // Fills all four @BindView fields from contentView before onBindViewHolder can use
            // them.
            ButterKnife.bind(this, contentView);
        }
    }
}
