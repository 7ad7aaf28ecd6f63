/*
 * Shows the details of one product, opened through ARouter with an id extra and an optional
 * picture extra. initView reads the extras, sets up the image and recommendation lists, and
 * requests both. The product detail is requested in onResume and on pull-to-refresh, with the
 * activity itself as the callback. onSuccess fills the price, coupon, fee, favourite and share
 * views and saves pid, goods_url, vip and the favourite endpoint, which the share, favourite and
 * buy taps read later. Buying needs the app login and then an Alibc login, after which a progress
 * dialog hands off to the Alibc trade detail page.
 */
package com.pelrotra.zfand.ui.home.activity;

import android.annotation.SuppressLint;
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
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.GoodsDetailShareBean;
import com.pelrotra.zfand.beans.QrCodeBean;
import com.pelrotra.zfand.beans.TbGoodsBean;
import com.pelrotra.zfand.beans.TbGoodsDetailBean;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.adapter.TbGoodsDetailImageAdapter;
import com.pelrotra.zfand.ui.home.adapter.tbk.TbGoodsDetailLikeAdapter;
import com.pelrotra.zfand.ui.home.fragment.DetailProgressDialogFragment;
import com.pelrotra.zfand.ui.home.fragment.GoodsDetailShareDialogFragment;
import com.pelrotra.zfand.ui.home.model.CollectionModel;
import com.pelrotra.zfand.ui.home.model.TbGoodsModel;
import com.pelrotra.zfand.ui.home.model.impl.CollectionModelImpl;
import com.pelrotra.zfand.ui.home.model.impl.TbGoodsModelImpl;
import com.pelrotra.zfand.utils.AlibcTradeUtils;
import com.pelrotra.zfand.utils.ClickFilterUtils;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.widget.MyScrollView;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝商品详情
 *
 */
@Route(path = "/app/tbk/item?id=")
public class TbGoodsDetailActivity extends BaseActivity implements OnHomeInterface<TbGoodsDetailBean>, OnRefreshListener, MyScrollView.ScrollViewListener {

    private TbGoodsModel tbGoodsModel;
    private CollectionModel mCollectionModel;
    private String goods_id;
    private String goods_pic;
    private String goods_url;
    /**
     * After setIsCollection runs, this holds the opposite of the favourite state on screen, so
     * passing it back to setIsCollection flips the display. For example, a server isCollect of 0
     * shows the add icon and leaves 1 here.
     */
    private int isCollection = 0;
    private static final String TAG = "TbGoodsDetailActivity";
    public static final String GOOD_ID_KEY = "id";
    private static final String GOOD_PIC_KEY = "pic";
    private TbGoodsDetailImageAdapter mTbGoodsDetailImageAdapter;
    private TbGoodsDetailLikeAdapter mTbGoodsDetailLikeAdapter;
    /**
     * Copied from each detail result and checked with isVip when a share is tapped. At 0 before
     * the first result arrives.
     */
    private int vip = 0;
    /**
     * Holds at most the single main picture for the full-screen viewer. It is cleared and set to
     * null in onDestroy.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Endpoint that the next favourite tap calls, chosen by setIsCollection. Stays unset until the
     * first detail result arrives, so toCollection does nothing before then.
     */
    private String apiCollectionUrl;
    /**
     * onSuccess fills the product fields, and getQrCode adds the QR code and link before the bean
     * is handed to the share dialog.
     */
    private GoodsDetailShareBean mGoodsDetailShareBean = new GoodsDetailShareBean();

