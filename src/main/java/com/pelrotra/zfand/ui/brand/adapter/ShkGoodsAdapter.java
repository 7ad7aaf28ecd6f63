/*
 * Shows goods rows in a RecyclerView. Each row has an image, a name, a struck-through original
 * price, an item price with a size span, and a buy label whose text and background colour depend
 * on inventory. addData replaces the list and triggers a full redraw. onBindViewHolder reads each
 * ShkGoodsData and sets click handling on the row container, and toDetail then chooses between
 * opening ShkGoodsDetailActivity and showing a sold-out toast.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.beans.ShkIndexBean;
import com.pelrotra.zfand.ui.brand.activity.ShkGoodsDetailActivity;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品 Adapter
 */
public class ShkGoodsAdapter extends RecyclerView.Adapter<ShkGoodsAdapter.ViewHolder> {

    private static final String TAG = "ShkGoodsAdapter";

    /**
     * Starts empty and is only ever replaced wholesale by addData, so positions always index the
     * latest list passed in.
     */
    private List<ShkIndexBean.ShkGoodsData> mData = new ArrayList<>();


    //----------------------------公共方法---------------------------

    /**
     * 添加数据
     *
     * @param shkGoodsList data
     */
    public void addData(List<ShkIndexBean.ShkGoodsData> shkGoodsList) {
        // A null or empty list is ignored, which keeps the current goods on screen.
        if (shkGoodsList != null && shkGoodsList.size() > 0) {
            mData.clear();
            mData.addAll(shkGoodsList);
            notifyDataSetChanged();
        }
    }

    @Override
    public ShkGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_shk_good, parent, false);
        return new ShkGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShkGoodsAdapter.ViewHolder holder, int position) {
        // A null entry returns early, leaving the recycled holder's previous text, image and click
        // handler in place.
        ShkIndexBean.ShkGoodsData result = mData.get(position);
        if (result == null) {
            return;
        }
        //加载图片
        GlideLoadImageUtils.displayImage(holder.ivShkImage, result.getPic(), 0);
        holder.tvShkTitle.setText(result.getSpuName());
        holder.tvShkPrice.setText("¥" + result.getOriginalPrice());//商品价格
        holder.tvShkPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        // The item price is formatted by TextNumUtils.formatText and prefixed with ¥. The size
        // passed along is the 20dp dimension converted to pixels, with the int cast dropping any
        // fraction.
        holder.tvShkVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(result.getItemPrice()),
                (int) App.getAppResources().getDimension(R.dimen.dimen_20dp)));
        // Example: an inventory of 0 shows the sold-out text on one background colour, while an
        // inventory of 5 shows the buy-now text on the other.
        if (result.getInventory() == 0) {
            holder.tvShkOut.setText("已售罄");
            holder.tvShkOut.setBackgroundColor(ContextCompat.getColor(holder.tvShkOut.getContext(),
                    R.color.color_adadad));
        } else {
            holder.tvShkOut.setText("立即抢购");
            holder.tvShkOut.setBackgroundColor(ContextCompat.getColor(holder.tvShkOut.getContext(),
                    R.color.color_f73163));
        }
        // A new listener is attached on each bind and captures this row's result, so a recycled
        // row acts on the item it currently shows.
        holder.rlShkVertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail(result.getInventory(), result.getPitemId());
            }
        });
    }

    private void toDetail(int inventory, String pItemId) {
        // Only inventory above 0 opens the detail screen with the item's pItemId, and 0 or below
        // shows the sold-out toast.
        if (inventory > 0) {
            ShkGoodsDetailActivity.toShkGoodsDetail(pItemId);
        } else {
            ToastUtils.show("该商品已售罄");
        }
    }

    @Override
    public int getItemCount() {
        // Reports every entry in the list with no cap, and 0 when the list is empty.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }


    //--------------------------ViewHolder--------------------------

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlShkVertical)
        RelativeLayout rlShkVertical;
        @BindView(R.id.ivShkImage)
        ImageView ivShkImage;
        @BindView(R.id.tvShkTitle)
        TextView tvShkTitle;
        @BindView(R.id.tvShkIncome)
        TextView tvShkIncome;
        @BindView(R.id.tvShkPrice)
        TextView tvShkPrice;
        @BindView(R.id.tvShkVoucherPrice)
        TextView tvShkVoucherPrice;
        @BindView(R.id.tvShkOut)
        TextView tvShkOut;

        public ViewHolder(View contentView) {
            super(contentView);
            // Fills the annotated fields from contentView, so they can be used as soon as the
            // constructor returns.
            ButterKnife.bind(this, contentView);
        }
    }
}
