/*
 * Adds header views and a load-more footer to RecyclerView by wrapping the caller's adapter in
 * WrapAdapter. Rows run headers first, then the wrapped items shifted by the header count, then
 * one footer slot while load-more is enabled. For example, 2 headers and 10 items give 13 rows,
 * with the footer at 12. When a scroll comes to rest on the last rows, onScrollStateChanged marks
 * the list as loading, shows the footer text and calls onLoadMore. The caller then adds items and
 * calls loadMoreComplete, or calls setIsnomore(true) to stop further requests.
 */
package com.pelrotra.zfand.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表：可添加头部布局，滑到底部时加载更多。
 * The adapter given to setAdapter is wrapped so header views sit above its items and a load-more
 * footer below them.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Header view types run from TYPE_HEADER up to TYPE_HEADER plus the header count, and the
     * footer uses TYPE_FOOTER. The wrapped adapter's own view types must stay clear of these
     * values.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 300000;

    /**
     * 加载更多的延迟时间(毫秒)，callers end the load-more state this long after asking for a page.
     */
    public int loadMoreTime = 1000;

    private final List<View> mHeaderViews = new ArrayList<>();
    /**
     * A single footer view, created once and given to every footer holder.
     */
    private FrameLayout mFooterView;
    private TextView tvFooterText;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;

    private boolean loadingMoreEnabled = true;
    /**
     * True from the moment load-more fires until loadMoreComplete runs. While it is true, no
     * further request is made.
     */
    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    /**
     * Item count when load-more last fired; load-more fires again only once the list has grown.
     */
    private int previousTotal = 0;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFooter();
    }

    private void initFooter() {
        mFooterView = new FrameLayout(getContext());
        mFooterView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvFooterText = new TextView(getContext());
        tvFooterText.setText(R.string.module_widget_loading_more);
        tvFooterText.setGravity(Gravity.CENTER);
        int padding = DisplayUtils.dip2px(getContext(), 10);
        tvFooterText.setPadding(0, padding, 0, padding);
        tvFooterText.setVisibility(INVISIBLE);
        mFooterView.addView(tvFooterText, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 添加头部布局
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // Before setAdapter there is nothing to notify. The header list is read each time the
        // wrapper counts and creates rows.
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 是否可以加载更多
     */
    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Turning load-more off also ends a load in progress and hides the footer text.
        if (!enabled) {
            loadMoreComplete();
        }
        if (mWrapAdapter != null) {
            // The row count changes by the footer slot, so the whole list is refreshed.
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 是否正在加载更多
     */
    public boolean isLoadData() {
        return isLoadingData;
    }

    /**
     * 重置已加载的总数
     */
    public void setPreviousTotal(int previousTotal) {
        // Lower this value, for example to 0 after the list is cleared and reloaded. Otherwise
        // load-more stays blocked until the list grows past the old count.
        this.previousTotal = previousTotal;
    }

    /**
     * 是否已没有更多数据
     */
    public void setIsnomore(boolean isNoMore) {
        // While this is true, onScrollStateChanged never fires load-more; nothing here sets it
        // back to false.
        this.isNoMore = isNoMore;
    }

    /**
     * 加载更多结束
     */
    public void loadMoreComplete() {
        // Clearing isLoadingData lets the next scroll that comes to rest at the end fire again,
        // subject to previousTotal.
        isLoadingData = false;
        tvFooterText.setVisibility(INVISIBLE);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Every new adapter gets a new wrapper. Headers, the footer and the load-more state stay
        // on this view.
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checked only when a scroll comes to rest, so nothing fires while the user is still
        // dragging or flinging.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !loadingMoreEnabled
                || isLoadingData || isNoMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // GridLayoutManager passes this check because it extends LinearLayoutManager; other layout
        // managers never get load-more.
        if (!(layoutManager instanceof LinearLayoutManager) || layoutManager.getChildCount() == 0) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // total counts wrapper rows, headers and footer included.
        int total = layoutManager.getItemCount();
        // Fires only at the last row (the footer after it has no height until it shows, so it is
        // never seen as visible), and only when the list has grown since the last load.
        if (lastVisible >= total - 2 && total > previousTotal) {
            // For example, 1 header, 20 items and the footer give a total of 22. lastVisible 20,
            // the last item, fires and stores 22, so the next fire needs a total above 22. A page
            // that adds nothing therefore stops further requests.
            previousTotal = total;
            isLoadingData = true;
            tvFooterText.setVisibility(VISIBLE);
            mLoadingListener.onLoadMore();
        }
    }

    /**
     * 加载更多监听
     */
    public interface LoadingListener {
        void onLoadMore();
    }

    /**
     * Puts the header views before and the footer after the wrapped adapter's items.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Forwards the wrapped adapter's change events shifted by the current header count.
            // For example, with 2 headers, an insert at inner position 0 is reported at position
            // 2.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // Only single moves are reported this way by RecyclerView.
                    notifyItemMoved(fromPosition + mHeaderViews.size(), toPosition + mHeaderViews.size());
                }
            });
        }

        private boolean isHeader(int position) {
            return position < mHeaderViews.size();
        }

        private boolean isFooter(int position) {
            // Uses the wrapper's count, so with load-more off no position is a footer.
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                // One view type per header lets onCreateViewHolder find each header by its type;
                // for example, the header at position 1 gets type TYPE_HEADER + 1.
                return TYPE_HEADER + position;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            // Items get the wrapped adapter's own view type at their inner position.
            return adapter.getItemViewType(position - mHeaderViews.size());
        }

        @Override
        public long getItemId(int position) {
            if (isHeader(position) || isFooter(position)) {
                // Headers and the footer have no ids.
                return NO_ID;
            }
            return adapter.getItemId(position - mHeaderViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFooterView);
            }
            // Types in the header range map back to indexes in mHeaderViews.
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
                View header = mHeaderViews.get(viewType - TYPE_HEADER);
                // A header without params gets full-width, wrap-height RecyclerView params; params
                // already set are kept.
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new SimpleViewHolder(header);
            }
            // Any other type is created by the wrapped adapter, which also binds the holder it
            // created.
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer views are fixed, so only inner items are bound, at their position
            // minus the header count.
            if (!isHeader(position) && !isFooter(position)) {
                adapter.onBindViewHolder(holder, position - mHeaderViews.size());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isHeader(position) && !isFooter(position)) {
                // Payloads are passed through, so partial rebinds reach the wrapped adapter.
                adapter.onBindViewHolder(holder, position - mHeaderViews.size(), payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // The layout manager is read when the adapter is attached, so a GridLayoutManager must
            // be set before setAdapter for the span rule to apply. Any SpanSizeLookup set earlier
            // is replaced.
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                // Headers and the footer take a whole row of the grid.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // With a span count of 3, headers and the footer take 3 columns and each
                        // item takes 1.
                        return isHeader(position) || isFooter(position) ? gridLayoutManager.getSpanCount() : 1;
                    }
                });
            }
            // Forwarded so the wrapped adapter also sees the attach.
            adapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    /**
     * A holder for header and footer views, which need nothing beyond the view itself.
     */
    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
