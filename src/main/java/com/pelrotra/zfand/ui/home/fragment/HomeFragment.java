/*
 * Drives the home screen. It asks HomeModel for the home index, and onSuccess fills the income
 * figures, two image pagers, an icon grid, a shop list, the new-user package dialog and the update
 * prompt. Requests start from onLazyLoad, from pull-to-refresh after a 500 ms delay, from initHome
 * after the first load, and from the String onSuccess once a package is received. Below the header
 * is a category tab strip tied to a pager; tab and sort changes update hot_cat and hot_sort, which
 * hotFragment passes to the child on page 0. The AppBarLayout offset listener allows
 * pull-to-refresh only while the header is fully expanded, and mHandler's pending callbacks are
 * cleared in onDestroyView.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.androidkun.xtablayout.XTabLayout;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseLazyFragment;
import com.pelrotra.zfand.beans.HomeBean;
import com.pelrotra.zfand.ui.WebH5Activity;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.OnHomeNewPeoplePackageInterface;
import com.pelrotra.zfand.ui.home.activity.HomeScanActivity;
import com.pelrotra.zfand.ui.home.activity.HomeSearchActivity;
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.adapter.HomeIconAdapter;
import com.pelrotra.zfand.ui.home.adapter.HomeStoreAdapter;
import com.pelrotra.zfand.ui.home.adapter.RollPagerViewAdapter;
import com.pelrotra.zfand.ui.home.model.HomeModel;
import com.pelrotra.zfand.ui.home.model.impl.HomeModelImpl;
import com.pelrotra.zfand.ui.mine.activity.LoginActivity;
import com.pelrotra.zfand.ui.order.adapter.OrderTabAdapter;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.AlibcTradeUtils;
import com.pelrotra.zfand.utils.AppManager;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.utils.SPUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.TimeUtils;
import com.pelrotra.zfand.utils.VersionUtils;
import com.pelrotra.zfand.widget.MyLoading;
import com.pelrotra.zfand.widget.NoScrollViewPager;
import com.pelrotra.zfand.widget.risenumber.RiseNumberTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 */
public class HomeFragment extends BaseLazyFragment implements OnHomeInterface<HomeBean>, OnHomeNewPeoplePackageInterface, AppBarLayout.OnOffsetChangedListener {

    /**
     * Prefix for the log line written when a category tab is selected.
     */
    private static final String TAG = "HomeFragme-->";
    @BindView(R.id.ivHomeSao)
    ImageView ivHomeSao;
    @BindView(R.id.ivHomeShoppingCart)
    ImageView ivHomeShoppingCart;
    @BindView(R.id.srlHome)
    SmoothRefreshLayout srlHome;
    @BindView(R.id.mlHome)
    MyLoading mlHome;
    @BindView(R.id.rpvHomeBanners)
    RollPagerView rpvHomeBanners;
    @BindView(R.id.rcHomeIconList)
    RecyclerView rcHomeIconList;
    @BindView(R.id.rpvHomeAdverts)
    RollPagerView rpvHomeAdverts;
    @BindView(R.id.llHomeToLogin)
    LinearLayout llHomeToLogin;
    @BindView(R.id.llHomeAlreadyLogin)
    LinearLayout llHomeAlreadyLogin;
    @BindView(R.id.tvHomeEarn)
    RiseNumberTextView tvHomeEarn;
    @BindView(R.id.tvHomeTodayIncome)
    TextView tvHomeTodayIncome;
    @BindView(R.id.tvHomeAnnual)
    TextView tvHomeAnnual;
    @BindView(R.id.rvHomeStoreList)
    RecyclerView rvHomeStoreList;
    @BindView(R.id.cctlHomeLayout)
    CollapsingToolbarLayout cctlHomeLayout;
    @BindView(R.id.ablHome)
    AppBarLayout ablHome;
    @BindView(R.id.xtabHome)
    XTabLayout xtabHome;
    @BindView(R.id.ivHomeTop)
    ImageView ivHomeTop;
    @BindView(R.id.rbHotGoodsComprehensive)
    RadioButton rbHotGoodsComprehensive;
    @BindView(R.id.rbHotGoodsSalesVolume)
    RadioButton rbHotGoodsSalesVolume;
    @BindView(R.id.rbHotGoodsNewest)
    RadioButton rbHotGoodsNewest;
    @BindView(R.id.rbHotGoodsPrice)
    RadioButton rbHotGoodsPrice;
    @BindView(R.id.rbHotGoodsTop)
    RadioButton rbHotGoodsTop;
    @BindView(R.id.rbHotGoodsBottom)
    RadioButton rbHotGoodsBottom;
    @BindView(R.id.nvpHome)
    NoScrollViewPager nvpHome;

