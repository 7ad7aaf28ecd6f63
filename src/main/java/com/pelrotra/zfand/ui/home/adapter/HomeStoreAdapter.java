/*
 * Renders a list of stores, each row showing a title, an image and a nested horizontal list of
 * that store's items. addData fills the backing list, and onBindViewHolder reads one StoreBean per
 * row and loads its picture through GlideLoadImageUtils. For the items it builds a fresh
 * HomeStoreChildAdapter, which then handles binding and clicks for each item. The Context passed
 * to the constructor goes on to every child adapter and layout manager.
 */
package com.pelrotra.zfand.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.StoreBean;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.widget.recyclerview.ScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeStoreAdapter extends RecyclerView.Adapter<HomeStoreAdapter.ViewHolder> {
    // Variables
    private static final String TAG = "HomeStoreAdapter";

    private List<StoreBean> resultlist;
    private Context mContext;
    private MyHistoryInterface myHistoryInterface;
    /**
     * Holds only the child adapter built by the most recent bind that had items. Each row's nested
     * list keeps its own adapter, while this field is overwritten on every such bind.
     */
    private HomeStoreChildAdapter homeStoreChildAdapter;

    // Constructor
    public HomeStoreAdapter(Context context) {
        this.mContext = context;
        this.resultlist = new ArrayList<>();

    }

    /**
     * Replaces the contents with a copy of the given elements. No notify is issued, so the
     * RecyclerView shows the change only after the caller notifies it.
     */
    public void addData(final List<StoreBean> resultlist) {
        this.resultlist.clear();
        this.resultlist.addAll(resultlist);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_home_store, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {

            final StoreBean result = resultlist.get(position);
            if (result != null) {

                // 标题
                if (!TextUtils.isEmpty(result.getTitle())) {
                    holder.tvZgandStoreTitle.setText(result.getTitle());
                }

                // 图片
                if (!TextUtils.isEmpty(result.getPic())) {

                    // 加载图片
                    GlideLoadImageUtils.displayImage(holder.ivZgandStoreImage, result.getPic(), 1);

                    holder.ivZgandStoreImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }

                // 列表
                if (result.getItems() != null && result.getItems().size() > 0) {

                    homeStoreChildAdapter = new HomeStoreChildAdapter(mContext);
                    homeStoreChildAdapter.addData(result.getItems());

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);	//设置 recyclerview 布局方式为横向布局

                    holder.rvZgandStoreChildList.setLayoutManager(linearLayoutManager);
                    holder.rvZgandStoreChildList.setAdapter(homeStoreChildAdapter);
                } else {
                    // Clearing the adapter when a store has no items stops a recycled holder from
                    // showing the nested list of the store it displayed before.
                    holder.rvZgandStoreChildList.setAdapter(null);
                }

            }
        }
    }



    @Override
    public int getItemCount() {
        return resultlist.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvZgandStoreTitle)
        TextView tvZgandStoreTitle;              // 标题

        @BindView(R.id.ivZgandStoreImage)
        ImageView ivZgandStoreImage;              // 图片

        @BindView(R.id.rvZgandStoreChildList)
        ScrollRecyclerView rvZgandStoreChildList;              // 列表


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
