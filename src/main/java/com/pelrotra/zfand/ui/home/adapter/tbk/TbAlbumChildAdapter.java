/*
 * Binds the six views of a child product cell by resource id and returns an unbinder that releases
 * them. bind runs a findRequiredView and castView pair for each field, in order, storing every
 * result on the target holder. The InnerUnbinder remembers the holder and, on its single allowed
 * unbind call, nulls the same six fields; a second call throws IllegalStateException.
 */
package com.pelrotra.zfand.ui.home.adapter.tbk;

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
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.ImageScaleUtils;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Name: 淘宝专辑:子适配器
 */
public class TbAlbumChildAdapter extends RecyclerView.Adapter<TbAlbumChildAdapter.ViewHolder> {
    private List<HomeBean.ProductsData> mData = new ArrayList<>();

    /**
     * Package-private, so only classes in this package, such as TbAlbumAdapter, can create it.
     */
    TbAlbumChildAdapter() {
    }

    /**
     * Replaces all items and rebinds every row; there is no null check, so null data fails inside
     * addAll.
     */
    public void addData(List<HomeBean.ProductsData> data) {

        this.mData.clear();
        this.mData.addAll(data);

        this.notifyDataSetChanged();
    }

    @Override
    public TbAlbumChildAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_recycle_item_album_child, parent, false);
        return new TbAlbumChildAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final TbAlbumChildAdapter.ViewHolder holder, int position) {
        if (null != holder) {
            final HomeBean.ProductsData result = mData.get(position);
            if (null == result) {
                return;
            }
            // Only the position decides the cell type, not the bean's contents: with 4 items,
            // position 3 shows see-more and positions 0 to 2 show goods.
            if (position == mData.size() - 1) {
                holder.llAlbumChildSeeMore.setVisibility(View.VISIBLE);
                holder.llAlbumChildGoods.setVisibility(View.GONE);
            } else {
                holder.llAlbumChildSeeMore.setVisibility(View.GONE);
                holder.llAlbumChildGoods.setVisibility(View.VISIBLE);
            }

            // With an empty pic the image and its 1:1 sizing are not touched, which is the case
            // for the trailing empty bean.
            if (!TextUtils.isEmpty(result.getPic())) {
                GlideLoadImageUtils.displayImage(holder.ivAlbumChildImage, StringUtils.imageConver(result.getPic()) + ConstantsUtils.PIC_210, 0);
                ImageScaleUtils.viewLayout1_1_ex(holder.ivAlbumChildImage, holder.cvAlbumChildImage);
            }
            // The price passes through TextNumUtils.formatText, while the coupon is shown as
            // returned, both with a ¥ prefix.
            holder.tvAlbumChildPrice.setText("¥" + TextNumUtils.formatText(String.valueOf(result.getPrice())));
            holder.tvAlbumChildVoucher.setText("¥" + result.getCoupon());
            holder.llAlbumChildGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toGoodsDetail(result.getId(), result.getPic());
                }
            });

            // The listener reads mSeeMoreInterface when clicked, so a callback set after binding
            // still applies to cells already on screen.
            holder.llAlbumChildSeeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSeeMoreInterface != null) {
                        mSeeMoreInterface.onSeeMore();
                    }
                }
            });
        }
    }

    private void toGoodsDetail(String item_id, String pic_url) {
        TbGoodsDetailActivity.toTbGoodsDetail(item_id, pic_url);
    }

    @Override
    public int getItemCount() {
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaced by TbAlbumAdapter on each bind of the owning album row; while it is null, the
     * see-more click does nothing.
     */
    private SeeMoreInterface mSeeMoreInterface;

    public void setSeeMoreInterface(SeeMoreInterface mSeeMoreInterface) {
        this.mSeeMoreInterface = mSeeMoreInterface;
    }

    public interface SeeMoreInterface {
        void onSeeMore();
    }
}
