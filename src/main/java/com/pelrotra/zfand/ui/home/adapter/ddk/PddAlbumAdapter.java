/*
 * Lists product albums; each row shows an album image and a horizontal strip of the album's
 * products. onBindViewHolder loads the image and sends image taps to the album detail screen. It
 * fills the row's nested RecyclerView through a child adapter kept per nested view in the adapters
 * map. The strip ends with a see-more entry that opens the same detail screen, and rows without
 * products hide the strip.
 */
package com.pelrotra.zfand.ui.home.adapter.ddk;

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
import com.pelrotra.zfand.ui.home.activity.PddAlbumDetailActivity;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class PddAlbumAdapter extends RecyclerView.Adapter<PddAlbumAdapter.ViewHolder> {
    private List<HomeBean.AlbumsData> mData = new ArrayList<>();
    /**
     * Maps each nested RecyclerView to its child adapter, so a recycled row finds and reuses the
     * adapter it already has.
     */
    private WeakHashMap<RecyclerView, RecyclerView.Adapter> adapters = new WeakHashMap<>();

    /**
     * A null list is ignored; otherwise the albums are copied into the adapter's own list,
     * replacing the old ones.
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_album, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder != null) {
            final HomeBean.AlbumsData result = mData.get(position);
            if (result == null) {
                return;
            }
            // With no picture, the image and its click listener are cleared, so a recycled
            // row does not keep the previous album's image and click target.
            if (!TextUtils.isEmpty(result.getPic())) {
                GlideLoadImageUtils.displayBitmapImage(holder.ivAlbumImage, result.getPic());
                holder.ivAlbumImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toPddTbAlbumDetail(result.getId());
                    }
                });
            } else {
                holder.ivAlbumImage.setImageDrawable(null);
                holder.ivAlbumImage.setOnClickListener(null);
            }
            RecyclerView ddkRv = holder.rvAlbumChildList;
            if (result.getProducts() != null && result.getProducts().size() > 0) {
                ddkRv.setVisibility(View.VISIBLE);
                PddAlbumChildAdapter mPddAlbumChildAdapter;
                // Only the first bind of a nested view creates its adapter and horizontal layout
                // manager; later binds just feed it new products.
                if (adapters.get(ddkRv) != null) {
                    mPddAlbumChildAdapter = (PddAlbumChildAdapter) adapters.get(ddkRv);
                } else {
                    mPddAlbumChildAdapter = new PddAlbumChildAdapter();
                    adapters.put(ddkRv, mPddAlbumChildAdapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.rvAlbumChildList.getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    ddkRv.setLayoutManager(linearLayoutManager);
                    ddkRv.setAdapter(mPddAlbumChildAdapter);
                }
                // The trailing empty item, shown as "see more", goes on a copy of the products.
                List<HomeBean.ProductsData> products = new ArrayList<>(result.getProducts());
                products.add(new HomeBean.ProductsData());
                mPddAlbumChildAdapter.addData(products);
                // The callback is replaced on every bind so that see-more opens the album this row
                // shows now.
                mPddAlbumChildAdapter.setSeeMoreInterface(new PddAlbumChildAdapter.SeeMoreInterface() {
                    @Override
                    public void onSeeMore() {
                        toPddTbAlbumDetail(result.getId());
                    }
                });
            } else {
                // GONE removes the strip from layout. Its child adapter stays in the map, and a
                // later bind with products makes the strip VISIBLE again.
                ddkRv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both the album image and the see-more entry come here with the album id.
     */
    private void toPddTbAlbumDetail(String albumId) {
        PddAlbumDetailActivity.toPddAlbumDetail(albumId);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rvAlbumChildList)
        RecyclerView rvAlbumChildList;
        @BindView(R.id.ivAlbumImage)
        ImageView ivAlbumImage;

        public ViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
