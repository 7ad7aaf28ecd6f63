/*
 * Lists past search keywords, one text row each, and hands a tapped keyword to the
 * MyHistoryInterface listener. addData copies the given strings into the adapter's own list but
 * does not notify RecyclerView, so the rows change on screen only after the caller triggers a
 * refresh. Each bound row's click passes that row's string to onHistory.
 */
package com.pelrotra.zfand.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录
 */

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {
    private static final String TAG = "SearchHistoryAdapter";

    private List<String> resultlist = new ArrayList<>();
    private MyHistoryInterface myHistoryInterface;

    public SearchHistoryAdapter() {
    }

    /**
     * Replaces the contents in place; the list object stays the same, so getItemCount reflects the
     * new size right away.
     */
    public void addData(List<String> data) {
        resultlist.clear();
        resultlist.addAll(data);
    }

    @Override
    public SearchHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_search_history, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final SearchHistoryAdapter.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final String result = resultlist.get(position);
            // A null entry leaves the row as last bound, with its old listener. An empty string
            // keeps the old text but still gets a listener that sends the empty keyword.
            if (result == null) return;
            if (!TextUtils.isEmpty(result)) holder.tvItemSearchContent.setText(result);

            holder.tvItemSearchContent.setOnClickListener(new View.OnClickListener() { // 历史数据
                @Override
                public void onClick(View view) {
                    // The listener field is read at click time, so it has to be set by then, or
                    // this throws NullPointerException.
                    myHistoryInterface.onHistory(result);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // resultlist is never null, so its size is returned directly.
        return resultlist.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemSearchContent)
         TextView tvItemSearchContent;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    public interface MyHistoryInterface{
        void onHistory(String keyword);
    }

    public void setMyHistoryInterface(MyHistoryInterface myHistoryInterface) {
        this.myHistoryInterface = myHistoryInterface;
    }
}
