/*
 * Shows a list of albums, each row holding a cover image and a horizontal inner list of that
 * album's products. addData replaces the whole list and triggers a full rebind. onBindViewHolder
 * loads the cover, routes cover clicks and the inner list's "see more" callback through
 * toTbkTbAlbumDetail with the album id, and gives each inner RecyclerView one child adapter. The
 * adapter is kept in a map keyed by that inner view, so a recycled row reuses its adapter instead
 * of building a new one.
 */
package com.pelrotra.zfand.ui.home.adapter.tbk;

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
import com.pelrotra.zfand.ui.home.activity.TbkAlbumDetailActivity;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * @Name: 淘宝专辑适配器
 */
public class TbAlbumAdapter extends RecyclerView.Adapter<TbAlbumAdapter.ViewHolder> {

    /**
     * Keys are held weakly, so an entry can be dropped once its inner RecyclerView is no longer
     * strongly reachable; a lookup here finds the child adapter already attached to a recycled
     * row.
     */
    private WeakHashMap<RecyclerView, RecyclerView.Adapter> adapters=new WeakHashMap();

    private List<HomeBean.AlbumsData> mData = new ArrayList<>();

    /**
     * Replaces rather than appends: null input is ignored and the current items stay, while an
     * empty list clears the rows.
     */
    public void addData(List<HomeBean.AlbumsData> data) {
        if (data == null) {
            return;
        }
        this.mData.clear();
        this.mData.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_album, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only an image with a non-empty pic gets a click listener, and only albums with products
     * fill the inner list. When those are missing, the old image, listener and inner list are
     * cleared.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (null != holder) {
            HomeBean.AlbumsData result = mData.get(position);
            if (null == result) {
                return;
            }


            if (!TextUtils.isEmpty(result.getPic())) {
                GlideLoadImageUtils.displayBitmapImage(holder.ivAlbumImage, result.getPic());
                holder.ivAlbumImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toTbkTbAlbumDetail(result.getId());
                    }
                });
            } else {
                holder.ivAlbumImage.setImageDrawable(null);
                holder.ivAlbumImage.setOnClickListener(null);
            }

            final RecyclerView tbkRv=holder.rvAlbumChildList;
            TbAlbumChildAdapter mTbAlbumChildAdapter;
            // An album with a null or empty product list takes the else branch and shows no inner
            // list.
            if (result.getProducts() != null && result.getProducts().size() > 0) {

                // Reuse path: the adapter and its horizontal layout manager are already set on
                // this inner view, so only the data and callback are refreshed below.
                if(adapters.get(tbkRv)!=null){
                    mTbAlbumChildAdapter =(TbAlbumChildAdapter)adapters.get(tbkRv);
                }else {
                    // First bind with products for this inner view: create the adapter, record it
                    // in the map, then set a horizontal layout manager before attaching the
                    // adapter.
                    mTbAlbumChildAdapter = new TbAlbumChildAdapter();
                    adapters.put(tbkRv,mTbAlbumChildAdapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.rvAlbumChildList.getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    tbkRv.setLayoutManager(linearLayoutManager);
                    tbkRv.setAdapter(mTbAlbumChildAdapter);
                }


                // the trailing placeholder item is shown as "see more"
                List<HomeBean.ProductsData> products = new ArrayList<>(result.getProducts());
                // The copy leaves the album's own product list unchanged; for example, 3 products
                // become 4 child items, with the empty bean at index 3.
                products.add(new HomeBean.ProductsData());
                mTbAlbumChildAdapter.addData(products);
                // The callback is replaced on every bind, so on a recycled row "see more" opens
                // the album now shown, not the one bound earlier.
                mTbAlbumChildAdapter.setSeeMoreInterface(new TbAlbumChildAdapter.SeeMoreInterface() {
                    @Override
                    public void onSeeMore() {
                        toTbkTbAlbumDetail(result.getId());
                    }
                });
            } else {
                // Dropping both the map entry and the adapter means a later bind with products
                // rebuilds the adapter and layout manager from scratch.
                adapters.remove(tbkRv);
                tbkRv.setAdapter(null);
            }
        }
    }

    private void toTbkTbAlbumDetail(String id) {
        TbkAlbumDetailActivity.toTbkAlbumDetail(id);
    }

    @Override
    public int getItemCount() {
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    /**
     * Non-static, so each holder keeps a reference to this adapter; its two fields are filled by
     * ButterKnife.bind in the constructor through the generated binder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rvAlbumChildList)
        RecyclerView rvAlbumChildList;
        @BindView(R.id.ivAlbumImage)
        ImageView ivAlbumImage;


        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }



}
