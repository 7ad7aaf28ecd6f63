/*
 * Drives the home screen list: five fixed header slots come first, then one recommendation row per
 * goods entry. Callers pass in prebuilt header views through the addHeadView methods and the goods
 * list through addData. getItemViewType turns a position into a header type or NORMAL, and
 * onCreateViewHolder wraps the stored header view or inflates a recommendation row.
 * onBindViewHolder fills only the recommendation rows, taking their goods entry at position minus
 * five. Each row's badge, picture, price text and click target are chosen from the entry's
 * platform code.
 */
package com.pelrotra.zfand.ui.home.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.beans.HomeLikeBean;
import com.pelrotra.zfand.ui.brand.activity.ShkGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplied from outside and handed unchanged to the holder for position 0; this adapter never
     * inflates or binds it.
     */
    private View headView0;

    private View headView1;

    private View headView2;

    private View headView3;

    private View headView4;

    /**
     * Replaced wholesale by addData, so it may be the caller's own list or null; getItemCount
     * treats null and empty alike.
     */
    private List<HomeLikeBean.GoodsLikeBean> mData = new ArrayList<>();

    /**
     * Header slots counted before the first goods entry, whether or not every header view was
     * supplied.
     */
    private int HEADER_COUNT = 5;

    /**
     * Header type values equal their adapter positions, so getItemViewType maps position n
     * straight to HEADERn.
     */
    private int HEADER0 = 0;

    private int HEADER1 = 1;

    private int HEADER2 = 2;

    private int HEADER3 = 3;

    private int HEADER4 = 4;

    /**
     * Type for every goods row; it is negative so it cannot clash with the header types 0 to 4.
     */
    private int NORMAL = -1;

    public void addData(List<HomeLikeBean.GoodsLikeBean> data) {
        // Keeps the caller's list reference instead of copying it, so later edits to that list
        // reach the adapter without any notification.
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * The stored view is read later by getItemViewType and onCreateViewHolder, so it has to be set
     * before the holder for that slot is created.
     */
    public void addHeadView0(View headView) {
        this.headView0 = headView;
    }

    public void addHeadView1(View headView) {
        this.headView1 = headView;
    }

    public void addHeadView2(View headView) {
        this.headView2 = headView;
    }

    public void addHeadView3(View headView) {
        this.headView3 = headView;
    }

    public void addHeadView4(View headView) {
        this.headView4 = headView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header holders wrap the stored view directly instead of inflating a new one.
        if (viewType == HEADER0) {
            return new HomeBannerViewHolder(headView0);
        } else if (viewType == HEADER1) {
            return new HomeShkViewHolder(headView1);
        } else if (viewType == HEADER2) {
            return new HomeTbkViewHolder(headView2);
        } else if (viewType == HEADER3) {
            return new HomeJtkViewHolder(headView3);
        } else if (viewType == HEADER4) {
            return new HomeDdkViewHolder(headView4);
        } else {
            // Inflated with attachToRoot false, so the RecyclerView attaches the row itself while
            // the layout params still come from parent.
            return new HomeLikeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_recycle_item_goods_detail_like, parent, false));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        int viewType = getItemViewType(position);
        // Header content is set up by whoever built the header view, so binding does nothing for
        // types 0 to 4.
        if (viewType == HEADER0) {
            return;
        } else if (viewType == HEADER1) {
            return;
        } else if (viewType == HEADER2) {
            return;
        } else if (viewType == HEADER3) {
            return;
        } else if (viewType == HEADER4) {
            return;
        } else if (viewType == NORMAL) {
            HomeLikeViewHolder holder = (HomeLikeViewHolder) mHolder;
            // Goods entries start after the five header slots: position 7 reads mData index 2.
            int realPosition = position - HEADER_COUNT;
            final HomeLikeBean.GoodsLikeBean result = mData.get(realPosition);
            if (result == null) {
                return;
            }
            int title;
            String picUrl;
            String name;
            // The string switch throws NullPointerException if the platform is null. Codes 1 to 3
            // each pick their own badge. Code 4 and unknown codes share one badge, and code 4
            // takes its text from getName instead of getTitle. Code 3 takes its picture from
            // getSpic.
            switch (result.getPlatform()) {
                // 淘宝
                case "1":
                    title = R.mipmap.ic_home_tb_image;
                    picUrl = result.getPic();
                    name = result.getTitle();
                    break;
                // 京东
                case "2":
                    title = R.mipmap.ic_home_jd_image;
                    picUrl = result.getPic();
                    name = result.getTitle();
                    break;
                // 拼多多
                case "3":
                    title = R.mipmap.ic_home_pdd_image;
                    picUrl = result.getSpic();
                    name = result.getTitle();
                    break;
                case "4":
                    title = R.mipmap.ic_detail_hxm_image;
                    picUrl = result.getPic();
                    name = result.getName();
                    break;
                default:
                    title = R.mipmap.ic_detail_hxm_image;
                    picUrl = result.getPic();
                    name = result.getTitle();
                    break;
            }
            // Strips the size suffix so the full image is requested, e.g. "a.jpg!small" becomes
            // "a.jpg"; URLs without that ending are left untouched.
            if (picUrl.endsWith("!small")) {
                picUrl = picUrl.replace("!small", "");
            }
            GlideLoadImageUtils.displayImage(holder.ivTbDetailLikeImage, StringUtils.imageConver(picUrl), 0);
            holder.tvTbDetailLikeTitle.setText(StringUtils.getTitle(holder.tvTbDetailLikeTitle.getContext(), name, title));
            // Every property set in one branch is also set in the other. A recycled holder may
            // come from a row of another platform and would otherwise keep that row's
            // strike-through, colour, size or visibility.
            if (result.getPlatform().equals("4")) {
                // Code 4 rows show the price as given, with the original price struck through in
                // grey at 12sp. INVISIBLE rather than GONE keeps the label's space in the layout.
                holder.tvTbDetailLikeVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(result.getPrice()), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp), 0));
                holder.tvAlbumChildVoucher.setText(App.getAppResources().getString(R.string.module_brand_original_price) + result.getOriginalPrice());
                holder.tvAlbumChildVoucher.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tvAlbumChildVoucher.setTextColor(Color.parseColor("#555555"));
                holder.tvAlbumChildVoucher.setTextSize(12);
                holder.tvAlbumChildVoucherText.setVisibility(View.INVISIBLE);
            } else {
                holder.tvAlbumChildVoucherText.setVisibility(View.VISIBLE);
                double voucherPrice = 0;
                // If the price is empty the shown price stays 0, and an empty coupon counts as 0;
                // a non-numeric value throws NumberFormatException.
                if (!TextUtils.isEmpty(result.getPrice())) {
                    // The shown price is price minus coupon: price "25.5" with coupon "5" gives
                    // 20.5, displayed as "¥" plus formatText("20.5").
                    voucherPrice = Double.parseDouble(result.getPrice()) - (TextUtils.isEmpty(result.getCoupon()) ? 0 : Double.parseDouble(result.getCoupon()));
                }
                holder.tvTbDetailLikeVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan("¥" + TextNumUtils.formatText(String.valueOf(voucherPrice)), (int) App.getAppResources().getDimension(R.dimen.dimen_20dp), 0));
                holder.tvAlbumChildVoucher.setText(String.valueOf(result.getCoupon()));
                // Setting the flags to 0 removes the strike-through that a code 4 row may have
                // left on this recycled view.
                holder.tvAlbumChildVoucher.getPaint().setFlags(0);
                holder.tvAlbumChildVoucher.setTextColor(Color.parseColor("#f73163"));
                holder.tvAlbumChildVoucher.setTextSize(14);
            }
            // A new listener is set on every bind and captures this entry, so a recycled row opens
            // the goods it now shows. Code 4 falls to the default case and opens by getPitemId.
            holder.rlTbDetailLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (result.getPlatform()) {
                        // 淘宝
                        case "1":
                            TbGoodsDetailActivity.toTbGoodsDetail(result.getId(), result.getPic());
                            break;
                        // 京东
                        case "2":
                            JdGoodsDetailActivity.toJdGoodsDetail(result.getId());
                            break;
                        // 拼多多
                        case "3":
                            PddGoodsDetailActivity.toPddGoodsDetail(result.getId());
                            break;
                        default:
                            ShkGoodsDetailActivity.toShkGoodsDetail(result.getPitemId());
                            break;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count always includes the five header slots, even with no goods; e.g. 12 entries
        // give 17 items.
        if (mData != null && mData.size() > 0) {
            return mData.size() + HEADER_COUNT;
        } else {
            return HEADER_COUNT;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each header type needs both the matching position and a supplied view; otherwise the
        // position reports NORMAL.
        if (position == 0 && headView0 != null) {
            return HEADER0;
        } else if (position == 1 && headView1 != null) {
            return HEADER1;
        } else if (position == 2 && headView2 != null) {
            return HEADER2;
        } else if (position == 3 && headView3 != null) {
            return HEADER3;
        } else if (position == 4 && headView4 != null) {
            return HEADER4;
        } else {
            return NORMAL;
        }
    }

    /**
     * Header holders bind no fields; they only give the stored header view a holder of its own
     * type.
     */
    public static class HomeBannerViewHolder extends RecyclerView.ViewHolder {

        HomeBannerViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    public static class HomeShkViewHolder extends RecyclerView.ViewHolder {

        HomeShkViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    public static class HomeTbkViewHolder extends RecyclerView.ViewHolder {

        HomeTbkViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    public static class HomeJtkViewHolder extends RecyclerView.ViewHolder {

        HomeJtkViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    public static class HomeDdkViewHolder extends RecyclerView.ViewHolder {

        HomeDdkViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * Fields are left package-private so the binder class in this package can assign and clear
     * them.
     */
    public static class HomeLikeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlTbDetailLike)
        RelativeLayout rlTbDetailLike;
        @BindView(R.id.ivTbDetailLikeImage)
        ImageView ivTbDetailLikeImage;
        @BindView(R.id.tvTbDetailLikeTitle)
        TextView tvTbDetailLikeTitle;
        @BindView(R.id.tvTbDetailLikeVoucherPrice)
        TextView tvTbDetailLikeVoucherPrice;
        @BindView(R.id.tvAlbumChildVoucher)
        TextView tvAlbumChildVoucher;
        @BindView(R.id.tvAlbumChildVoucherText)
        TextView tvAlbumChildVoucherText;

        HomeLikeViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
