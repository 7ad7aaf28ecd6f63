/*
 * Shows one row per group of a confirmation order: the group name, a summary line with item count
 * and total, and a horizontal nested list of the group's goods. setmDate swaps in the list and
 * refreshes. onCreateViewHolder inflates the group layout, and the ViewHolder binds its fields
 * through ButterKnife. onBindViewHolder fills those fields and, for a non-empty item list, gives
 * the nested RecyclerView a new ConfirmOrderChildAdapter. The Context passed to the constructor
 * supplies the summary string resource and the nested layout manager.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.ConfirmOrderBean;
import com.pelrotra.zfand.utils.TextNumUtils;

import java.util.List;

public class ConfirmOrderAdapter extends RecyclerView.Adapter<ConfirmOrderAdapter.ViewHolder> {
    private static final String TAG = "ConfirmOrderAdapter--->";

    private Context mContext;
    private List<ConfirmOrderBean.ConfirmOrderItemList> mData;
    /**
     * Reassigned on every bind, so it only refers to the child adapter of the most recently bound
     * group.
     */
    private ConfirmOrderChildAdapter mConfirmOrderChildAdapter;

    public ConfirmOrderAdapter(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * Stores the given list reference itself; a null list is allowed and makes getItemCount report
     * zero.
     */
    public void setmDate(List<ConfirmOrderBean.ConfirmOrderItemList> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_shk_confirm_order_group, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Positions come from getItemCount, so mData is non-null here. A null entry returns
            // early, leaving whatever a recycled holder showed before.
            ConfirmOrderBean.ConfirmOrderItemList result = mData.get(position);
            if (result == null) {
                return;
            }
            holder.tvConfirmOrderGroupName.setText(result.getExhibitionParkName());

            String sum = mContext.getResources().getString(R.string.module_brand_confirmation_order_sum);
            // The resource string must contain the literal tokens "count" and "sumPrice"; a token
            // missing from a translation leaves that value out. A null item list counts as zero.
            sum = sum.replace("count", String.valueOf(result.getItemList() != null ? result.getItemList().size() : 0)).replace("sumPrice", "¥" + TextNumUtils.formatText(result.getExhibitionMoneySum()));
            // Html.fromHtml lets the resource string carry markup; with three items "count"
            // becomes "3" and "sumPrice" becomes "¥" followed by the formatted sum.
            holder.tvConfirmOrderGroupSum.setText(Html.fromHtml(sum));

            // With a null or empty item list, the nested RecyclerView is not touched and keeps any
            // adapter a previous bind gave this holder.
            if (result.getItemList() != null && result.getItemList().size() > 0) {
                // A fresh child adapter and layout manager are made per bind, so each group's
                // goods list is independent of the holder's past rows.
                mConfirmOrderChildAdapter = new ConfirmOrderChildAdapter();
                mConfirmOrderChildAdapter.setmDate(result.getItemList());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置 recyclerview 布局方式为横向布局
                holder.rvConfirmOrderChild.setLayoutManager(linearLayoutManager);
                holder.rvConfirmOrderChild.setAdapter(mConfirmOrderChildAdapter);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both yield zero rows.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    /**
     * The bound fields are package-private so that the ViewBinder in this package can assign and
     * clear them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvConfirmOrderGroupName)
        TextView tvConfirmOrderGroupName;
        @BindView(R.id.rvConfirmOrderChild)
        RecyclerView rvConfirmOrderChild;
        @BindView(R.id.tvConfirmOrderGroupSum)
        TextView tvConfirmOrderGroupSum;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
