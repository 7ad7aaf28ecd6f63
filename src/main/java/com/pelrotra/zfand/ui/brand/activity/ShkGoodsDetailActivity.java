/*
 * Shows one goods item, whose id arrives as an intent extra written by toShkGoodsDetail through
 * ARouter. Each onResume and each pull-to-refresh asks ShkModel for the item. The returned ShkBean
 * fills the banner, title, prices, shop strip, description images, red-envelope icon and share
 * data, and sets a countdown to the item's end time. initView creates the model and adapters that
 * getItem and its callback use, so it has to run before the first onResume request. The latest
 * ShkBean is cached so that buy and favourite can hand it to the size-selection dialog. click
 * dispatches every tappable view by its id.
 */
package com.pelrotra.zfand.ui.brand.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.GoodsDetailShareBean;
import com.pelrotra.zfand.beans.QrCodeBean;
import com.pelrotra.zfand.beans.ShkBean;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.brand.OnShkInterface;
import com.pelrotra.zfand.ui.brand.adapter.ShkDetailShopChildAdapter;
import com.pelrotra.zfand.ui.brand.adapter.ShkGoodsDetailImageAdapter;
import com.pelrotra.zfand.ui.brand.fragment.GoodSelectDialogFragment;
import com.pelrotra.zfand.ui.brand.model.ShkModel;
import com.pelrotra.zfand.ui.brand.model.ShkModelImpl;
import com.pelrotra.zfand.ui.home.activity.PictureManagerActivity;
import com.pelrotra.zfand.ui.home.adapter.ddk.GoodsDetailImageAdapter;
import com.pelrotra.zfand.ui.home.fragment.GoodsDetailShareDialogFragment;
import com.pelrotra.zfand.utils.DisplayUtils;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.widget.CountDownView;

import java.util.List;

/**
 * 闪咖店--商品详情
 */
@Route(path = "/app/shk/item?id=")
public class ShkGoodsDetailActivity extends BaseActivity implements OnRefreshListener, NestedScrollView.OnScrollChangeListener {
    /**
     * Used as the log prefix and as the location tag when navigation errors are logged.
     */
    private static final String TAG = "ShkGoodsDetailActivity";

