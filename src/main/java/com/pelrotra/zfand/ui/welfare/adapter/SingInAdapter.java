/*
 * Lists sign-in days in a RecyclerView. setDate supplies all entries plus the ones already signed.
 * Each row shows a checked or unchecked image, while the final row shows the second layout
 * instead. The signed list is only counted, not compared by content, so when N entries are signed,
 * the first N rows appear checked.
 */
package com.pelrotra.zfand.ui.welfare.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.SignListBean;

import java.util.List;

public class SingInAdapter extends RecyclerView.Adapter<SingInAdapter.ViewHolder> {

  /**
   * Both lists stay null until setDate runs, which leaves the list with no rows.
   */
  private List<SignListBean.EnumsData> mData,signListBeans;

    public void setDate(List<SignListBean.EnumsData> mData,List<SignListBean.EnumsData> signListBeans) {

        this.mData = mData;

        this.signListBeans = signListBeans;

        // Redraws every row, since either list may have changed.
        notifyDataSetChanged();

    }

    @Override
    public SingInAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_sign,parent,false);
        SingInAdapter.ViewHolder vh = new SingInAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(SingInAdapter.ViewHolder holder, int position) {

        if(holder instanceof ViewHolder ){

            // A null entry returns early and leaves the recycled row as it was.
            SignListBean.EnumsData result = mData.get(position);

            if(result==null){

                return;
            }

            // The final row hides the divider and the first layout and does not set the image.
            if(position==mData.size()-1){

                holder.vSingIn.setVisibility(View.GONE);
                holder.llSingIn1.setVisibility(View.GONE);
                holder.llSingIn2.setVisibility(View.VISIBLE);

            }else{

                holder.vSingIn.setVisibility(View.VISIBLE);
                holder.llSingIn1.setVisibility(View.VISIBLE);
                holder.llSingIn2.setVisibility(View.GONE);

                if(signListBeans!=null&&signListBeans.size()>0){

                    // The row ends on the checked image exactly when position is below the signed
                    // count. With 3 signed, position 1 hits i == 1 and breaks. Position 4 runs out
                    // the loop on the unchecked image.
                    for(int i =0;i<signListBeans.size();i++){

                        if(i==position){

                            holder.ivSingInImage.setImageResource(R.mipmap.ic_sing_in_image2);

                            break;
                        }else{

                            holder.ivSingInImage.setImageResource(R.mipmap.ic_sing_in_image1);

                        }
                    }

                }else{

                    holder.ivSingInImage.setImageResource(R.mipmap.ic_sing_in_image1);
                }

            }

        }

    }

    @Override
    public int getItemCount() {
        // Null or empty data both give zero rows.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.llSingIn1)
        LinearLayout llSingIn1;
        @BindView(R.id.llSingIn2)
        LinearLayout llSingIn2;
        @BindView(R.id.ivSingInImage)
        ImageView ivSingInImage;
        @BindView(R.id.vSingIn)
        View vSingIn;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this,contentView);
        }
    }
}
