/*
 * Lists customer-service contacts, each a UserInfoBean.ServiceBean shown as an icon, an account
 * line and a copy button. addData swaps in the list and redraws. onBindViewHolder shows the WeChat
 * icon and label when the tag is 0 and the QQ ones for any other tag. The copy button passes the
 * tag and text to the registered OnServiceInterface, which does the copying.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.UserInfoBean;

import java.util.List;

public class CustomerServiceAdapter extends RecyclerView.Adapter<CustomerServiceAdapter.ViewHolder> {

    private List<UserInfoBean.ServiceBean> mData;

    /**
     * Replaces the list rather than appending to it, and redraws every visible row.
     */
    public void addData(List<UserInfoBean.ServiceBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_mine_service, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (null != holder) {
            // The item is captured here, so a click copies this row's values.
            final UserInfoBean.ServiceBean result = mData.get(position);

            // Only tag 0 counts as WeChat; any other value, including unknown ones, is shown as
            // QQ.
            if (result.getTag() == 0){
                holder.ivServiceImage.setImageResource(R.mipmap.ic_service_wx);
                holder.tvServiceText.setText("微信号："+ result.getText());
            }else {
                holder.ivServiceImage.setImageResource(R.mipmap.ic_service_qq);
                holder.tvServiceText.setText("QQ号："+ result.getText());
            }

            holder.tvServiceCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The copy is ignored while no handler is registered.
                    if (onServiceInterface != null){
                        onServiceInterface.copyServiceText(result.getTag(),result.getText());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ivServiceImage)
        ImageView ivServiceImage;
        @BindView(R.id.tvServiceText)
        TextView tvServiceText;
        @BindView(R.id.tvServiceCopy)
        TextView tvServiceCopy;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }


    private OnServiceInterface onServiceInterface;

    /**
     * Replaces any earlier handler; null turns copying off.
     */
    public void setOnServiceInterface(OnServiceInterface onServiceInterface) {
        this.onServiceInterface = onServiceInterface;
    }

    public interface OnServiceInterface {
        /**
         * Receives the same tag the row used to choose its icon, so the handler can tell WeChat
         * (0) from QQ.
         */
        void copyServiceText(int tag,String text);
    }


}
