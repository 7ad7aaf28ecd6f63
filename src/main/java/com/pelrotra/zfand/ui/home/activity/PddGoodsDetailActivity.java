/*
 * Shows one product's detail screen for the id passed in the launching intent. The recommendation
 * list and description images load once in initView, while the main detail reloads on every
 * onResume and pull-to-refresh. The detail arrives through this activity's own onSuccess, onError
 * and onFail callbacks, which either fill the banner, prices, collection state and share data or
 * switch to the empty layout. Values written by onSuccess (goods_url, urlScheme, vip, the
 * collection flags and mGoodsDetailShareBean) are read later by click, so buying and collecting do
 * nothing until a detail load has succeeded. Scrolling toggles the back-to-top button and whether
 * pull-to-refresh is allowed.
 */
package com.pelrotra.zfand.ui.home.activity;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.pelrotra.zfand.beans.PddGoodsBean;
import com.pelrotra.zfand.beans.PddGoodsDetailBean;
import com.pelrotra.zfand.beans.PddImageArrBean;
import com.pelrotra.zfand.beans.QrCodeBean;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.WebH5Activity;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.adapter.ddk.GoodsDetailImageAdapter;
import com.pelrotra.zfand.ui.home.adapter.ddk.PddGoodsDetailImageAdapter;
import com.pelrotra.zfand.ui.home.adapter.ddk.PddGoodsDetailLikeAdapter;
import com.pelrotra.zfand.ui.home.fragment.DetailProgressDialogFragment;
import com.pelrotra.zfand.ui.home.fragment.GoodsDetailShareDialogFragment;
import com.pelrotra.zfand.ui.home.model.CollectionModel;
import com.pelrotra.zfand.ui.home.model.PddGoodsModel;
import com.pelrotra.zfand.ui.home.model.impl.CollectionModelImpl;
import com.pelrotra.zfand.ui.home.model.impl.PddGoodsModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.ClickFilterUtils;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.VersionUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.widget.MyScrollView;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;

import java.util.List;

/**
 * ddk商品详情
 */
