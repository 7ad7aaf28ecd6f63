/*
 * Draws a fixed row of seven sign-in steps, each labeled with a plus sign and its point value, and
 * marks the steps already signed. The values come from the constructor and nothing else changes
 * them, so getItemCount is always 7. setDate supplies the sign records, and binding reads only how
 * many there are. Each row hides its connector line when it is last, and shows its image and
 * yellow marker when its position is below the record count.
 */
package com.pelrotra.zfand.ui.welfare.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.SignListBean;

import java.util.ArrayList;
import java.util.List;

public class WelfareSignAdapter  extends RecyclerView.Adapter<WelfareSignAdapter.ViewHolder> {
    private static final String TAG="WelfareSignAdapter";

    private int weekPosition;

    private List<SignListBean> signListBeans;

    /**
     * Point value per step, in display order; binding turns each one into a label such as "+2".
     */
    private List<String> mData= new ArrayList<>();

    /**
     * Seven values, 1, 1, 2, 1, 1, 2 and 5, so the list always has seven steps.
     */
    public WelfareSignAdapter(){
        mData.clear();
        mData.add("1");
        mData.add("1");
        mData.add("2");
        mData.add("1");
        mData.add("1");
        mData.add("2");
        mData.add("5");
    }

    public void setWeekPositon(int weekPositon){
        this.weekPosition = weekPositon;
        notifyDataSetChanged();
    }

    /**
     * Only the size of this list is used when binding. A null or empty list hides the image and
     * marker on every step.
     */
    public void setDate(List<SignListBean> signListBeans){
        this.signListBeans = signListBeans;

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutInflater.from指定写法
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.module_recycle_item_welcare_sign, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder , int position) {
        if (holder instanceof ViewHolder) {
            String result = mData.get(position);
            if (result != null) {
                // The last step, position 6, has no connector after it. Other rows set the line
                // visible again because rows are recycled.
                if (position == mData.size()-1){
                    holder.vWelfareSignLine.setVisibility(View.GONE);
                }else {
                    holder.vWelfareSignLine.setVisibility(View.VISIBLE);
                }

                // The loop breaks only when i reaches position, which happens only if position is
                // below the list size, so the effect is a size comparison. Example: with three
                // records, positions 0 to 2 are marked. At position 5, the loop runs i from 0 to
                // 2, sets invisible each time and ends without a match.
                if (this.signListBeans!=null&&this.signListBeans.size()>0){
                    for (int i = 0; i<this.signListBeans.size();i++) {
                        if (i==position){
                            holder.ivWelfareSignImage.setVisibility(View.VISIBLE);
                            holder.vWelfareSignYellow.setVisibility(View.VISIBLE);
                            break;
                        }else {
                            holder.ivWelfareSignImage.setVisibility(View.INVISIBLE);
                            holder.vWelfareSignYellow.setVisibility(View.INVISIBLE);
                        }
                    }
                }else {
                    holder.ivWelfareSignImage.setVisibility(View.INVISIBLE);
                    holder.vWelfareSignYellow.setVisibility(View.INVISIBLE);
                }

                // Every row gets its label; the final step, for example, reads "+5".
                holder.tvWelfareSignText.setText("+"+result);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Unlike the other adapters' holders, this one registers no click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivWelfareSignImage)
        ImageView ivWelfareSignImage;
        @BindView(R.id.vWelfareSignYellow)
        View vWelfareSignYellow;
        @BindView(R.id.tvWelfareSignText)
        TextView tvWelfareSignText;
        @BindView(R.id.vWelfareSignLine)
        View vWelfareSignLine;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this,contentView);
        }

    }

}
