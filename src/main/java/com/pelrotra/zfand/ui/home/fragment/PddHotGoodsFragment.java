/*
 * Shows a paged, sortable list of hot goods for one category, loaded through PddGoodsModel. A
 * category set in the arguments and a sort code start the first load, and initRb changes the sort
 * code from the sort buttons and restarts at page 1. onLoadMore asks for the next page. Each reply
 * is checked against requestSeq, so a reply from an older query is ignored. A page-1 reply
 * replaces the list, a later page is appended, and the empty or error view is swapped in on the
 * activity's handler. pageIndex, requestSeq and the list are shared by all these paths.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseFragment;
import com.pelrotra.zfand.beans.PddGoodsBean;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.adapter.ddk.PddHotGoodsAdapter;
import com.pelrotra.zfand.ui.home.model.PddGoodsModel;
import com.pelrotra.zfand.ui.home.model.impl.PddGoodsModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PddHotGoodsFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    private static final String TAG = "PddHotGoodsFragment";
    /**
     * Argument key holding the category, written by newInstance and read in onViewCreated.
     */
    private static String SAVE_CART_STATE = "cart_state";
    /**
     * newInstance never writes this key, so fragments made there start with the default sort code
     * "0".
     */
    private static String SAVE_SORT_STATE = "sort_state";

    @BindView(R.id.ndvPddHotGoodsChild)
    EmptyLayoutView ndvPddHotGoodsChild;
    @BindView(R.id.rvPddHotList)
    XRecyclerView rvPddHotList;
    @BindView(R.id.rbPddHotGoodsDefault)
    RadioButton rbPddHotGoodsDefault;
    @BindView(R.id.rbPddHotGoodsRate)
    RadioButton rbPddHotGoodsRate;
    @BindView(R.id.rbPddHotGoodsPrice)
    RadioButton rbPddHotGoodsPrice;
    @BindView(R.id.rbPddHotGoodsSalesVolume)
    RadioButton rbPddHotGoodsSalesVolume;
    @BindView(R.id.rbPddHotGoodsRateTop)
    RadioButton rbPddHotGoodsRateTop;
    @BindView(R.id.rbPddHotGoodsRateBottom)
    RadioButton rbPddHotGoodsRateBottom;
    @BindView(R.id.rbPddHotGoodsPriceTop)
    RadioButton rbPddHotGoodsPriceTop;
    @BindView(R.id.rbPddHotGoodsPriceBottom)
    RadioButton rbPddHotGoodsPriceBottom;
    @BindView(R.id.rbPddHotGoodsSalesTop)
    RadioButton rbPddHotGoodsSalesTop;
    @BindView(R.id.rbPddHotGoodsSalesBottom)
    RadioButton rbPddHotGoodsSalesBottom;

    /**
     * The current category and sort code, sent with every request, including load-more pages.
     */
    private String hot_cat;
    private String hot_sort;


    private PddHotGoodsAdapter mPddHotGoodsAdapter;
    private PddGoodsModel mPddGoodsModel;

    //上拉加载更多
    private int pageIndex;
    /**
     * Raised on every fresh query; replies to requests from an earlier query are dropped.
     */
    private int requestSeq;
    /**
     * Each flag flips on every click of its own sort type and is not reset when another type or
     * the default is chosen, so the direction alternates per type.
     */
    private boolean isPriceTop;//价格选择上下
    private boolean isSalesTop;//销量选择上下
    private boolean isRateTop;//佣率选择上下

    /**
     * These four codes only select a branch in initRb and are never sent to the model.
     */
    private final int PRICE_TYPE = 100;//价格选择
    private final int SALES_TYPE = 101;//销量选择
    private final int RATE_TYPE = 102;//佣率选择
    private final int DEFAULT_TYPE = 103;

    /**
     * Holds the growing list handed to the adapter. It is null before the first reply and after
     * onDestroyView.
     */
    private List<PddGoodsBean> mPddGoodsBeanList;


    /**
     * The category is stored in the arguments rather than a field so that onViewCreated can read
     * it back from getArguments.
     */
    public static PddHotGoodsFragment newInstance(String cart_state) {
        PddHotGoodsFragment mPddHotGoodsFragment = new PddHotGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SAVE_CART_STATE, cart_state);
        mPddHotGoodsFragment.setArguments(bundle);
        return mPddHotGoodsFragment;
    }

    /**
     * Starts again from page 1 with the given category and sort code. A load still running for an
     * earlier query is ended and its reply is ignored.
     */
    public void initPddHotGoodsData(String cat, String sort) {
        hot_cat = cat;
        hot_sort = sort;
        pageIndex = 1;
        // For example, raising requestSeq from 3 to 4 makes any reply that captured 3 return
        // early, so it cannot overwrite the new page 1.
        requestSeq++;
        LogUtils.logi("PddHotGoodsFragment" + "cat:" + hot_cat + "sort:" + hot_sort);
        // Any load-more footer still showing is closed, because that earlier page's reply will now
        // be dropped.
        if (rvPddHotList.isLoadData()) {
            rvPddHotList.loadMoreComplete();
        }
        // The list's previous total and its no-more flag are reset so that load more can fire
        // again for the new query after an earlier one reached its end.
        rvPddHotList.setPreviousTotal(0);
        rvPddHotList.setIsnomore(false);
        getPddHotGoods(hot_cat, hot_sort, pageIndex);
        LogUtils.logi("PddHotGoodsFragment" + "cat:" + hot_cat + "sort:" + hot_sort);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so a failure must undo it, and loadError and
        // loadFail do this.
        pageIndex++;
        getPddHotGoods(hot_cat, hot_sort, pageIndex);
        // The footer is closed after the fixed loadMoreTime delay whether or not the reply has
        // arrived yet.
        getBaseActivity().mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rvPddHotList.loadMoreComplete();
            }
        }, rvPddHotList.loadMoreTime);
    }

    /**
     * Results are appended, or replace the list when the page is 1. Both failure callbacks replace
     * the list with the empty view when the page is 1.
     */
    private void getPddHotGoods(String cat, String sort, int p) {
        // The sequence is captured when the request is sent, so each callback can tell whether a
        // newer query started while it was waiting.
        final int seq = requestSeq;
        mPddGoodsModel.getPddHotGoods(ApiConstants.ddk_hot, cat, sort, p, new OnHomeInterface<List<PddGoodsBean>>() {
            @Override
            public void onSuccess(List<PddGoodsBean> result) {
                if (seq != requestSeq) {
                    return;
                }
                setPddHotGoodsList(result);
            }

            @Override
            public void onError(String error) {
                if (seq != requestSeq) {
                    return;
                }
                loadError();
            }

            @Override
            public void onFail() {
                if (seq != requestSeq) {
                    return;
                }
                loadFail();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must be non-null here, which newInstance ensures, and the sort falls back
        // to "0" when no sort argument is present.
        hot_cat = getArguments().getString(SAVE_CART_STATE);
        hot_sort = getArguments().getString(SAVE_SORT_STATE, "0");
        // The model has to exist before initPddHotGoodsData runs, since every load goes through
        // it.
        mPddGoodsModel = new PddGoodsModelImpl();
        initRecyclerView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_pdd_hot_goods_child;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initPddHotGoodsData(hot_cat, hot_sort);
    }

    private void initRecyclerView() {
        rvPddHotList.setHasFixedSize(true);
        rvPddHotList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPddHotList.setLoadingListener(this);
        mPddHotGoodsAdapter = new PddHotGoodsAdapter();
        rvPddHotList.setAdapter(mPddHotGoodsAdapter);
    }

    @OnClick({R.id.rbPddHotGoodsDefault, R.id.rbPddHotGoodsRate, R.id.rbPddHotGoodsPrice, R.id.rbPddHotGoodsSalesVolume})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rbPddHotGoodsDefault:

                initRb(DEFAULT_TYPE);
                break;
            case R.id.rbPddHotGoodsPrice:
                initRb(PRICE_TYPE);
                break;
            case R.id.rbPddHotGoodsRate:
                initRb(RATE_TYPE);
                break;
            case R.id.rbPddHotGoodsSalesVolume:
                initRb(SALES_TYPE);
                break;
            default:
                break;
        }

    }

    /**
     * Updates the sort order and indicators for the chosen sort type, then reloads the list.
     */
    private void initRb(int type) {
        // Worked example: with isPriceTop false the first price click sends "4" and checks the top
        // indicator, then sets the flag. A second click sends "3" and checks the bottom indicator.
        switch (type) {
            case PRICE_TYPE:
                if (isPriceTop) {//降序
                    hot_sort = "3";
                    rbPddHotGoodsPriceBottom.setChecked(true);
                } else {
                    hot_sort = "4";
                    rbPddHotGoodsPriceTop.setChecked(true);
                }
                isPriceTop = !isPriceTop;
                // The indicators of the other two sort types are unchecked, so only the chosen
                // type shows a direction.
                rbPddHotGoodsSalesTop.setChecked(false);
                rbPddHotGoodsSalesBottom.setChecked(false);
                rbPddHotGoodsRateTop.setChecked(false);
                rbPddHotGoodsRateBottom.setChecked(false);
                break;
            case SALES_TYPE:
                if (isSalesTop) {//降序
                    hot_sort = "5";
                    rbPddHotGoodsSalesBottom.setChecked(true);
                } else {
                    hot_sort = "6";
                    rbPddHotGoodsSalesTop.setChecked(true);
                }
                isSalesTop = !isSalesTop;
                rbPddHotGoodsPriceTop.setChecked(false);
                rbPddHotGoodsPriceBottom.setChecked(false);
                rbPddHotGoodsRateTop.setChecked(false);
                rbPddHotGoodsRateBottom.setChecked(false);
                break;
            case RATE_TYPE:
                if (isRateTop) {//降序
                    hot_sort = "2";
                    rbPddHotGoodsRateBottom.setChecked(true);
                } else {
                    hot_sort = "1";
                    rbPddHotGoodsRateTop.setChecked(true);
                }
                isRateTop = !isRateTop;
                rbPddHotGoodsPriceTop.setChecked(false);
                rbPddHotGoodsPriceBottom.setChecked(false);
                rbPddHotGoodsSalesTop.setChecked(false);
                rbPddHotGoodsSalesBottom.setChecked(false);
                break;
            // The default clears all six indicators and sends "0", but it leaves the three
            // direction flags as they were.
            case DEFAULT_TYPE:
                rbPddHotGoodsPriceTop.setChecked(false);
                rbPddHotGoodsPriceBottom.setChecked(false);
                rbPddHotGoodsSalesTop.setChecked(false);
                rbPddHotGoodsSalesBottom.setChecked(false);
                rbPddHotGoodsRateTop.setChecked(false);
                rbPddHotGoodsRateBottom.setChecked(false);
                hot_sort = "0";
                break;
            default:
                break;
        }

        // Every branch, including an unknown type, reloads from page 1 with the current category
        // and sort code.
        initPddHotGoodsData(hot_cat, hot_sort);
    }

    private void setPddHotGoodsList(List<PddGoodsBean> result) {
        try {
            // A reply that arrives after the fragment is detached is dropped before it touches the
            // list.
            if (isDetached()) {
                return;
            }
            if (mPddGoodsBeanList == null) {
                mPddGoodsBeanList = new ArrayList<>();
            }
            // On page 1 the old items are cleared so the reply replaces them. On page 2 and later
            // the items are appended, for example 20 plus 20 gives 40 rows.
            if (pageIndex == 1) {
                mPddGoodsBeanList.clear();
            }

            mPddGoodsBeanList.addAll(result);
            mPddHotGoodsAdapter.setmDate(mPddGoodsBeanList);
            // The visibility swap is posted to the handler, so it checks isAdded again when it
            // runs later.
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        // After a page-1 reply with no items the empty view is shown. A later page
                        // with no items leaves the earlier rows visible.
                        if (mPddGoodsBeanList != null && mPddGoodsBeanList.size() > 0) {
                            ndvPddHotGoodsChild.setVisibility(View.GONE);
                            rvPddHotList.setVisibility(View.VISIBLE);
                        } else {
                            ndvPddHotGoodsChild.setVisibility(View.VISIBLE);
                            ndvPddHotGoodsChild.setContent(getString(R.string.module_network_data_empty));
                            ndvPddHotGoodsChild.setImage(R.mipmap.ic_layout_no_order);
                            rvPddHotList.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    private void loadError() {
        // When a later page fails, only the page increment is undone and the rows already loaded
        // stay visible. For example, if page 3 fails, pageIndex goes back to 2 and the next load
        // more asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
            return;
        }
        // A page-1 failure hides the list and shows the error view, but only while the fragment is
        // still added.
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    rvPddHotList.setVisibility(View.GONE);
                    ndvPddHotGoodsChild.setVisibility(View.VISIBLE);
                    ndvPddHotGoodsChild.setContent(getString(R.string.module_loading_error));
                    ndvPddHotGoodsChild.setImage(R.mipmap.ic_layout_error);

                }
            });
        }
    }

    /**
     * This matches loadError, except that it uses the network-failure text and image.
     */
    private void loadFail() {
        if (pageIndex > 1) {
            pageIndex--;
            return;
        }
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    rvPddHotList.setVisibility(View.GONE);
                    ndvPddHotGoodsChild.setVisibility(View.VISIBLE);
                    ndvPddHotGoodsChild.setContent(getString(R.string.module_network_fail));
                    ndvPddHotGoodsChild.setImage(R.mipmap.ic_layout_no_network);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list is dropped with the view. The next successful reply creates a new one in
        // setPddHotGoodsList.
        if (mPddGoodsBeanList != null) {
            mPddGoodsBeanList.clear();
            mPddGoodsBeanList = null;
        }
    }

}
