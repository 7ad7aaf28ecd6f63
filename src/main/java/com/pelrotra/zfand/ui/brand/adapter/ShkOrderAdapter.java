/*
 * Lists orders as rows, each with its goods in a nested RecyclerView, per-status action buttons
 * and, for status "1", a running pay countdown. onBindViewHolder chooses the buttons and state
 * text from the status string. It reuses or creates a ShkOrderChildAdapter for the row's nested
 * list through the adapters map. It also sends every button to a private method that forwards to
 * the OnShkOrderListener if one is set. Running countdown views are kept in a weak set, so the
 * host can pause, restart or destroy all of them through the three public countdown methods.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.pelrotra.zfand.beans.ShkOrderBean;
import com.pelrotra.zfand.ui.brand.activity.OrderDetailActivity;
import com.pelrotra.zfand.widget.CountDownView;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class ShkOrderAdapter extends RecyclerView.Adapter<ShkOrderAdapter.ViewHolder> {

    /**
     * Keys are the rows' nested RecyclerViews. Weak keys let an entry disappear once its view is
     * no longer held elsewhere, so the map does not keep a discarded row alive.
     */
    private WeakHashMap<RecyclerView, RecyclerView.Adapter> adapters = new WeakHashMap<>();
    private List<ShkOrderBean> mData;
    /**
     * Used for the nested lists' LinearLayoutManager and to read the status "1" string resource.
     */
    private Context mContext;
    /**
     * Holds the countdown of the most recently bound row.
     */
    private CountDownView mCountDownView;
    /**
     * Countdown views of bound rows that currently run a pay countdown; the pause, start and
     * destroy calls below reach each of them.
     */
    private final Set<CountDownView> mCountDownViews = Collections.newSetFromMap(new WeakHashMap<CountDownView, Boolean>());
    /**
     * Null until setOnShkOrderListener is called; until then every button click does nothing.
     */
    private OnShkOrderListener onShkOrderListener;

    public ShkOrderAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the caller's list without copying and redraws all rows; null gives zero rows.
     */
    public void setDate(List<ShkOrderBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_shk_order, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder == null) return;
        final ShkOrderBean result = mData.get(position);
        // A null order returns here, before the countdown check below, so a timer the recycled row
        // was running keeps its set entry and keeps running.
        if (result == null) return;
        holder.tvOrderShkName.setText(result.getExhibitionParkName());
        holder.tvOrderShkSum.setText("合计¥" + result.getTotalPrice());
        // The row may be recycled from a status "1" order. Removing its countdown from the set and
        // pausing it stops the old timer before this order's status decides whether to start a new
        // one. A view that is not in the set is left alone.
        if (mCountDownViews.remove(holder.cdvOrderShkPayCountDown)) {
            holder.cdvOrderShkPayCountDown.pauseCountDown();
        }
        // Each branch sets all four buttons and the countdown's visibility, so nothing from a
        // recycled row's earlier status carries over. Any status other than "1", "2" or "3" takes
        // the default branch, which shows only the delete button.
        switch (result.getStatus()) {
            case "1":
                holder.tvOrderShkDelete.setVisibility(View.GONE);
                holder.tvOrderShkUpdateAddress.setVisibility(View.GONE);
                holder.tvOrderShkCancel.setVisibility(View.GONE);
                holder.tvOrderShkPay.setVisibility(View.VISIBLE);
                holder.tvOrderShkPayState.setText(mContext.getResources().getString(R.string.module_brand_payment_of_surplus));
                holder.cdvOrderShkPayCountDown.setVisibility(View.VISIBLE);
                mCountDownViews.add(holder.cdvOrderShkPayCountDown);
                // The view is added to the set before starting, so the adapter's pause, start and
                // destroy methods also reach the timer started here.
                setCountDown(result.getTimeOut(), holder.cdvOrderShkPayCountDown, holder.tvOrderShkPayState);
                break;
            case "2":
                holder.tvOrderShkDelete.setVisibility(View.GONE);
                holder.tvOrderShkUpdateAddress.setVisibility(View.VISIBLE);
                holder.tvOrderShkCancel.setVisibility(View.VISIBLE);
                holder.tvOrderShkPay.setVisibility(View.GONE);
                holder.tvOrderShkPayState.setText(result.getStatusDescription());
                holder.cdvOrderShkPayCountDown.setVisibility(View.GONE);
                break;
            case "3":
                holder.tvOrderShkDelete.setVisibility(View.GONE);
                holder.tvOrderShkUpdateAddress.setVisibility(View.GONE);
                holder.tvOrderShkCancel.setVisibility(View.GONE);
                holder.tvOrderShkPay.setVisibility(View.GONE);
                holder.tvOrderShkPayState.setText(result.getStatusDescription());
                holder.cdvOrderShkPayCountDown.setVisibility(View.GONE);
                break;
            default:
                holder.tvOrderShkDelete.setVisibility(View.VISIBLE);
                holder.tvOrderShkUpdateAddress.setVisibility(View.GONE);
                holder.tvOrderShkCancel.setVisibility(View.GONE);
                holder.tvOrderShkPay.setVisibility(View.GONE);
                holder.cdvOrderShkPayCountDown.setVisibility(View.GONE);
                holder.tvOrderShkPayState.setText(result.getStatusDescription());
                break;
        }
        RecyclerView shkOrderRv = holder.rvOrderShkChild;
        // With no items, the nested list and the count text are not touched by this bind.
        if (result.getItems() != null && result.getItems().size() > 0) {
            // Reuse the child adapter already attached to this recycled RecyclerView
            ShkOrderChildAdapter mShkOrderChildAdapter;
            // The map lookup ties one child adapter to each nested RecyclerView. The layout
            // manager and adapter are attached only on the first bind of that view, and later
            // binds only swap the data through setData.
            if (adapters.get(shkOrderRv) != null) {
                mShkOrderChildAdapter = (ShkOrderChildAdapter) adapters.get(shkOrderRv);
            } else {
                mShkOrderChildAdapter = new ShkOrderChildAdapter();
                adapters.put(shkOrderRv, mShkOrderChildAdapter);
                shkOrderRv.setLayoutManager(new LinearLayoutManager(mContext));
                shkOrderRv.setAdapter(mShkOrderChildAdapter);
            }
            mShkOrderChildAdapter.setData(result.getItems());
            holder.tvOrderShkCount.setText("共" + result.getItems().size() + "件商品");
        }
        // Overwritten on every bind; the countdown controls below use mCountDownViews.
        mCountDownView = holder.cdvOrderShkPayCountDown;
        // Tags the countdown view, and below the ivOrderShkRedEnvelopes image, with this row's
        // order, replacing any tag from an earlier bind.
        mCountDownView.setTag(result);
        // A hasPsqhb of 1 or 2 each picks its own image, and any other value hides the image. A
        // GONE view receives no clicks, so the listener below fires only for 1 or 2.
        switch (result.getHasPsqhb()) {
            case 1:
                holder.ivOrderShkRedEnvelopes.setImageResource(R.mipmap.ic_fight_red_envelopes1);
                holder.ivOrderShkRedEnvelopes.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.ivOrderShkRedEnvelopes.setImageResource(R.mipmap.ic_fight_red_envelopes2);
                holder.ivOrderShkRedEnvelopes.setVisibility(View.VISIBLE);
                break;
            default:
                holder.ivOrderShkRedEnvelopes.setVisibility(View.GONE);
                break;
        }
        holder.ivOrderShkRedEnvelopes.setTag(result);
        // Each listener captures this bind's result, and every bind sets all six listeners again,
        // so a recycled row never acts on the order it showed before.
        holder.ivOrderShkRedEnvelopes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                psqhbSend(result.getHasPsqhb(), result.getId());
            }
        });
        holder.tvOrderShkDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrder(result.getId());
            }
        });
        holder.tvOrderShkCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder(result.getCode());
            }
        });
        holder.tvOrderShkPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payOrder(result.getCode());
            }
        });
        holder.tvOrderShkUpdateAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAddress(result.getId());
            }
        });
        holder.rlOrderShk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailActivity.toOrderDetail(result.getId());
            }
        });
    }

    /**
     * Calls destoryCountDownView on each view still in the weak set; views already
     * garbage-collected have dropped out of it. The set itself is not emptied here.
     */
    public void destoryCountDownView() {
        for (CountDownView view : mCountDownViews) view.destoryCountDownView();
    }

    /**
     * Reaches only the views in the set, which are those whose last bind had status "1" and which
     * have not been collected.
     */
    public void pauseCountDown() {
        for (CountDownView view : mCountDownViews) view.pauseCountDown();
    }

    /**
     * Calls startCountDown on each view in the set. Rows whose last bind had a status other than
     * "1" were removed at that bind and are not touched.
     */
    public void startCountDown() {
        for (CountDownView view : mCountDownViews) view.startCountDown();
    }

    /**
     * time_long is treated as an absolute deadline in epoch milliseconds, since the current time
     * is subtracted from it.
     */
    private void setCountDown(long time_long, CountDownView countDownView, TextView tvPayState) {
        // For a deadline 90,500 ms after now, time is 90500 / 1000 = 90 seconds. Integer division
        // drops the leftover half second, and a deadline that has already passed gives a negative
        // count.
        long current_time = System.currentTimeMillis();
        // Remaining time in seconds
        long time = (time_long - current_time) / 1000;
        String tvcolor = "#f73163";
        int tvsize = 12;
        int drawable = R.color.ahple;
        // Hour, minute and second boxes all get the same background, text size and color, and the
        // colon boxes get setHourColonTvSize(15, 0) and the matching minute call. The countdown is
        // started, and only then is the end listener attached.
        countDownView.setCountTime(time)
                .setHourTvBackgroundRes(drawable)
                .setHourTvTextSize(tvsize)
                .setHourTvTextColorHex(tvcolor)
                .setHourColonTvTextSize(tvsize)
                .setHourColonTvSize(15, 0)
                .setHourColonTvTextColorHex(tvcolor)
                .setMinuteTvBackgroundRes(drawable)
                .setMinuteTvTextSize(tvsize)
                .setMinuteTvTextColorHex(tvcolor)
                .setMinuteColonTvTextSize(tvsize)
                .setMinuteColonTvSize(15, 0)
                .setMinuteColonTvTextColorHex(tvcolor)
                .setSecondTvBackgroundRes(drawable)
                .setSecondTvTextSize(tvsize)
                .setSecondTvTextColorHex(tvcolor)
                .startCountDown()
                .setCountDownEndListener(new CountDownView.CountDownEndListener() {
                    @Override
                    public void onCountDownEnd() {
                        // Rewrites the state text of the view given at bind; rebinding the row
                        // pauses or restarts this timer.
                        tvPayState.setText("支付超时");
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list give zero rows, so onBindViewHolder only runs against
        // a non-null list.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    /**
     * Adds the fixed orderType "4" to the call; the other forwarders pass their arguments on
     * unchanged.
     */
    private void psqhbSend(int hasPsqhb, String id) {
        if (onShkOrderListener != null) {
            onShkOrderListener.psqhbSend(hasPsqhb, id, "4");
        }
    }

    private void deleteOrder(String id) {
        if (onShkOrderListener != null) {
            onShkOrderListener.deleteOrder(id);
        }
    }

    /**
     * Cancel and pay send the order's code, while delete, update address and psqhbSend send its
     * id.
     */
    private void cancelOrder(String code) {
        if (onShkOrderListener != null) {
            onShkOrderListener.cancelOrder(code);
        }
    }

    private void payOrder(String orderId) {
        if (onShkOrderListener != null) {
            onShkOrderListener.payOrder(orderId);
        }
    }

    private void updateAddress(String id) {
        if (onShkOrderListener != null) {
            onShkOrderListener.updateAddress(id);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns all button clicks back into no-ops.
     */
    public void setOnShkOrderListener(OnShkOrderListener onShkOrderListener) {
        this.onShkOrderListener = onShkOrderListener;
    }

    /**
     * The adapter only forwards clicks to these methods and changes no order data itself, so the
     * host must reload and call setDate to show the results.
     */
    public interface OnShkOrderListener {
        void psqhbSend(int hasPsqhb, String id, String orderType);

        void deleteOrder(String id);

        void cancelOrder(String code);

        void payOrder(String orderId);

        void updateAddress(String id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivOrderShkRedEnvelopes)
        ImageView ivOrderShkRedEnvelopes;
        @BindView(R.id.rlOrderShk)
        RelativeLayout rlOrderShk;
        @BindView(R.id.tvOrderShkName)
        TextView tvOrderShkName;
        @BindView(R.id.tvOrderShkPayState)
        TextView tvOrderShkPayState;
        @BindView(R.id.cdvOrderShkPayCountDown)
        CountDownView cdvOrderShkPayCountDown;
        @BindView(R.id.rvOrderShkChild)
        RecyclerView rvOrderShkChild;
        @BindView(R.id.tvOrderShkCount)
        TextView tvOrderShkCount;
        @BindView(R.id.tvOrderShkSum)
        TextView tvOrderShkSum;
        @BindView(R.id.tvOrderShkDelete)
        TextView tvOrderShkDelete;
        @BindView(R.id.tvOrderShkUpdateAddress)
        TextView tvOrderShkUpdateAddress;
        @BindView(R.id.tvOrderShkCancel)
        TextView tvOrderShkCancel;
        @BindView(R.id.tvOrderShkPay)
        TextView tvOrderShkPay;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