    private HomeModel homeModel;
    private RollPagerViewAdapter bannersRollPagerViewAdapter, advertsRollPagerViewAdapter;
    private HomeIconAdapter homeIconAdapter;
    private HomeStoreAdapter homeStoreAdapter;
    /**
     * Tab labels, in order; addHotTypeData rebuilds the list if onDestroyView has set it to null.
     */
    private List<String> mStringList = new ArrayList<>();
    /**
     * Category code sent to the hot-goods page: "0" at start and for any label the tab listener
     * does not map.
     */
    private String hot_cat = "0";
    /**
     * Sort code sent with hot_cat; "1" at start, matching the default comprehensive sort button.
     */
    private String hot_sort = "1";
    /**
     * Bound to the looper of the thread that constructs the fragment; model callbacks post view
     * changes through it, and onDestroyView clears whatever is still queued.
     */
    private Handler mHandler = new Handler();
    /**
     * Price-sort direction toggle; false before the first price tap, so that first tap picks sort
     * "4".
     */
    private boolean isPriceTop;
    /**
     * One Bundle shared by every navigation from this screen; each navigation puts its own key
     * into it before starting an activity.
     */
    private Bundle bundle = new Bundle();
    /**
     * SharedPreferences key holding the time, in milliseconds, when the update prompt was last
     * dismissed.
     */
    private String TIME_KEY = "time_key";
    private HomeNewPeoplePackageDialogFragment homeNewPeoplePackageDialogFragment;
    /**
     * Kept from the latest response so the dialog's receive button claims the id current at tap
     * time.
     */
    private String hongbao_id;
    /**
     * Set by openAppUpdate on each prompt; the dialog callbacks read it later, when the user taps.
     */
    private boolean isForced = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_home;
    }

    /**
     * Shows the loading overlay, then requests the index; onSuccess, onError and onFail all hide
     * the overlay again.
     */
    @Override
    protected void onLazyLoad() {
        hideLayout(true);
        getHomeIndex();
    }

    /**
     * homeModel must exist before anything can call getHomeIndex. The tabs and pager are built
     * here once, before any response arrives, so hotFragment has a page to find.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        homeModel = new HomeModelImpl();
        //appBarLayout偏移监听
        ablHome.addOnOffsetChangedListener(this);
        initRefreshView();
        addHotTypeData();
        initBanner();
    }

    /**
     * Requests only when the inherited isFirst flag is false, leaving the first load to
     * onLazyLoad.
     */
    public void initHome() {
        if (!isFirst) {
            getHomeIndex();
        }
    }

    /**
     * Load-more is disabled, so only pull-down triggers the listener.
     */
    private void initRefreshView() {
        srlHome.setDisableLoadMore(true);
        srlHome.setEnableNextPtrAtOnce(true);
        srlHome.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                // Waits 500 ms before requesting; the response calls refreshComplete to end the
                // refresh animation.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHomeIndex();
                    }
                }, 500);
            }
        });
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        //设置轮播播放间隔
        rpvHomeBanners.setPlayDelay(5000);
        rpvHomeAdverts.setPlayDelay(5000);
        //设置轮播图动画时长
        rpvHomeBanners.setAnimationDurtion(500);
        rpvHomeAdverts.setAnimationDurtion(500);
        //设置适配器
        bannersRollPagerViewAdapter = new RollPagerViewAdapter(rpvHomeBanners);
        rpvHomeBanners.setAdapter(bannersRollPagerViewAdapter);
        rpvHomeBanners.setHintView(new ColorPointHintView(getActivity(), Color.WHITE, R.color.color_806f6f6f));
        //设置适配器
        advertsRollPagerViewAdapter = new RollPagerViewAdapter(rpvHomeAdverts);
        rpvHomeAdverts.setAdapter(advertsRollPagerViewAdapter);
        // With a null hint view, the adverts pager shows no page-position dots.
        rpvHomeAdverts.setHintView(null);
    }

    /**
     * Sends the shop_index request with the app's version name, and passes this fragment as the
     * callback for onSuccess, onError and onFail. Before initView, homeModel is null and the call
     * does nothing.
     */
    private void getHomeIndex() {
        if (homeModel != null) {
            homeModel.getZgand(ApiConstants.shop_index, VersionUtils.getInstance(getActivity()).getVersionName(), this);
        }
    }

    private void goSearch() {
        ActivityUtils.startActivity(getActivity(), HomeSearchActivity.class, null, false);
    }

    private void goLogin() {
        ActivityUtils.startActivity(getActivity(), LoginActivity.class, null, false);
    }

    private void openScan() {
        ActivityUtils.startActivity(getActivity(), HomeScanActivity.class, null, false);
    }

    private void openTaobaoCart() {
        AlibcTradeUtils.getInstance().showDetailPage(getActivity(), "", "taobao", "cart_page");
    }

    /**
     * Posted through mHandler so the visibility change runs on the handler's thread; exactly one
     * of the two header rows is visible afterwards.
     */
    private void isLogin(final boolean isLogin) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isLogin) {
                    llHomeToLogin.setVisibility(View.GONE);
                    llHomeAlreadyLogin.setVisibility(View.VISIBLE);
                } else {
                    llHomeToLogin.setVisibility(View.VISIBLE);
                    llHomeAlreadyLogin.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Ends the refresh layout's refreshing state, the same as hideProgressBar.
     */
    public void showProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                srlHome.refreshComplete();
            }
        });
    }

    public void hideProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                srlHome.refreshComplete();
            }
        });
    }

    /**
     * Reached once the home index request succeeds. Stopping the refresh runs before the detach
     * check, so the refresh animation ends even when the fragment has been detached and the rest
     * is skipped.
     */
    @Override
    public void onSuccess(final HomeBean result) {
        hideProgressBar();
        if (isDetached()) return;
        hideLayout(false);
        //加载热门商品列表
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                hotFragment(hot_cat, hot_sort);
            }
        });

        // Each financial field is applied only when non-empty, so a missing value leaves the
        // previous text on screen.
        if (result.getFincl() != null) {
            if (!TextUtils.isEmpty(result.getFincl().getIncome()))
                tvHomeTodayIncome.setText(TextNumUtils.formatText(result.getFincl().getIncome(), 3));
            if (!TextUtils.isEmpty(result.getFincl().getDeposit()))
                tvHomeEarn.withNumber(Float.valueOf(result.getFincl().getDeposit())).start();
            // Values are fractions shown as percents. Example: min "0.05" and max "0.08" give
            // 0.05×100=5.00, and stripTrailingZeros gives "5", so the text is "5~8". Equal values
            // "0.065" give "6.5". toPlainString keeps 0.5×100, which strips to 5E+1, printed as
            // "50".
            if (!TextUtils.isEmpty(result.getFincl().getMinAnnual()) && !TextUtils.isEmpty(result.getFincl().getMaxAnnual())) {
                StringBuffer annual = new StringBuffer();
                if (result.getFincl().getMinAnnual().equals(result.getFincl().getMaxAnnual())) {
                    annual.append(new BigDecimal(result.getFincl().getMinAnnual()).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString());
                } else {
                    annual.append(new BigDecimal(result.getFincl().getMinAnnual()).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString());
                    annual.append("~");
                    annual.append(new BigDecimal(result.getFincl().getMaxAnnual()).multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString());
                }
                tvHomeAnnual.setText(annual.toString());
            }
        }
        //轮播图
        if (result.getBanners() != null && result.getBanners().size() > 0) {
            // The adapter is reused, and click handlers call getItem at tap time, so they use
            // whatever list the adapter holds then.
            bannersRollPagerViewAdapter.setImgs(result.getBanners());
            bannersRollPagerViewAdapter.setBannersInterface(new RollPagerViewAdapter.BannersInterface() {
                @Override
                public void onClick(int position) {
                    toWebAndAct(bannersRollPagerViewAdapter.getItem(position));
                }
            });
            rpvHomeBanners.setVisibility(View.VISIBLE);
        } else {
            rpvHomeBanners.setVisibility(View.GONE);
        }
        //广告图
        if (result.getAdverts() != null && result.getAdverts().size() > 0) {
            advertsRollPagerViewAdapter.setImgs(result.getAdverts());
            advertsRollPagerViewAdapter.setBannersInterface(new RollPagerViewAdapter.BannersInterface() {
                @Override
                public void onClick(int position) {
                    toWebAndAct(advertsRollPagerViewAdapter.getItem(position));
                }
            });
            rpvHomeAdverts.setVisibility(View.VISIBLE);
        } else {
            rpvHomeAdverts.setVisibility(View.GONE);
        }
        //icon图
        if (result.getIcons() != null && result.getIcons().size() > 0) {
            // The adapter is created once and survives refreshes, so later responses go to the
            // same instance through addData.
            if (homeIconAdapter == null) {
                homeIconAdapter = new HomeIconAdapter();
            } else {
                homeIconAdapter.notifyDataSetChanged();
            }
            homeIconAdapter.addData(result.getIcons());
            homeIconAdapter.setOnItemClickListener(new HomeIconAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    toWebAndAct(homeIconAdapter.getItem(position));
                }
            });
            // The grid has 5 columns; a new layout manager and the adapter are attached again on
            // every successful load.
            rcHomeIconList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            rcHomeIconList.setAdapter(homeIconAdapter);
            rcHomeIconList.setVisibility(View.VISIBLE);
        } else {
            rcHomeIconList.setVisibility(View.GONE);
        }
        //独家好店列表
        if (result.getExshops() != null && result.getExshops().size() > 0) {
            if (homeStoreAdapter == null) {
                homeStoreAdapter = new HomeStoreAdapter(getActivity());
            } else {
                homeStoreAdapter.notifyDataSetChanged();
            }
            homeStoreAdapter.addData(result.getExshops());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rvHomeStoreList.setLayoutManager(layoutManager);
            rvHomeStoreList.setAdapter(homeStoreAdapter);
            rvHomeStoreList.setVisibility(View.VISIBLE);
        } else {
            rvHomeStoreList.setVisibility(View.GONE);
        }
        //新用户红包
        if (result.getHongbaos() != null && !TextUtils.isEmpty(result.getHongbaos().getXzchb())) {
            hongbao_id = result.getHongbaos().getXzchb();
            openNewPeoplePackage();
        }
        //升级应用
        if (result.getVersion() != null) {
            openAppUpdate(result.getVersion());
        }

    }

    /**
     * Like onFail, this only ends the refresh and hides the overlay; views keep the data from the
     * last success.
     */
    @Override
    public void onError(String result) {
        hideProgressBar();
        hideLayout(false);
    }

    @Override
    public void onFail() {
        hideProgressBar();
        hideLayout(false);
    }

    /**
     * Null-guarded because responses can arrive after the views have been unbound.
     */
    private void hideLayout(boolean isHide) {
        if (isHide) {
            if (mlHome != null) {
                mlHome.show();
            }
        } else {
            if (mlHome != null) {
                mlHome.hide();
            }
        }
    }

    /**
     * Callback for receivePackage, which passes this fragment; reloading the index refreshes the
     * screen after the package is claimed.
     */
    @Override
    public void onSuccess(String result) {
        getHomeIndex();
    }

    /**
     * 打开新用户红包界面
     */
    private void openNewPeoplePackage() {
        // Shown on the activity's platform FragmentManager. The listener is attached after show
        // and reads the hongbao_id field when the user taps, then marks the dialog as received.
        homeNewPeoplePackageDialogFragment = HomeNewPeoplePackageDialogFragment.newInstance();
        homeNewPeoplePackageDialogFragment.show(getActivity().getFragmentManager(), "NewPeoplePackage");
        homeNewPeoplePackageDialogFragment.setReceiveInterface(new HomeNewPeoplePackageDialogFragment.ReceiveInterface() {
            @Override
            public void toReceive() {
                receivePackage(hongbao_id);
                homeNewPeoplePackageDialogFragment.setReceive(true);
            }
        });
    }

    /**
     * 领取新人红包
     */
    private void receivePackage(String hongbao_id) {
        if (homeModel != null) {
            homeModel.receivePackage(ApiConstants.hongbao_receive, hongbao_id, this);
        }
    }

    /**
     * app更新提醒
     */
    private void openAppUpdate(final HomeBean.VersionData version) {
        // Forced only when the server sends exactly "1"; empty or any other value means optional.
        if (!TextUtils.isEmpty(version.getForced()) && "1".equals(version.getForced())) {
            isForced = true;
        } else {
            isForced = false;
        }
        // Without a stored time, the default "-1" parses to -1 for the date difference. The prompt
        // shows when the stored string is empty or the difference from TimeUtils.getDatePoor
        // parses to at least 1; for example, "2" passes and "0" does not.
        String createTime = SPUtils.getInstance(getActivity()).getString(TIME_KEY, "-1");
        String day = TimeUtils.getDatePoor(System.currentTimeMillis(), Long.parseLong(createTime));
        //首次或者俩次有一天间隔出现更新弹窗
        if (TextUtils.isEmpty(createTime) || (!TextUtils.isEmpty(day) && Integer.parseInt(day) >= 1)) {
            final AppUpdateDialogFragment mAppUpdateDialogFragment = AppUpdateDialogFragment.newInstance(version);
            mAppUpdateDialogFragment.show(getActivity().getFragmentManager(), "AppUpdateDialogFragment");
            mAppUpdateDialogFragment.setAppUpdateInterface(new AppUpdateDialogFragment.AppUpdateInterface() {
                @Override
                public void update() {
                    if (!TextUtils.isEmpty(version.getUrl())) {
                        updateDownload(version.getUrl(), isForced);
                    }
                }

                @Override
                public void forceDismiss() {
                    // A forced update finishes the current activity through AppManager instead of
                    // closing the prompt. A normal dismiss stores the current time, which holds
                    // the prompt back until the day check passes again.
                    if (isForced) {
                        AppManager.getAppManager().finishActivity();
                    } else {
                        mAppUpdateDialogFragment.dismiss();
                        SPUtils.getInstance(getActivity()).putString(TIME_KEY, String.valueOf(System.currentTimeMillis()));
                    }
                }
            });
        }
    }

    /**
     * Downloads in the background with a notification and resumable transfer, then opens the
     * install screen; the forced flag goes to the download library's configuration.
     */
    private void updateDownload(String url, boolean isForcedUpgrade) {
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setBreakpointDownload(true)
                .setShowNotification(true)
                .setForcedUpgrade(isForcedUpgrade);

        DownloadManager manager = DownloadManager.getInstance(getActivity());
        // Saved as zfUpdate.apk under AppUpdate on external storage, so a later download uses the
        // same file name.
        manager.setApkName("zfUpdate.apk")
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setConfiguration(configuration)
                .setDownloadPath(Environment.getExternalStorageDirectory() + "/AppUpdate")
                .download();
    }

    //热门数据
    private void addHotTypeData() {
        // The list is cleared first, so running again does not duplicate labels; tab order here is
        // the order the listener's codes refer to.
        if (mStringList == null) mStringList = new ArrayList<>();
        mStringList.clear();
        mStringList.add("全部");
        mStringList.add("母婴");
        mStringList.add("美妆");
        mStringList.add("居家");
        mStringList.add("鞋包配饰");
        mStringList.add("美食");
        mStringList.add("文体");
        mStringList.add("家电数码");
        mStringList.add("其他");
        mStringList.add("女装");
        mStringList.add("内衣");
        mStringList.add("男装");

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mStringList.size(); i++) {
            if (xtabHome != null) {
                xtabHome.addTab(xtabHome.newTab().setText(mStringList.get(i)));
            }
            // Every page is a separate HomeHotGoodsChildFragmentResult created with the same
            // argument; the category reaches page 0 only through hotFragment.
            fragments.add(HomeHotGoodsChildFragmentResult.newInstance(HomeHotGoodsChildFragmentResult.HOT_GOODS_FIG));
        }
        OrderTabAdapter tabAdapter = new OrderTabAdapter(getChildFragmentManager(), fragments, mStringList);
        // Runs only while the pager has no adapter, so the adapter and the tab listener are
        // installed just once per pager.
        if (nvpHome != null && nvpHome.getAdapter() == null) {
            nvpHome.setNoScroll(true);
            //将上问的ViewPager的adapter给ViewPager
            nvpHome.setAdapter(tabAdapter);
            //把ViewPager设置ViewPager中
            if (xtabHome != null) {
                // Ties the tab strip to the pager, then sets the tab labels from the adapter's
                // titles.
                xtabHome.setupWithViewPager(nvpHome);
                //为TabLayout设置Adapter
                xtabHome.setTabsFromPagerAdapter(tabAdapter);
            }
            xtabHome.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {
                    // Maps the selected tab's label to its category code; for example, "居家" gives
                    // "4" and "男装" gives "12". Any label not listed, including the first tab's,
                    // gives "0".
                    hot_cat = tab.getText().toString();
                    if ("男装".equals(hot_cat)) hot_cat = "12";
                    else if ("母婴".equals(hot_cat)) hot_cat = "2";
                    else if ("美妆".equals(hot_cat)) hot_cat = "3";
                    else if ("居家".equals(hot_cat)) hot_cat = "4";
                    else if ("鞋包配饰".equals(hot_cat)) hot_cat = "5";
                    else if ("美食".equals(hot_cat)) hot_cat = "6";
                    else if ("文体".equals(hot_cat)) hot_cat = "7";
                    else if ("家电数码".equals(hot_cat)) hot_cat = "8";
                    else if ("其他".equals(hot_cat)) hot_cat = "9";
                    else if ("女装".equals(hot_cat)) hot_cat = "10";
                    else if ("内衣".equals(hot_cat)) hot_cat = "11";
                    else hot_cat = "0";
                    LogUtils.logi(TAG + hot_cat);
                    hotFragment(hot_cat, hot_sort);
                    // After reloading, collapses the header so the goods list moves up under the
                    // toolbar.
                    locationTop();
                }

                @Override
                public void onTabUnselected(XTabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(XTabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * 滚动到顶部
     */
    private void locationTop() {
        // Null-guarded because a tab or sort change can arrive when the app bar is no longer
        // bound.
        if (ablHome != null) ablHome.setExpanded(false);
    }

    /**
     * 切换顺序，进行选中状态
     */
    private void initRb(boolean isPriceTop) {
        rbHotGoodsTop.setChecked(isPriceTop);
        rbHotGoodsBottom.setChecked(isPriceTop);
        hotFragment(hot_cat, hot_sort);
    }

    /**
     * 热门商品
     */
    private void hotFragment(String hot_cat, String hot_sort) {
        // Only page 0 receives the new category and sort; null or another fragment type means
        // nothing is reloaded.
        Fragment fragment = getFragmentByIndex(0);
        if (fragment != null) {
            if (fragment instanceof HomeHotGoodsChildFragmentResult) {
                HomeHotGoodsChildFragmentResult mHomeHotGoodsChildFragment = (HomeHotGoodsChildFragmentResult) fragment;

                mHomeHotGoodsChildFragment.initHotGoodsData(hot_cat, hot_sort);
            }
        }
    }

    /**
     * 通过索引拿到当前的fragment
     */
    public Fragment getFragmentByIndex(int index) {
        // Uses the tag FragmentPagerAdapter gives its pages (pager id plus position); the result
        // is null until that page has been added.
        return getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.nvpHome + ":" + index);
    }

    /**
     * 判断跳转
     */
    private void toWebAndAct(HomeBean.ZfPublicClass result) {
        // path is a JSON object read for "url" and "android". If either key is missing, getString
        // throws, the catch only logs, and nothing opens. action 0 opens the native page from args
        // and "android", 1 opens WebH5Activity with "url", 11 opens "url" through
        // openAlibcTradeH5; other values do nothing.
        if (!TextUtils.isEmpty(result.getPath())) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result.getPath());
                final String url = jsonObject.getString("url");
                final String androidUrl = jsonObject.getString("android");
                if (result.getAction() == 0) {//原生
                    toTbDetail(result.getArgs(), androidUrl);
                } else if (result.getAction() == 1) {//h5
                    bundle.putString(WebH5Activity.WEB_H5_URL_KEY, url);
                    ActivityUtils.startActivity(getActivity(), WebH5Activity.class, bundle, false);
                } else if (result.getAction() == 11) {
                    openAlibcTradeH5(url);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转到淘宝商品详情
     */
    private void toTbDetail(String item_id, String androidUrl) {
        // Needs both the item id and the target; if either is empty, nothing is started.
        if (TextUtils.isEmpty(item_id) || TextUtils.isEmpty(androidUrl)) return;
        bundle.putString(TbGoodsDetailActivity.GOOD_ID_KEY, item_id);
        ActivityUtils.startActivity(getActivity(), androidUrl, bundle, false);
    }

    private void openAlibcTradeH5(String url) {
        if (!TextUtils.isEmpty(url)) {
            AlibcTradeUtils mAlibcTradeUtils = new AlibcTradeUtils();
            mAlibcTradeUtils.showDetailPage(getActivity(), url, "H5", "url_page");
        }
    }

    @OnClick({R.id.ivHomeSao, R.id.tvHomeSearch, R.id.ivHomeShoppingCart, R.id.tvHomeToLogin,
            R.id.rbHotGoodsComprehensive, R.id.rbHotGoodsSalesVolume,
            R.id.rbHotGoodsNewest, R.id.rbHotGoodsPrice, R.id.llHomeAlreadyLogin, R.id.ivHomeTop})
    public void click(View v) {
        // Shared handler for every view bound to click, dispatched by view ID.
        switch (v.getId()) {
            case R.id.ivHomeSao:
                openScan();
                break;
            case R.id.tvHomeSearch:
                goSearch();
                break;
            case R.id.ivHomeShoppingCart:
                openTaobaoCart();
                break;
            case R.id.tvHomeToLogin:
                goLogin();
                break;
            case R.id.rbHotGoodsComprehensive:
                // Each fixed sort sets its code, clears both price-direction buttons, reloads page
                // 0 and collapses the header.
                hot_sort = "1";
                initRb(false);
                locationTop();
                break;
            case R.id.rbHotGoodsSalesVolume:
                hot_sort = "3";
                initRb(false);
                locationTop();
                break;
            case R.id.rbHotGoodsNewest:
                hot_sort = "2";
                initRb(false);
                locationTop();
                break;
            case R.id.rbHotGoodsPrice:
                // Alternates the price sort: the first tap gives "4" and checks the top button,
                // then flips isPriceTop to true; the next gives "7" and checks the bottom button.
                // Both then reload page 0.
                if (isPriceTop) {
                    hot_sort = "7";
                    rbHotGoodsBottom.setChecked(true);
                } else {
                    hot_sort = "4";
                    rbHotGoodsTop.setChecked(true);
                }
                isPriceTop = !isPriceTop;
                hotFragment(hot_cat, hot_sort);
                locationTop();
                break;
            // Bound to click, but this case has no action.
            case R.id.llHomeAlreadyLogin:

                break;
            case R.id.ivHomeTop:
                // Fully expands the header, which brings the offset back to 0 and turns
                // pull-to-refresh back on.
                ablHome.setExpanded(true);
                break;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the header is fully expanded and grows more negative as it
        // collapses, down to minus the collapsing layout's height. Refresh is enabled only at 0,
        // so pull-down cannot start mid-scroll; ivHomeTop ends up hidden in every branch.
        if (verticalOffset >= 0) {//展开
            srlHome.setEnabled(true);
            ivHomeTop.setVisibility(View.GONE);
        } else {
            if (Math.abs(verticalOffset) == cctlHomeLayout.getMeasuredHeight()) {//合拢
                srlHome.setEnabled(false);
                ivHomeTop.setVisibility(View.GONE);
            } else {//中间
                srlHome.setEnabled(false);
                ivHomeTop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        // Login state is read on every resume, so logging in from another screen updates the
        // header when the user comes back.
        isLogin(App.isLogin());
        super.onResume();
    }

    @Override
    public void onPause() {
        // Closes the package dialog when the fragment pauses; the next successful load opens it
        // again while an id is returned.
        if (homeNewPeoplePackageDialogFragment != null) {
            homeNewPeoplePackageDialogFragment.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Clearing the handler drops a refresh still waiting its 500 ms and any posted view
        // updates that would touch unbound views. Nulling mStringList is allowed because
        // addHotTypeData recreates it.
        AlibcTradeSDK.destory();
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        if (mStringList != null) {
            mStringList.clear();
            mStringList = null;
        }
        super.onDestroyView();
    }
}
