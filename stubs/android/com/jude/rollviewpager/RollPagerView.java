/*
 * Stand-in for RollViewPager's banner view: a RelativeLayout holding a ViewPager and, at the
 * bottom, an optional hint view. With a play delay and more than one page it moves to the next
 * page on its own, pausing while a finger is down. A LoopPagerAdapter starts in the middle of its
 * pages, so it can be swiped both ways without an end.
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

public class RollPagerView extends RelativeLayout {

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PagerAdapter mAdapter;
    private HintView mHintView;
    private int mPlayDelay;
    private int mAnimationDuration = -1;

    private final Runnable mPlayNext = new Runnable() {
        @Override
        public void run() {
            if (mAdapter == null || pageCount() <= 1) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= mAdapter.getCount()) {
                mViewPager.setCurrentItem(startPosition(), false);
            } else {
                mViewPager.setCurrentItem(next, mAnimationDuration != 0);
            }
            schedulePlay();
        }
    };

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            restart();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added rather than set, so a listener the app sets on getViewPager() does not replace it.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCurrentInHint();
                schedulePlay();
            }
        });
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
        }
        restart();
    }

    /** Milliseconds between automatic page changes; 0 or less turns them off. */
    public void setPlayDelay(int delay) {
        mPlayDelay = delay;
        schedulePlay();
    }

    /**
     * 0 makes automatic page changes jump; any other value lets them slide. ViewPager offers no
     * public way to set its sliding time, so it picks that itself.
     */
    public void setAnimationDurtion(int duration) {
        mAnimationDuration = duration;
    }

    /** Shows the given hint at the bottom centre; null shows none. */
    public void setHintView(HintView hintView) {
        if (mHintView != null) {
            removeView((View) mHintView);
        }
        mHintView = hintView;
        if (hintView != null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(CENTER_HORIZONTAL);
            addView((View) hintView, params);
            hintView.setPageCount(pageCount());
            showCurrentInHint();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mPlayNext);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedulePlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mPlayNext);
        super.onDetachedFromWindow();
    }

    /** After a new adapter or new data: back to the first page, hint and timer updated. */
    private void restart() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mViewPager.setCurrentItem(startPosition(), false);
        }
        if (mHintView != null) {
            mHintView.setPageCount(pageCount());
        }
        showCurrentInHint();
        schedulePlay();
    }

    /** The number of distinct pages; a loop adapter repeats its real pages. */
    private int pageCount() {
        if (mAdapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) mAdapter).getRealCount();
        }
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    /** The first real page: the middle of a loop adapter, 0 otherwise. */
    private int startPosition() {
        int real = pageCount();
        if (mAdapter instanceof LoopPagerAdapter && real > 0) {
            int middle = mAdapter.getCount() / 2;
            return middle - middle % real;
        }
        return 0;
    }

    private void showCurrentInHint() {
        int count = pageCount();
        if (mHintView != null && count > 0) {
            mHintView.setCurrent(mViewPager.getCurrentItem() % count);
        }
    }

    private void schedulePlay() {
        mHandler.removeCallbacks(mPlayNext);
        if (mPlayDelay > 0 && pageCount() > 1 && ViewCompat.isAttachedToWindow(this)) {
            mHandler.postDelayed(mPlayNext, mPlayDelay);
        }
    }
}
