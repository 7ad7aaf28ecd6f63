/*
 * Shows one JD goods item identified by the id route extra: the detail request fills price,
 * coupon, income, share and favourite controls, while the recommendation list and the description
 * images load into two RecyclerViews. The activity itself receives detail results through
 * OnHomeInterface, pull-to-refresh through OnRefreshListener and scroll offsets through
 * MyScrollView; onError and onFail swap the content for an empty-state view. Favourite toggling,
 * QR-code sharing and opening the item through the Kepler JD SDK reuse state saved from the last
 * successful detail response (goods_url, vip, isCollection, mGoodsDetailShareBean), so those
 * actions depend on that response having arrived.
 */
package com.pelrotra.zfand.ui.home.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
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
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.GoodsDetailShareBean;
import com.pelrotra.zfand.beans.JdGoodsBean;
import com.pelrotra.zfand.beans.JdGoodsDetailBean;
import com.pelrotra.zfand.beans.QrCodeBean;
import com.pelrotra.zfand.ui.MainActivity;
import com.pelrotra.zfand.ui.WebH5Activity;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.adapter.jd.JdGoodsDetailLikeAdapter;
import com.pelrotra.zfand.ui.home.adapter.TbGoodsDetailImageAdapter;
import com.pelrotra.zfand.ui.home.fragment.DetailProgressDialogFragment;
import com.pelrotra.zfand.ui.home.fragment.GoodsDetailShareDialogFragment;
import com.pelrotra.zfand.ui.home.model.CollectionModel;
import com.pelrotra.zfand.ui.home.model.JdGoodsModel;
import com.pelrotra.zfand.ui.home.model.impl.CollectionModelImpl;
import com.pelrotra.zfand.ui.home.model.impl.JdGoodsModelImpl;
import com.pelrotra.zfand.utils.ClickFilterUtils;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.widget.MyScrollView;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;

import java.util.ArrayList;
import java.util.List;

/**
 * The ARouter path contains the literal "?id=", and toJdGoodsDetail builds exactly this string, so
 * the two must change together.
 */
@Route(path = "/app/jtk/item?id=")
public class JdGoodsDetailActivity extends BaseActivity implements OnHomeInterface<JdGoodsDetailBean>, OnRefreshListener, MyScrollView.ScrollViewListener {

