/*
 * Binds OrderBean rows for the order lists. onBindViewHolder takes the title, picture, time and
 * profit from different getters depending on orderType, then fills the common fields and maps the
 * zfStatus code to a label. Button taps are not handled here. They are forwarded, with the row's
 * id, hasPsqhb or position, to the OrderDeleteInterface the owner sets. The owner should call
 * setOrderType before rows are bound, since it redraws nothing; setmDate replaces the list by
 * reference and redraws every row.
 */
package com.pelrotra.zfand.ui.order.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.OrderBean;
import com.pelrotra.zfand.ui.order.fragment.OrderFragment;
import com.pelrotra.zfand.utils.ClipboardManagerUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.TimeUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.List;

/**
 * 订单列表子项: one Taobao, JD or PDD order; the order type picks the bean fields the row shows.
 */
public class OrderChildAdapter extends RecyclerView.Adapter<OrderChildAdapter.ViewHolder> {

    /**
     * Used to format strings in onBindViewHolder and as the context for the clipboard copy.
     */
    private Activity mActivity;
    /**
     * Kept by reference, not copied: the owner may add to the same list and call setmDate again to
     * redraw it.
     */
    private List<OrderBean> mData;
    /**
     * Defaults to ORDER_TYPE_TBK, so an adapter whose type is never set shows the TBK fields and
     * the deposit.
     */
    private String orderType = OrderFragment.ORDER_TYPE_TBK;
    private OrderDeleteInterface mOrderDeleteInterface;

    public OrderChildAdapter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * OrderFragment.ORDER_TYPE_TBK, ORDER_TYPE_JTK or ORDER_TYPE_DDK.
     */
    public void setOrderType(String orderType) {
        // Calls no notify method, so rows already bound keep their old fields until they are bound
        // again.
        this.orderType = orderType;
    }

    public void setOrderDeleteInterface(OrderDeleteInterface orderDeleteInterface) {
        this.mOrderDeleteInterface = orderDeleteInterface;
    }

    public void setmDate(List<OrderBean> data) {
        this.mData = data;
        // Always a full redraw, even when only one page was appended.
        notifyDataSetChanged();
    }

