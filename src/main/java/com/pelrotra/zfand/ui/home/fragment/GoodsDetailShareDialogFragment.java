/*
 * Shows a centered share card for one goods item, filled from a serializable bean passed in the
 * arguments: image, QR code, title, profit, discounted price and coupon text. Taps on the card
 * share a text link or an image of the card to WeChat chat or moments, or close the dialog. The
 * image is made by saving the llTbGoodsDetailShare layout to the gallery once write permission is
 * granted, then decoding the saved file. Pausing the fragment dismisses the dialog and releases
 * the share helper.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.beans.GoodsDetailShareBean;
import com.pelrotra.zfand.utils.ImageManagerUtils;
import com.pelrotra.zfand.utils.PermissionUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.WxShareUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.widget.RoundImageView;

/**
 * @Descr: 商品详情分享
 */
public class GoodsDetailShareDialogFragment extends DialogFragment {
    @BindView(R.id.llTbGoodsDetailShare)
    LinearLayout llTbGoodsDetailShare;
    @BindView(R.id.tvTbGoodsDetailShareDeposit)
    TextView tvTbGoodsDetailShareDeposit;
    @BindView(R.id.ivTbGoodsDetailShareImage)
    RoundImageView ivTbGoodsDetailShareImage;
    @BindView(R.id.tvTbGoodsDetailShareTitle)
    TextView tvTbGoodsDetailShareTitle;
    @BindView(R.id.tvTbGoodsDetailSharePrice)
    TextView tvTbGoodsDetailSharePrice;
    @BindView(R.id.tvTbGoodsDetailShareCoupon)
    TextView tvTbGoodsDetailShareCoupon;
    @BindView(R.id.ivTbGoodsDetailShareQrcode)
    ImageView ivTbGoodsDetailShareQrcode;
    @BindView(R.id.ivTbGoodsDetailShareLink)
    TextView ivTbGoodsDetailShareLink;
    private static final String TAG = "GoodsDetailShareDialogFragment";
    /**
     * initData fills this from the arguments. It stays null if no bean was passed, and wxLinkShare
     * then does nothing.
     */
    private GoodsDetailShareBean  result;

