/*
 * Shows the products of one album as horizontal cells, and the last entry of the list is always
 * drawn as a see-more cell, not as a product. addData replaces the list and redraws.
 * onBindViewHolder picks by position which of the two layouts is visible and fills the image and
 * prices. It sends a goods tap to the JD detail screen and a see-more tap to the callback set
 * through setSeeMoreInterface. JdAlbumAdapter appends the extra empty entry that becomes the
 * see-more cell.
 */
package com.pelrotra.zfand.ui.home.adapter.jd;

import android.annotation.SuppressLint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.HomeBean;
import com.pelrotra.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.pelrotra.zfand.utils.ImageScaleUtils;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class JdAlbumChildAdapter extends RecyclerView.Adapter<JdAlbumChildAdapter.ViewHolder> {
    private List<HomeBean.ProductsData> mData = new ArrayList<>();
    /**
     * Called from the see-more cell; while it is null, a see-more tap does nothing.
     */
    private SeeMoreInterface mSeeMoreInterface;

    /**
     * Package-private, so instances are made only inside this package.
     */
    JdAlbumChildAdapter() {
    }

    /**
     * The entries are copied into this adapter's own list; a null argument makes ArrayList.addAll
     * throw NullPointerException.
     */
    public void addData(List<HomeBean.ProductsData> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    @Override
    public JdAlbumChildAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_album_child, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(JdAlbumChildAdapter.ViewHolder holder, int position) {
        if (holder != null) {
            HomeBean.ProductsData result = mData.get(position);
            if (result == null) {
                return;
            }
            //当前child如果是最后一条数据说明是前台本地有意添加上去用于查看更多的
            if (position == mData.size() - 1) {
                // Example: with 4 entries, positions 0 to 2 show goods and position 3 shows
                // see-more; a single entry shows only see-more.
                holder.llAlbumChildSeeMore.setVisibility(View.VISIBLE);
                holder.llAlbumChildGoods.setVisibility(View.GONE);
            } else {
                holder.llAlbumChildSeeMore.setVisibility(View.GONE);
                holder.llAlbumChildGoods.setVisibility(View.VISIBLE);
            }
            //子图片
            if (!TextUtils.isEmpty(result.getPic())) {
                // The image loads only for a non-empty address, and after that
                // ImageScaleUtils.viewLayout1_1_ex is applied to the image and its card.
                GlideLoadImageUtils.displayImage(holder.ivAlbumChildImage, StringUtils.imageConver(result.getPic()), 0);
                ImageScaleUtils.viewLayout1_1_ex(holder.ivAlbumChildImage, holder.cvAlbumChildImage);
            }
            //子价格
            holder.tvAlbumChildPrice.setText("¥" + TextNumUtils.formatText(String.valueOf(result.getPrice())));
            //优惠券
            holder.tvAlbumChildVoucher.setText("¥" + String.valueOf(result.getCoupon()));
            // Both listeners are set on every cell, but only the visible layout can be tapped,
            // because a GONE view is not laid out.
            holder.llAlbumChildGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toGoodsDetail(result.getId());
                }
            });
            // The callback is read at tap time, so a later setSeeMoreInterface call also takes
            // effect for cells already bound.
            holder.llAlbumChildSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSeeMoreInterface != null) {
                        mSeeMoreInterface.onSeeMore();
                    }
                }
            });
        }
    }

    /**
     * 去详情
     */
    private void toGoodsDetail(String item_id) {
        // Hands the product id to JdGoodsDetailActivity.toJdGoodsDetail.
        JdGoodsDetailActivity.toJdGoodsDetail(item_id);
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list; the field is never reassigned, so it is never null.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    /**
     * Replaces any earlier callback; JdAlbumAdapter sets it again on each of its binds.
     */
    public void setSeeMoreInterface(SeeMoreInterface mSeeMoreInterface) {
        this.mSeeMoreInterface = mSeeMoreInterface;
    }

    public interface SeeMoreInterface {
        void onSeeMore();
    }

    /**
     * Holds the cell views; onBindViewHolder switches between the goods and see-more layouts by
     * position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llAlbumChildGoods)
        RelativeLayout llAlbumChildGoods;
        @BindView(R.id.llAlbumChildSeeMore)
        LinearLayout llAlbumChildSeeMore;
        @BindView(R.id.cvAlbumChildImage)
        CardView cvAlbumChildImage;
        @BindView(R.id.ivAlbumChildImage)
        ImageView ivAlbumChildImage;
        @BindView(R.id.tvAlbumChildPrice)
        TextView tvAlbumChildPrice;
        @BindView(R.id.tvAlbumChildVoucher)
        TextView tvAlbumChildVoucher;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
