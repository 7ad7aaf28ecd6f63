/*
 * Shows a paged list of hot goods fetched through JdGoodsModel for a category and sort, with one
 * empty-state view reused for no data, server errors and network failures. onViewCreated reads the
 * category from the arguments, creates the model and sets up the list and adapter; initView then
 * starts the first-page load through initJdHotGoodsData. Results come back through OnHomeInterface
 * callbacks, and each handler reads the shared pageIndex to decide whether to replace, append or
 * roll back. onLoadMore advances pageIndex and requests the next page with the stored category and
 * sort. View changes are posted to the base activity's handler.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseFragment;
import com.pelrotra.zfand.beans.JdGoodsBean;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.adapter.jd.JdHotGoodsAdapter;
import com.pelrotra.zfand.ui.home.model.JdGoodsModel;
import com.pelrotra.zfand.ui.home.model.impl.JdGoodsModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.LogUtils;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/*
 * 京东热销
 * */
public class JdHotGoodsFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.rvJdHotList)
    XRecyclerView rvJdHotList;
    @BindView(R.id.mEmptyLayoutView)
    EmptyLayoutView mEmptyLayoutView;
    /**
     * Current category and sort, kept so onLoadMore can request later pages with the same filter.
     */
    private String hot_cat, hot_sort;
    private JdGoodsModel mJdGoodsModel;
    /**
     * 1-based page last requested; the value 1 means the list is rebuilt from scratch.
     */
    private int pageIndex;
    private static final String TAG = "JdHotGoodsFragment";

    private JdHotGoodsAdapter mJdHotGoodsAdapter;
    private List<JdGoodsBean> mJdGoodsBeanList;
    /**
     * Holds the category passed to newInstance; SAVE_SORT_STATE is never written there, so the
     * sort always starts empty.
     */
    private static String SAVE_CART_STATE = "cart_state";
    private static String SAVE_SORT_STATE = "sort_state";

    public static JdHotGoodsFragment newInstance(String hotValue) {
        JdHotGoodsFragment mJdHotGoodsFragment = new JdHotGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SAVE_CART_STATE, hotValue);

        mJdHotGoodsFragment.setArguments(bundle);
        return mJdHotGoodsFragment;
    }

    /**
     * Stores the filter and resets pageIndex to 1 even when no request is made. A fetch happens
     * only while rvJdHotList.isLoadData() is false, and first resets the list's paging state.
     */
    public void initJdHotGoodsData(String catData, String sortData) {
        hot_cat = catData;
        hot_sort = sortData;
        pageIndex = 1;
        LogUtils.logi("JdHotGoodsFragmentcat:" + catData + "sort:" + sortData);
        if (!rvJdHotList.isLoadData()) {
            rvJdHotList.setPreviousTotal(0);
            rvJdHotList.setIsnomore(false);
            getJdHotGoods(catData, sortData, pageIndex);
            LogUtils.logi("JdHotGoodsFragmentcat:" + catData + "sort:" + sortData);

        }
    }

    /**
     * @param cat  分类
     * @param sort 排序
     */
    private void getJdHotGoods(String cat, String sort, int page) {
        // The handlers read pageIndex when the response arrives, not the page passed here.
        mJdGoodsModel.getJdHotGoods(ApiConstants.jtk_hot, cat, sort, page, new OnHomeInterface<List<JdGoodsBean>>() {
            @Override
            public void onSuccess(List<JdGoodsBean> result) {
                setJdHotGoodsList(result);
            }

            @Override
            public void onError(String error) {
                loadError();
            }

            @Override
            public void onFail() {
                loadFail();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the fragment was made by newInstance; without arguments getArguments() returns
        // null and this line throws.
        hot_cat = getArguments().getString(SAVE_CART_STATE);
        hot_sort = getArguments().getString(SAVE_SORT_STATE, "");
        // The model and the adapter must exist before initJdHotGoodsData runs, because it calls
        // the model and the callbacks use the adapter.
        mJdGoodsModel = new JdGoodsModelImpl();
        initRecyclerView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_jd_hot_goods_child;
    }

    @Override
    protected void initView(Bundle state) {
        initJdHotGoodsData(hot_cat, hot_sort);

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        rvJdHotList.setHasFixedSize(true);
        rvJdHotList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvJdHotList.setLoadingListener(this);
        mJdHotGoodsAdapter = new JdHotGoodsAdapter();
        rvJdHotList.setAdapter(mJdHotGoodsAdapter);
    }

    /**
     * 设置数据
     *
     * @param result
     */
    private void setJdHotGoodsList(List<JdGoodsBean> result) {
        try {
            // A response that arrives after the fragment is detached is dropped.
            if (isDetached()) return;
            if (mJdGoodsBeanList == null) {
                mJdGoodsBeanList = new ArrayList<>();
            }
            // Page 1 replaces the list and later pages append. Example: page 1 brings 10 items,
            // giving 10; page 2 brings 10 more, giving 20.
            if (pageIndex == 1) {
                mJdGoodsBeanList.clear();
            }
            mJdGoodsBeanList.addAll(result);
            // The adapter receives this same list instance on every page.
            mJdHotGoodsAdapter.setmDate(mJdGoodsBeanList);

            //数据加载完成，状态隐藏
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) return;//页面已销毁
                    // An empty later page leaves earlier items, so the list stays shown; the empty
                    // view appears only when the whole list is empty.
                    if (mJdGoodsBeanList != null && mJdGoodsBeanList.size() > 0) {
                        mEmptyLayoutView.setVisibility(View.GONE);
                        rvJdHotList.setVisibility(View.VISIBLE);//显示列表
                    } else {
                        mEmptyLayoutView.setVisibility(View.VISIBLE);
                        mEmptyLayoutView.setContent(getString(R.string.module_network_data_empty));
                        mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_order);
                        rvJdHotList.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception ex) {
            // Stack frame 1 is whatever called this method, so the logged line number points
            // there.
            ExceptionUtils.getInstance().logger(ex.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    /**
     * 服务器查询错误
     */
    private void loadError() {
        // Fails a later page quietly: pageIndex steps back so the next load-more asks for the same
        // page again. Example: page 3 fails, so pageIndex goes to 2, and the next onLoadMore
        // requests 3 again. Only a first-page error shows the error view.
        if (pageIndex > 1) {
            pageIndex--;
            return;
        }
        if (!isAdded()) return;
        getBaseActivity().mHandler.post(new Runnable() {
            @Override
            public void run() {
                rvJdHotList.setVisibility(View.GONE);
                mEmptyLayoutView.setVisibility(View.VISIBLE);
                mEmptyLayoutView.setContent(getString(R.string.module_loading_error));
                mEmptyLayoutView.setImage(R.mipmap.ic_layout_error);
            }
        });
    }

    /**
     * 加载失败
     */
    private void loadFail() {
        // Same rollback as loadError, but a first-page failure shows the network-failure message
        // and image.
        if (pageIndex > 1) {
            pageIndex--;
            return;
        }
        if (!isAdded()) return;
        getBaseActivity().mHandler.post(new Runnable() {
            @Override
            public void run() {
                rvJdHotList.setVisibility(View.GONE);
                mEmptyLayoutView.setVisibility(View.VISIBLE);
                mEmptyLayoutView.setContent(getString(R.string.module_network_fail));
                mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_network);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // pageIndex rises before the response; loadError and loadFail undo this if the request
        // fails.
        pageIndex++;
        getJdHotGoods(hot_cat, hot_sort, pageIndex);

        // The load-more footer is finished after the fixed delay loadMoreTime, whether or not the
        // response has arrived.
        getBaseActivity().mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rvJdHotList.loadMoreComplete();
            }
        }, rvJdHotList.loadMoreTime);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the list means the next successful response rebuilds it from empty.
        if (mJdGoodsBeanList != null) {
            mJdGoodsBeanList.clear();
            mJdGoodsBeanList = null;
        }
    }
}