    public OrderBean getItem(int position) {
        // Throws if the position is outside the list or if setmDate has not been called yet.
        return mData.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_order_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final OrderBean result = mData.get(position);
        // A null entry returns early, so a recycled row keeps whatever it showed last.
        if (result == null) {
            return;
        }
        String title;
        String pic;
        long time;
        String profit;
        if (OrderFragment.ORDER_TYPE_JTK.equals(orderType)) {
            title = result.getSkuName();
            pic = result.getSkuPic();
            time = result.getOrderTime();
            // JTK and DDK both show getIncome in the module_order_income format; they differ only
            // in the getters that give the title, picture and time.
            profit = mActivity.getString(R.string.module_order_income, TextNumUtils.formatText(result.getIncome()));
        } else if (OrderFragment.ORDER_TYPE_DDK.equals(orderType)) {
            title = result.getGoodsName();
            pic = result.getSpic();
            time = result.getOrderCreateTime();
            profit = mActivity.getString(R.string.module_order_income, TextNumUtils.formatText(result.getIncome()));
        } else {
            // A Taobao order's rebate is deposited.
            title = result.getAuctionTitle();
            pic = result.getAuctionPic();
            time = result.getGmtCreate();
            // getDeposit is made into text with String.valueOf before formatting, while getIncome
            // is passed as it is.
            profit = mActivity.getString(R.string.module_order_deposit, TextNumUtils.formatText(String.valueOf(result.getDeposit())));
        }
        GlideLoadImageUtils.displayImage(holder.ivOrderChildImage, pic, 0);
        holder.tvOrderChildTitle.setText(title);
        holder.tvOrderChildId.setText(mActivity.getString(R.string.module_order_id, result.getOrderId()));
        // The time from the branch above is shown to the second in the pattern given.
        holder.tvOrderChildTime.setText(TimeUtils.formatData(time, "yyyy-MM-dd HH:mm:ss"));
        holder.tvOrderChildAmount.setText(mActivity.getString(R.string.module_order_amount, TextNumUtils.formatText(String.valueOf(result.getAmount()))));
        holder.tvOrderChildProfit.setText(profit);

        // The same status codes as the tabs: "0" to be stored, "1" stored, "2" failed.
        if ("0".equals(result.getZfStatus())) {
            holder.tvOrderChildStatus.setText(R.string.module_shop_to_be_stored_in);
        } else if ("1".equals(result.getZfStatus())) {
            holder.tvOrderChildStatus.setText(R.string.module_shop_have_been_deposited);
        } else if ("2".equals(result.getZfStatus())) {
            holder.tvOrderChildStatus.setText(R.string.module_shop_failed);
        } else {
            // Any other zfStatus, null included, falls back to the bean's raw status text.
            holder.tvOrderChildStatus.setText(result.getStatus());
        }

        // 1 and 2 are the two states of an order's red envelope; other values have none.
        holder.tvOrderChildRedEnvelopes.setVisibility(result.getHasPsqhb() == 1 || result.getHasPsqhb() == 2 ? View.VISIBLE : View.GONE);

        holder.tvOrderChildCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies getOrderId, the number shown in the row, while delete and red-envelope
                // pass getId, a separate field.
                ClipboardManagerUtils.copy(mActivity, result.getOrderId());
            }
        });
        holder.tvOrderChildDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrderDeleteInterface != null) {
                    mOrderDeleteInterface.toDelete(result.getId());
                }
            }
        });
        holder.tvOrderChildRedEnvelopes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrderDeleteInterface != null) {
                    // orderType is read when the button is tapped, so it is whatever type the
                    // adapter holds at that moment.
                    mOrderDeleteInterface.toRedEnvelopes(result.getHasPsqhb(), result.getId(), orderType);
                }
            }
        });
        holder.tvOrderChildOneMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrderDeleteInterface != null) {
                    // Passes the position captured at bind time; the owner resolves it back to a
                    // bean through getItem.
                    mOrderDeleteInterface.toOneMoreList(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero until setmDate is first called.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Each view is looked up once per inflated row and then reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivOrderChildImage;
        TextView tvOrderChildTitle;
        TextView tvOrderChildStatus;
        TextView tvOrderChildId;
        TextView tvOrderChildCopy;
        TextView tvOrderChildTime;
        TextView tvOrderChildAmount;
        TextView tvOrderChildProfit;
        TextView tvOrderChildDelete;
        TextView tvOrderChildRedEnvelopes;
        TextView tvOrderChildOneMore;

        public ViewHolder(View contentView) {
            super(contentView);
            ivOrderChildImage = (ImageView) contentView.findViewById(R.id.ivOrderChildImage);
            tvOrderChildTitle = (TextView) contentView.findViewById(R.id.tvOrderChildTitle);
            tvOrderChildStatus = (TextView) contentView.findViewById(R.id.tvOrderChildStatus);
            tvOrderChildId = (TextView) contentView.findViewById(R.id.tvOrderChildId);
            tvOrderChildCopy = (TextView) contentView.findViewById(R.id.tvOrderChildCopy);
            tvOrderChildTime = (TextView) contentView.findViewById(R.id.tvOrderChildTime);
            tvOrderChildAmount = (TextView) contentView.findViewById(R.id.tvOrderChildAmount);
            tvOrderChildProfit = (TextView) contentView.findViewById(R.id.tvOrderChildProfit);
            tvOrderChildDelete = (TextView) contentView.findViewById(R.id.tvOrderChildDelete);
            tvOrderChildRedEnvelopes = (TextView) contentView.findViewById(R.id.tvOrderChildRedEnvelopes);
            tvOrderChildOneMore = (TextView) contentView.findViewById(R.id.tvOrderChildOneMore);
        }
    }

    /**
     * Row actions, handled by the list that shows the rows.
     */
    public interface OrderDeleteInterface {
        /**
         * Receives the bean's getId() value, not the order number shown in the row.
         */
        void toDelete(String orderId);

        /**
         * platform receives the adapter's orderType code, and hasPsqhb receives the bean's raw
         * value.
         */
        void toRedEnvelopes(int hasPsqhb, String orderId, String platform);

        void toOneMoreList(int position);
    }
}
