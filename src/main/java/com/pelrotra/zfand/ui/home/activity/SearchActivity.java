/*
 * Search screen opened by route with an optional keyword and platform code. initView restores the
 * platform from SPUtils, builds the history and hot-word chip lists and a one-page pager holding a
 * SearchGoodsResultFragment, and searches at once if a keyword came in. Keywords arrive through
 * Enter in the edit box, a tap on a history or hot chip, or the launch extra; each path goes
 * through addHistory, which saves the word, redraws history, shows the results panel and calls
 * getSearchList. Sort buttons and the platform popup change search_sort or search_p and search
 * again with the box's text. Visibility switches and hot-word loading are posted to mHandler and
 * run in the order posted, while the search itself runs 100 ms later.
 */
package com.pelrotra.zfand.ui.home.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.App;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.SearchHotBean;
import com.pelrotra.zfand.db.SearchHistoryController;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.order.adapter.OrderTabAdapter;
import com.pelrotra.zfand.ui.home.fragment.SearchGoodsResultFragment;
import com.pelrotra.zfand.ui.home.model.SearchHotModel;
import com.pelrotra.zfand.ui.home.model.impl.SearchHotModelImpl;
import com.pelrotra.zfand.utils.ConstantsUtils;
import com.pelrotra.zfand.utils.DisplayUtils;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.KeyBordUtils;
import com.pelrotra.zfand.utils.SPUtils;
import com.pelrotra.zfand.utils.statebar.ImmersionBar;
import com.pelrotra.zfand.widget.ClearEditText;
import com.pelrotra.zfand.widget.FlowLayout;
import com.pelrotra.zfand.widget.NoScrollViewPager;
import com.pelrotra.zfand.widget.SearchTypePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyword travels as the "key" extra, not in the path, and toHomeSearch must build exactly
 * this path string to reach the screen.
 */
@Route(path = "/app/search?key=")
public class SearchActivity extends BaseActivity implements OnHomeInterface<List<SearchHotBean>>, View.OnTouchListener, View.OnKeyListener {


    private static final String TAG = "SearchActivity";
    @BindView(R.id.ivSearchSelect)
    ImageView ivSearchSelect;
    @BindView(R.id.flSearch)
    FrameLayout flSearch;
    @BindView(R.id.etSearchContent)
    ClearEditText etSearchContent;
    @BindView(R.id.flSearchHot)
    FlowLayout flSearchHot;
    @BindView(R.id.rvSearchHistoryList)
    FlowLayout rvSearchHistoryList;
    @BindView(R.id.llSearchClearHistoryLayout)
    LinearLayout llSearchClearHistoryLayout;
    @BindView(R.id.llSearchHotHistory)
    LinearLayout llSearchHotHistory;
    @BindView(R.id.llSearchResult)
    LinearLayout llSearchResult;
    @BindView(R.id.flSearchSelect)
    FrameLayout flSearchSelect;
    @BindView(R.id.rbSearchTop)
    RadioButton rbSearchTop;
    @BindView(R.id.rbSearchBottom)
    RadioButton rbSearchBottom;
    @BindView(R.id.nvpSearch)
    NoScrollViewPager nvpSearch;

    /**
     * Last result of mSearchHistoryController.query(); addHistory consults it to skip duplicates,
     * so it is only as fresh as the last queryHistory call.
     */
    private List<String> mHistoryList;

    /**
     * Created lazily by whichever of addHistory or queryHistory runs first.
     */
    private SearchHistoryController mSearchHistoryController;

    private SearchHotModel searchHotModel;

    private static final String SEARCH_KEY = "key";
    private static final String SEARCH_GOODS_TYPE = "search_goods_type";
    /**
     * 价格排序
     */
    private boolean isPriceTop;

    /**
     * 排序方式 searchType
     * 0： 综合
     * 1： 销量
     * 2： 最新
     * 3、4： 价格
     */
    private String search_sort = "0";

    /**
     * 电商类型
     * tbk = 淘宝
     * jtk = 京东
     * ddk = 拼多多
     */
    private String search_p;

