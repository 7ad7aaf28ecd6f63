/*
 * Hosts the app's main screen: six fragment pages in a non-swipeable pager, chosen by six bottom
 * RadioButtons, plus a connectivity receiver and a two-press exit. initView registers the
 * receiver, routes any URI the launching intent carries, and builds the pages. Later, onNewIntent
 * either selects a page from a MAIN_INDEX extra or routes the new intent's URI. Taps on every tab
 * except home check App.isLogin and otherwise go to toLogin. onDestroy undoes the receiver
 * registration, clears the tab list and releases the sound pool.
 */
package com.pelrotra.zfand.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.receiver.NetworkReceiver;
import com.pelrotra.zfand.ui.brand.fragment.ShkFragment;
import com.pelrotra.zfand.ui.fincl.fragment.FinclMakeMoneyFragment;
import com.pelrotra.zfand.ui.home.fragment.HomeIndexFragment;
import com.pelrotra.zfand.ui.mine.fragment.MineFragment;
import com.pelrotra.zfand.ui.order.fragment.OrderFragment;
import com.pelrotra.zfand.ui.welfare.fragment.WelfareFragment;
import com.pelrotra.zfand.utils.SoundPoolUtil;
import com.pelrotra.zfand.utils.statebar.ImmersionBar;
import com.pelrotra.zfand.widget.CustomRotateAnim;
import com.pelrotra.zfand.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Extra key read in onNewIntent; its values are the MAIN_INDEX_* codes below, and any other or
     * missing value falls back to URI routing.
     */
    public static String MAIN_INDEX = "main_index";
    public static final int MAIN_INDEX_HOME = 100;
    public static final int MAIN_INDEX_WELFARE = 101;
    public static final int MAIN_INDEX_MAKE_MONEY = 102;
    public static final int MAIN_INDEX_ORDER = 103;
    public static final int MAIN_INDEX_MY = 104;
    public static final int MAIN_INDEX_BRAND = 105;//品牌街
    @BindView(R.id.rbtHome)
    RadioButton rbtHome;
    @BindView(R.id.rbtWelfare)
    RadioButton rbtWelfare;
    @BindView(R.id.rbtMakeMoney)
    RadioButton rbtMakeMoney;
    @BindView(R.id.rbtBrand)
    RadioButton rbtBrand;
    @BindView(R.id.rbtOrder)
    RadioButton rbtOrder;
    @BindView(R.id.rbtMy)
    RadioButton rbtMy;
    @BindView(R.id.mainVp)
    NoScrollViewPager mainVp;

    private FragmentViewPagerAdapter pagerAdapter;
    /**
     * Page positions in the pager; they must match the order of the addTab calls in addFragment,
     * which is why make money is 5 even though it is declared before order and my.
     */
    private int tab_wz = 0;
    private int tab_welfare = 1;
    private int tab_brand = 2;//品牌街
    private int tab_make_money = 5;//赚钱
    private int tab_order = 3;
    private int tab_my = 4;

    //详情界面码
    public static final int DETAIL_FIG = 333;

    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private long mBackPressed;
    private static final int TIME_INTERVAL = 2000;

    //接收 网络变化的广播接收者
    private NetworkReceiver mNetworkReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_main;
    }

    @Override
    public void initView() {
        // The registration here pairs with the unregister in onDestroy; initUriData runs before
        // addFragment, so routing starts before the pages exist.
        registerMyReceiver();
        initUriData(getIntent());
        addFragment();
    }

    /**
     * 判断uri schemes路由
     */
    private void initUriData(Intent intent) {


        Uri uri = intent.getData();
        // An intent without data skips routing, so a normal launch just shows the pages.
        if (uri != null) {
            String url = uri.toString();
            toRouteActivity(url);
        }
    }

    @Override
    public void initToolBar() {
        super.SetTranslanteBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();//状态栏字体设置为深色
    }

    /**
     * add fragment
     */
    private void addFragment() {
        pagerAdapter = new FragmentViewPagerAdapter(this);
        // The order of these calls fixes the page positions that the tab_* fields point to: 0
        // home, 1 welfare, 2 brand, 3 order, 4 my, 5 make money.
        pagerAdapter.addTab(getString(R.string.module_main_home), 0, HomeIndexFragment.class, null);
        pagerAdapter.addTab(getString(R.string.module_main_welfare), 0, WelfareFragment.class, null);
        pagerAdapter.addTab(getString(R.string.module_main_brand), 0, ShkFragment.class, null);//品牌街
        pagerAdapter.addTab(getString(R.string.module_main_order), 0, OrderFragment.class, null);
        pagerAdapter.addTab(getString(R.string.module_main_my), 0, MineFragment.class, null);
        pagerAdapter.addTab(getString(R.string.module_main_make_money), 0, FinclMakeMoneyFragment.class, null);//赚钱
        mainVp.setNoScroll(true);
        mainVp.setAdapter(pagerAdapter);
        // A limit of 5 with six pages keeps every page alive once created, so switching tabs
        // never recreates them.
        mainVp.setOffscreenPageLimit(5);
        //执行动画
        wobbleAnimation(rbtBrand);
    }

    /**
     * 动画效果
     */
    public void wobbleAnimation(View view) {
        // The rotation repeats forever at a constant speed, 500 ms per cycle, until another
        // animation replaces it on the view.
        CustomRotateAnim rotateAnim = CustomRotateAnim.getCustomRotateAnim();
        rotateAnim.setDuration(500);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnim);
    }

    @OnClick({R.id.rbtHome, R.id.rbtWelfare, R.id.rbtBrand, R.id.rbtMakeMoney, R.id.rbtMy, R.id.rbtOrder})
    public void click(View view) {
        // Home is open to everyone; the other five tabs change the pager page only when
        // App.isLogin() is true, and otherwise call toLogin with MAIN_INDEX_HOME without changing
        // the page.
        switch (view.getId()) {
            case R.id.rbtHome:
                startAnimation(rbtHome);
                setCurrentItem(tab_wz);
                break;
            case R.id.rbtWelfare:
                startAnimation(rbtWelfare);
                if (App.isLogin()) {
                    setCurrentItem(tab_welfare);
                } else {
                    toLogin(MAIN_INDEX_HOME);
                }
                break;
            // Unlike the other tabs, brand plays no scale animation, so the endless wobble started
            // in addFragment stays on rbtBrand.
            case R.id.rbtBrand:
                if (App.isLogin()) {
                    setCurrentItem(tab_brand);
                } else {
                    toLogin(MAIN_INDEX_HOME);
                }
                break;
            case R.id.rbtMakeMoney:
                startAnimation(rbtMakeMoney);
                if (App.isLogin()) {
                    setCurrentItem(tab_make_money);
                } else {
                    toLogin(MAIN_INDEX_HOME);
                }
                break;
            case R.id.rbtOrder:
                startAnimation(rbtOrder);
                if (App.isLogin()) {
                    setCurrentItem(tab_order);
                } else {
                    toLogin(MAIN_INDEX_HOME);
                }
                break;
            case R.id.rbtMy:
                startAnimation(rbtMy);
                if (App.isLogin()) {
                    setCurrentItem(tab_my);
                } else {
                    toLogin(MAIN_INDEX_HOME);
                }
                break;
        }
    }

    /**
     * The index is a pager position such as tab_order, not a MAIN_INDEX_* code.
     */
    private void setCurrentItem(int index) {
        mainVp.setCurrentItem(index);
    }

    private void startAnimation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.module_main_rbt_scale));
    }

    /**
     * 切换主页底部按钮
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 marks a missing extra and lands in default, which routes the intent's URI; for
        // example, an intent with MAIN_INDEX = 103 selects page 3 and checks rbtOrder.
        int index = intent.getIntExtra(MAIN_INDEX, -1);
        switch (index) {
            case MAIN_INDEX_HOME:
                setCurrentItem(tab_wz);
                // Checking the button here keeps the bottom bar matched to the page, since no
                // click took place.
                rbtHome.setChecked(true);
                // Only the home case also calls onLazyLoad on the existing home fragment.
                loadHome();
                break;
            case MAIN_INDEX_WELFARE:
                setCurrentItem(tab_welfare);
                rbtWelfare.setChecked(true);
                break;
            case MAIN_INDEX_MAKE_MONEY:
                setCurrentItem(tab_make_money);
                rbtMakeMoney.setChecked(true);
                break;
            case MAIN_INDEX_ORDER:
                setCurrentItem(tab_order);
                rbtOrder.setChecked(true);
                break;
            case MAIN_INDEX_MY:
                setCurrentItem(tab_my);
                rbtMy.setChecked(true);
                break;
            case MAIN_INDEX_BRAND:
                setCurrentItem(tab_brand);
                rbtBrand.setChecked(true);
                break;
            default:
                initUriData(intent);
                break;

        }
    }

    private void loadHome() {
        Fragment fragment = getFragmentByIndex(tab_wz);
        // The fragment is null if page 0 was never created, and then nothing is reloaded.
        if (fragment != null && fragment instanceof HomeIndexFragment) {
            HomeIndexFragment mHomeIndexFragment = (HomeIndexFragment) fragment;
            mHomeIndexFragment.onLazyLoad();
        }

    }

    public Fragment getFragmentByIndex(int index) {
        // Rebuilds the tag that FragmentPagerAdapter gives its fragments, android:switcher:<pager
        // id>:<item id>; the item id equals the position because getItemId is not overridden.
        String fragmentName = "android:switcher:" + R.id.mainVp + ":" + index;
        return getSupportFragmentManager().findFragmentByTag(fragmentName);
    }

    /**
     * 注册广播的方法
     */
    private void registerMyReceiver() {
        //创建广播接收者
        mNetworkReceiver = new NetworkReceiver(this);
        //设置过滤器   ------当网络发生变化的action
        IntentFilter mNetworkFilter = new IntentFilter();
        mNetworkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        //注册
        registerReceiver(mNetworkReceiver, mNetworkFilter);
    }

    /**
     * 再来一次
     */
    @Override
    public void onBackPressed() {
        // Exits only when this press comes within 2000 ms of the last toast: a press at 10000
        // stores 10000, a press at 11500 then exits because 12000 > 11500, while a press at 12500
        // shows the toast again and restarts the window.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            ToastUtils.show(getString(R.string.module_main_back_text));
            mBackPressed = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check and the reset keep unregisterReceiver from running twice.
        if (mNetworkReceiver != null) {
            unregisterReceiver(mNetworkReceiver);//取消注册广播
            mNetworkReceiver = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter.clearTabs();
        }
        // Releases the sound pool that SoundPoolUtil holds for this context before the activity is
        // torn down.
        SoundPoolUtil.getInstance(this).destroy();
        super.onDestroy();
    }

    /**
     * Serves pages from mTabInfoList in insertion order and keeps each created fragment in cache,
     * keyed by its tab title, so tab titles must be distinct or two pages would share one
     * fragment.
     */
    static class FragmentViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds one page's title, resource id, class to instantiate and arguments bundle.
         */
        static final class TabInfo {
            private final String tag;
            private final int resId;
            private final Class<?> clss;
            private final Bundle bundle;

            TabInfo(String _tag, int _resId, Class<?> _class, Bundle _bundle) {
                tag = _tag;
                resId = _resId;
                clss = _class;
                bundle = _bundle;
            }
        }

        private List<TabInfo> mTabInfoList = new ArrayList<>();
        private HashMap<String, Fragment> cache = new HashMap<>();
        private Context mContext;

        FragmentViewPagerAdapter(FragmentActivity activity) {
            super(activity.getSupportFragmentManager());
            mContext = activity;
        }

        void addTab(String tag, int resId, Class<?> mClass, Bundle bundle) {
            TabInfo info = new TabInfo(tag, resId, mClass, bundle);
            mTabInfoList.add(info);
            // Calling notifyDataSetChanged after every add keeps getCount in step with the list
            // the pager reads.
            notifyDataSetChanged();
        }

        /**
         * Empties only the tab list; fragments already in cache stay there.
         */
        void clearTabs() {
            mTabInfoList.clear();
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // Looks up the cache by title first; on a miss it creates the fragment from the tab's
            // class and bundle and stores it, so a later call for the same position returns that
            // same instance.
            Fragment fragment = cache.get(getPageTitle(position));
            if (fragment == null) {
                TabInfo info = mTabInfoList.get(position);
                fragment = Fragment.instantiate(mContext, info.clss.getName(), info.bundle);
                cache.put(info.tag, fragment);
                return fragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            TabInfo info = mTabInfoList.get(position);
            return info.tag;
        }


        @Override
        public int getCount() {
            // Six after addFragment, 0 after clearTabs.
            return mTabInfoList.size();
        }
    }

}
