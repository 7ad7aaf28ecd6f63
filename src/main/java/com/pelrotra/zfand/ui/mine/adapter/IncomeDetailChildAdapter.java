/*
 * Shows IncomeDetailBean rows in a RecyclerView, filling each row's text in one of two ways
 * depending on a type string passed in with the data. setDate replaces the list and the type and
 * redraws every row. onBindViewHolder fills the name, money and time views from each bean. A click
 * on a row reports the clicked view and its position to the listener set through
 * setOnItemClickListener. mData starts null, so getItemCount is zero and nothing is bound until
 * setDate supplies a list.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.IncomeDetailBean;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.TimeUtils;

import java.util.List;

public class IncomeDetailChildAdapter extends RecyclerView.Adapter<IncomeDetailChildAdapter.ViewHolder> {

    private String type;
    private List<IncomeDetailBean> mData;

    /**
     * Keeps the caller's list reference and redraws every row; a null list shows no rows.
     */
    public void setDate(List<IncomeDetailBean> data, String type) {
        mData = data;
        this.type = type;
        notifyDataSetChanged();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_fincl_income_detail_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            IncomeDetailBean result = mData.get(position);
            if (result == null) {
                return;
            }
            // For this type, a non-empty outlay other than "0" is shown with
            // TextNumUtils.digitsize6 formatting and no prefix. Otherwise the income is shown with
            // a "+" prefix; for example, outlay "0" and income "5" give "+" followed by the
            // formatted 5. The title is the text, followed by the cycle in parentheses when a
            // cycle is present.
            if ("可用余额".equals(type)) {
                StringBuilder income = new StringBuilder();
                if (!TextUtils.isEmpty(result.getOutlay()) && !"0".equals(result.getOutlay())) {
                    income.append(TextNumUtils.formatText(result.getOutlay(), TextNumUtils.digitsize6));
                } else {
                    income.append("+");
                    income.append(TextNumUtils.formatText(result.getIncome(), TextNumUtils.digitsize6));
                }
                holder.tvIncomeDetailChildMoney.setText(income.toString());

                StringBuilder title = new StringBuilder();
                if (!TextUtils.isEmpty(result.getText())) {
                    title.append(result.getText());
                }
                if (!TextUtils.isEmpty(result.getCycle())) {
                    title.append("(");
                    title.append(result.getCycle());
                    title.append(")");
                }
                holder.tvIncomeDetailChildName.setText(title.toString());
            } else {
               // Every other type hides the year view and shows the formatted money, or "0.00"
               // when the money string is empty.
               holder.tvIncomeDetailChildTheYear.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(result.getMoney())) {
                    holder.tvIncomeDetailChildMoney.setText(TextNumUtils.formatText(result.getMoney()));
                } else {
                    holder.tvIncomeDetailChildMoney.setText("0.00");
                }

                // With no full name the name view is cleared, so a recycled holder does not show the
                // previous row's name.
                if (!TextUtils.isEmpty(result.getFullname())) {
                    holder.tvIncomeDetailChildName.setText(result.getFullname() + "提现");
                } else {
                    holder.tvIncomeDetailChildName.setText("");
                }
            }
            // Both branches fill the time view from gmtCreate using TimeUtils.dateFormatYMDHMS.
            holder.tvIncomeDetailChildTime.setText(TimeUtils.formatData(result.getGmtCreate(), TimeUtils.dateFormatYMDHMS));
        }
    }

    @Override
    public int getItemCount() {
        // Gives zero for a null list as well as an empty one, so rows are requested only when
        // mData can be read.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    public IncomeDetailBean getItem(int position) {
        // Returns null while no list is set; otherwise the position must be in range, because
        // List.get throws outside it.
        return mData == null ? null : mData.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvIncomeDetailChildName)
        TextView tvIncomeDetailChildName;
        @BindView(R.id.tvIncomeDetailChildTime)
        TextView tvIncomeDetailChildTime;
        @BindView(R.id.tvIncomeDetailChildMoney)
        TextView tvIncomeDetailChildMoney;
        @BindView(R.id.tvIncomeDetailChildTheYear)
        TextView tvIncomeDetailChildTheYear;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
            contentView.setOnClickListener(this);
        }

        /**
         * The whole row is the click target. Clicks are ignored while no listener is set.
         */
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
