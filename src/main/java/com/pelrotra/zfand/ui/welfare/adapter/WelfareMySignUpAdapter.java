/*
 * Lists sign-up records, each an AddressListBean, as rows showing a creation date and a colored
 * status label. setDate stores the list and triggers a full redraw. onBindViewHolder maps the
 * bean's status code to a label and to one color shared by both text views, then writes the date
 * from getGmtCreate. Row taps go through each ViewHolder to the listener from
 * setOnItemClickListener, and getItem maps the reported position back to its bean.
 */
package com.pelrotra.zfand.ui.welfare.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.AddressListBean;
import com.pelrotra.zfand.utils.TimeUtils;

import java.util.List;

public class WelfareMySignUpAdapter extends RecyclerView.Adapter<WelfareMySignUpAdapter.ViewHolder> {
    private static final String TAG="WelfareMySignUpAdapter";

    private OnItemClickListener mOnItemClickListener;

    /**
     * Null until setDate runs; getItemCount treats null the same as an empty list.
     */
    private List<AddressListBean> mData;

    public void setDate(List<AddressListBean> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutInflater.from指定写法
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.module_recycle_item_welcare_my_sign_up, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder , int position) {
        if (holder instanceof ViewHolder) {
            AddressListBean result = mData.get(position);
            if (result != null) {
                // With a null or empty status, neither the label nor the colors are touched, so a
                // recycled row keeps the previous row's status. A non-empty status gives red for
                // "0", green for "1" and gray for any other value.
                if (!TextUtils.isEmpty(result.getStatus())){
                    if ("0".equals(result.getStatus())){
                        holder.tvWelfareMySignUpStauts.setText("进行中");
                        holder.tvWelfareMySignUpStauts.setTextColor(Color.parseColor("#ee3b48"));
                        holder.tvWelfareMySignUpTime.setTextColor(Color.parseColor("#ee3b48"));
                    }else if ("1".equals(result.getStatus())){
                        holder.tvWelfareMySignUpStauts.setText("已获得");
                        holder.tvWelfareMySignUpStauts.setTextColor(Color.parseColor("#5cc259"));
                        holder.tvWelfareMySignUpTime.setTextColor(Color.parseColor("#5cc259"));
                    }else {
                        holder.tvWelfareMySignUpStauts.setText("未获得");
                        // The eight-digit form is read as ARGB, so the leading cc is the alpha and
                        // the gray is partly transparent.
                        holder.tvWelfareMySignUpStauts.setTextColor(Color.parseColor("#cc2d2d2d"));
                        holder.tvWelfareMySignUpTime.setTextColor(Color.parseColor("#cc2d2d2d"));
                    }
                }

                // The date is written as yyyy-MM-dd whatever the status, including when the status
                // is empty.
                holder.tvWelfareMySignUpTime.setText(TimeUtils.formatData(result.getGmtCreate(),"yyyy-MM-dd"));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0, so the list can be drawn before setDate is called.
        return mData == null||mData.size()<=0?0:mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.tvWelfareMySignUpTime)
        TextView tvWelfareMySignUpTime;
        @BindView(R.id.tvWelfareMySignUpStauts)
        TextView tvWelfareMySignUpStauts;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this,contentView);
            contentView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    //自定义监听接口
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    /*
   * 设置点击监听
   * */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    public AddressListBean getItem(int position){
        // Returns null when no list has been set; a position outside the list throws from
        // List.get.
        return mData == null?null : mData.get(position);
    }
}
