/*
 * Feeds an endlessly looping banner pager with logo images from a list of items and reports taps
 * by position. setImage copies in the new items and calls notifyDataSetChanged, which records the
 * current page count in mChildCount. The pager then asks getItemPosition about each existing page,
 * and the first mChildCount answers are POSITION_NONE, so those pages are rebuilt by getView with
 * the new images. Taps go to the optional BannersInterface set through setBannersInterface.
 */
package com.pelrotra.zfand.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.HomeBean;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图的 adapter
 */

public class RollPagerViewAdapter extends LoopPagerAdapter {

    /**
     * Created in the constructor and afterwards only cleared and refilled by setImage, so it is
     * never null.
     */
    private List<HomeBean.ZfPublicClass> mData;
    /**
     * Number of POSITION_NONE answers still owed since the last refresh.
     */
    private int mChildCount = 0;
    private BannersInterface mBannersInterface;

    public RollPagerViewAdapter(RollPagerView viewPager) {
        super(viewPager);
        mData = new ArrayList<>();
    }

    /**
     * Copies the items, so later changes to the caller's list do not reach the pager; a null list
     * makes addAll throw.
     */
    public void setImage(List<HomeBean.ZfPublicClass> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();// 刷新轮播数据
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        final HomeBean.ZfPublicClass result = mData.get(position);

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.module_include_banners, container, false);
        ImageView ivBanner = view.findViewById(R.id.ivBanner);
        // Placeholder shown until the loaded logo replaces it.
        ivBanner.setImageResource(R.mipmap.ic_loading_width_rectangle);

        GlideLoadImageUtils.displayBitmapImage(ivBanner, result.getLogo());
        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before setBannersInterface is ignored; the index passed is the position
                // this page was built for.
                if (mBannersInterface != null) mBannersInterface.onClick(position);
            }
        });
        return view;
    }

    @Override
    public int getRealCount() {
        return mData != null && mData.size() > 0 ? mData.size() : 0;
    }

    public interface BannersInterface {
        void onClick(int portion);
    }

    public void setBannersInterface(BannersInterface bannersInterface) {
        mBannersInterface = bannersInterface;
    }

    @Override
    public void notifyDataSetChanged() {
        // This has to run before super, so the count is in place when the pager starts calling
        // getItemPosition.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    // 数据刷新后让已有的页面重新创建
    @Override
    public int getItemPosition(Object object) {
        // Counts down once per call: with 3 pages, the first 3 calls return POSITION_NONE and
        // later calls fall back to the default.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

}