    @BindView(R.id.flTbDetailBottom)
    FrameLayout flTbDetailBottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsvTbGoodsDetail)
    MyScrollView nsvTbGoodsDetail;
    @BindView(R.id.ivTbGoodsDetailPic)
    ImageView ivTbGoodsDetailPic;
    @BindView(R.id.tvGoodsDetailTitle)
    TextView tvGoodsDetailTitle;
    @BindView(R.id.tvGoodsVoucherPrice)
    TextView tvGoodsVoucherPrice;
    @BindView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.tvGoodsBenefits)
    TextView tvGoodsBenefits;
    @BindView(R.id.tvGoodsDetailOpen)
    TextView tvGoodsDetailOpen;
    @BindView(R.id.ivGoodsDetailOpen)
    ImageView ivGoodsDetailOpen;
    @BindView(R.id.mEmptyLayoutView)
    EmptyLayoutView mEmptyLayoutView;
    @BindView(R.id.rlGoodsDetailImageList)
    RelativeLayout rlGoodsDetailImageList;
    @BindView(R.id.rvGoodsDetailImageList)
    RecyclerView rvGoodsDetailImageList;
    @BindView(R.id.rvGoodsDetailLike)
    RecyclerView rvGoodsDetailLike;
    @BindView(R.id.ivGoodsDetailTop)
    ImageView ivGoodsDetailTop;
    @BindView(R.id.flGoodsDetailShare)
    FrameLayout flGoodsDetailShare;
    @BindView(R.id.ivGoodsDetailShare)
    ImageView ivGoodsDetailShare;
    @BindView(R.id.ivGoodsDetailRedEnvelopes)
    ImageView ivGoodsDetailRedEnvelopes;
    @BindView(R.id.tvGoodsDetailCollection)
    TextView tvGoodsDetailCollection;
    @BindView(R.id.tvGoodsDetailPurchaseImmediately)
    TextView tvGoodsDetailPurchaseImmediately;
    @BindView(R.id.tvGoodsDetailShare)
    TextView tvGoodsDetailShare;
    @BindView(R.id.rlGoodsPriceLayout)
    RelativeLayout rlGoodsPriceLayout;
    @BindView(R.id.flGoodsDetailPurchaseImmediately)
    FrameLayout flGoodsDetailPurchaseImmediately;

    @Override
    public void initToolBar() {
        super.SetTranslanteBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_tb_goods_detail;
    }

    /**
     * Both models are created before the fetches because getTbDetailLike and getTbDetailDescx skip
     * the request when tbGoodsModel is null. The detail itself is fetched in onResume, so it is
     * reloaded every time the screen comes back to the foreground.
     */
    @Override
    public void initView() {
        tbGoodsModel = new TbGoodsModelImpl();
        mCollectionModel = new CollectionModelImpl();
        goods_id = getIntent().getStringExtra(GOOD_ID_KEY);
        goods_pic = getIntent().getStringExtra(GOOD_PIC_KEY);
        initDetailView();
        setBgColor();
        getTbDetailLike();
        getTbDetailDescx();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getTbDetail();
    }

    /**
     * A pull reloads the detail and hands both lists new results through addData again. The
     * spinner stops in hideProgressBar, which runs only from the detail callbacks.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getTbDetail();
        getTbDetailLike();
        getTbDetailDescx();
    }

    private void initDetailView() {
        nsvTbGoodsDetail.setScrollViewListener(this);
        refreshLayout.setOnRefreshListener(this);
        mEmptyLayoutView.setVisibility(View.GONE);
        mTbGoodsDetailLikeAdapter = new TbGoodsDetailLikeAdapter();
        rvGoodsDetailLike.setHasFixedSize(true);
        // The recommendations use a two-column grid and the detail images a single vertical
        // column.
        rvGoodsDetailLike.setLayoutManager(new GridLayoutManager(this, 2));
        rvGoodsDetailLike.setAdapter(mTbGoodsDetailLikeAdapter);
        mTbGoodsDetailImageAdapter = new TbGoodsDetailImageAdapter();
        rvGoodsDetailImageList.setHasFixedSize(true);
        rvGoodsDetailImageList.setLayoutManager(new LinearLayoutManager(this));
        rvGoodsDetailImageList.setAdapter(mTbGoodsDetailImageAdapter);
        // The image adapter gets a scrolling flag while the list moves. When the list goes idle,
        // the flag is cleared and the whole list is rebound, so rows bound during the scroll are
        // drawn again.
        rvGoodsDetailImageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mTbGoodsDetailImageAdapter.setScrolling(false);
                    mTbGoodsDetailImageAdapter.notifyDataSetChanged();
                } else {
                    mTbGoodsDetailImageAdapter.setScrolling(true);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void setBgColor() {
        tvGoodsBenefits.setTextColor(setColor(R.color.color_5b1313));
        rlGoodsPriceLayout.setBackgroundResource(R.mipmap.ic_detail_tb_bg);
        flGoodsDetailShare.setBackgroundResource(R.drawable.module_home_tb_goods_detail_bottom_bg1);
        flGoodsDetailPurchaseImmediately.setBackgroundResource(R.drawable.module_home_tb_goods_detail_bottom_bg2);
    }

    private void finishAfter() {
        finish();
    }

    /**
     * 商品详情推荐
     */
    private void getTbDetailLike() {
        // Skipped without an id. Errors and failures are ignored, so the recommendation list just
        // stays as it was.
        if (tbGoodsModel != null && !TextUtils.isEmpty(goods_id)) {
            tbGoodsModel.getGoodsDetailLike(ApiConstants.tbk_like, goods_id, new OnHomeInterface<List<TbGoodsBean>>() {
                @Override
                public void onSuccess(List<TbGoodsBean> result) {
                    mTbGoodsDetailLikeAdapter.addData(result);
                }

                @Override
                public void onError(String t) {

                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    /**
     * 商品详情图列表
     */
    private void getTbDetailDescx() {
        // The image list is filled here, but it is shown only after the expand row is tapped,
        // because isExpan toggles rlGoodsDetailImageList.
        if (tbGoodsModel != null && !TextUtils.isEmpty(goods_id)) {
            tbGoodsModel.getGoodsDetailDescx(ApiConstants.tbk_descx, goods_id, new OnHomeInterface<List<String>>() {
                @Override
                public void onSuccess(List<String> result) {
                    mTbGoodsDetailImageAdapter.addData(result);
                }

                @Override
                public void onError(String t) {

                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    /**
     * 商品详情
     */
    private void getTbDetail() {
        // A missing id shows a not-found toast and closes the screen. Because this runs from
        // onResume, a launch without the id extra ends at once.
        if (TextUtils.isEmpty(goods_id)) {
            ToastUtils.show(getString(R.string.module_goods_detail_noexistent));
            finishAfter();
            return;
        }
        // A picture passed in by the caller is shown before the network call, and onSuccess then
        // loads the product picture only when no picture was passed.
        if (!TextUtils.isEmpty(goods_pic)) {
            GlideLoadImageUtils.displayBitmapImage(ivTbGoodsDetailPic, StringUtils.imageConver(goods_pic));
            addImageData(goods_pic);
        }
        if (tbGoodsModel != null && !TextUtils.isEmpty(goods_id)) {
            tbGoodsModel.getGoodsDetail(ApiConstants.tbk_item, goods_id, this);
        }
    }

    /**
     * Ends the pull-to-refresh animation. Each of the three detail callbacks calls it.
     */
    public void hideProgressBar() {
        refreshLayout.finishRefresh();
    }

    /**
     * Null until a detail result carries a non-empty pid, then passed to the trade page in
     * openTaobaoDetail.
     */
    private String pid;

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public void onSuccess(TbGoodsDetailBean result) {
        // The whole update sits in one try block. A number-parsing error in price, coupon or own
        // fee logs the message and leaves the views after that point unset, including the share
        // bean fields.
        try {
            hideProgressBar();
            mEmptyLayoutView.setVisibility(View.GONE);
            ivGoodsDetailShare.setVisibility(View.VISIBLE);
            flTbDetailBottom.setVisibility(View.VISIBLE);
            vip = result.getVip();
            isCollection = result.getIsCollect();
            setIsCollection(isCollection, false);
            if (!TextUtils.isEmpty(result.getProduct().getPid())) {
                pid = result.getProduct().getPid();
            }
            if (TextUtils.isEmpty(goods_pic)) {
                if (!TextUtils.isEmpty(result.getProduct().getPic())) {
                    // Skips the image load when the response arrives after the activity was
                    // destroyed.
                    if (!isDestroyed()) {
                        GlideLoadImageUtils.displayBitmapImage(ivTbGoodsDetailPic, result.getProduct().getPic());
                        addImageData(result.getProduct().getPic());
                    }
                }
            }
            goods_url = result.getProduct().getUrl();
            tvGoodsDetailTitle.setText(StringUtils.getTitle(this, result.getProduct().getTitle(), R.mipmap.ic_detail_tb_image));
            // Strikes through the original price so it reads as the pre-coupon price.
            tvGoodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvGoodsPrice.setText(getString(R.string.module_brand_original_price) + TextNumUtils.formatText(result.getProduct().getPrice()));
            // Stays 0 unless the price is present; an empty coupon counts as 0. For example, price "99.00"
            // and coupon "20" give 79.0, which is then formatted with the currency prefix.
            double voucherMoney = 0;
            if (!TextUtils.isEmpty(result.getProduct().getPrice())) {
                voucherMoney = Double.parseDouble(result.getProduct().getPrice()) - (TextUtils.isEmpty(result.getProduct().getCoupon()) ? 0 : Double.parseDouble(result.getProduct().getCoupon()));
            }
            tvGoodsVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan(getString(R.string.module_brand_rmb) + TextNumUtils.formatText(voucherMoney + ""), (int) App.getAppResources().getDimension(R.dimen.dimen_35dp)));
            if (!TextUtils.isEmpty(result.getProduct().getOwnFee())) {
                // The red-envelope button appears, with its zoom animation, only when own fee
                // parses to at least 2. For example, "1.50" hides it and "2" shows it, and an
                // empty fee hides it too.
                if (Double.parseDouble(result.getProduct().getOwnFee()) >= 2) {
                    ivGoodsDetailRedEnvelopes.setVisibility(View.VISIBLE);
                    setImageZoomAnimation(ivGoodsDetailRedEnvelopes);
                } else {
                    ivGoodsDetailRedEnvelopes.setVisibility(View.GONE);
                }
            } else {
                ivGoodsDetailRedEnvelopes.setVisibility(View.GONE);
            }
            tvGoodsBenefits.setText(getString(R.string.module_brand_own_fee) + TextNumUtils.formatText(result.getProduct().getOwnFee()));
            String immediatelyStr = getString(R.string.module_goods_detail_purchase_immediately);
            // An empty coupon or the exact text "0" keeps the default buy label. A coupon such as
            // "20" shows the voucher label followed by 20.
            if (!TextUtils.isEmpty(result.getProduct().getCoupon())) {
                if (!"0".equals(result.getProduct().getCoupon())) {
                    immediatelyStr = getString(R.string.module_brand_voucher) + result.getProduct().getCoupon();
                }
            }
            tvGoodsDetailPurchaseImmediately.setText(immediatelyStr);
            String shareDeposit = getString(R.string.module_brand_share_profit);
            if (!TextUtils.isEmpty(result.getProduct().getShareFee())) {
                // Zero is detected by the exact text "0.00". Any other non-empty share fee shows
                // the currency label and the formatted amount.
                if (!result.getProduct().getShareFee().equals("0.00")) {
                    shareDeposit = getString(R.string.module_brand_share_profit_rmb) + TextNumUtils.formatText(result.getProduct().getShareFee());
                }
            }
            tvGoodsDetailShare.setText(shareDeposit);
            // These fields are read later by the share dialog, and getQrCode adds the QR code and
            // link just before the dialog opens.
            mGoodsDetailShareBean.setSharePic(result.getProduct().getPic());
            mGoodsDetailShareBean.setShareTitle(result.getProduct().getTitle());
            mGoodsDetailShareBean.setSharePrice(result.getProduct().getPrice());
            mGoodsDetailShareBean.setShareCoupon(result.getProduct().getCoupon());
            mGoodsDetailShareBean.setShareDeposit(result.getProduct().getShareFee());
            mGoodsDetailShareBean.setShareType("tbk");
            mGoodsDetailShareBean.setShareIncome(result.getProduct().getOwnFee());
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, (new Throwable()).getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void onError(String error) {
        // Unlike onSuccess, the error path posts its view changes through mHandler. It hides the
        // bottom bar and share icon and shows the not-found message with the error image.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                hideProgressBar();
                mEmptyLayoutView.setVisibility(View.VISIBLE);
                ivGoodsDetailShare.setVisibility(View.GONE);
                flTbDetailBottom.setVisibility(View.GONE);
                mEmptyLayoutView.setContent(getString(R.string.module_goods_detail_noexistent));
                mEmptyLayoutView.setImage(R.mipmap.ic_detail_error);
            }
        });
    }

    @Override
    public void onFail() {
        // Same layout as onError, but with the network-failure text and the no-network image.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                hideProgressBar();
                mEmptyLayoutView.setVisibility(View.VISIBLE);
                ivGoodsDetailShare.setVisibility(View.GONE);
                flTbDetailBottom.setVisibility(View.GONE);
                mEmptyLayoutView.setContent(getString(R.string.module_network_detail_fail));
                mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_network);
            }
        });
    }

    @OnClick({R.id.flGoodsDetailShare, R.id.ivGoodsDetailBack, R.id.tvGoodsDetailHome, R.id.ivTbGoodsDetailPic, R.id.tvGoodsDetailCollection
            , R.id.flGoodsDetailOpen, R.id.ivGoodsDetailTop, R.id.flGoodsDetailPurchaseImmediately, R.id.ivGoodsDetailRedEnvelopes, R.id.ivGoodsDetailShare})
    public void click(View view) {
        // One handler serves all ten bound views, telling them apart by view id.
        switch (view.getId()) {
            case R.id.flGoodsDetailShare: //分享赚
            case R.id.ivGoodsDetailShare: //分享赚
                // ClickFilterUtils.filter returning true drops the tap before the login check.
                // Only the share buttons go through this filter.
                if (ClickFilterUtils.filter()) {
                    return;
                }
                // Sharing needs the app login and then vip status. A logged-in user without vip is
                // sent to openVip instead of the QR code request.
                if (isLogin(MainActivity.DETAIL_FIG)) {
                    if (isVip(vip)) {
                        getQrCode();
                    } else {
                        openVip(false);
                    }
                }
                break;
            case R.id.ivGoodsDetailBack: //返回
                finishAfter();
                break;
            case R.id.tvGoodsDetailCollection: //收藏
                if (isLogin(MainActivity.DETAIL_FIG)) {
                    toCollection();
                }
                break;
            case R.id.tvGoodsDetailHome: //首页按钮
                toMain(MainActivity.MAIN_INDEX_HOME);
                break;
            case R.id.ivGoodsDetailRedEnvelopes: //红包
                openRedEnvelopes();
                break;
            case R.id.flGoodsDetailPurchaseImmediately: //立即购买
                if (isLogin(MainActivity.DETAIL_FIG)) {
                    // After the app login, an existing Alibc session opens the jump dialog
                    // directly. Otherwise aliLogin asks for that login first.
                    if (AlibcLogin.getInstance().isLogin()) {
                        openJumpDialog();
                    } else {
                        aliLogin();
                    }
                }
                break;
            case R.id.flGoodsDetailOpen: //展开/收起详情图
                // Flips the stored state and then applies it, so each tap alternates between
                // showing and hiding the image list.
                isExpan = !isExpan;
                isExpan(isExpan);
                break;
            case R.id.ivGoodsDetailTop: //回到顶部
                nsvTbGoodsDetail.smoothScrollTo(0, 0);
                break;
            case R.id.ivTbGoodsDetailPic: //大图
                // imageList holds only the main picture, or nothing if neither the extra nor the
                // product supplied one.
                toPictureManager(imageList, 0);
                break;
        }
    }

    /**
     * Clears the list first so it always holds exactly the latest main picture.
     */
    private void addImageData(String image) {
        imageList.clear();
        imageList.add(image);
    }

    private void toPictureManager(List<String> imageList, int position) {
        PictureManagerActivity.toPictureManager(imageList, position);
    }

    private void toCollection() {
        // Does nothing until a detail result has set apiCollectionUrl. A result of 0 counts as
        // success and flips the button, and errors leave it as it was.
        if (mCollectionModel != null && !TextUtils.isEmpty(apiCollectionUrl)) {
            mCollectionModel.toCollection(apiCollectionUrl, "1", "1", goods_id, new OnHomeInterface<Integer>() {
                @Override
                public void onSuccess(Integer result) {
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
    }

    /**
     * Sets the favourite button's icon, text, next endpoint and toggle value from isColl. The
     * toast is shown only for a user tap, not when a server result is applied.
     */
    private void setIsCollection(int isColl, boolean isPrompt) {
        Drawable top;
        String collection;
        if (isColl == 0) {
            top = getResources().getDrawable(R.mipmap.ic_detail_collection);
            collection = getString(R.string.module_goods_detail_collection);
            apiCollectionUrl = ApiConstants.favorite_add;
            isCollection = 1;
            if (isPrompt) {
                ToastUtils.show(getString(R.string.module_goods_detail_collection_fail));
            }
        } else {
            top = getResources().getDrawable(R.mipmap.ic_detail_collection_un);
            collection = getString(R.string.module_goods_detail_collection_un);
            apiCollectionUrl = ApiConstants.favorite_cancel;
            isCollection = 0;
            if (isPrompt) {
                ToastUtils.show(getString(R.string.module_goods_detail_collection_success));
            }
        }
        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
        // icon would have zero size.
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        tvGoodsDetailCollection.setCompoundDrawables(null, top, null, null);
        tvGoodsDetailCollection.setText(collection);
    }

    /**
     * Adds the QR code URL and share link to the bean and opens the share dialog. On error or
     * failure nothing opens.
     */
    private void getQrCode() {
        if (tbGoodsModel != null) {
            tbGoodsModel.getQrcode(ApiConstants.getQrcode, goods_id, new OnHomeInterface<QrCodeBean>() {
                @Override
                public void onSuccess(QrCodeBean sQrcode) {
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
    }

    private void toTbGoodsDetailShare(GoodsDetailShareBean mTbGoodsBean) {
        // Skips the dialog when the activity is finishing, for example after a late QR response.
        if (!isFinishing()) {
            GoodsDetailShareDialogFragment mGoodsDetailShareDialogFragment = GoodsDetailShareDialogFragment.newInstance(mTbGoodsBean);
            toFragment(mGoodsDetailShareDialogFragment, TAG);
        }
    }

    private void aliLogin() {
        final AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // A successful login goes straight to the jump dialog, so the user does not have to tap
        // buy again. A failure is only logged.
        alibcLogin.showLogin(this, new AlibcLoginCallback() {
            @Override
            public void onSuccess() {
                openJumpDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.logi(TAG + "淘宝授权失败" + " " + msg + "--->" + code);
            }
        });
    }

    /**
     * Starts false. The initial visibility of the image list comes from the layout until the first
     * expand tap.
     */
    private boolean isExpan = false;

    private void isExpan(boolean isExpan) {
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

    private DetailProgressDialogFragment mDetailProgressDialogFragment;

    private void openJumpDialog() {
        // Keeps the dialog in a field so onPause can dismiss it. The dialog's toThirdParty
        // callback is what opens the trade page with goods_url.
        mDetailProgressDialogFragment = DetailProgressDialogFragment.newInstance(DetailProgressDialogFragment.PROGRESS_TYPE_TB);
        toFragment(mDetailProgressDialogFragment, "DetailProgressDialogFragment");
        mDetailProgressDialogFragment.ThirdPartyInterface(new DetailProgressDialogFragment.ThirdPartyInterface() {
            @Override
            public void toThirdParty() {
                openTaobaoDetail(goods_url, "url_page");
            }
        });
    }

    /**
     * 打开第三方淘宝APP进行购买
     */
    private void openTaobaoDetail(String itemId, String page) {
        // itemId receives goods_url from openJumpDialog and is passed to showDetailPage together
        // with pid and the "taobao" and page arguments.
        AlibcTradeUtils mAlibcTradeUtils = new AlibcTradeUtils();
        mAlibcTradeUtils.showDetailPage(this, pid, itemId, "taobao", page);
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The back-to-top button appears once the scroll passes the main image's height. For
        // example, with a 1080px image, y=1200 shows it and y=900 hides it.
        int topHeight = ivTbGoodsDetailPic.getMeasuredHeight();
        if (y <= topHeight) {
            ivGoodsDetailTop.setVisibility(View.GONE);
        } else {
            ivGoodsDetailTop.setVisibility(View.VISIBLE);
        }
        // Pull-to-refresh is enabled only at the very top, so pulling down inside the scrolled
        // page scrolls instead of refreshing.
        refreshLayout.setEnabled(y == 0 ? true : false);
    }

    @Override
    protected void onPause() {
        // Dismisses the jump dialog whenever the screen pauses, for example when it hands off to
        // the trade page.
        if (mDetailProgressDialogFragment != null) {
            mDetailProgressDialogFragment.dismiss();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Besides the image list, this pauses the image loader's requests through the application
        // context and calls destory on AlibcTradeSDK.
        if (imageList != null) {
            imageList.clear();
            imageList = null;
        }
        GlideLoadImageUtils.pauseRequests(getApplicationContext());
        AlibcTradeSDK.destory();
        super.onDestroy();
    }

    /**
     * 跳到淘宝商品详情页
     *
     * @param goods_id
     * @param goods_pic
     */
    public static void toTbGoodsDetail(String goods_id, String goods_pic) {
        // The route string matches the @Route path, and the extras use the same keys initView
        // reads. Navigation errors are logged, not thrown.
        try {
            ARouter.getInstance()
                    .build("/app/tbk/item?id=")
                    .withString(GOOD_ID_KEY, goods_id)
                    .withString(GOOD_PIC_KEY, goods_pic)
                    .navigation();
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, (new Throwable()).getStackTrace()[1].getLineNumber());
        }
    }
}