    public static GoodsDetailShareDialogFragment newInstance(GoodsDetailShareBean mTbGoodsBean) {
        GoodsDetailShareDialogFragment mGoodsDetailShareDialogFragment = new GoodsDetailShareDialogFragment();
        Bundle bundle = new Bundle();
        // This key must match the one that initData reads back.
        bundle.putSerializable("GoodsDetailShareDialogFragment", mTbGoodsBean);
        mGoodsDetailShareDialogFragment.setArguments(bundle);
        return mGoodsDetailShareDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // initData writes into views that were bound in onCreateDialog, which has already run by
        // this point.
        initData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initData() {
        result = (GoodsDetailShareBean) getArguments().getSerializable("GoodsDetailShareDialogFragment");
        // With no bean, the views keep their layout defaults.
        if (result == null) {
            return;
        }
        if (!TextUtils.isEmpty(result.getSharePic())) {
            GlideLoadImageUtils.displayImage(ivTbGoodsDetailShareImage, result.getSharePic(), 0);
        }
        if (!TextUtils.isEmpty(result.getShareQrcode())) {
            GlideLoadImageUtils.displayImage(ivTbGoodsDetailShareQrcode, result.getShareQrcode(), 0);
        }
        if (!TextUtils.isEmpty(result.getShareTitle())) {
            tvTbGoodsDetailShareTitle.setText(result.getShareTitle());
        }
        if (!TextUtils.isEmpty(result.getShareDeposit())) {
            // Profit text is the string resource prefix followed by the formatted deposit. An
            // empty deposit leaves the layout's text.
            tvTbGoodsDetailShareDeposit.setText(getString(R.string.module_brand_share_profit_rmb) + TextNumUtils.formatText(result.getShareDeposit()));
        }


        // Shown price is price minus coupon, e.g. "59.9" and "10" give 49.9 before formatting; an
        // empty coupon counts as 0, and a non-number string throws NumberFormatException.
        if (!TextUtils.isEmpty(result.getSharePrice())) {
            double price = Double.parseDouble(result.getSharePrice());
            double coupon = TextUtils.isEmpty(result.getShareCoupon()) ? 0 : Double.parseDouble(result.getShareCoupon());
            double voucherMoney = price - coupon;
            tvTbGoodsDetailSharePrice.setText(TextNumUtils.formatText(String.valueOf(voucherMoney)));
        }

        StringBuilder coupon = new StringBuilder();
        // The coupon text is the raw coupon followed by 元券. For example, "10" gives "10元券" and "0"
        // gives "0元券".
        if (!"0".equals(result.getShareCoupon())) {
            coupon.append(result.getShareCoupon());
        } else {
            coupon.append("0");
        }
        coupon.append("元券");
        tvTbGoodsDetailShareCoupon.setText(coupon.toString());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses the same window setup as the progress dialog, with the share card layout instead.
        dialog.setContentView(R.layout.module_dialog_to_tb_detail_share);
        dialog.setCanceledOnTouchOutside(false);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口显示在屏幕正中间
        lp.gravity = Gravity.CENTER;
        //将修改后的属性添加到dialog中
        window.setAttributes(lp);
        // Binding here, after setContentView, wires the fields and the four click listeners.
        ButterKnife.bind(this, dialog);//绑定
        return dialog;
    }

    @OnClick({R.id.ivTbGoodsDetailShareLink, R.id.ivTbGoodsDetailShareClose, R.id.ivTbGoodsDetailShareWx, R.id.ivTbGoodsDetailShareFriends})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivTbGoodsDetailShareLink://微信分享链接
                // Link sharing always targets WeChat chat. Only image sharing has a separate
                // moments target.
                wxLinkShare(WxShareUtils.WX_FIG);
                break;
            case R.id.ivTbGoodsDetailShareClose://关闭
                dismiss();
                break;
            case R.id.ivTbGoodsDetailShareWx://分享图片到微信
                wxImageShare(WxShareUtils.WX_FIG);
                break;
            case R.id.ivTbGoodsDetailShareFriends://分享图片到微信朋友圈
                wxImageShare(WxShareUtils.WX_PYQ_FIG);
                break;
        }
    }

    /**
     * 微信链接分享
     *
     * @param type 分享目标（微信或朋友圈）
     */
    private void wxLinkShare(int type) {
        // Glide requests are resumed before the null check, so this happens even when there is no
        // bean to share.
        GlideLoadImageUtils.resumeRequests(getActivity().getApplicationContext());
        if (result == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        // The text uses the raw price, not the discounted one shown on the card. For example,
        // price "59.9" and coupon "10" give "价格:59.9元;优惠券:10元;可省:" plus the formatted income and
        // "元".
        builder.append("价格:")
                .append(result.getSharePrice())
                .append("元;")
                .append("优惠券:")
                .append(result.getShareCoupon())
                .append("元;")
                .append("可省:")
                .append(TextNumUtils.formatText(result.getShareIncome()))
                .append("元");
        // Hands the link, title, text, picture URL and target to the WeChat helper.
        WxShareUtils.getInstance(getActivity()).getPicBitmap(result.getShareLink(), result.getShareTitle(), builder.toString(), result.getSharePic(), type);
    }

    /**
     * 微信图片分享
     *
     * @param type 分享目标（微信或朋友圈）
     */
    private void wxImageShare(int type) {
        // Nothing is shared on this tap unless setWritePermission returns true.
        if (PermissionUtils.setWritePermission(getActivity())) {
            // The whole card layout is saved as an image. A null or empty path means the save
            // failed, and sharing is skipped.
            String imagePath = ImageManagerUtils.saveImageToGallery(llTbGoodsDetailShare);
            if (!TextUtils.isEmpty(imagePath)) {
                WxShareUtils.getInstance(getActivity()).sharePic(BitmapFactory.decodeFile(imagePath), type);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, such as leaving for the share target, closes the dialog and then releases the
        // WeChat helper.
        dismiss();
        WxShareUtils.getInstance(getActivity()).destory();
    }

    @Override
    public void dismiss() {
        // super.dismiss() needs an attached fragment manager. This guard also covers the call from
        // onPause.
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }
}
