/*
 * Builds the home screen as one RecyclerView: initView inflates five header rows (banner, news and
 * icons; shop list; three album sections), fills them with placeholders, and a paged "like" feed
 * follows below them. onLazyLoad and pull-to-refresh reset the page to 1 and request the home
 * index; its success path (setData) replaces the headers, stores the global waiting-review flag
 * and only then requests a feed page, while load-more requests further pages. That flag decides
 * which feed lists and album sections appear and which search channel opens. For a logged-in user
 * a red envelope query can open a dialog whose claim action re-queries afterwards. Resume, pause
 * and view destruction drive the shop adapter's countdown.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseLazyFragment;
import com.pelrotra.zfand.beans.HomeBean;
import com.pelrotra.zfand.beans.HomeLikeBean;
import com.pelrotra.zfand.beans.RedEnvelopesBean;
import com.pelrotra.zfand.beans.ShkIndexBean;
import com.pelrotra.zfand.ui.WebH5Activity;
import com.pelrotra.zfand.ui.brand.adapter.ShkShopAdapter;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.activity.JdChannelActivity;
import com.pelrotra.zfand.ui.home.activity.PddChannelActivity;
import com.pelrotra.zfand.ui.home.activity.SearchActivity;
import com.pelrotra.zfand.ui.home.activity.TbChannelActivity;
import com.pelrotra.zfand.ui.home.adapter.HomeAdapter;
import com.pelrotra.zfand.ui.home.adapter.HomeIconAdapter;
import com.pelrotra.zfand.ui.home.adapter.RollPagerViewAdapter;
import com.pelrotra.zfand.ui.home.adapter.ddk.PddAlbumAdapter;
import com.pelrotra.zfand.ui.home.adapter.jd.JdAlbumAdapter;
import com.pelrotra.zfand.ui.home.adapter.tbk.TbAlbumAdapter;
import com.pelrotra.zfand.ui.home.model.HomeModel;
import com.pelrotra.zfand.ui.home.model.impl.HomeModelImpl;
import com.pelrotra.zfand.ui.mine.OnRedEnvelopesInterface;
import com.pelrotra.zfand.ui.mine.model.RedEnvelopesModel;
import com.pelrotra.zfand.ui.mine.model.impl.RedEnvelopesModelImpl;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.DisplayUtils;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.SPUtils;
import com.pelrotra.zfand.utils.StringUtils;
import com.pelrotra.zfand.utils.TimeUtils;
import com.pelrotra.zfand.utils.glide.GlideLoadImageUtils;
import com.pelrotra.zfand.widget.UPMarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeIndexFragment extends BaseLazyFragment implements OnRefreshListener, OnLoadMoreListener, OnHomeInterface<HomeBean>, OnRedEnvelopesInterface {
    private static final String TAG = "HomeIndexFragment";
    /**
     * Action of the broadcast sent after home data has loaded, and only for a logged-in user.
     */
    public final static String WAITING_REVIEW_RECEIVER = "waiting_review_receiver";

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tvHomeSearch)
    TextView tvHomeSearch;
    @BindView(R.id.rvHomeIndex)
    RecyclerView rvHomeIndex;
    private HomeModel mHomeModel;
    private HomeAdapter mHomeAdapter;
    private ShkShopAdapter mShkShopAdapter;
    private HomeIconAdapter mHomeIconAdapter;
    private RollPagerView rpvHomeBanners;
    private RollPagerViewAdapter mBannerAdapter;
    private UPMarqueeView umvHomeNews;
    private List<View> mNewsList = new ArrayList<>();
    private TbAlbumAdapter mTbAlbumAdapter;
    private PddAlbumAdapter mPddAlbumAdapter;
    private JdAlbumAdapter mJdAlbumAdapter;
    /**
     * Container views of the three album sections, found in the init methods and shown or hidden
     * by setData according to the waiting-review flag.
     */
    private FrameLayout flHomeTb, flHomeJd, flHomePdd;
    @BindView(R.id.ivGoodsDetailTop)
    ImageView ivGoodsDetailTop;
    /**
     * Current feed page: 1 means the first page. onLazyLoad resets it, onLoadMore increments it,
     * and setHomeLikeData clears the accumulated feed when it is 1.
     */
    private int pageIndex = 1;
    /**
     * Feed items accumulated across pages; the whole list is handed to the adapter after each
     * page.
     */
    private List<HomeLikeBean.GoodsLikeBean> mData = new ArrayList<>();
    private boolean isLoading = true;
    private RedEnvelopesModel mRedEnvelopesModel;


    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_home_index;
    }

    @Override
    protected void initView(Bundle state) {
        mHomeModel = new HomeModelImpl();
        mRedEnvelopesModel = new RedEnvelopesModelImpl();
        // Pull-to-refresh and load-more both report back to this fragment's onRefresh and
        // onLoadMore.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        mHomeAdapter = new HomeAdapter();
        rvHomeIndex.setHasFixedSize(true);
        rvHomeIndex.setAdapter(mHomeAdapter);
        // Shows the back-to-top button once the estimated scroll distance exceeds one screen
        // height, and hides it otherwise.
        rvHomeIndex.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (getScollYDistance() > DisplayUtils.getScreenHeight(getActivity())) {
                    ivGoodsDetailTop.setVisibility(View.VISIBLE);
                } else {
                    ivGoodsDetailTop.setVisibility(View.GONE);
                }
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Positions 0 to 4 take both columns of the two-column grid, and every later position
        // takes one column, so feed items lie two per row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) return 2;
                if (position == 1) return 2;
                if (position == 2) return 2;
                if (position == 3) return 2;
                if (position == 4) return 2;
                return 1;
            }
        });
        rvHomeIndex.setLayoutManager(gridLayoutManager);
        // Header views are added in a fixed order, as head views 0 to 4. These calls create the
        // adapters that defaultData writes into, so they must run before it.
        initBannerData(mHomeAdapter);
        initShkData(mHomeAdapter);
        initTbkData(mHomeAdapter);
        initJtkData(mHomeAdapter);
        initDdkData(mHomeAdapter);
        defaultData();
    }

    /**
     * Estimates the scroll offset as the first visible position times that item's height, minus
     * its top. Example: position 3, height 400, top -100 gives 3*400+100 = 1300. The cast works
     * because GridLayoutManager extends LinearLayoutManager.
     */
    public int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvHomeIndex.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    public void onLazyLoad() {
        // Resetting to 1 makes the feed page requested after setData clear the old items instead
        // of appending to them.
        pageIndex = 1;
        getHomeIndex();
    }


    /**
     * Placeholders shown until the home index arrives: one banner and five icons labelled as
     * loading, one news line, and two empty shop entries.
     */
    private void defaultData() {
        List<HomeBean.ZfPublicClass> banner = new ArrayList<>();
        List<HomeBean.ZfPublicClass> iconList = new ArrayList<>();
        List<HomeBean.ZfPublicClass> adverts = new ArrayList<>();
        List<ShkIndexBean.ShkShopData> shkShopData = new ArrayList<>();
        for (int i = 0; i < 2; i++) shkShopData.add(new ShkIndexBean.ShkShopData());
        for (int i = 0; i < 5; i++)
            iconList.add(new HomeBean.ZfPublicClass("加载中", "ANDROID", 0));
        banner.add(new HomeBean.ZfPublicClass("加载中", "ANDROID", 0));
        // Joined with the full-width colon because setAdvertsData splits each title on it into
        // logo text and title text.
        String title1 = getString(R.string.app_welcome_name) + "：" + getString(R.string.app_welcome_hints);
        adverts.add(new HomeBean.ZfPublicClass(title1, title1));
        setBannerData(banner);
        setIconList(iconList);
        setAdvertsData(adverts);
        setShkShop(shkShopData);
    }

    /**
     * app 更新提示
     */
    private void updateApk(HomeBean.VersionData version) {
        // Returns when there is no version data or the activity is finishing. The dialog then
        // shows when the stored time_key is empty, or when TimeUtils reports a gap of at least one
        // day between now and the stored value. A missing key reads as "-1".
        if (version == null || getActivity().isFinishing()) return;
        String createTime = SPUtils.getInstance(getActivity()).getString("time_key", "-1");
        String day = TimeUtils.getDatePoor(System.currentTimeMillis(), Long.parseLong(createTime));
        if (TextUtils.isEmpty(createTime)) {
            AppUpdateDialogFragment mAppUpdateDialogFragment = AppUpdateDialogFragment.newInstance(version);
            mAppUpdateDialogFragment.show(getActivity().getFragmentManager(), "AppUpdateDialogFragment");
        } else {
            if (!TextUtils.isEmpty(day)) {
                if (Integer.parseInt(day) >= 1) {
                    AppUpdateDialogFragment mAppUpdateDialogFragment = AppUpdateDialogFragment.newInstance(version);
                    mAppUpdateDialogFragment.show(getActivity().getFragmentManager(), "AppUpdateDialogFragment");
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is finished at once, without waiting for the request.
        // setNoMoreData(false) re-enables load-more after an earlier empty or failed page has
        // ended it.
        onLazyLoad();
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadMore();
    }


    public void onLoadMore() {
        // The page is incremented before the request, so a failed request leaves it advanced while
        // the feed is marked as having no more data.
        pageIndex++;
        getHomeIndexLike(pageIndex);
    }

    /**
     * Requests one page of the feed. An error or a failure ends paging by marking no more data.
     */
    private void getHomeIndexLike(int page) {
        mHomeModel.getHomeIndexLike(ApiConstants.shop_index_like, page, new OnHomeInterface<HomeLikeBean>() {
            @Override
            public void onSuccess(HomeLikeBean result) {
                setHomeLikeData(result);
            }

            @Override
            public void onError(String t) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onFail() {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * On page 1 the accumulated list is cleared. On later pages this decides whether load-more
     * ends: in waiting-review mode only shk1 counts, and otherwise paging ends only when tbk, ddk
     * and jtk are all empty. Example: page 2 with 10 tbk items and no ddk or jtk items calls
     * finishLoadMore and appends those 10 items plus any shk1 items.
     */
    private void setHomeLikeData(HomeLikeBean result) {
        try {
            if (mData == null) mData = new ArrayList<>();
            if (pageIndex == 1){
                mData.clear();
            }else{
                if (ConstantsUtils.IS_WAITING_REVIEW) {
                    if (result.getShk1().size() <= 0) {
                        isLoading = false;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        isLoading = true;
                        refreshLayout.finishLoadMore();
                    }
                }else {
                    if (result.getTbk().size() <= 0 && result.getDdk().size() <= 0 && result.getJtk().size() <= 0) {
                        isLoading = false;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        isLoading = true;
                        refreshLayout.finishLoadMore();
                    }
                }
            }
            // In waiting-review mode only shk1 items are added. Otherwise the order is tbk, ddk,
            // jtk, then shk1.
            if (!ConstantsUtils.IS_WAITING_REVIEW) {
                mData.addAll(result.getTbk());
                mData.addAll(result.getDdk());
                mData.addAll(result.getJtk());
            }
            mData.addAll(result.getShk1());
            mHomeAdapter.addData(mData);
        } catch (Exception e) {
            // new Throwable().getStackTrace()[1] is the frame that called this method, so the
            // logged line number belongs to the caller, not to the failing statement.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    private void getHomeIndex() {
        // Results come back through this fragment's onSuccess, onError and onFail. The red
        // envelope query runs only for a logged-in user.
        mHomeModel.getHomeIndex(ApiConstants.shop_index, this);
        if (App.isLogin())
            getPackageIndex();
    }


    private void getPackageIndex() {
        mRedEnvelopesModel.packageIndex(ApiConstants.hongbao_index, this);
    }

    private void receivePackage(String ids) {
        // No claim request is made when the model is missing or no ids were given.
        if (mRedEnvelopesModel != null && !(TextUtils.isEmpty(ids)))
            mRedEnvelopesModel.receivePackage(ApiConstants.hongbao_receive, ids, this);
    }

    @Override
    public void packageIndex(RedEnvelopesBean.RedEnvelopesData data) {
        try {
            // The dialog needs the host activity's fragment manager, so it opens only while the
            // fragment is attached and added.
            if (isDetached() || data == null) return;
            if (isAdded())
                openNewPeoplePackage(data);
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void packageReceiveSuccess(String result) {
        try {
            ToastUtils.show(result);
            // Re-queries after a claim, so packageIndex opens the dialog again if the server still
            // returns envelope data.
            getPackageIndex();
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void psqhbSend(RedEnvelopesBean data) {

    }

    private void openNewPeoplePackage(RedEnvelopesBean.RedEnvelopesData result) {
        RedEnvelopesDialogFragment redEnvelopesDialogFragment = RedEnvelopesDialogFragment.newInstance(result);
        FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
        ft.add(redEnvelopesDialogFragment, "RedEnvelopesDialogFragment");
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, in which case the dialog can be lost on restore.
        ft.commitAllowingStateLoss();
        redEnvelopesDialogFragment.setReceiveInterface(new RedEnvelopesDialogFragment.ReceiveInterface() {
            @Override
            public void toReceive() {
                receivePackage(result.getIds());
                // The dialog is dismissed 1200 ms after the claim request is sent, whatever the
                // outcome of the claim.
                getBaseActivity().mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        redEnvelopesDialogFragment.dismiss();
                    }
                }, 1200);
            }
        });
    }

    @Override
    public void onSuccess(HomeBean mHomeBean) {
        setData(mHomeBean);
    }

    private void setData(HomeBean result) {
        try {
            // Stored in a static flag, so the feed paging, the search target and the news clicks
            // all read the value from the latest response.
            ConstantsUtils.IS_WAITING_REVIEW = result.isWaiting_review();
            setBannerData(result.getBanners());
            setAdvertsData(result.getNews());
            setIconList(result.getIcons());
            setShkShop(result.getShk_exhibit());
            // Outside review mode the albums are filled and the per-channel search hints stored.
            // In review mode the albums are emptied and their sections hidden.
            if (!ConstantsUtils.IS_WAITING_REVIEW) {
                setTbkAlbum(result.getTbk_albums());
                setDdkAlbum(result.getDdk_albums());
                setJtkAlbum(result.getJtk_albums());
                ConstantsUtils.HINT_TBK = result.getSearchkeys().getTbk();
                ConstantsUtils.HINT_JTK = result.getSearchkeys().getJtk();
                ConstantsUtils.HINT_DDK = result.getSearchkeys().getDdk();
                flHomeTb.setVisibility(View.VISIBLE);
                flHomeJd.setVisibility(View.VISIBLE);
                flHomePdd.setVisibility(View.VISIBLE);
            } else {
                setTbkAlbum(new ArrayList<>());
                setDdkAlbum(new ArrayList<>());
                setJtkAlbum(new ArrayList<>());
                flHomeTb.setVisibility(View.GONE);
                flHomeJd.setVisibility(View.GONE);
                flHomePdd.setVisibility(View.GONE);
            }
            // getSearchkeys() is dereferenced here, so any exception from this point on is caught
            // below. The update check, the feed request and the broadcast are then skipped.
            tvHomeSearch.setHint(result.getSearchkeys().getIndex());
            ConstantsUtils.HINT_SHK = result.getSearchkeys().getShk();
            updateApk(result.getVersion());
            // The feed is requested only after the review flag is set, because setHomeLikeData
            // filters its items by that flag.
            getHomeIndexLike(pageIndex);
            sendReceiver();
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }

    }

    /**
     * A failed home request leaves the placeholders or the last loaded data on screen.
     */
    @Override
    public void onError(String error) {

    }

    @Override
    public void onFail() {

    }

    /**
     * 初始化首页Banner
     */
    private void initBannerData(HomeAdapter mHomeAdapter) {
        // Inflated without a parent and added as head view 0. It holds the banner pager, the news
        // marquee and the icon grid.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.module_view_home_banner, null);
        rpvHomeBanners = view.findViewById(R.id.rpvHomeBanners);
        umvHomeNews = view.findViewById(R.id.umvHomeNews);
        RecyclerView rcHomeNavigation = view.findViewById(R.id.rcHomeNavigation);
        mHomeAdapter.addHeadView0(view);
        initBannerAttribute();
        mHomeIconAdapter = new HomeIconAdapter();
        rcHomeNavigation.setHasFixedSize(true);
        // Five icon columns, matching the five placeholder icons.
        rcHomeNavigation.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rcHomeNavigation.setAdapter(mHomeIconAdapter);
    }


    /**
     * 首页banner
     */
    private void setBannerData(final List<HomeBean.ZfPublicClass> result) {
        // An empty result hides the banner pager. The click listener captures this filtered list,
        // so click positions index into it.
        final List<HomeBean.ZfPublicClass> mData = StringUtils.filterList(result);
        if (mData != null && mData.size() > 0) {
            rpvHomeBanners.setVisibility(View.VISIBLE);
            mBannerAdapter.setImage(mData);
            mBannerAdapter.notifyDataSetChanged();
            mBannerAdapter.setBannersInterface(new RollPagerViewAdapter.BannersInterface() {
                @Override
                public void onClick(int position) {
                    //0 原生  1网页
                    toWebAndAct(mData.get(position));
                }
            });
        } else {
            rpvHomeBanners.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty result leaves whatever icons the adapter already holds, such as the
     * placeholders.
     */
    private void setIconList(final List<HomeBean.ZfPublicClass> iconList) {
        final List<HomeBean.ZfPublicClass> mData = StringUtils.filterList(iconList);
        if (mData != null && mData.size() > 0) {
            mHomeIconAdapter.addData(mData);
            mHomeIconAdapter.setOnItemClickListener(new HomeIconAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    toWebAndAct(mData.get(position));
                }
            });
        }
    }

    /**
     * 跳转网页/activity
     */
    private void toWebAndAct(HomeBean.ZfPublicClass result) {
        // An action of -1 or an empty path does nothing. Action 0 routes inside the app, and any
        // other value opens the path as a web page.
        if (result == null || TextUtils.isEmpty(result.getPath()) || result.getAction() == -1) return;
        String url = result.getPath();
        if (result.getAction() == 0) {
            getBaseActivity().toRouteActivity(url);
        } else {
            WebH5Activity.toWebH5(url);
        }
    }

    private void setAdvertsData(final List<HomeBean.ZfPublicClass> adverts) {
        try {
            // A null or empty list keeps the current marquee views. Otherwise each advert becomes
            // one inflated view, and the marquee gets the new list.
            if (adverts == null || adverts.size() <= 0 || getActivity() == null) return;
            if (mNewsList != null) mNewsList.clear();
            for (int i = 0; i < adverts.size(); i++) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final ConstraintLayout moreView = (ConstraintLayout) inflater.inflate(R.layout.module_include_up_marquee_home_adverts, null);
                RelativeLayout rlUpMarquee1 = moreView.findViewById(R.id.rlUpMarquee1);
                TextView tvUpMarqueeLogo1 = moreView.findViewById(R.id.tvUpMarqueeLogo1);
                TextView tvUpMarqueeLogo2 = moreView.findViewById(R.id.tvUpMarqueeLogo2);
                TextView tvUpMarqueeTitle1 = moreView.findViewById(R.id.tvUpMarqueeTitle1);
                TextView tvUpMarqueeTitle2 = moreView.findViewById(R.id.tvUpMarqueeTitle2);
                ImageView ivUpMarqueeImage = moreView.findViewById(R.id.ivUpMarqueeImage);
                final int finalI = i;
                rlUpMarquee1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks do nothing in waiting-review mode.
                        if (ConstantsUtils.IS_WAITING_REVIEW) return;
                        if (!TextUtils.isEmpty(adverts.get(finalI).getPath()))
                            getBaseActivity().toRouteActivity(adverts.get(finalI).getPath());
                    }
                });
                // A non-empty title must contain the full-width colon. For example, "A：B" shows A
                // as the logo text and B as the title. A title without the colon throws, and the
                // catch below leaves the marquee unchanged.
                if (!TextUtils.isEmpty(adverts.get(i).getTitle1())) {
                    String[] title1Arr = adverts.get(i).getTitle1().split("：");
                    tvUpMarqueeLogo1.setText(title1Arr[0]);
                    tvUpMarqueeTitle1.setText(title1Arr[1]);
                }
                if (!TextUtils.isEmpty(adverts.get(i).getTitle2())) {
                    String[] title1Arr = adverts.get(i).getTitle2().split("：");
                    tvUpMarqueeLogo2.setText(title1Arr[0]);
                    tvUpMarqueeTitle2.setText(title1Arr[1]);
                }
                GlideLoadImageUtils.displayImage(ivUpMarqueeImage, adverts.get(i).getLogo(), 0);
                mNewsList.add(moreView);
            }
            umvHomeNews.setViews(mNewsList);
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }

    }

    /**
     * Banner属性
     */
    private void initBannerAttribute() {
        fitBannerLayout();
        rpvHomeBanners.setPlayDelay(5000);//播放时间间隔
        rpvHomeBanners.setAnimationDurtion(500);//动画时长
        rpvHomeBanners.setAdapter(mBannerAdapter = new RollPagerViewAdapter(rpvHomeBanners));//设置适配器
        rpvHomeBanners.setHintView(new ColorPointHintView(getActivity(), Color.WHITE, getBaseActivity().setColor(R.color.color_20000000)));//设置指示器
    }

    /**
     * 适配banner正常比例
     */
    private void fitBannerLayout() {
        float density = DisplayUtils.getScreenDensity(getActivity());//屏幕密度
        int width = DisplayUtils.getScreenWidth(getActivity());//屏幕宽度
        int height;
        // Example: width 1080 and density 2.5 give 223*2.5 = 557 px. Width 720 or density 3.0
        // falls to the other branch, so density 3.0 gives 150*3.0 = 450 px.
        if (width > 720 && density < 3.0 && density >= 2.0) {
            height = (int) (223.0f * density);
        } else {
            height = (int) (300 / 2.0f * density);
        }
        // The cast assumes the pager's parent in the banner layout is a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rpvHomeBanners.getLayoutParams();
        params.width = width;
        params.height = height;
        rpvHomeBanners.setLayoutParams(params);
    }

    /**
     * 初始化sq数据
     */
    private void initShkData(HomeAdapter mHomeAdapter) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.module_view_home_shk, null);
        RecyclerView rvHomeShk = view.findViewById(R.id.rvHomeShk);
        mHomeAdapter.addHeadView1(view);
        mShkShopAdapter = new ShkShopAdapter();
        mShkShopAdapter.setDisplayPosition(0);
        LinearLayoutManager shkLinearLayoutManager = new LinearLayoutManager(getActivity());
        shkLinearLayoutManager.setSmoothScrollbarEnabled(true);
        shkLinearLayoutManager.setAutoMeasureEnabled(true);
        rvHomeShk.setHasFixedSize(true);
        rvHomeShk.setLayoutManager(shkLinearLayoutManager);
        rvHomeShk.setAdapter(mShkShopAdapter);
    }

    private void setShkShop(List<ShkIndexBean.ShkShopData> mData) {
        mShkShopAdapter.addData(mData, true);
    }

    private void setTbkAlbum(List<HomeBean.AlbumsData> mData) {
        // setData calls the three album setters with empty lists in waiting-review mode, so the
        // old albums are replaced by nothing.
        mTbAlbumAdapter.addData(mData);
    }

    private void setDdkAlbum(List<HomeBean.AlbumsData> mData) {
        mPddAlbumAdapter.addData(mData);
    }

    private void setJtkAlbum(List<HomeBean.AlbumsData> mData) {
        mJdAlbumAdapter.addData(mData);
    }


    /**
     * 初始化Tbk数据
     */
    private void initTbkData(final HomeAdapter mHomeAdapter) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.module_view_home_tbk, null);
        RecyclerView rcHomeTbk = view.findViewById(R.id.rcHomeTbk);
        flHomeTb = view.findViewById(R.id.flHomeTb);
        TextView tvHomeTbMore = view.findViewById(R.id.tvHomeTbMore);
        // Added as head view 2, between the shop list and the two other album sections.
        mHomeAdapter.addHeadView2(view);
        tvHomeTbMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TbChannelActivity.toTbChannel();
            }
        });
        mTbAlbumAdapter = new TbAlbumAdapter();
        rcHomeTbk.setHasFixedSize(true);
        rcHomeTbk.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcHomeTbk.setAdapter(mTbAlbumAdapter);
    }

    /**
     * Jtk
     */
    private void initJtkData(HomeAdapter mHomeAdapter) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.module_view_home_jtk, null);
        RecyclerView rcHomeJtk = view.findViewById(R.id.rcHomeJtk);
        flHomeJd = view.findViewById(R.id.flHomeJd);
        TextView tvHomeJdMore = view.findViewById(R.id.tvHomeJdMore);
        mHomeAdapter.addHeadView3(view);
        tvHomeJdMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JdChannelActivity.toJdChannel();
            }
        });
        mJdAlbumAdapter = new JdAlbumAdapter();
        rcHomeJtk.setHasFixedSize(true);
        rcHomeJtk.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcHomeJtk.setAdapter(mJdAlbumAdapter);
    }

    /**
     * Ddk
     */
    private void initDdkData(HomeAdapter mHomeAdapter) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.module_view_home_ddk, null);
        RecyclerView rcHomeDdk = view.findViewById(R.id.rcHomeDdk);
        flHomePdd = view.findViewById(R.id.flHomePdd);
        TextView tvHomePddMore = view.findViewById(R.id.tvHomePddMore);
        mHomeAdapter.addHeadView4(view);
        tvHomePddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PddChannelActivity.toPddChannel();
            }
        });
        mPddAlbumAdapter = new PddAlbumAdapter();
        rcHomeDdk.setHasFixedSize(true);
        rcHomeDdk.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcHomeDdk.setNestedScrollingEnabled(false);
        rcHomeDdk.setAdapter(mPddAlbumAdapter);
    }

    @OnClick({R.id.flHomeSearch, R.id.ivGoodsDetailTop})
    public void click(View v) {
        // Both ids are bound to this method by the view binder's debounced listeners. The
        // back-to-top button jumps straight to position 0 without animation.
        switch (v.getId()) {
            case R.id.flHomeSearch:
                toSearch();
                break;
            case R.id.ivGoodsDetailTop:
                rvHomeIndex.scrollToPosition(0);
                break;
        }
    }

    private void toSearch() {
        String search_p;
        // Search opens the tbk channel normally and the shk channel in waiting-review mode,
        // starting with an empty keyword.
        if (!ConstantsUtils.IS_WAITING_REVIEW) {
            search_p = "tbk";
        } else {
            search_p = "shk";
        }
        SearchActivity.toHomeSearch("", search_p);
    }

    private void sendReceiver() {
        // Nothing is sent without an attached activity or a logged-in user.
        if (getActivity() == null || !App.isLogin()) return;
        Intent broadcastIntent = new Intent(WAITING_REVIEW_RECEIVER);
        getActivity().sendBroadcast(broadcastIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shop countdown runs only while the fragment is resumed.
        if (mShkShopAdapter != null) mShkShopAdapter.startCountDown();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mShkShopAdapter != null) mShkShopAdapter.pauseCountDown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroy();
    }

    /**
     * Stops the shop countdown and drops both lists. If a feed page arrives later, setHomeLikeData
     * recreates mData.
     */
    private void destroy() {
        if (mShkShopAdapter != null)
            mShkShopAdapter.destoryCountDownView();
        if (mData != null) {
            mData.clear();
            mData = null;
        }
        if (mNewsList != null) {
            mNewsList.clear();
            mNewsList = null;
        }
    }
}
