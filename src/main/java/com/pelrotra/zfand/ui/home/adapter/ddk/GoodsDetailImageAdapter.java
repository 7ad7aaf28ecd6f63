/*
 * Feeds a list of image URLs to a RollPagerView carousel and keeps a counter TextView showing the
 * current page as position/total. setImageData replaces the contents. getView inflates one banner
 * per page, loads its image and forwards taps to an optional position callback. getView also
 * installs the page listener that updates the counter, so the counter stays unset until the pager
 * reports a scroll or a selection.
 */
package com.pelrotra.zfand.ui.home.adapter.ddk;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailImageAdapter extends StaticPagerAdapter {
    private List<String> mData;
    private RollPagerView viewPager;
    private OnPositionInterface onPositionInterface;
    private TextView tvNumber;
    private int position = 0;

    public GoodsDetailImageAdapter(RollPagerView viewPager, TextView tvNumber) {
        this.viewPager = viewPager;
        this.tvNumber = tvNumber;
        this.mData = new ArrayList<>();
    }

    /**
     * A null list is ignored and the current images stay. Otherwise the entries are copied in, so
     * later edits to the caller's list do not reach the pager.
     */
    public void setImageData(List<String> mData) {
        if (mData == null) {
            return;
        }
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        final String result = mData.get(position);
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.module_include_banners, container, false);
        ImageView ivBanner = view.findViewById(R.id.ivBanner);
        GlideLoadImageUtils.displayBitmapImage(ivBanner, result);
        // The final position parameter is captured, so the callback receives this page's index in
        // mData.
        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPositionInterface != null) {
                    onPositionInterface.getPosition(position);
                }
            }
        });
        // Every getView call installs a new listener on the inner pager, replacing the last one;
        // each of these listeners behaves the same.
        viewPager.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setNumber(position);
            }

            @Override
            public void onPageSelected(int position) {
                setNumber(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        return view;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @SuppressLint("SetTextI18n")
    private void setNumber(int position) {
        this.position = position;
        // Positions are zero-based, so the first of five images reads 1/5.
        tvNumber.setText((position + 1) + "/" + mData.size());
    }


    public interface OnPositionInterface {
        void getPosition(int position);
    }

    public void setOnPositionInterface(OnPositionInterface onPositionInterface) {
        this.onPositionInterface = onPositionInterface;
    }

}
