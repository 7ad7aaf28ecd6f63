/*
 * Runs the home search screen: at start it requests hot keywords, loads saved search history,
 * builds three result tabs and shows the hot/history panel. Submitting a term, tapping a hot
 * keyword or tapping a history entry all go through addHistory. addHistory saves the term if new,
 * refreshes history, switches to the result panel and passes the term with the current sort code
 * to the first result fragment. Sort buttons only change serach_sort and resend the current text,
 * and touching the input box switches back to the hot/history panel. View changes go through
 * mHandler, whose pending work onDestroy drops.
 */
package com.pelrotra.zfand.ui.home.activity;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.SearchHotBean;
import com.pelrotra.zfand.db.SearchHistoryController;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.adapter.HomeSearchHistoryAdapter;
import com.pelrotra.zfand.ui.home.fragment.HomeHotGoodsChildFragmentResult;
import com.pelrotra.zfand.ui.home.model.HomeSearchHotModel;
import com.pelrotra.zfand.ui.home.model.impl.HomeSearchHotModelImpl;
import com.pelrotra.zfand.ui.order.adapter.OrderTabAdapter;
import com.pelrotra.zfand.utils.DisplayUtils;
import com.pelrotra.zfand.utils.KeyBordUtils;
import com.pelrotra.zfand.utils.ToastUitls;
import com.pelrotra.zfand.widget.FlowLayout;
import com.pelrotra.zfand.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索
 */
public class HomeSearchActivity extends BaseActivity implements OnHomeInterface<List<SearchHotBean>>, View.OnTouchListener {


    @BindView(R.id.etZgandSearchContent)
    EditText etZgandSearchContent;
    @BindView(R.id.flZgandSearchHot)
    FlowLayout flZgandSearchHot;
    @BindView(R.id.rvZgandSearchHistoryList)
    RecyclerView rvZgandSearchHistoryList;
    @BindView(R.id.llZgandSearchClearHistoryLayout)
    LinearLayout llZgandSearchClearHistoryLayout;
    @BindView(R.id.llZgandSearchHotHistory)
    LinearLayout llZgandSearchHotHistory;
    @BindView(R.id.llZgandSearchResult)
    LinearLayout llZgandSearchResult;
    @BindView(R.id.xtabZgandSearch)
    XTabLayout xtabZgandSearch;
    @BindView(R.id.rbZgandSearchComprehensive)
    RadioButton rbZgandSearchComprehensive;
    @BindView(R.id.rbZgandSearchSalesVolume)
    RadioButton rbZgandSearchSalesVolume;
    @BindView(R.id.rbZgandSearchNewest)
    RadioButton rbZgandSearchNewest;
    @BindView(R.id.rbZgandSearchPrice)
    RadioButton rbZgandSearchPrice;
    @BindView(R.id.rbZgandSearchTop)
    RadioButton rbZgandSearchTop;
    @BindView(R.id.rbZgandSearchBottom)
    RadioButton rbZgandSearchBottom;
    @BindView(R.id.nvpZgandSearch)
    NoScrollViewPager nvpZgandSearch;


    /**
     * Created in initView before getHotData, which skips the request while this is null.
     */
    private HomeSearchHotModel homeSearchHotModel;

    private HomeSearchHistoryAdapter homeSearchHistoryAdapter;