    /**
     * Key shared by the sender in toJdGoodsDetail and the reader in initView.
     */
    private static final String GOOD_ID_KEY = "id";
    private static final String TAG = "JdGoodsDetailActivity";
    /**
     * Null or empty when the activity was opened without the extra; getJdDetail then toasts and
     * closes the screen, and the two list loaders skip their requests.
     */
    private String goods_id;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsvJdGoodsDetail)
    MyScrollView nsvJdGoodsDetail;
    @BindView(R.id.ivJdGoodsDetailPic)
    ImageView ivJdGoodsDetailPic;
    @BindView(R.id.flJdDetailBottom)
    FrameLayout flJdDetailBottom;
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
    @BindView(R.id.flGoodsDetailShare)
    FrameLayout flGoodsDetailShare;
    @BindView(R.id.flGoodsDetailPurchaseImmediately)
    FrameLayout flGoodsDetailPurchaseImmediately;
    /**
     * Set only from a successful detail response; until then a purchase tap does nothing.
     */
    private String goods_url;
    /**
     * Not the item's current favourite state but the value to pass into the next setIsCollection
     * call, which flips it each time; see setIsCollection for a trace.
     */
    private int isCollection = 0;
    /**
     * Chosen by setIsCollection as either the add or the cancel endpoint; null until the first
     * detail response, so toCollection sends nothing before then.
     */
    private String apiCollectionUrl;
    /**
     * Copied from the detail response and checked through isVip before sharing; 0 until then.
     */
    private int vip = 0;
    private CollectionModel mCollectionModel;
    /**
     * Holds at most the one main picture added by addImageData and feeds the full-screen picture
     * viewer.
     */
    private List<String> imageList = new ArrayList<>();
    private JdGoodsModel mJdGoodsModel;
    private JdGoodsDetailLikeAdapter mJdGoodsDetailLikeAdapter;
    private TbGoodsDetailImageAdapter mTbGoodsDetailImageAdapter;
    /**
     * Filled field by field in onSuccess and completed with QR code and link in getQrCode before
     * it is handed to the share dialog.
     */
    private GoodsDetailShareBean mGoodsDetailShareBean = new GoodsDetailShareBean();
    /**
     * Current expand state of the picture-text section, flipped by the flGoodsDetailOpen click.
     */
    private boolean isExpan = false;
    /**
     * Created once and passed unchanged to every JD page open.
     */
    private KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    /**
     * Kept so onPause can dismiss the latest progress dialog opened by openJumpDialog.
     */
    private DetailProgressDialogFragment mDetailProgressDialogFragment;

    public static void toJdGoodsDetail(String itemId) {
        try {
            ARouter.getInstance()
                    .build("/app/jtk/item?id=")
                    .withString(GOOD_ID_KEY, itemId)
                    .navigation();
        } catch (Exception e) {
            // getStackTrace()[1] is the frame that called toJdGoodsDetail, so the logged line
            // number is the caller's, not this method's.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    private void finishAfter() {
        this.finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.module_activity_jd_goods_detail;
    }

    @Override
    public void initView() {
        // Every request below keys off this ID, so it is read before the models exist and before
        // any loader runs.
        goods_id = getIntent().getStringExtra(GOOD_ID_KEY);
        mJdGoodsModel = new JdGoodsModelImpl();
        mCollectionModel = new CollectionModelImpl();
        setBgColor();
        // initRefreshView must run before the two loaders because their success callbacks call
        // addData on adapters created there; the models above must exist too, or the loaders
        // return early.
        initRefreshView();
        getJdDetailLike();
        getJdDetailDescx();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The main detail request runs on every resume rather than once in initView, so coming
        // back to this screen reloads price, favourite and share data.
        getJdDetail();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull refetches all three requests. The like and image adapters receive results through
        // addData, so each refresh replaces the lists already shown.
        getJdDetail();
        getJdDetailLike();
        getJdDetailDescx();
    }


    /**
     * 下拉刷新
     */
    private void initRefreshView() {
        // Routes scroll offsets to onScrollChanged, which toggles the back-to-top button and
        // allows pull-to-refresh only at the top.
        nsvJdGoodsDetail.setScrollViewListener(this);
        refreshLayout.setOnRefreshListener(this);

        // Hidden until onError or onFail reveals it.
        mEmptyLayoutView.setVisibility(View.GONE);

        mJdGoodsDetailLikeAdapter = new JdGoodsDetailLikeAdapter();
        rvGoodsDetailLike.setHasFixedSize(true);
        // Two-column grid for the recommendations.
        rvGoodsDetailLike.setLayoutManager(new GridLayoutManager(this, 2));
        rvGoodsDetailLike.setAdapter(mJdGoodsDetailLikeAdapter);

        mTbGoodsDetailImageAdapter = new TbGoodsDetailImageAdapter();
        rvGoodsDetailImageList.setHasFixedSize(true);
        rvGoodsDetailImageList.setLayoutManager(new LinearLayoutManager(this));
        rvGoodsDetailImageList.setAdapter(mTbGoodsDetailImageAdapter);
        // While the image list is dragged or flinging the adapter is told it is scrolling; once it
        // settles the flag is cleared and notifyDataSetChanged binds every visible row again with
        // the flag off.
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

    /**
     * View中添加toolbar的处理。
     */
    @Override
    public void initToolBar() {
        super.SetTranslanteBar();
    }

    /**
     * 背景色
     */
    private void setBgColor() {

        // setColor is inherited; these calls apply the page's colours and backgrounds before any
        // data arrives.
        tvGoodsBenefits.setTextColor(setColor(R.color.color_c00416));

        rlGoodsPriceLayout.setBackgroundResource(R.mipmap.ic_detail_jd_bg);
        flGoodsDetailShare.setBackgroundResource(R.drawable.module_home_jd_goods_detail_bottom_bg1);
        flGoodsDetailPurchaseImmediately.setBackgroundResource(R.drawable.module_home_jd_goods_detail_bottom_bg2);

    }

    /**
     * 获取京东商品喜欢
     */
    private void getJdDetailLike() {
        if (mJdGoodsModel == null) {
            return;
        }
        if (TextUtils.isEmpty(goods_id)) {
            return;
        }
        // Failures are ignored: onError and onFail do nothing, so the recommendation list stays as
        // it was.
        mJdGoodsModel.getJdLike(ApiConstants.jtk_like, goods_id, new OnHomeInterface<List<JdGoodsBean>>() {
            @Override
            public void onSuccess(List<JdGoodsBean> result) {
                mJdGoodsDetailLikeAdapter.addData(result);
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
     * 获取京东商品详情图片
     */
    private void getJdDetailDescx() {
        if (mJdGoodsModel == null) {
            return;
        }
        if (TextUtils.isEmpty(goods_id)) {
            return;
        }
        // Same pattern for the description images; a failed request leaves the image list
        // unchanged.
        mJdGoodsModel.getJdDescx(ApiConstants.jtk_descx, goods_id, new OnHomeInterface<List<String>>() {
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


    // 获取京东商品详情
    private void getJdDetail() {

        // An absent ID ends the screen: the user is told the item does not exist and the activity
        // finishes, whereas the other loaders just return silently.
        if (TextUtils.isEmpty(goods_id)) {
            ToastUtils.show(getString(R.string.module_goods_detail_noexistent));
            finish();
            return;
        }
        if (mJdGoodsModel == null) {
            return;
        }
        if (TextUtils.isEmpty(goods_id)) {
            return;
        }
        // The activity itself is the callback, so the response arrives in onSuccess, onError or
        // onFail below.
        mJdGoodsModel.getJdGoodsDetail(ApiConstants.jtk_item, goods_id, this);

    }

    /**
     * Every detail outcome calls this, so the refresh spinner stops on success, error and failure
     * alike.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }


    /**
     * The lint suppression covers isDestroyed, which needs API 17.
     */
    @SuppressLint("NewApi")
    @Override
    public void onSuccess(JdGoodsDetailBean result) {
        // Any exception while reading the response, such as a non-numeric fee string, is caught at
        // the end and logged, leaving the views after the failing step unchanged.
        try {
            finishRefresh();
            mEmptyLayoutView.setVisibility(View.GONE);
            ivGoodsDetailShare.setVisibility(View.VISIBLE);
            flJdDetailBottom.setVisibility(View.VISIBLE);
            // vip and isCollection are kept for the share and favourite clicks; setIsCollection
            // then immediately rewrites isCollection to its flipped value.
            vip = result.getVip();
            isCollection = result.getIsCollect();
            // 是否收藏
            setIsCollection(isCollection, false);
            // 商品图片
            if (!TextUtils.isEmpty(result.getProduct().getPic())) {
                // Glide does not start a load for a destroyed activity, and the picture viewer
                // list is filled only when the image is actually shown.
                if (!isDestroyed()) {
                    GlideLoadImageUtils.displayBitmapImage(ivJdGoodsDetailPic, result.getProduct().getPic());
                    addImageData(result.getProduct().getPic());
                }
            }
            // 商品链接
            goods_url = result.getProduct().getUrl();
            // 商品标题
            tvGoodsDetailTitle.setText(StringUtils.getTitle(this, result.getProduct().getTitle(), R.mipmap.ic_detail_jd_image));
            // 商品价格
            tvGoodsPrice.setText(getString(R.string.module_brand_original_price) + TextNumUtils.formatText(String.valueOf(result.getProduct().getPrice())));
            // The original price is drawn struck through so the coupon price reads as the one to
            // pay.
            TextPaint paint = tvGoodsPrice.getPaint();
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // 红包
            if (!TextUtils.isEmpty(result.getProduct().getOwnFee())) {
                // The red-envelope icon appears only when the own-fee string parses to 2 or more:
                // "2.5" shows and animates it, while "1.5" or an empty string hides it.
                if (Double.parseDouble(result.getProduct().getOwnFee()) >= 2) {
                    ivGoodsDetailRedEnvelopes.setVisibility(View.VISIBLE);
                    setImageZoomAnimation(ivGoodsDetailRedEnvelopes);
                } else {
                    ivGoodsDetailRedEnvelopes.setVisibility(View.GONE);
                }
            } else {
                ivGoodsDetailRedEnvelopes.setVisibility(View.GONE);
            }
            // 收益
            tvGoodsBenefits.setText(getString(R.string.module_brand_own_fee) + TextNumUtils.formatText(result.getProduct().getOwnFee()));
            // 券后价
            if (!TextUtils.isEmpty(String.valueOf(result.getProduct().getPrice())) && !TextUtils.isEmpty(String.valueOf(result.getProduct().getCoupon()))) {
                // Coupon price is price minus coupon, e.g. price 99.0 and coupon 20 give 79.0,
                // which is formatted, prefixed with the currency string and sized to dimen_35dp
                // converted to whole pixels.
                double voucherMoney = Double.parseDouble(String.valueOf(result.getProduct().getPrice())) - Double.parseDouble(String.valueOf(result.getProduct().getCoupon()));
                tvGoodsVoucherPrice.setText(StringUtils.getAbsoluteSizeSpan(getString(R.string.module_brand_rmb) + TextNumUtils.formatText(String.valueOf(voucherMoney)), (int) App.getAppResources().getDimension(R.dimen.dimen_35dp)));
            }
            // 优惠券立即抢
            String immediatelyStr = getString(R.string.module_goods_detail_purchase_immediately);
            // A zero coupon keeps the generic buy-now text; otherwise the label becomes the
            // voucher prefix followed by the coupon value as Java prints it.
            if (result.getProduct().getCoupon() != 0) {
                immediatelyStr = getString(R.string.module_brand_voucher) + result.getProduct().getCoupon();
            }
            tvGoodsDetailPurchaseImmediately.setText(immediatelyStr);
            // 分享赚
            String shareDeposit = getString(R.string.module_brand_share_profit);
            // A non-zero share fee replaces the plain share-to-earn label with a currency label
            // plus the formatted fee.
            if (result.getProduct().getShareFee() != 0 || result.getProduct().getShareFee() != 0) {
                shareDeposit = getString(R.string.module_brand_share_profit_rmb) + TextNumUtils.formatText(String.valueOf(result.getProduct().getShareFee()));
            }
            tvGoodsDetailShare.setText(shareDeposit);


            // 商品分享

            mGoodsDetailShareBean.setSharePic(result.getProduct().getPic());// 图片
            // These values are copied into the share bean now so getQrCode only has to add the QR
            // code and link before opening the dialog.
            mGoodsDetailShareBean.setShareTitle(result.getProduct().getTitle());// 标题
            mGoodsDetailShareBean.setSharePrice(String.valueOf(result.getProduct().getPrice()));// 原价
            mGoodsDetailShareBean.setShareCoupon(String.valueOf(result.getProduct().getCoupon()));// 优惠券
            mGoodsDetailShareBean.setShareDeposit(String.valueOf(result.getProduct().getShareFee()));// 分享赚
            mGoodsDetailShareBean.setShareType("jtk");// 京东
            mGoodsDetailShareBean.setShareIncome(result.getProduct().getOwnFee());// 收入
        } catch (Exception e) {
            // Here getStackTrace()[1] is the frame that invoked onSuccess, so the logged line
            // belongs to the caller.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void onError(String error) {
        // Posted through mHandler; shows the not-found text and error image, and hides the share
        // icon and bottom bar that onSuccess reveals.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
                mEmptyLayoutView.setVisibility(View.VISIBLE);
                ivGoodsDetailShare.setVisibility(View.GONE);
                flJdDetailBottom.setVisibility(View.GONE);
                mEmptyLayoutView.setContent(getString(R.string.module_goods_detail_noexistent));
                mEmptyLayoutView.setImage(R.mipmap.ic_detail_error);
            }
        });

    }

    @Override
    public void onFail() {
        // Same layout change as onError but with the network-failure text and image, so the user
        // can tell a missing item from a failed connection.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
                mEmptyLayoutView.setVisibility(View.VISIBLE);
                ivGoodsDetailShare.setVisibility(View.GONE);
                flJdDetailBottom.setVisibility(View.GONE);
                mEmptyLayoutView.setContent(getString(R.string.module_network_detail_fail));
                mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_network);
            }
        });
    }

    /**
     * 收藏
     */
    private void toCollection() {
        if (mCollectionModel == null) {
            return;
        }
        if (TextUtils.isEmpty(apiCollectionUrl)) {
            return;
        }
        // The fixed "1" and "2" arguments go to the model unchanged; only a result of 0 counts as
        // success, and then setIsCollection flips the display and shows a toast, while errors and
        // failures leave everything as is.
        mCollectionModel.toCollection(apiCollectionUrl, "1", "2", goods_id, new OnHomeInterface<Integer>() {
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


    /**
     * 设置收藏
     *
     * @param isColl       是否收藏
     * @param isPrompt     是否提示
     */
    private void setIsCollection(int isColl, boolean isPrompt) {
        Drawable top;
        String collection;
        // Trace: the server reports 0, so this branch shows the favourite icon and text, points
        // apiCollectionUrl at favorite_add and sets isCollection to 1; a successful add then
        // passes 1 back in, taking the else branch, which shows the un-favourite state, points at
        // favorite_cancel and sets isCollection back to 0.
        if (isColl == 0) {
            top = getResources().getDrawable(R.mipmap.ic_detail_collection);
            collection = getString(R.string.module_goods_detail_collection);
            apiCollectionUrl = ApiConstants.favorite_add;
            isCollection = 1;

            // isPrompt is false when called from a detail load, so only a user toggle shows a
            // toast.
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
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());//必须设置图片大小，否则不显示
        tvGoodsDetailCollection.setCompoundDrawables(null, top, null, null);
        tvGoodsDetailCollection.setText(collection);
    }

    /**
     * 获取二维码
     */
    private void getQrCode() {
        if (mJdGoodsModel == null) {
            return;
        }
        // The QR request runs on each share tap; only on success is the dialog opened, with the QR
        // image URL and share link added to the bean filled by onSuccess.
        mJdGoodsModel.shareQrCode(ApiConstants.jtk_qrcode, goods_id, new OnHomeInterface<QrCodeBean>() {
            @Override
            public void onSuccess(QrCodeBean sQrcode) {
                mGoodsDetailShareBean.setShareQrcode(sQrcode.getqRcodeUrl());// 二维码
                mGoodsDetailShareBean.setShareLink(sQrcode.getWeixinShareUrl());// 分享链接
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
     * 手机分享
     */
    private void toTbGoodsDetailShare(GoodsDetailShareBean mTbGoodsBean) {
        // No dialog is added once the activity is finishing.
        if (!isFinishing()) {
            GoodsDetailShareDialogFragment mGoodsDetailShareDialogFragment = GoodsDetailShareDialogFragment.newInstance(mTbGoodsBean);
            toFragment(mGoodsDetailShareDialogFragment, "GoodsDetailShareDialogFragment");
        }
    }

    /**
     * 是否展开
     *
     * @param isExpan true 表示展开
     */
    private void isExpan(boolean isExpan) {
        // Shows or hides the picture-text list and swaps the label and arrow icon to match.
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

    @OnClick({R.id.ivGoodsDetailBack, R.id.tvGoodsDetailHome, R.id.tvGoodsDetailCollection, R.id.flGoodsDetailPurchaseImmediately, R.id.ivGoodsDetailShare, R.id.flGoodsDetailShare, R.id.ivGoodsDetailTop, R.id.flGoodsDetailOpen, R.id.ivJdGoodsDetailPic, R.id.ivGoodsDetailRedEnvelopes})
    public void click(View v) {
        // Every bound clickable view routes here; the switch picks the action by view ID.
        switch (v.getId()) {
            case R.id.flGoodsDetailOpen:// 下拉图文详情
                // The flag is flipped before being applied, so the first tap expands the initially
                // collapsed section.
                isExpan = !isExpan;
                isExpan(isExpan);
                break;
            case R.id.flGoodsDetailPurchaseImmediately:// 优惠券立即抢
                // Buying needs a login and a URL from a successful detail response; otherwise the
                // tap goes no further.
                if (isLogin(MainActivity.DETAIL_FIG)) {
                    if (!TextUtils.isEmpty(goods_url)) {
                        openJumpDialog();
                    }
                }
                break;
            case R.id.flGoodsDetailShare:// 分享赚
            case R.id.ivGoodsDetailShare:
                // Both share buttons use this branch; a tap rejected by ClickFilterUtils returns
                // at once, then login and VIP status decide between fetching the QR code and the
                // VIP prompt.
                if (ClickFilterUtils.filter()) {
                    return;
                }
                if (isLogin(MainActivity.DETAIL_FIG)) {
                    if (isVip(vip)) {
                        getQrCode();
                    } else {
                        openVip(false);
                    }
                }
                break;
            case R.id.ivGoodsDetailBack:// 返回
                finishAfter();
                break;
            case R.id.ivGoodsDetailRedEnvelopes:// 红包
                openRedEnvelopes();
                break;
            case R.id.ivGoodsDetailTop:// 置顶
                nsvJdGoodsDetail.smoothScrollTo(0, 0);
                break;
            case R.id.ivJdGoodsDetailPic:// 商品图片
                // Opens the viewer at position 0; the list is empty if no main picture has been
                // shown yet.
                toPictureManager(imageList, 0);
                break;
            case R.id.tvGoodsDetailCollection:// 收藏
                if (isLogin(MainActivity.DETAIL_FIG)) {
                    toCollection();
                }
                break;
            case R.id.tvGoodsDetailHome:// 首页
                toMain(MainActivity.MAIN_INDEX_HOME);
                break;
        }
    }


    /**
     * 设置图片浏览数据
     */
    private void addImageData(String image) {
        // Cleared first so repeated detail loads, on each resume and refresh, keep a single entry
        // instead of piling up duplicates.
        imageList.clear();
        imageList.add(image);
    }

    /**
     * 查看大图
     */
    private void toPictureManager(List<String> imageList, int position) {
        PictureManagerActivity.toPictureManager(imageList, position);
    }

    @Override
    protected void onPause() {
        // Null until the first purchase tap; the dialog shown by openJumpDialog is dismissed
        // whenever the activity pauses.
        if (mDetailProgressDialogFragment != null) {
            mDetailProgressDialogFragment.dismiss();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imageList != null) {
            imageList.clear();
            imageList = null;
        }
    }


    /**
     * 打开京东商品页
     *
     * @param url 商品链接
     */
    private void toJdApp(final String url) {
        // The JD SDK reports the open result through onStatus; the reaction is posted through
        // mHandler, and only status 3 acts, opening in WebH5Activity the URL the SDK passes back,
        // which this parameter shadows from the outer url. Other statuses are ignored.
        OpenAppAction mOpenAppAction = new OpenAppAction() {
            @Override
            public void onStatus(final int status, final String url) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (status == 3) {// 打开H5页面
                            WebH5Activity.toWebH5(url);
                        } else if (status == 4) {

                        } else if (status == 2) {

                        } else if (status == 0) {

                        } else {

                        }
                    }
                });
            }


        };
        // Opens the item with the activity as context and the shared attach parameter; the outcome
        // comes back through mOpenAppAction.
        KeplerApiManager.getWebViewService().openAppWebViewPage(this, url, mKeplerAttachParameter, mOpenAppAction);
    }

    /**
     * 打开加载dialog
     */
    private void openJumpDialog() {
        // Each purchase tap creates a new dialog and overwrites the field, so onPause dismisses
        // only the most recent one.
        mDetailProgressDialogFragment = DetailProgressDialogFragment.newInstance(DetailProgressDialogFragment.PROGRESS_TYPE_JD);
        toFragment(mDetailProgressDialogFragment, "DetailProgressDialogFragment");

        mDetailProgressDialogFragment.ThirdPartyInterface(new DetailProgressDialogFragment.ThirdPartyInterface() {
            @Override
            public void toThirdParty() {// 打开京东
                // goods_url is read when the dialog calls back, so it reflects the latest detail
                // response at that moment.
                toJdApp(goods_url);
            }
        });
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int scrollX, int scrollY, int oldx, int oldy) {
        // The back-to-top button stays hidden while the offset is within the main picture's
        // measured height; with a picture 1080 px tall, scrollY 900 hides it and 1200 shows it.
        int topHeight = ivJdGoodsDetailPic.getMeasuredHeight();
        if (scrollY <= topHeight) {
            ivGoodsDetailTop.setVisibility(View.GONE);
        } else {
            ivGoodsDetailTop.setVisibility(View.VISIBLE);
        }

        // Pull-to-refresh is enabled only at offset 0, so a downward drag in the middle of the
        // page scrolls the content instead of refreshing.
        if (scrollY == 0) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
    }
}
