/*
 * Shows a list of past search strings in a RecyclerView, with one TextView per row, and reports a
 * tapped string to a listener. addData replaces the backing list, and onBindViewHolder writes each
 * string into its row and attaches a click listener. setMyHistoryInterface supplies the callback
 * that the click invokes.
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

public class HomeSearchHistoryAdapter extends RecyclerView.Adapter<HomeSearchHistoryAdapter.ViewHolder> {
    // Variables
    private static final String TAG = "HomeSearchHistoryAdapter";

    private List<String> resultlist;
    private MyHistoryInterface myHistoryInterface;

    // Constructor
    public HomeSearchHistoryAdapter() {
        this.resultlist = new ArrayList<String>();
    }

    /**
     * Clears the adapter's own list and copies in the given elements, so later edits to the
     * caller's list do not reach the adapter. No notify call is made here, so rows change only
     * after the RecyclerView is told of the change or rebinds.
     */
    public void addData(final List<String> resultlist) {
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
    }

    @Override
    public HomeSearchHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_home_search_history, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {

            // A null entry gets neither text nor a click listener, so its row keeps whatever the
            // holder showed before.
            final String result = resultlist.get(position);
            if (result != null) {

                // 搜索的标题
                if (!TextUtils.isEmpty(result)) {
                    holder.tvItemSearchContent.setText(result);
                }

                // The listener captures this position's string, so a tap passes exactly that
                // string to onHistory. The callback has to be set through setMyHistoryInterface
                // before a row is tapped.
                holder.tvItemSearchContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myHistoryInterface.onHistory(result);
                    }
                });
            }
        }
    }



    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvItemSearchContent)
        TextView tvItemSearchContent;              // 搜索的标题

        public ViewHolder(View contentView) {
            super(contentView);

            ButterKnife.bind(this, contentView);
        }
    }


    // 重新定义了一个接口，返回 history
    public interface MyHistoryInterface {
        void onHistory(String item);
    }

    public void setMyHistoryInterface(MyHistoryInterface myHistoryInterface) {
        this.myHistoryInterface = myHistoryInterface;
    }
}