    private List<String> mStringList = new ArrayList<>();
    private boolean isPriceTop; //true 下次点击按价格从高到低，false 下次点击按价格从低到高
    /**
     * Created lazily by queryHistory, which initView calls, so addHistory can rely on it already
     * existing.
     */
    private SearchHistoryController mSearchHistoryController;
    /**
     * Snapshot from the last query; addHistory checks new terms against it to avoid saving
     * duplicates.
     */
    private List<String> mHistoryList;
    /**
     * Created on the activity's thread, the main thread, so posted runnables touch views there;
     * onDestroy clears its queue.
     */
    private Handler mHandler = new Handler();
    /**
     * Starts at "0", so a search made before any sort button is pressed uses that code.
     */
    private String serach_sort = "0"; //搜索排序

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_zgand_search;
    }

    @Override
    public void initView() {
        // Must be set before getHotData, which otherwise does nothing; this call order also makes
        // queryHistory create the history controller before any click can reach addHistory.
        homeSearchHotModel = new HomeSearchHotModelImpl();
        etZgandSearchContent.setOnTouchListener(this);
        getHotData();
        queryHistory();
        addTypeData();
        isHideSearchResult(false);
    }

    @Override
    public void initToolBar() {

    }

    @OnClick({R.id.tvZgandSearchClearHistory, R.id.flZgandSearchBack
            , R.id.tvZgandSearch, R.id.rbZgandSearchComprehensive, R.id.rbZgandSearchSalesVolume
            , R.id.rbZgandSearchNewest, R.id.rbZgandSearchPrice})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.flZgandSearchBack:
                finish();
                break;
            // Sort buttons resend the trimmed input text even if it is empty, and they leave panel
            // visibility unchanged.
            case R.id.rbZgandSearchComprehensive:
                serach_sort = "0"; //综合
                getSearchList(etZgandSearchContent.getText().toString().trim());
                break;
            case R.id.rbZgandSearchNewest:
                serach_sort = "1"; //新品
                getSearchList(etZgandSearchContent.getText().toString().trim());
                break;
            // isPriceTop starts false, so the first tap sends "4" and checks rbZgandSearchTop, the
            // second sends "7" and checks rbZgandSearchBottom, and later taps keep alternating.
            case R.id.rbZgandSearchPrice:
                if (isPriceTop) {
                    serach_sort = "7"; //价格从高到低
                    rbZgandSearchBottom.setChecked(true);
                } else {
                    serach_sort = "4";//价格从低到高
                    rbZgandSearchTop.setChecked(true);
                }
                isPriceTop = !isPriceTop;
                getSearchList(etZgandSearchContent.getText().toString().trim());
                break;
            case R.id.rbZgandSearchSalesVolume:
                serach_sort = "9"; //销量
                getSearchList(etZgandSearchContent.getText().toString().trim());
                break;
            case R.id.tvZgandSearch:
                // Only a non-empty trimmed term is searched; a blank one shows the hint toast and
                // changes nothing.
                if (!TextUtils.isEmpty(etZgandSearchContent.getText().toString().trim())) {
                    addHistory(etZgandSearchContent.getText().toString().trim());
                } else {
                    ToastUitls.showMyToast(getString(R.string.module_zgand_search_key_hint));
                }
                break;
            case R.id.tvZgandSearchClearHistory:
                // Re-querying afterwards finds an empty history, which hides the clear-history
                // layout.
                if (mSearchHistoryController != null) {
                    mSearchHistoryController.delete();
                }
                queryHistory();
                break;
            default:
                break;
        }
    }

    /**
     * Builds three tab titles and one result fragment per title, all of the same search-result
     * kind; getSearchList only ever sends searches to the first.
     */
    private void addTypeData() {

        mStringList.clear();
        mStringList.add("全部");
        mStringList.add("淘宝");
        mStringList.add("京东");

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mStringList.size(); i++) {
            if (xtabZgandSearch != null) {
                xtabZgandSearch.addTab(xtabZgandSearch.newTab().setText(mStringList.get(i)));
            }

            fragments.add(HomeHotGoodsChildFragmentResult.newInstance(HomeHotGoodsChildFragmentResult.SEARCH_RESULT_FIG));
        }

        OrderTabAdapter tabAdapter = new OrderTabAdapter(getSupportFragmentManager(), fragments, mStringList);
        // The adapter check makes a repeat call leave the existing pager and tabs untouched.
        if (nvpZgandSearch != null && nvpZgandSearch.getAdapter() == null) {
            nvpZgandSearch.setNoScroll(true);
            nvpZgandSearch.setAdapter(tabAdapter);
            if (xtabZgandSearch != null) {
                xtabZgandSearch.setupWithViewPager(nvpZgandSearch);
                xtabZgandSearch.setTabsFromPagerAdapter(tabAdapter);

            }
            xtabZgandSearch.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(XTabLayout.Tab tab) {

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

    private void getHotData() {
        if (homeSearchHotModel != null) {
            homeSearchHotModel.getHotkeys(ApiConstants.search_hotkeys, this);
        }
    }

    /**
     * Shared path for submitted, hot and history terms: puts the term in the box, saves it only
     * when it is absent from mHistoryList, then refreshes history, shows the result panel and
     * searches. For example, with history ["shoes"], tapping "shoes" saves nothing but still
     * searches.
     */
    private void addHistory(String historyTest) {

        //是否有历史数据
        etZgandSearchContent.setText(historyTest);
        if (mHistoryList != null && mHistoryList.size() > 0) {
            if (!mHistoryList.contains(historyTest)) {
                mSearchHistoryController.add(historyTest);
            }

        } else {
            mSearchHistoryController.add(historyTest);
        }

        queryHistory();
        isHideSearchResult(true);
        getSearchList(historyTest);

    }

    /**
     * 查询搜索历史
     */
    private void queryHistory() {
        if (mSearchHistoryController == null) {
            mSearchHistoryController = new SearchHistoryController(this);
        }
        mHistoryList = mSearchHistoryController.query();
        // A non-empty history shows the clear-history layout and fills the list; the first time,
        // it creates the adapter, and later calls notify the adapter and pass the newly queried
        // list to addData.
        if (mHistoryList != null && mHistoryList.size() > 0) {
            isHideHistory(true);

            if (homeSearchHistoryAdapter == null) {

                homeSearchHistoryAdapter = new HomeSearchHistoryAdapter();
            } else {
                homeSearchHistoryAdapter.notifyDataSetChanged();
            }
            homeSearchHistoryAdapter.addData(mHistoryList);
            // Each history row tap goes back through addHistory, so it is searched with the
            // current sort.
            homeSearchHistoryAdapter.setMyHistoryInterface(new HomeSearchHistoryAdapter.MyHistoryInterface() {
                @Override
                public void onHistory(String resultTest) {
                    addHistory(resultTest);
                }
            });
            rvZgandSearchHistoryList.setLayoutManager(new LinearLayoutManager(this));
            rvZgandSearchHistoryList.setAdapter(homeSearchHistoryAdapter);
        } else {
            isHideHistory(false);
        }
    }

    /**
     * true shows the clear-history layout and false hides it with GONE; the change is posted, so
     * it runs on the main thread after the current work.
     */
    private void isHideHistory(final boolean isHideHistoryView) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isHideHistoryView) {
                    llZgandSearchClearHistoryLayout.setVisibility(View.VISIBLE);
                } else {
                    llZgandSearchClearHistoryLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * true hides the keyboard, shows the result panel and hides the hot/history panel; false does
     * the reverse without touching the keyboard.
     */
    private void isHideSearchResult(final boolean isHideSearchResult) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isHideSearchResult) {
                    if (etZgandSearchContent != null){
                        KeyBordUtils.hideSoftKeyboard(etZgandSearchContent);
                    }
                    llZgandSearchResult.setVisibility(View.VISIBLE);
                    llZgandSearchHotHistory.setVisibility(View.GONE);
                } else {
                    llZgandSearchResult.setVisibility(View.GONE);
                    llZgandSearchHotHistory.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onSuccess(List<SearchHotBean> result) {
        if (result != null && result.size() > 0) {
            for (final SearchHotBean word : result) {
                if (!TextUtils.isEmpty(word.getWord())) {


                    // Each chip is 30dp tall and as wide as its text, with 5dp side margins and
                    // 12dp side padding; DisplayUtils.dip2px turns those dp values into pixels.
                    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            DisplayUtils.dip2px(30));
                    lp.setMargins(DisplayUtils.dip2px(5), 0, DisplayUtils.dip2px(5), 0);
                    final TextView tv = new TextView(this);
                    tv.setPadding(DisplayUtils.dip2px(12), 0, DisplayUtils.dip2px(12), 0);
                    tv.setTextColor(Color.parseColor("#cc2d2d2d"));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    tv.setText(word.getWord());
                    tv.setGravity(Gravity.CENTER_VERTICAL);
                    tv.setLines(1);
                    tv.setBackgroundResource(R.drawable.shape_search_tvbg);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap passes the chip's text through addHistory, so a hot keyword is
                            // saved to history and searched.
                            addHistory(tv.getText().toString());
                        }
                    });
                    flZgandSearchHot.addView(tv, lp);
                }
            }
        }
    }

    /**
     * Errors and failures of the hot-keyword request are ignored, which leaves the hot area empty.
     */
    @Override
    public void onError(String t) {

    }

    @Override
    public void onFail() {

    }

    /**
     * 将搜索词和排序交给搜索结果页
     */
    private void getSearchList(final String query) {
        // Runs 100 ms later and reads serach_sort at that moment, not when posted; if the first
        // page's fragment cannot be found by then, nothing is searched.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Fragment fragment1 = getFragmentByIndex(0);
                if (fragment1 != null && fragment1 instanceof HomeHotGoodsChildFragmentResult) {
                    HomeHotGoodsChildFragmentResult mZgandHotGoodsChildFragment = (HomeHotGoodsChildFragmentResult) fragment1;
                    mZgandHotGoodsChildFragment.initSearchData(query, serach_sort);

                }
            }
        }, 100);

    }

    /**
     * 获取对应位置的Fragment
     */
    public Fragment getFragmentByIndex(int index) {
        // Finds a pager fragment by a tag built from the pager id and the page index; it returns
        // null unless the adapter registered the fragment under exactly that tag.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.nvpZgandSearch + ":" + index);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the initial press switches back to the hot/history panel; returning false lets the
        // EditText still handle the touch for focus and cursor.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isHideSearchResult(false);
        }

        return false;
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Dropping queued runnables stops posted view changes and the delayed search from
            // running after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();

    }
}
