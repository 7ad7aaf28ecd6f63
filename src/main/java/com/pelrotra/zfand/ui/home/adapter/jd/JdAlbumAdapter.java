/*
 * Shows a list of albums, each row holding an album picture and a horizontal nested list of its
 * products. addData copies the albums in and redraws. onBindViewHolder loads the picture and, for
 * albums with products, reuses or creates a JdAlbumChildAdapter for the nested RecyclerView. It
 * feeds that adapter the products plus one empty trailing entry, which the child adapter shows as
 * a see-more cell, and points the see-more callback at the current album. Both the picture tap and
 * the see-more tap go to toJdTbAlbumDetail with the album id.
 */
package com.pelrotra.zfand.ui.home.adapter.jd;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.HomeBean;
import com.pelrotra.zfand.ui.home.activity.JdAlbumDetailActivity;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class JdAlbumAdapter extends RecyclerView.Adapter<JdAlbumAdapter.ViewHolder> {
    /**
     * Maps each nested RecyclerView to the child adapter attached to it, so rebinding a recycled
     * row updates that adapter instead of building a new one; WeakHashMap holds the RecyclerView
     * keys weakly.
     */
    private WeakHashMap<RecyclerView, RecyclerView.Adapter> adapters = new WeakHashMap<>();
    private List<HomeBean.AlbumsData> mData = new ArrayList<>();

    /**
     * A null list is ignored and the current albums stay. Otherwise the contents are copied into
     * this adapter's own list, so later changes to the caller's list are not seen.
     */
    public void addData(List<HomeBean.AlbumsData> mData) {
        if (mData == null) {
            return;
        }
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    @Override
    public JdAlbumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_album, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(JdAlbumAdapter.ViewHolder holder, int position) {
        if (holder != null) {
            HomeBean.AlbumsData result = mData.get(position);
            if (result == null) {
                return;
            }
            //主题图片
            if (!TextUtils.isEmpty(result.getPic())) {
                // The click listener is only set when there is a picture; a row with no picture
                // has its image and listener cleared below.
                GlideLoadImageUtils.displayBitmapImage(holder.ivAlbumImage, result.getPic());
                holder.ivAlbumImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toJdTbAlbumDetail(result.getId());
                    }
                });
            } else {
                holder.ivAlbumImage.setImageDrawable(null);
                holder.ivAlbumImage.setOnClickListener(null);
            }
            RecyclerView jtkRv = holder.rvAlbumChildList;
            // Albums with no products have the child list's adapter removed.
            if (result.getProducts() != null && result.getProducts().size() > 0) {
                JdAlbumChildAdapter mJdAlbumChildAdapter;
                // A recycled row reuses the child adapter and layout manager already set up for
                // this RecyclerView.
                if (adapters.get(jtkRv) != null) {
                    mJdAlbumChildAdapter = (JdAlbumChildAdapter) adapters.get(jtkRv);
                } else {
                    mJdAlbumChildAdapter = new JdAlbumChildAdapter();
                    adapters.put(jtkRv, mJdAlbumChildAdapter);
                    // A new child adapter gets a horizontal LinearLayoutManager, so the products
                    // scroll sideways within the row.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.rvAlbumChildList.getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    jtkRv.setLayoutManager(linearLayoutManager);
                    jtkRv.setAdapter(mJdAlbumChildAdapter);
                }
                //产品数据写死一个空的，用来显示更多
                List<HomeBean.ProductsData> products = new ArrayList<>(result.getProducts());
                // The products are copied before the empty entry is added, so the album's own list
                // is not changed. Example: 3 products become 4 entries, and entry 3 becomes the
                // see-more cell.
                products.add(new HomeBean.ProductsData());
                mJdAlbumChildAdapter.addData(products);
                // The callback is set on every bind because a reused child adapter may have served
                // a different album; it captures this album's id.
                mJdAlbumChildAdapter.setSeeMoreInterface(new JdAlbumChildAdapter.SeeMoreInterface() {
                    @Override
                    public void onSeeMore() {
                        toJdTbAlbumDetail(result.getId());
                    }
                });
            } else {
                // Removing the map entry as well as the adapter means a later bind with products
                // builds a fresh adapter and layout manager.
                adapters.remove(jtkRv);
                jtkRv.setAdapter(null);
            }
        }
    }

    /**
     * 去专题
     */
    private void toJdTbAlbumDetail(String albumId) {
        JdAlbumDetailActivity.toJdAlbumDetail(albumId);
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list; the field is never reassigned and only changes through clear and
        // addAll, so it is not null.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }


    /**
     * Holds the album picture and the nested product list, both filled by ButterKnife in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAlbumImage)
        ImageView ivAlbumImage;
        @BindView(R.id.rvAlbumChildList)
        RecyclerView rvAlbumChildList;


        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