    //商品id
    private static final String PITEM_ID = "id";
    /*banner数据*/
    private GoodsDetailImageAdapter mGoodsDetailImageAdapter;
    /**
     * These fields are assigned by the view binder and set back to null by its unbind, so they are
     * usable only while bound.
     */
    @BindView(R.id.nsvShkDetail)
    NestedScrollView nsvShkDetail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivShkDetailImage)
    RollPagerView ivShkDetailImage;
    @BindView(R.id.tvShkDetailNumber)
    TextView tvShkDetailNumber;
    @BindView(R.id.cdvShkDetailCountDown)
    CountDownView cdvShkDetailCountDown;
    @BindView(R.id.tvShkDetailTitle)
    TextView tvShkDetailTitle;
    @BindView(R.id.tvShkDetailPrice)
    TextView tvShkDetailPrice;
    @BindView(R.id.tvShkDetailOrgPrice)
    TextView tvShkDetailOrgPrice;
    @BindView(R.id.tvShkShopTitle1)
    TextView tvShkShopTitle1;
    @BindView(R.id.tvShkShopTitle2)
    TextView tvShkShopTitle2;
    @BindView(R.id.rvShkShop)
    RecyclerView rvShkShop;
    @BindView(R.id.rvShkImages)
    RecyclerView rvShkImages;
    @BindView(R.id.tvShkDetailShareFee)
    TextView tvShkDetailShareFee;
    @BindView(R.id.tvShkDetailSave)
    TextView tvShkDetailSave;
    @BindView(R.id.ivGoodsDetailTop)
    ImageView ivGoodsDetailTop;
    //红包图标
    @BindView(R.id.ivShkDetailRedEnvelopes)
    ImageView ivShkDetailRedEnvelopes;

    /**
     * Created in initRv; setGoodsDetailData appends into these two adapters.
     */
    private ShkDetailShopChildAdapter mShkDetailShopChildAdapter;
    private ShkGoodsDetailImageAdapter mShkGoodsDetailImageAdapter;


    //商品id
    private String pitemId;
    //展馆id
    private String exhibitionParkId;

    //商品缓存数据对象
    private ShkBean mShkBean = new ShkBean();

    //分享需要用到的数据
    private GoodsDetailShareBean mGoodsDetailShareBean = new GoodsDetailShareBean();

    //获取接口
    private ShkModel mShkModel;

    //向外提供跳转方法
    public static void toShkGoodsDetail(String pitemId) {
        // Navigation errors are caught and logged instead of reaching the caller. The route path
        // and the PITEM_ID key must match the @Route annotation and the getStringExtra call in
        // initView.
        try {
            ARouter.getInstance()
                    .build("/app/shk/item?id=")
                    .withString(PITEM_ID, pitemId)
                    .navigation();
        } catch (Exception e) {
            // The Throwable is created inside this method, so stack frame [0] is toShkGoodsDetail
            // and frame [1] is its caller; the logged line number is therefore the caller's call
            // site.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.module_activity_shk_goods_detail;
    }

    @Override
    public void initView() {
        // If the extra is missing, pitemId stays null and every later getItem sends null as the
        // id.
        pitemId = getIntent().getStringExtra(PITEM_ID);
        // The activity itself handles scroll changes, which drives the back-to-top button in
        // onScrollChange.
        nsvShkDetail.setOnScrollChangeListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The model must exist before onResume calls getItem.
        mShkModel = new ShkModelImpl();
        initRv();
        // setBanner creates mGoodsDetailImageAdapter, which setImage relies on once data arrives.
        setBanner();
    }

    @Override
    public void initToolBar() {
        super.SetTranslanteBar();
    }

    private void initRv() {
        mShkDetailShopChildAdapter = new ShkDetailShopChildAdapter();
        LinearLayoutManager child = new LinearLayoutManager(this);
        // The shop items form a single horizontal strip.
        child.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShkShop.setLayoutManager(child);
        rvShkShop.setAdapter(mShkDetailShopChildAdapter);

        mShkGoodsDetailImageAdapter = new ShkGoodsDetailImageAdapter();
        rvShkImages.setHasFixedSize(true);
        rvShkImages.setLayoutManager(new LinearLayoutManager(this));
        rvShkImages.setAdapter(mShkGoodsDetailImageAdapter);
        // While the list moves, the adapter is flagged as scrolling. When it comes to rest the
        // flag is cleared and notifyDataSetChanged rebinds every row, so rows bound during the
        // scroll are redrawn in the idle state.
        rvShkImages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //停止滑动时刷新图片
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShkGoodsDetailImageAdapter.setScrolling(false);
                    mShkGoodsDetailImageAdapter.notifyDataSetChanged();
                } else {
                    mShkGoodsDetailImageAdapter.setScrolling(true);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * The banner advances every 5000 ms with a 500 ms transition and shows no hint view.
     * tvShkDetailNumber is handed to the adapter instead.
     */
    private void setBanner() {
        //设置播放时间间隔
        ivShkDetailImage.setPlayDelay(5000);
        //设置切换动画时长
        ivShkDetailImage.setAnimationDurtion(500);
        //bannner添加适配器
        ivShkDetailImage.setAdapter(mGoodsDetailImageAdapter = new GoodsDetailImageAdapter(ivShkDetailImage, tvShkDetailNumber));
        //设置指示器（顺序依次）
        ivShkDetailImage.setHintView(null);
    }

    /**
     * The tap listener captures this same list, so tapping banner position n opens the picture
     * manager on image n of the displayed images.
     */
    private void setImage(List<String> mData) {
        mGoodsDetailImageAdapter.setImageData(mData);
        mGoodsDetailImageAdapter.setOnPositionInterface(new GoodsDetailImageAdapter.OnPositionInterface() {
            @Override
            public void getPosition(int position) {
                toPictureManager(mData, position);
            }
        });
    }

    private void toPictureManager(List<String> imageList, int position) {
        PictureManagerActivity.toPictureManager(imageList, position);
    }


    /**
     * finishRefresh runs before the request is sent, so the refresh spinner closes at once rather
     * than when the response comes back.
     */
    private void getItem(String pitemId) {
        finishRefresh();
        mShkModel.getShkItem(ApiConstants.shk_item, pitemId, new OnShkInterface<ShkBean>() {
            @Override
            public void onSuccess(ShkBean result) {
                // A null result leaves the screen and mShkBean as they were.
                if (result == null) return;
                // Cached for goSelectGoodsSize, which passes it to the selection dialog.
                mShkBean = result;
                LogUtils.logi(TAG + "封装的数据--->" + result);
                setGoodsDetailData(result);
            }

            // Errors and failures are ignored, so the previously shown data stays on screen.
            @Override
            public void onError(String error) {

            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Adds the QR image and share link to mGoodsDetailShareBean and opens the share dialog. The
     * bean's other fields come from setGoodsDetailData, so a successful getItem needs to come
     * first.
     */
    private void getShkQrCode(String pitemId) {
        mShkModel.getShkQrcode(ApiConstants.shk_qrcode, pitemId, new OnShkInterface<QrCodeBean>() {
            @Override
            public void onSuccess(QrCodeBean sQrcode) {
                //二维码图片
                mGoodsDetailShareBean.setShareQrcode(sQrcode.getqRcodeUrl());
                mGoodsDetailShareBean.setShareLink(sQrcode.getWeixinShareUrl());
                toTbGoodsDetailShare(mGoodsDetailShareBean);
            }

            @Override
            public void onError(String t) {
            }

            @Override
            public void onFail() {
            }
        });
    }

    private void toTbGoodsDetailShare(GoodsDetailShareBean mTbGoodsBean) {
        // Skips the dialog when the response arrives after the activity has begun finishing.
        if (isFinishing()) return;
        GoodsDetailShareDialogFragment mGoodsDetailShareDialogFragment = GoodsDetailShareDialogFragment.newInstance(mTbGoodsBean);
        toFragment(mGoodsDetailShareDialogFragment, "GoodsDetailShareDialogFragment");
    }

    @SuppressLint("SetTextI18n")
    private void setGoodsDetailData(ShkBean result) {
        tvShkDetailTitle.setText(StringUtils.getTitle(this, result.getSpuName(), R.mipmap.ic_detail_hxm_image));
        // The price text is the currency string followed by the formatted price, sized with a 35dp
        // span.
        tvShkDetailPrice.setText(StringUtils.getAbsoluteSizeSpan(getString(R.string.module_brand_rmb) + TextNumUtils.formatText(result.getPrice()), (int) App.getAppResources().getDimension(R.dimen.dimen_35dp)));
        // Draws the original price with a strike-through line.
        tvShkDetailOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvShkDetailOrgPrice.setText(getString(R.string.module_brand_original_price) + result.getOriginalPrice());
        String shareFee = getString(R.string.module_brand_share_profit);

        // The red envelope is shown only when ownFee is non-empty and at least 2. For example,
        // "2.5" shows it, while "1.99" or an empty value hides it.
        if (!TextUtils.isEmpty(result.getOwnFee()) && Double.parseDouble(result.getOwnFee()) >= 2) {
            ivShkDetailRedEnvelopes.setVisibility(View.VISIBLE);
            setImageZoomAnimation(ivShkDetailRedEnvelopes);
        } else {
            ivShkDetailRedEnvelopes.setVisibility(View.GONE);
        }
        // The share label is a fixed string resource, not the numeric fee.
        tvShkDetailShareFee.setText(shareFee);
        setImage(result.getSkuHeadPictures());
        // addData appends the description images to the vertical image list.
        mShkGoodsDetailImageAdapter.addData(result.getDescription());

        // Without an exhibition, exhibitionParkId keeps its earlier value (null before any such
        // item has loaded), and tvShkToShop passes that value on.
        if (result.getExhibition() != null) {
            exhibitionParkId = result.getExhibition().getExhibitionParkId();
            tvShkShopTitle1.setText(result.getExhibition().getExhibitionParkName());
            mShkDetailShopChildAdapter.addData(result.getExhibition().getPitemList());
        }


        // The first head picture becomes the share picture. An empty or null list leaves the
        // earlier picture in place.
        if (result.getSkuHeadPictures() != null && result.getSkuHeadPictures().size() > 0) {
            mGoodsDetailShareBean.setSharePic(result.getSkuHeadPictures().get(0));
        }
        mGoodsDetailShareBean.setShareTitle(result.getSpuName());
        // The share price uses the original price, not the current price.
        mGoodsDetailShareBean.setSharePrice(String.valueOf(result.getOriginalPrice()));
        // Coupon is always "0" for this item type, and the share type is fixed to "jtk" below.
        mGoodsDetailShareBean.setShareCoupon(String.valueOf(0));
        mGoodsDetailShareBean.setShareDeposit(String.valueOf(result.getShareFee()));
        mGoodsDetailShareBean.setShareIncome(result.getOwnFee());
        mGoodsDetailShareBean.setShareType("jtk");
        // The countdown is set last, after all other fields are filled.
        setCountDown(result.getGmtEnd());

    }

    /**
     * Converts an end timestamp in milliseconds into the seconds left from now. For example,
     * gmtEnd 90,000 ms after now gives 90. An end time already passed gives a negative count.
     */
    private void setCountDown(long time_long) {
        long currentTime = System.currentTimeMillis();
        long time_long1 = (time_long - currentTime) / 1000;
        int drawable = R.drawable.module_shk_count_down_white_bg;//背景框
        int tvSize = 13;//字体大小
        String color = "#2d2d2d";//字体颜色
        // The countdown is started inside the chain, and the end listener is attached after that
        // start.
        cdvShkDetailCountDown.setCountTime(time_long1)//设置秒数
                .setHourTvBackgroundRes(drawable)//设置小时背景
                .setHourTvTextSize(tvSize)//设置小时字体大小
                .setHourTvTextColorHex(color)//设置小时字体颜色
                .setHourColonTvTextSize(tvSize)
                .setHourColonTvSize(tvSize, 0)//设置冒号大小及间距
                .setMinuteTvBackgroundRes(drawable)//设置分钟背景
                .setMinuteTvTextSize(tvSize)//设置分钟大小
                .setMinuteTvTextColorHex(color)//设置分钟字体颜色
                .setMinuteColonTvTextSize(tvSize)
                .setMinuteColonTvSize(tvSize, 0)
                .setSecondTvBackgroundRes(drawable)
                .setSecondTvTextSize(tvSize)
                .setSecondTvTextColorHex(color)
                .startCountDown()
                .setCountDownEndListener(new CountDownView.CountDownEndListener() {
                    // Reaching zero triggers nothing on this screen.
                    @Override
                    public void onCountDownEnd() {
                    }
                });
    }

    /**
     * These ten ids match the ten views the binder wires to click.
     */
    @OnClick({R.id.ivShkDetailBack, R.id.ivShkDetailShare, R.id.ivShkDetailCart
            , R.id.ivGoodsDetailTop, R.id.ivShkDetailRedEnvelopes, R.id.tvShkToShop
            , R.id.tvShkDetailService, R.id.flShkDetailShareFee, R.id.tvShkDetailSave, R.id.tvShkDetailBuy})
    public void click(View v) {
        // One handler serves every tappable view, so each new clickable view needs both an id in
        // the annotation and a case here.
        switch (v.getId()) {
            case R.id.ivShkDetailBack://关闭
                finish();
                break;
            case R.id.ivShkDetailShare://分享
            // Both share entry points only show a notice toast.
            case R.id.flShkDetailShareFee://分享
                ToastUtils.show("该功能暂未开通，敬请期待");
                break;
            case R.id.ivShkDetailCart://购物车
                // Cart, buy and favourite act only when isLogin returns true for DETAIL_FIG.
                if (isLogin(MainActivity.DETAIL_FIG)) {
                    ShopCartActivity.toShopCart();
                }
                break;
            case R.id.tvShkToShop://商品展会
                // Passes exhibitionParkId, which is null until an item with an exhibition has
                // loaded.
                ShkHallActivity.toShkHallDetail(exhibitionParkId);
                break;
            case R.id.tvShkDetailService://联系客服
                // The service entry opens the main screen at the brand index.
                toMain(MainActivity.MAIN_INDEX_BRAND);
                break;
            case R.id.ivShkDetailRedEnvelopes://打开红包
                openRedEnvelopes();
                break;
            case R.id.tvShkDetailBuy://立即购买
                if (isLogin(MainActivity.DETAIL_FIG)) {
                    // The marker 1001 means buy here and 1000 means favourite below. The dialog
                    // gets both the marker and the cached mShkBean.
                    goSelectGoodsSize(1001);
                }
                break;
            case R.id.ivGoodsDetailTop://返回顶部
                backTop();
                break;
            case R.id.tvShkDetailSave://收藏
                if (isLogin(MainActivity.DETAIL_FIG)) {
                    goSelectGoodsSize(1000);
                }
                break;
            default:
                break;
        }
    }

    private void backTop() {
        // fling(0) stops any scroll momentum still running, so it cannot fight the smooth scroll
        // back to the top.
        nsvShkDetail.fling(0);// 停止惯性滑动
        nsvShkDetail.smoothScrollTo(0, 0);
    }

    private void goSelectGoodsSize(int marking) {
        // Before the first successful load, this passes the empty ShkBean the field started with.
        GoodSelectDialogFragment mGoodSelectDialogFragment = GoodSelectDialogFragment.newInstance(mShkBean, marking);
        toFragment(mGoodSelectDialogFragment, "GoodSelectDialogFragment");
    }

    private void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh reloads the same id that initView read.
        getItem(pitemId);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads the item and resumes the countdown paused in
        // onPause.
        getItem(pitemId);
        // The null check covers the case where the view is not bound.
        if (cdvShkDetailCountDown != null) {
            cdvShkDetailCountDown.startCountDown();
        }
    }

    @Override
    protected void onPause() {
        // Pauses the countdown while the screen is not visible; onResume starts it again.
        super.onPause();
        if (cdvShkDetailCountDown != null) {
            cdvShkDetailCountDown.pauseCountDown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Done after super.onDestroy, while the field is still set.
        if (cdvShkDetailCountDown != null) {
            cdvShkDetailCountDown.destoryCountDownView();
        }
    }


    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The top button stays hidden within the first screen height and appears past it. For
        // example, with a 1920 px screen, scrollY 1920 hides it and 1921 shows it.
        if (scrollY <= DisplayUtils.getScreenHeight(this)) {
            ivGoodsDetailTop.setVisibility(View.GONE);
        } else {
            ivGoodsDetailTop.setVisibility(View.VISIBLE);
        }
    }

}
