/*
 * Lists the buy groups as rows, showing each group's name, an item-count label, its sum and a buy
 * button. A click copies that group's items into a new ShkBuyBean, turns it into a JSON string
 * through StringUtils.getBuyJson and hands the string to ConfirmOrderActivity.toConfirmOrder.
 * setmDate swaps in the list and refreshes. The ViewHolder binds its fields through ButterKnife.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.ShkBuyBean;
import com.pelrotra.zfand.ui.brand.activity.ConfirmOrderActivity;
import com.pelrotra.zfand.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SeparatePayAdapter extends RecyclerView.Adapter<SeparatePayAdapter.ViewHolder> {

    private List<ShkBuyBean> mData;

    public void setmDate(List<ShkBuyBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_shk_separate_pay, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null) {
            // A null entry returns early, leaving the recycled holder's previous text and click
            // listener.
            ShkBuyBean result = mData.get(position);
            if (result == null) {
                return;
            }
            holder.tvSeparatePayTitle.setText(result.getExhibitionParkName());
            // getItemList() must be non-null here; three items give the label "共3件，合计：".
            holder.tvSeparatePayCount.setText("共" + result.getItemList().size() + "件，合计：");
            // The sum is shown as returned by getSumMoney, with only a "¥" prefix and no number
            // formatting.
            holder.tvSeparatePaySumPrice.setText("¥" + result.getSumMoney());
            // The listener is replaced on each bind, so a recycled holder always acts on the row
            // it currently shows.
            holder.tvSeparatePayBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ShkBuyBean mShkBuyBean = new ShkBuyBean();

                    List<ShkBuyBean.ShkBuyItemBean> itemList = new ArrayList<ShkBuyBean.ShkBuyItemBean>();
                    // The iterable is the row's bean captured from onBindViewHolder; inside the
                    // loop body, "result" is the current item.
                    for (ShkBuyBean.ShkBuyItemBean result : result.getItemList()) {
                        // Set once per item, so the bean ends up with the last item's shop id; an
                        // empty list leaves it unset.
                        mShkBuyBean.setExhibitionParkId(result.getShopId());

                        // Each item is copied field by field into a new object, so building the
                        // request does not modify the adapter's data.
                        ShkBuyBean.ShkBuyItemBean item = new ShkBuyBean.ShkBuyItemBean();
                        item.setPitemId(result.getPitemId());
                        item.setItemName(result.getItemName());
                        item.setItemPic(result.getItemPic());
                        item.setItemNum(result.getItemNum());
                        item.setItemId(result.getItemId());
                        item.setOriginalPrice(result.getOriginalPrice());
                        item.setItemPrice(result.getItemPrice());
                        item.setSupplyPrice(result.getSupplyPrice());
                        item.setAttribute1(result.getAttribute1());
                        item.setAttribute2(result.getAttribute2());
                        itemList.add(item);
                    }
                    mShkBuyBean.setItemList(itemList);
                    // Only the JSON string built from the new bean is passed on; the adapter's own
                    // list is not sent.
                    ConfirmOrderActivity.toConfirmOrder(StringUtils.getBuyJson(mShkBuyBean).toString());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both yield zero rows.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSeparatePayTitle)
        TextView tvSeparatePayTitle;
        @BindView(R.id.tvSeparatePayCount)
        TextView tvSeparatePayCount;
        @BindView(R.id.tvSeparatePaySumPrice)
        TextView tvSeparatePaySumPrice;
        @BindView(R.id.tvSeparatePayBuy)
        TextView tvSeparatePayBuy;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }


}
