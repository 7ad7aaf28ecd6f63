/*
 * Lists exhibition halls as rows. Each row has two pictures, a title and a countdown, and a
 * running hall on tab 0 or 2 also shows a three-column grid of products from a nested adapter.
 * addData replaces the list and records whether the halls have begun. setDisplayPosition sets the
 * tab, and on tab 0 the row count is capped at two. Each bind reuses the nested adapter cached for
 * that row's inner RecyclerView and adds the row's CountDownView to a weak set, so pauseCountDown,
 * startCountDown and destoryCountDownView reach every timer still alive.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.support.v7.widget.GridLayoutManager;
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
import com.pelrotra.zfand.beans.ShkIndexBean;
import com.pelrotra.zfand.ui.brand.activity.ShkHallActivity;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.widget.CountDownView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 产尚库 店铺 adapter
 */
public class ShkShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ShkIndexBean.ShkShopData> mData = new ArrayList<>();
    /**
     * Keyed weakly by each row's inner RecyclerView, so a recycled row reuses its child adapter
     * and grid layout instead of building new ones, and an entry disappears once its view is
     * collected.
     */
    private WeakHashMap<RecyclerView, RecyclerView.Adapter> adapters = new WeakHashMap<>();
    /**
     * Set by addData for the whole list. True means end-time countdowns, taps that open the hall,
     * and permission for the product grid to show.
     */
    private boolean isBegin = false;
    /**
     * Stays -1 until setDisplayPosition is called. That value is neither tab 0 nor tab 2, so no
     * grid shows and getItemCount returns the full list size.
     */
    private int displayPosition = -1;

    /**
     * The most recently bound row's timer. Every bound row's timer is also kept weakly in
     * mCountDownViews, so the pause, start and destroy methods act on all of them.
     */
    private CountDownView mCountDownView;
    /**
     * Because the keys are weak, timers whose views have been collected drop out, so the loop
     * methods reach only live rows. Because it is a set, a holder bound many times adds its timer
     * only once.
     */
    private Set<CountDownView> mCountDownViews = Collections.newSetFromMap(new WeakHashMap<CountDownView, Boolean>());

    /**
     * @param displayPosition tab位置
     */
    public void setDisplayPosition(int displayPosition) {
        this.displayPosition = displayPosition;
    }

    /**
     * A null list is ignored and the current rows are kept; an empty list clears the rows.
     */
    public void addData(List<ShkIndexBean.ShkShopData> mData, boolean isBegin) {
        if (mData == null) {
            return;
        }
        this.mData.clear();
        this.mData.addAll(mData);
        this.isBegin = isBegin;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_shk_vertical_shop, parent, false);
        return new VerticalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mholder, int position) {
        // On tab 0 only positions 0 and 1 reach this method, because getItemCount caps the count
        // there.
        final ShkIndexBean.ShkShopData result = mData.get(position);
        if (result == null) {
            return;
        }
        VerticalViewHolder holder = (VerticalViewHolder) mholder;
        String itemPic1 = ConstantsUtils.PICPREFIX + result.getIconImageUrl();
        GlideLoadImageUtils.displayImage(holder.ivShkShopImage1, itemPic1, 0);
        // With no homepage image the second image view is cleared so a recycled row's picture
        // does not remain.
        if (result.getHomepageImageUrl() != null && result.getHomepageImageUrl().size() > 0) {
            String itemPic2 = ConstantsUtils.PICPREFIX + result.getHomepageImageUrl().get(0);
            GlideLoadImageUtils.displayImage(holder.ivShkShopImage2, itemPic2, 0);
        } else {
            holder.ivShkShopImage2.setImageDrawable(null);
        }

        holder.tvShkShopTitle.setText(result.getExhibitionParkName());
        holder.rlShkShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBegin) {
                    ShkHallActivity.toShkHallDetail(result.getExhibitionParkId());
                }
            }
        });

        final RecyclerView shkRv = holder.rvShkShopGoods;
        // Example: a started hall on tab 2 with three products shows a grid of three. The same
        // hall on tab 1, or before it begins, hides the grid.
        if (isBegin && (displayPosition == 2 || displayPosition == 0) && result.getProductList() != null && result.getProductList().size() > 0) { //直播中
            ShkShopChildAdapter mShkShopChildAdapter;
            // The first bind of a given inner RecyclerView sets its grid layout and adapter once.
            // Later binds only pass new products through addData.
            if (adapters.get(shkRv) != null) {
                mShkShopChildAdapter = (ShkShopChildAdapter) adapters.get(shkRv);
            } else {
                mShkShopChildAdapter = new ShkShopChildAdapter();
                adapters.put(shkRv, mShkShopChildAdapter);
                shkRv.setLayoutManager(new GridLayoutManager(shkRv.getContext(), 3));
                shkRv.setAdapter(mShkShopChildAdapter);
            }
            mShkShopChildAdapter.addData(result.getProductList());
            shkRv.setVisibility(View.VISIBLE);
        } else {
            shkRv.setVisibility(View.GONE);
        }

        mCountDownView = holder.cdvShkShopCountDown;
        mCountDownViews.add(mCountDownView);
        // The tag carries this row's hall data on the timer view.
        mCountDownView.setTag(result);
        String timeText;
        if (isBegin) {
            timeText = "距结束";
        } else {
            timeText = "距开始";
        }
        // A running hall counts down to its end, a hall not yet open to its start.
        setCountDown(isBegin ? result.getGmtEnd() : result.getGmtStart(), mCountDownView);
        holder.tvShkShopEndTime.setText(timeText);
    }

    @Override
    public int getItemCount() {
        // Example: with 5 halls, tab 0 shows 2 rows and any other tab shows 5. With 1 hall, tab 0
        // shows 1.
        if (displayPosition == 0) {
            if (mData != null && mData.size() > 0) {
                if (mData.size() >= 2) {
                    return 2;
                }
                return mData.size();
            }
            return 0;
        } else {
            if (mData != null && mData.size() > 0) {
                return mData.size();
            }
            return 0;
        }
    }

    /**
     * 销毁定时器
     */
    public void destoryCountDownView() {
        // Loops over the weak set, so only timers whose views are still reachable are destroyed.
        for (CountDownView view : mCountDownViews) {
            view.destoryCountDownView();
        }
    }

    /**
     * 暂停定时器
     */
    public void pauseCountDown() {
        for (CountDownView view : mCountDownViews) {
            view.pauseCountDown();
        }
    }

    /**
     * 开启定时器
     */
    public void startCountDown() {
        for (CountDownView view : mCountDownViews) {
            view.startCountDown();
        }
    }

    /**
     * 设置倒计时
     */
    private void setCountDown(long time_long, final CountDownView countDownView) {
        long currentTime = System.currentTimeMillis();
        // Whole seconds left. An end time 90,500 ms ahead gives 90, and a time already past gives
        // a negative count, which is passed on unchanged.
        long time = (time_long - currentTime) / 1000;

        // Every bind sets the styling again and restarts the timer with the newly computed
        // remaining time, so a recycled row counts for its new hall.
        countDownView
                .setCountTime(time)
                .setHourTvBackgroundRes(R.drawable.module_shk_count_down_black_bg)//设置小时位背景资源
                .setHourTvTextSize(10)
                .setHourColonTvTextSize(10)
                .setHourColonTvSize(15, 0)
                .setHourColonTvTextColorHex("#555555")
                .setMinuteTvBackgroundRes(R.drawable.module_shk_count_down_black_bg)//设置分钟位背景资源
                .setMinuteTvTextSize(10)
                .setMinuteColonTvTextSize(10)
                .setMinuteColonTvSize(15, 0)
                .setMinuteColonTvTextColorHex("#555555")
                .setSecondTvBackgroundRes(R.drawable.module_shk_count_down_black_bg)//设置秒位背景资源
                .setSecondTvTextSize(10)
                .startCountDown()
                .setCountDownEndListener(new CountDownView.CountDownEndListener() {
                    @Override
                    public void onCountDownEnd() {

                    }
                });
    }

    /**
     * A non-static inner class, so each holder references the adapter. Its fields are filled by
     * ButterKnife.bind in the constructor.
     */
    public class VerticalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlShkShop)
        RelativeLayout rlShkShop;
        @BindView(R.id.ivShkShopImage1)
        ImageView ivShkShopImage1;
        @BindView(R.id.ivShkShopImage2)
        ImageView ivShkShopImage2;
        @BindView(R.id.tvShkShopTitle)
        TextView tvShkShopTitle;
        @BindView(R.id.rvShkShopGoods)
        RecyclerView rvShkShopGoods;
        @BindView(R.id.tvShkShopEndTime)
        TextView tvShkShopEndTime;
        @BindView(R.id.cdvShkShopCountDown)
        CountDownView cdvShkShopCountDown;

        VerticalViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

}
