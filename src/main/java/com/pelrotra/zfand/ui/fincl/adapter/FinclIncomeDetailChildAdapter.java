/*
 * Fills rows of income-detail entries, choosing what each row's name, amount, time and annual-rate
 * views show from the type string passed in with the data. After each load the hosting screen
 * calls setmDate with the whole list and type, which replaces both and redraws every row. Each
 * row's holder binds its views and reports a tap on the whole row to the optional listener, with
 * that row's position. Amounts go through TextNumUtils, with six digits requested for the
 * accumulated-income and balance types.
 */
package com.pelrotra.zfand.ui.fincl.adapter;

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

/**
 * 收益详情子类
 */
public class FinclIncomeDetailChildAdapter extends RecyclerView.Adapter<FinclIncomeDetailChildAdapter.ViewHolder> {
    private final static String TAG = "FinclIncomeDetailChildAdapter";
    private List<IncomeDetailBean> mData;
    private String type;

    /**
     * Only the list reference is kept, so the caller's later changes to that same list appear on
     * the next bind. The type chooses the branch in onBindViewHolder for every row.
     */
    public void setmDate(List<IncomeDetailBean> data, String type) {
        this.mData = data;
        this.type = type;
        notifyDataSetChanged();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_fincl_income_detail_child, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // getItemCount returns 0 while mData is null, so rows are only bound after setmDate
            // has supplied a list.
            IncomeDetailBean result = mData.get(position);
            if (result != null) {
                // Deposit rows show the annual-rate line, a status suffix on the title, and the
                // amount with a leading "+".
                if ("赚粉存款".equals(type)) {
                    holder.tvIncomeDetailChildTheYear.setVisibility(View.VISIBLE);
                    StringBuffer annual = new StringBuffer();
                    if (!TextUtils.isEmpty(result.getAnnual())) {
                        annual.append("年化");
                        // The rate arrives as a fraction, so "0.05" is shown as 年化5.00%;
                        // a non-numeric value throws NumberFormatException.
                        annual.append(TextNumUtils.formatText(String.valueOf(Double.parseDouble(result.getAnnual()) * 100)));
                        annual.append("%");
                    }
                    holder.tvIncomeDetailChildTheYear.setText(annual.toString());
                    // Status "2" appends "- 过期", and "3" or "4" append "- 失效". Any other or empty
                    // status leaves the title without a suffix.
                    String status = "";
                    if (!TextUtils.isEmpty(result.getStatus())) {
                        if ("2".equals(result.getStatus())) {
                            status = "- 过期";
                        } else if ("3".equals(result.getStatus()) || "4".equals(result.getStatus())) {
                            status = "- 失效";
                        }
                    }
                    // An empty title leaves the name view's current text as it is.
                    if (!TextUtils.isEmpty(result.getTitle())) {
                        holder.tvIncomeDetailChildName.setText(result.getTitle() + status);
                    }
                    if (!TextUtils.isEmpty(result.getMoney())) {
                        StringBuffer money = new StringBuffer();
                        money.append("+");
                        money.append(TextNumUtils.formatText(result.getMoney()));
                        holder.tvIncomeDetailChildMoney.setText(money.toString());
                    } else {
                        holder.tvIncomeDetailChildMoney.setText("+0.00");
                    }
                } else if ("累计收益".equals(type) || "可用余额".equals(type)) {
                    //显示六位数目
                    // A withdrawal on the balance tab shows its outlay, as given.
                    if ("可用余额".equals(type) && !TextUtils.isEmpty(result.getOutlay()) && !"0".equals(result.getOutlay())) {
                        holder.tvIncomeDetailChildMoney.setText(TextNumUtils.formatText(result.getOutlay(), 6));
                    } else if (!TextUtils.isEmpty(result.getIncome())) {
                        StringBuffer income = new StringBuffer();
                        income.append("+");
                        income.append(TextNumUtils.formatText(result.getIncome(), 6));
                        holder.tvIncomeDetailChildMoney.setText(income.toString());
                    } else {
                        // With neither outlay nor income, the row shows zero at six places.
                        holder.tvIncomeDetailChildMoney.setText("+0.000000");
                    }
                    if (!TextUtils.isEmpty(result.getText())) {
                        holder.tvIncomeDetailChildName.setText(result.getText());
                    }
                } else {
                    // Any other type, such as withdrawal records, hides the annual-rate line,
                    // shows the amount unsigned, and builds the name as fullname followed by "提现".
                    holder.tvIncomeDetailChildTheYear.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(result.getMoney())) {
                        holder.tvIncomeDetailChildMoney.setText(TextNumUtils.formatText(result.getMoney()));
                    } else {
                        holder.tvIncomeDetailChildMoney.setText("0.00");
                    }
                    if (!TextUtils.isEmpty(result.getFullname())) {
                        holder.tvIncomeDetailChildName.setText(new StringBuffer().append(result.getFullname()).append("提现").toString());
                    }
                }

                // The time is set for every non-null entry whatever the type.
                holder.tvIncomeDetailChildTime.setText(TimeUtils.formatData(result.getGmtCreate(), "yyyy-MM-dd HH:mm:ss"));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    /**
     * A null list gives null, but an out-of-range position on a non-null list throws from
     * List.get.
     */
    public IncomeDetailBean getItem(int position) {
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

        /**
         * ButterKnife.bind fills the four annotated fields, and the whole row view becomes the
         * click target.
         */
        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
            contentView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional, and the position is read at click time, not at bind time.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * 获取item监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