    /**
     * Launches the screen through ARouter and also stores search_p in SPUtils under the same key,
     * which the new screen's initView reads to set the platform. Any exception is only logged,
     * with the line number of the calling method taken from stack frame 1.
     */
    public static void toHomeSearch(String key, String search_p) {
        try {
            ARouter.getInstance()
                    .build("/app/search?key=")
                    .withString(SEARCH_KEY, key)
                    .withString(SEARCH_GOODS_TYPE, search_p)
                    .navigation();
            // initView later reads this stored value, falling back to "tbk" when nothing was
            // stored.
            SPUtils.getInstance(App.getAppContext()).putString(SEARCH_GOODS_TYPE, search_p);
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    /**
     * Internal codes for the sort buttons, which defaultRbt maps onto the search_sort strings sent
     * with a search: DEFAULT gives "0", SALES "1", ANNUAL "2", and PRICE alternates between "4"
     * and "3".
     */
    private final int PRICE_TYPE = 100;
    private final int SALES_TYPE = 101;
    private final int ANNUAL_TYPE = 102;
    private final int DEFAULT_TYPE = 103;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_home_search;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Touching the box switches back to the hot and history panel; pressing Enter submits its
        // text.
        etSearchContent.setOnTouchListener(this);
        etSearchContent.setOnKeyListener(this);

        search_p = getIntent().getStringExtra(SEARCH_GOODS_TYPE);

        // Must exist before initSpinnerData, whose posted task calls getHotData on it.
        searchHotModel = new SearchHotModelImpl();
        String searchHint = getIntent().getStringExtra(SEARCH_KEY);
        // A launch keyword is saved and searched before the platform is set, yet the delayed
        // search still uses the platform set on the next line, because getSearchList reads
        // search_p only when its task runs.
        if (!TextUtils.isEmpty(searchHint)) {
            addHistory(searchHint);
        }
        initSpinnerData(SPUtils.getInstance(App.getAppContext()).getString(SEARCH_GOODS_TYPE, "tbk"));

        // Redraws history even when addHistory already did, which covers launches without a
        // keyword.
        queryHistory();

        // The pager gets its single results page only here, after any launch search was scheduled;
        // because getSearchList looks the page up only after its 100 ms delay, that earlier search
        // can still find it once attached.
        addTypeData();

        // Posted to the handler after addHistory's own post: a keyword given keeps the results
        // showing.
        isHideSearchResult(!TextUtils.isEmpty(searchHint));
    }


    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @OnClick({R.id.ivSearchSelect, R.id.tvCenter, R.id.tvSearchClearHistory,
            R.id.rbSearchComprehensive, R.id.rbSearchNewest, R.id.rbSearchPrice, R.id.rbSearchSalesVolume})
    public void click(View v) {
        // All seven @OnClick views land here and are told apart by id.
        switch (v.getId()) {
            case R.id.ivSearchSelect:
                // While ConstantsUtils.IS_WAITING_REVIEW is set, tapping the platform icon does
                // nothing.
                if (!ConstantsUtils.IS_WAITING_REVIEW) {
                    openTypeP();
                }
                break;
            case R.id.tvCenter:
                finish();
                break;
            case R.id.tvSearchClearHistory:
                // Deletes stored history, then queryHistory reloads it; an empty result hides
                // llSearchClearHistoryLayout.
                if (mSearchHistoryController != null)
                    mSearchHistoryController.delete();
                queryHistory();
                break;

            case R.id.rbSearchComprehensive:
                defaultRbt(DEFAULT_TYPE, false);
                break;

            case R.id.rbSearchSalesVolume:
                defaultRbt(SALES_TYPE, false);
                break;
            case R.id.rbSearchNewest:
                defaultRbt(ANNUAL_TYPE, false);
                break;
            case R.id.rbSearchPrice:
                // Only the price button passes true, which stops the two arrow radios from being
                // cleared before defaultRbt checks one of them.
                defaultRbt(PRICE_TYPE, true);
                break;
        }
    }

    /**
     * Builds a new popup on every tap, anchored to flSearch; choosing a platform resets search_p,
     * the icon, hint and hot words, then reruns the search with the box's current text.
     */
    private void openTypeP() {
        SearchTypePopupWindow mSearchTypePopupWindow = new SearchTypePopupWindow(this);
        mSearchTypePopupWindow.showPopupWindow(flSearch);
        mSearchTypePopupWindow.setExamClickListener(new SearchTypePopupWindow.ExamClickListenerInterface() {
            @Override
            public void getText(String search_p) {
                initSpinnerData(search_p);
                getSearchList(etSearchContent.getText().toString().trim());
            }
        });
    }

    /**
     * Sets the field, icon and hint for a platform code. Any code other than tbk, jtk or ddk gets
     * the fallback icon and hint and hides flSearchSelect. The code must be non-null, since
     * switching on a null String throws NullPointerException.
     */
    private void initSpinnerData(String search_p) {
        this.search_p = search_p;
        String hint;
        switch (search_p) {
            case "tbk"://淘宝
                ivSearchSelect.setImageResource(R.mipmap.ic_order_tb);
                hint = ConstantsUtils.HINT_TBK;
                flSearchSelect.setVisibility(View.VISIBLE);
                break;
            case "jtk"://京东
                ivSearchSelect.setImageResource(R.mipmap.ic_order_jd);
                hint = ConstantsUtils.HINT_JTK;
                flSearchSelect.setVisibility(View.VISIBLE);
                break;
            case "ddk"://拼多多
                ivSearchSelect.setImageResource(R.mipmap.ic_order_pdd);
                hint = ConstantsUtils.HINT_DDK;
                flSearchSelect.setVisibility(View.VISIBLE);
                break;
            default://花小猫
                ivSearchSelect.setImageResource(R.mipmap.ic_order_hxm);
                hint = ConstantsUtils.HINT_SHK;
                flSearchSelect.setVisibility(View.GONE);
                break;
        }
        etSearchContent.setHint(hint);

        // Hot words are fetched on a posted task for the code passed in, and arrive later in
        // onSuccess, which rebuilds flSearchHot.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getHotData(search_p);
            }
        });
    }

    /**
     * Non-price sorts clear both arrow radios but leave isPriceTop as it was, so the next price
     * tap continues its alternation. Trace: isPriceTop starts false, so the first price tap sends
     * "4" and checks rbSearchTop, the second sends "3" and checks rbSearchBottom, and the third
     * sends "4" again.
     */
    private void defaultRbt(int type, boolean isTop) {
        if (!isTop) {
            rbSearchBottom.setChecked(false);
            rbSearchTop.setChecked(false);
        }
        switch (type) {
            case PRICE_TYPE:
                if (isPriceTop) {
                    search_sort = "3";
                    rbSearchBottom.setChecked(true);
                } else {
                    search_sort = "4";
                    rbSearchTop.setChecked(true);
                }

                isPriceTop = !isPriceTop;
                break;

            case SALES_TYPE:
                search_sort = "1";
                break;
            case ANNUAL_TYPE:
                search_sort = "2";
                break;
            case DEFAULT_TYPE:
                search_sort = "0";
                break;
        }
        // Every sort change searches again with the trimmed box text, even when that text is
        // empty.
        getSearchList(etSearchContent.getText().toString().trim());
    }

    /**
     * 设置nvp的Adapter
     */
    private void addTypeData() {

        List<Fragment> fragments = new ArrayList<>();

        // Exactly one page, at index 0, which getSearchList later fetches by tag.
        fragments.add(SearchGoodsResultFragment.newInstance());

        OrderTabAdapter tabAdapter = new OrderTabAdapter(getSupportFragmentManager(), fragments, new ArrayList<>());

        nvpSearch.setNoScroll(true);
        nvpSearch.setAdapter(tabAdapter);
    }

    /**
     * 获取热门搜索
     */
    private void getHotData(String search_p) {
        // Passes this activity as the callback that receives the hot-word list in onSuccess.
        searchHotModel.getHotKeys(ApiConstants.search_hotkeys, search_p, this);
    }

    /**
     * 添加历史并搜索
     */
    private void addHistory(String historyTest) {

        // Puts the word in the box, saves it unless the cached list already holds it, redraws
        // history, shows the results panel and searches; with a missing or empty cached list it
        // saves without a duplicate check.
        etSearchContent.setText(historyTest);
        if (mSearchHistoryController == null) {
            mSearchHistoryController = new SearchHistoryController(this);
        }
        // The duplicate check uses the list from the last queryHistory, which the call below
        // refreshes after the add.
        if (mHistoryList != null && mHistoryList.size() > 0) {

            if (!mHistoryList.contains(historyTest)) {
                mSearchHistoryController.add(historyTest);
            }
        } else {
            mSearchHistoryController.add(historyTest);
        }
        // Runs again so the new word shows up as a chip at once.
        queryHistory();
        //  搜索调接口进行搜索
        isHideSearchResult(true);

        // The word is searched as given; the Enter path trims it before calling this.
        getSearchList(historyTest);
    }

    /**
     * 查询并显示历史
     */
    private void queryHistory() {
        // Any exception while building chips is logged and swallowed, leaving whatever chips were
        // already drawn.
        try {
            if (mSearchHistoryController == null) {
                mSearchHistoryController = new SearchHistoryController(this);
            }
            mHistoryList = mSearchHistoryController.query();

            // Chips are rebuilt from scratch only when history is non-empty; an empty result just
            // hides the clear-history row.
            if (mHistoryList != null && mHistoryList.size() > 0) {
                isHideHistory(true);

                rvSearchHistoryList.removeAllViews();

                // Each chip is a one-line TextView 30 dp high with 5 dp side margins and 12 dp
                // side padding; tapping it reruns addHistory with its text, which finds it already
                // in the list and so does not store it twice.
                for (final String historyStr : mHistoryList) {

                    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            (int) DisplayUtils.dip2px(30));
                    lp.setMargins((int) DisplayUtils.dip2px(5), 0,
                            (int) DisplayUtils.dip2px(5), 0);

                    final TextView tv = new TextView(this);

                    tv.setPadding((int) DisplayUtils.dip2px(12), 0, (int) DisplayUtils.dip2px(12), 0);
                    tv.setTextColor(Color.parseColor("#2d2d2d"));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    tv.setText(historyStr);
                    tv.setGravity(Gravity.CENTER_VERTICAL);
                    tv.setLines(1);
                    tv.setBackgroundResource(R.drawable.module_search_tv_bg);

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addHistory(tv.getText().toString());
                        }
                    });

                    rvSearchHistoryList.addView(tv, lp);
                }
            } else {
                isHideHistory(false);
            }
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    /**
     * 控制历史布局的显示
     */
    private void isHideHistory(final boolean isHideHistoryView) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // true shows the clear-history row and false hides it; the switch is posted, so it
                // runs after the current call returns.
                if (isHideHistoryView) {
                    llSearchClearHistoryLayout.setVisibility(View.VISIBLE);
                } else {
                    llSearchClearHistoryLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 切换搜索结果与热门、历史布局的显示
     */
    private void isHideSearchResult(final boolean isHideSearchResult) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                // true closes the keyboard, shows results and hides the hot and history panel;
                // false shows that panel again and hides results.
                if (isHideSearchResult) {
                    hideSoftKeyboard();

                    llSearchResult.setVisibility(View.VISIBLE);
                    llSearchHotHistory.setVisibility(View.GONE);
                } else {
                    llSearchResult.setVisibility(View.GONE);
                    llSearchHotHistory.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * 关闭键盘
     */
    private void hideSoftKeyboard() {
        // Does nothing once etSearchContent has been nulled by unbinding.
        if (etSearchContent != null)
            KeyBordUtils.hideSoftKeyboard(etSearchContent);
    }


    @Override
    public void onSuccess(List<SearchHotBean> result) {
        try {
            // A null or empty list leaves the previous hot chips in place; otherwise all chips are
            // replaced, and entries whose word is empty are skipped.
            if (result != null && result.size() > 0) {
                flSearchHot.removeAllViews();

                for (SearchHotBean word : result) {
                    if (!TextUtils.isEmpty(word.getWord())) {
                        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                (int) DisplayUtils.dip2px(30));
                        lp.setMargins((int) DisplayUtils.dip2px(5), 0,
                                (int) DisplayUtils.dip2px(5), 0);

                        final TextView tv = new TextView(this);

                        tv.setPadding((int) DisplayUtils.dip2px(12), 0, (int) DisplayUtils.dip2px(12), 0);
                        tv.setTextColor(Color.parseColor("#2d2d2d"));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        tv.setText(word.getWord());
                        tv.setGravity(Gravity.CENTER_VERTICAL);
                        tv.setLines(1);
                        tv.setBackgroundResource(R.drawable.module_search_tv_bg);

                        // A hot-word tap goes through addHistory, so the word is both saved to
                        // history and searched.
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addHistory(tv.getText().toString());
                            }
                        });

                        flSearchHot.addView(tv, lp);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    /**
     * Errors and failures are ignored, and the hot-word area keeps its previous chips.
     */
    @Override
    public void onError(String t) {

    }

    @Override
    public void onFail() {

    }


    /**
     * 用户搜索
     *
     * @param query 搜索词
     */
    private void getSearchList(final String query) {

        // query is fixed now, but search_p and search_sort are read when the task runs 100 ms
        // later, so a platform or sort change made in between is used. If page 0 is not yet
        // attached or has another type, the search is dropped without notice.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Fragment fragment = getFragmentByIndex(0);

                if (fragment != null && fragment instanceof SearchGoodsResultFragment) {

                    SearchGoodsResultFragment mSearchGoodsResultFragment = (SearchGoodsResultFragment) fragment;

                    mSearchGoodsResultFragment.initSearchData(search_p, query, search_sort);
                }
            }
        }, 100);
    }

    public Fragment getFragmentByIndex(int index) {
        // The tag form "android:switcher:<pager id>:<index>" is how FragmentPagerAdapter tags its
        // pages, so this finds a page only if OrderTabAdapter tags them that way; otherwise it
        // returns null.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.nvpSearch + ":" + index);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the initial press switches back to the hot and history panel; returning false lets
        // the edit text still handle the touch itself.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            isHideSearchResult(false);
        }
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the key-down of Enter, so one press searches once; blank or whitespace-only
        // text is ignored. Returning false lets the edit text handle the key as well.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (!TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
                addHistory(etSearchContent.getText().toString().trim());
            }
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        // Clears the cached history list before the base class tears down.
        if (mHistoryList != null)
            mHistoryList.clear();

        super.onDestroy();
    }
}