@Route(path = "/app/ddk/item?id=")
public class PddGoodsDetailActivity extends BaseActivity implements OnHomeInterface<PddGoodsDetailBean>, OnRefreshListener,
        MyScrollView.ScrollViewListener {
    /**
     * Used as the log tag in error reports and as the fragment tag of the share dialog.
     */
    private final static String TAG = "PddGoodsDetailActivity";
    //商品id参数key
    private static final String GOOD_ID_KEY = "id";
    //商品id
    private String goods_id;
    //商品链接
    private String goods_url;
    @BindView(R.id.ivPddGoodsDetailPic)
    RollPagerView ivPddGoodsDetailPic;
    //商品图片数字
    @BindView(R.id.tvPddGoodsDetailNumber)
    TextView tvPddGoodsDetailNumber;
    //商品标题
    @BindView(R.id.tvGoodsDetailTitle)
    TextView tvGoodsDetailTitle;
    //券后价
    @BindView(R.id.tvGoodsVoucherPrice)
    TextView tvGoodsVoucherPrice;
    //商品原价
    @BindView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    /**
     * Shows the own-fee amount set in onSuccess, in the colour chosen by setBgColor.
     */
    @BindView(R.id.tvGoodsBenefits)
    TextView tvGoodsBenefits;
    //展开文字
    @BindView(R.id.tvGoodsDetailOpen)
    TextView tvGoodsDetailOpen;
    //图标
    @BindView(R.id.ivGoodsDetailOpen)
    ImageView ivGoodsDetailOpen;
    //空布局
    @BindView(R.id.mEmptyLayoutView)
    EmptyLayoutView mEmptyLayoutView;
    //展开布局
    @BindView(R.id.rlGoodsDetailImageList)
    RelativeLayout rlGoodsDetailImageList;
    /**
     * Description image list inside rlGoodsDetailImageList, hidden until the user expands it.
     */
    @BindView(R.id.rvGoodsDetailImageList)
    RecyclerView rvGoodsDetailImageList;
    //猜你喜欢
    @BindView(R.id.rvGoodsDetailLike)
    RecyclerView rvGoodsDetailLike;
    //到顶部
    @BindView(R.id.ivGoodsDetailTop)
    ImageView ivGoodsDetailTop;
    /**
     * Its refresh gesture is enabled only while the scroll view sits at y == 0, and finishRefresh
     * is called from each detail callback.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //顶部布局
    @BindView(R.id.flPddGoodsDetailTop)
    FrameLayout flPddGoodsDetailTop;
    //底部布局
    @BindView(R.id.flPddDetailBottom)
    FrameLayout flPddDetailBottom;
    /**
     * Reports its scroll offsets to onScrollChanged, which drives the top button and the refresh
     * switch.
     */
    @BindView(R.id.nsvPddGoodsDetail)
    MyScrollView nsvPddGoodsDetail;
    //价格布局
    @BindView(R.id.rlGoodsPriceLayout)
    RelativeLayout rlGoodsPriceLayout;
    /**
     * Bottom share and buy areas: setBgColor sets their backgrounds, and their clicks go to click.
     */
    @BindView(R.id.flGoodsDetailShare)
    FrameLayout flGoodsDetailShare;
    @BindView(R.id.flGoodsDetailPurchaseImmediately)
    FrameLayout flGoodsDetailPurchaseImmediately;
    //收藏接口
    private String apiCollectionUrl;
    //收藏状态
    private int isCollection = 0;
    @BindView(R.id.tvGoodsDetailCollection)
    TextView tvGoodsDetailCollection;
    //立即购买
    @BindView(R.id.tvGoodsDetailPurchaseImmediately)
    TextView tvGoodsDetailPurchaseImmediately;
    //分享收益
    @BindView(R.id.tvGoodsDetailShare)
    TextView tvGoodsDetailShare;

    /**
     * Used only by toCollection, which returns early while it is null.
     */
    private CollectionModel mCollectionModel;
    private PddGoodsDetailImageAdapter mPddGoodsDetailImageAdapter;
    private PddGoodsDetailLikeAdapter mPddGoodsDetailLikeAdapter;
    private GoodsDetailImageAdapter mGoodsDetailImageAdapter;
    /**
     * Created in initView; each fetch method checks it for null before use.
     */
    private PddGoodsModel pddGoodsModel;
    /**
     * Written from each detail result and passed to isVip in click before a share QR code is
     * requested; it stays 0 until the first success.
     */
    private int vip = 0;//用户是否vip
    /**
     * One instance kept for the screen's lifetime. onSuccess fills the product fields and
     * getQrCode adds the QR and link before the dialog opens, so a share started before any detail
     * load lacks the product fields.
     */
    private GoodsDetailShareBean mGoodsDetailShareBean = new GoodsDetailShareBean();//分享数据
    /**
     * Flipped in click and then applied by isExpan; false means the description list is hidden.
     */
    private boolean isExpan = false;//是否展开 默认关闭
    /**
     * Checked by openJumpDialog to choose between the waiting dialog and the web page.
     */
    private String pddPackageName = "com.xunmeng.pinduoduo";//拼多多包名
    /**
     * Filled from the detail result and opened from the waiting dialog's callback; it is null
     * until onSuccess runs.
     */
    private String urlScheme;//拼多多跳转scheme
    @BindView(R.id.ivGoodsDetailShare)
    ImageView ivGoodsDetailShare;
    @BindView(R.id.ivGoodsDetailRedEnvelopes)
    ImageView ivGoodsDetailRedEnvelopes;
    //跳转等待dialogFragment
    private DetailProgressDialogFragment mDetailProgressDialogFragment;

    //路由跳转
    public static void toPddGoodsDetail(String itemId) {
        // Exceptions from navigation are logged, not rethrown, so callers do not see a failed
        // route.
        try {
            // The id goes into the extras under GOOD_ID_KEY, the same key initView reads back with
            // getStringExtra.
            ARouter.getInstance().build("/app/ddk/item?id=").withString(GOOD_ID_KEY, itemId).navigation();
        } catch (Exception e) {
            // Index 1 of a fresh stack trace is the frame of this method's caller, so the logged
            // line number points to where navigation was requested.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    private void finishAfter() {
        finish();
    }

    @Override
    public void initToolBar() {
        super.SetTranslanteBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_pdd_goods_detail;
    }

    @Override
    public void initView() {
        // The models and goods_id must be set before the fetch calls below, which return early
        // when either is missing.
        pddGoodsModel = new PddGoodsModelImpl();
        mCollectionModel = new CollectionModelImpl();
        goods_id = getIntent().getStringExtra(GOOD_ID_KEY);
        // Adapters are created here before any fetch starts, because the recommendation and
        // description callbacks write straight into them.
        initDetailView();
        setBgColor();
        // The banner adapter created here is used by setBannerData in onSuccess, so setBanner has
        // to run before any detail result arrives.
        setBanner();
        getPddDetailLike();
        getPddDetailDescx();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is reloaded on every resume, so collection state and prices are refreshed
        // after returning from another screen.
        getPddDetail();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads all three sources; the like and description adapters' addData
        // replaces the lists already shown.
        getPddDetail();
        getPddDetailLike();
        getPddDetailDescx();

    }

    private void setBanner() {
        // Pages advance every 5000 ms with a 500 ms transition, and passing null for the hint view
        // leaves no hint view on the banner.
        ivPddGoodsDetailPic.setPlayDelay(5000);
        ivPddGoodsDetailPic.setAnimationDurtion(500);
        ivPddGoodsDetailPic.setAdapter(mGoodsDetailImageAdapter = new GoodsDetailImageAdapter(ivPddGoodsDetailPic, tvPddGoodsDetailNumber));
        ivPddGoodsDetailPic.setHintView(null);
    }


    private void initDetailView() {
        //滑动监听
        nsvPddGoodsDetail.setScrollViewListener(this);
        //下拉刷新监听
        refreshLayout.setOnRefreshListener(this);
        //隐藏空布局
        mEmptyLayoutView.setVisibility(View.GONE);
        //猜你喜欢
        mPddGoodsDetailLikeAdapter = new PddGoodsDetailLikeAdapter();
        rvGoodsDetailLike.setHasFixedSize(true);
        // Recommended items are laid out in a two-column grid.
        rvGoodsDetailLike.setLayoutManager(new GridLayoutManager(this, 2));
        rvGoodsDetailLike.setAdapter(mPddGoodsDetailLikeAdapter);
        //详情长图
        mPddGoodsDetailImageAdapter = new PddGoodsDetailImageAdapter();

        //图片展开
        rvGoodsDetailImageList.setHasFixedSize(true);
        rvGoodsDetailImageList.setLayoutManager(new LinearLayoutManager(this));
        rvGoodsDetailImageList.setAdapter(mPddGoodsDetailImageAdapter);
        rvGoodsDetailImageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // While the list moves, the adapter is told it is scrolling. On reaching idle the
                // flag is cleared and all rows rebind, so rows bound during the scroll are bound
                // again with the flag off.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPddGoodsDetailImageAdapter.setScrolling(false);
                    mPddGoodsDetailImageAdapter.notifyDataSetChanged();
                } else {
                    mPddGoodsDetailImageAdapter.setScrolling(true);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * 设置背景颜色
     */
    private void setBgColor() {
        tvGoodsBenefits.setTextColor(setColor(R.color.color_c00416));
        rlGoodsPriceLayout.setBackgroundResource(R.mipmap.ic_detail_pdd_bg);
        flGoodsDetailShare.setBackgroundResource(R.drawable.module_home_pdd_goods_detail_bottom_bg1);
        flGoodsDetailPurchaseImmediately.setBackgroundResource(R.drawable.module_home_pdd_goods_detail_bottom_bg2);
    }

    /**
     * 拼多多推荐列表
     */
    private void getPddDetailLike() {
        // Returns silently when there is no id; unlike getPddDetail, this does not finish the
        // activity.
        if (pddGoodsModel == null || TextUtils.isEmpty(goods_id)) {
            return;
        }
        pddGoodsModel.getPddLike(ApiConstants.ddk_like, goods_id, new OnHomeInterface<List<PddGoodsBean>>() {
            @Override
            public void onSuccess(List<PddGoodsBean> result) {
                mPddGoodsDetailLikeAdapter.addData(result);
            }

            // A failed recommendation load shows no message, and the list keeps whatever it
            // already had.
            @Override
            public void onError(String t) {

            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 拼多多商品图片描述
     */
    private void getPddDetailDescx() {
        if (pddGoodsModel == null || TextUtils.isEmpty(goods_id)) {
            return;
        }
        pddGoodsModel.getPddDescx(ApiConstants.ddk_descx, goods_id, new OnHomeInterface<List<PddImageArrBean>>() {

            @Override
            public void onSuccess(List<PddImageArrBean> result) {
                mPddGoodsDetailImageAdapter.addData(result);
            }

            @Override
            public void onError(String t) {

            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 获取拼多多商品详情
     */
    private void getPddDetail() {
        // An empty id ends the screen with a toast. finish does not stop this method, so the next
        // check is what prevents the request.
        if (TextUtils.isEmpty(goods_id)) {
            ToastUtils.show(getString(R.string.module_goods_detail_noexistent));
            finish();
        }
        if (pddGoodsModel == null || TextUtils.isEmpty(goods_id)) {
            return;
        }
        // The activity itself receives the result through onSuccess, onError or onFail.
        pddGoodsModel.getPddGoodsDetail(ApiConstants.ddk_item, goods_id, this);
    }

    /**
     * 停止刷新
     */
    public void hideProgressBar() {

        // Called from every detail callback, so the pull-to-refresh spinner stops whatever the
        // outcome.
        refreshLayout.finishRefresh();

    }

    @Override
    public void onSuccess(PddGoodsDetailBean result) {
        // Any exception while filling the views is logged and swallowed. Views after the failing
        // step keep their old content, and the empty layout is not shown.
        try {
            //关闭刷新
            hideProgressBar();
            // A success after an earlier error hides the empty layout again and brings back the
            // share icon and bottom bar.
            mEmptyLayoutView.setVisibility(View.GONE);
            ivGoodsDetailShare.setVisibility(View.VISIBLE);
            flPddDetailBottom.setVisibility(View.VISIBLE);
            //用户权限
            vip = result.getVip();
            //是否收藏
            isCollection = result.getIsCollect();
            //是否收藏
            setIsCollection(isCollection, false);
            //商品轮播图
            setBannerData(result.getProduct().getPics());
            //商品链接
            goods_url = result.getProduct().getShortUrl();
            //拼多多跳转scheme
            urlScheme = result.getProduct().getUrlScheme();
            tvGoodsDetailTitle.setText(StringUtils.getTitle(this, result.getProduct().getTitle(), R.mipmap.ic_detail_pdd_image));
            //商品原价
            tvGoodsPrice.setText(getString(R.string.module_brand_pdd_price) + TextNumUtils.formatText(String.valueOf(result.getProduct().getPrice())));
            //设置删除线
            tvGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The red-envelope icon appears only when the own fee parses to at least 2.0: "2.5"
            // shows and animates it, while "1.5" or an empty value hides it. A non-numeric value
            // throws into the catch below.
            if (!TextUtils.isEmpty(result.getProduct().getOwnFee()) && Double.parseDouble(result.getProduct().getOwnFee()) >= 2.0) {
                ivGoodsDetailRedEnvelopes.setVisibility(View.VISIBLE);
                setImageZoomAnimation(ivGoodsDetailRedEnvelopes);
            } else {
                ivGoodsDetailRedEnvelopes.setVisibility(View.GONE);
            }
            tvGoodsBenefits.setText(getString(R.string.module_brand_own_fee) + TextNumUtils.formatText(result.getProduct().getOwnFee()));
            //优惠券后金额
            if (!TextUtils.isEmpty(String.valueOf(result.getProduct().getPrice())) && !TextUtils.isEmpty(String.valueOf(result.getProduct().getCoupon()))) {
                // The price after the coupon is price minus coupon. For example, price 20 and
                // coupon 5 give 15.0, passed as "15.0" to formatText and shown at the 35dp size.
                double voucherMoney = Double.parseDouble(String.valueOf(result.getProduct().getPrice())) - Double.parseDouble(String.valueOf(result.getProduct().getCoupon()));
                tvGoodsVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan(getString(R.string.module_brand_rmb) + TextNumUtils.formatText(String.valueOf(voucherMoney)), (int) App.getAppResources().getDimension(R.dimen.dimen_35dp)));
            }
            //优惠券
            String immediatelyStr = getString(R.string.module_goods_detail_purchase_immediately);
            // With a coupon of 0 the button keeps the plain buy text; otherwise it shows the
            // voucher label followed by the coupon value without formatText.
            if (result.getProduct().getCoupon() != 0) {
                immediatelyStr = getString(R.string.module_brand_voucher) + (result.getProduct().getCoupon());
            }
            tvGoodsDetailPurchaseImmediately.setText(immediatelyStr);

            String shareDeposit = getString(R.string.module_brand_share_profit);
            // A non-zero share fee replaces the generic share label with the currency label and
            // the formatted fee.
            if (result.getProduct().getShareFee() != 0 || result.getProduct().getShareFee() != 0.0) {
                shareDeposit = getString(R.string.module_brand_share_profit_rmb) + TextNumUtils.formatText(String.valueOf(result.getProduct().getShareFee()));
            }
            tvGoodsDetailShare.setText(shareDeposit);
        /* --------------- 分享数据 --------------*/
            mGoodsDetailShareBean.setSharePic(result.getProduct().getSpic());
            mGoodsDetailShareBean.setShareTitle(result.getProduct().getTitle());
            // Numbers are stored through String.valueOf, unformatted, unlike the prices shown on
            // screen.
            mGoodsDetailShareBean.setSharePrice(String.valueOf(result.getProduct().getPrice()));
            mGoodsDetailShareBean.setShareCoupon(String.valueOf(result.getProduct().getCoupon()));//优惠券
            mGoodsDetailShareBean.setShareDeposit(String.valueOf(result.getProduct().getShareFee()));
            mGoodsDetailShareBean.setShareType("ddk");//类型
            mGoodsDetailShareBean.setShareIncome(result.getProduct().getOwnFee());
        } catch (Exception e) {
            // Logs with the caller's line number, as in toPddGoodsDetail.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    private void setBannerData(final List<String> mData) {
        // The listener is replaced on each detail load, so a tap opens the picture viewer on the
        // latest result's list at the tapped index.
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

    @Override
    public void onError(String error) {
        // Switches to the empty layout with the not-found message and error image, and hides the
        // share icon and bottom bar. The work is posted through mHandler rather than applied
        // directly.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                hideProgressBar();
                mEmptyLayoutView.setVisibility(View.VISIBLE);
                ivGoodsDetailShare.setVisibility(View.GONE);
                flPddDetailBottom.setVisibility(View.GONE);
                mEmptyLayoutView.setContent(getString(R.string.module_goods_detail_noexistent));
                mEmptyLayoutView.setImage(R.mipmap.ic_detail_error);
            }
        });

    }

    @Override
    public void onFail() {
        // Same as onError, but with the network-failure message and image.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                hideProgressBar();
                mEmptyLayoutView.setVisibility(View.VISIBLE);
                ivGoodsDetailShare.setVisibility(View.GONE);
                flPddDetailBottom.setVisibility(View.GONE);
                mEmptyLayoutView.setContent(getString(R.string.module_network_detail_fail));
                mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_network);
            }
        });

    }

    @OnClick({R.id.flGoodsDetailOpen, R.id.flGoodsDetailShare, R.id.ivGoodsDetailBack, R.id.ivGoodsDetailShare,
            R.id.tvGoodsDetailHome, R.id.flGoodsDetailPurchaseImmediately, R.id.tvGoodsDetailCollection,
            R.id.ivGoodsDetailRedEnvelopes, R.id.ivGoodsDetailTop})
    public void click(View view) {
        // Every bound click arrives here and is told apart by view id; ids not listed fall to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.ivGoodsDetailBack:
                //返回
                finishAfter();
                break;
            case R.id.tvGoodsDetailCollection:
                //是否收藏
                if (isLogin(MainActivity.DETAIL_FIG)) {
                    toCollection();
                }
                break;
            case R.id.flGoodsDetailOpen:
                //图片展开
                isExpan(isExpan = !isExpan);
                break;
            case R.id.tvGoodsDetailHome:
                //主页
                toMain(MainActivity.MAIN_INDEX_HOME);
                break;
            case R.id.flGoodsDetailPurchaseImmediately:
                //立即购买
                if (isLogin(MainActivity.DETAIL_FIG)) {
                    // goods_url comes from onSuccess, so tapping buy before the detail loads does
                    // nothing.
                    if (!TextUtils.isEmpty(goods_url))
                        openJumpDialog();
                }
                break;
            case R.id.flGoodsDetailShare:
            case R.id.ivGoodsDetailShare:
                //分享
                if (ClickFilterUtils.filter()) {
                    return;
                }
                if (isLogin(MainActivity.DETAIL_FIG)) {
                    // Users who fail isVip get openVip(false) instead of the QR request; vip holds
                    // the value from the latest detail result.
                    if (isVip(vip)) {
                        getQrCode();

                    } else {
                        openVip(false);
                    }
                }
                break;
            case R.id.ivGoodsDetailTop:
                //回到顶部
                nsvPddGoodsDetail.smoothScrollTo(0, 0);
                break;
            case R.id.ivGoodsDetailRedEnvelopes:
                //打开红包
                openRedEnvelopes();
                break;
            default:
                break;
        }
    }

    /**
     * 收藏
     */
    private void toCollection() {
        // No request is made until setIsCollection has chosen the add or cancel endpoint.
        if (mCollectionModel == null || TextUtils.isEmpty(apiCollectionUrl)) {
            return;
        }
        mCollectionModel.toCollection(apiCollectionUrl, "1", "3",
                goods_id, new OnHomeInterface<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        // Only a result of 0 updates the button. Passing the stored isCollection
                        // flips the display, because setIsCollection always stores the opposite of
                        // its argument.
                        if (result == 0) {
                            setIsCollection(isCollection, true);
                        }
                    }

                    @Override
                    public void onError(String t) {

                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    /**
     * 设置是否收藏
     */
    private void setIsCollection(int isColl, boolean isPrompt) {
        Drawable top;
        String collection;
        // 是否收藏
        if (isColl == 0) {
            top = getResources().getDrawable(R.mipmap.ic_detail_collection);
            collection = getString(R.string.module_goods_detail_collection);
            apiCollectionUrl = ApiConstants.favorite_add;
            isCollection = 1;
            if (isPrompt)
                ToastUtils.show(getString(R.string.module_goods_detail_collection_fail));
        } else {
            top = getResources().getDrawable(R.mipmap.ic_detail_collection_un);
            collection = getString(R.string.module_goods_detail_collection_un);
            apiCollectionUrl = ApiConstants.favorite_cancel;
            isCollection = 0;
            if (isPrompt)
                ToastUtils.show(getString(R.string.module_goods_detail_collection_success));
        }
        // setCompoundDrawables needs explicit bounds; here they match the drawable's minimum size
        // before it is placed above the text.
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        tvGoodsDetailCollection.setCompoundDrawables(null, top, null, null);
        tvGoodsDetailCollection.setText(collection);
    }

    /**
     * 获取二维码链接
     */
    private void getQrCode() {
        // Unlike the other fetches, this does not check goods_id before requesting.
        if (pddGoodsModel == null) {
            return;
        }
        pddGoodsModel.shareQrCode(ApiConstants.ddk_qrcode, goods_id, new OnHomeInterface<QrCodeBean>() {

            // On success the QR image URL and share link are added to the shared bean and the
            // dialog opens; errors and failures open nothing.
            @Override
            public void onSuccess(QrCodeBean qrCodeResult) {
                //分享二维码
                mGoodsDetailShareBean.setShareQrcode(qrCodeResult.getqRcodeUrl());
                //分享短连接
                mGoodsDetailShareBean.setShareLink(qrCodeResult.getWeixinShareUrl());
                //分享dialog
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

    /**
     * 分享dialog
     */
    private void toTbGoodsDetailShare(GoodsDetailShareBean mTbGoodsBean) {
        // The QR reply can arrive after the user has left, so no dialog fragment is added once the
        // activity is finishing.
        if (!isFinishing()) {
            GoodsDetailShareDialogFragment mGoodsDetailShareDialogFragment = GoodsDetailShareDialogFragment.newInstance(mTbGoodsBean);
            toFragment(mGoodsDetailShareDialogFragment, TAG);
        }
    }

    /**
     * 详情图片展开
     *
     * @param isExpan 是否展开
     */
    private void isExpan(boolean isExpan) {
        // Shows or hides the description list and swaps the toggle text and icon to match.
        if (isExpan) {
            rlGoodsDetailImageList.setVisibility(View.VISIBLE);
            tvGoodsDetailOpen.setText(R.string.module_goods_detail_tv_close);
            ivGoodsDetailOpen.setImageResource(R.mipmap.ic_detail_close);
        } else {
            rlGoodsDetailImageList.setVisibility(View.GONE);
            tvGoodsDetailOpen.setText(R.string.module_goods_detail_tv_open);
            ivGoodsDetailOpen.setImageResource(R.mipmap.ic_detail_open);
        }
    }

    /**
     * 已安装拼多多时打开等待页，否则打开网页
     */
    private void openJumpDialog() {
        // When the package is installed, the waiting dialog is shown and its callback opens
        // urlScheme. Otherwise the short product link opens in the in-app web page.
        if (VersionUtils.isApplicationAvilible(this, pddPackageName)) {
            mDetailProgressDialogFragment = DetailProgressDialogFragment.newInstance(DetailProgressDialogFragment.PROGRESS_TYPE_PDD);
            // 拼多多
            toFragment(mDetailProgressDialogFragment, "DetailProgressDialog");
            // The callback is attached after toFragment and starts an activity for urlScheme from
            // this activity's context.
            mDetailProgressDialogFragment.ThirdPartyInterface(new DetailProgressDialogFragment.ThirdPartyInterface() {
                @Override
                public void toThirdParty() {
                    ActivityUtils.startActivity(PddGoodsDetailActivity.this, urlScheme);
                }
            });
        } else {
            WebH5Activity.toWebH5(goods_url);
        }
    }

    /**
     * @param scrollView 滑动监听
     * @param x          坐标--X
     * @param y          坐标--Y
     * @param oldx       最后坐标--X
     * @param oldy       最后坐标--Y
     */
    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Example: with a 600 px top area, y 400 hides the back-to-top button and y 700 shows it.
        // Refresh is allowed only at y exactly 0, so pulling down mid-page scrolls instead of
        // refreshing.
        int topHeight = flPddGoodsDetailTop.getMeasuredHeight();
        if (y <= topHeight) {
            ivGoodsDetailTop.setVisibility(View.GONE);
        } else {
            ivGoodsDetailTop.setVisibility(View.VISIBLE);
        }
        refreshLayout.setEnabled(y == 0);

    }

    @Override
    protected void onPause() {
        // The waiting dialog, if one was created, is dismissed each time the activity pauses, so
        // it is gone when the user comes back.
        if (mDetailProgressDialogFragment != null)
            mDetailProgressDialogFragment.dismiss();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Image requests on the application context are paused before the activity is torn down.
        GlideLoadImageUtils.pauseRequests(getApplicationContext());
        super.onDestroy();
    }
}
