/*
 * Shows one paged list of the user's collected items, either goods or albums, chosen by the type
 * string that newInstance stores in the arguments. initView reads that type and builds the model.
 * onResume, pull-to-refresh and a successful cancel all restart at page 1, and onLoadMore asks for
 * the next page. The model reports back through onSuccess, onError or onFail. These merge the page
 * into mData and switch between the list and the empty view on the activity's handler. pageIndex
 * is shared state: it decides whether a result replaces or extends mData, and it is rolled back
 * when a later page fails.
 */
package com.pelrotra.zfand.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseFragment;
import com.pelrotra.zfand.beans.TbGoodsBean;
import com.pelrotra.zfand.ui.home.OnHomeInterface;
import com.pelrotra.zfand.ui.home.activity.JdAlbumDetailActivity;
import com.pelrotra.zfand.ui.home.activity.JdGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.PddAlbumDetailActivity;
import com.pelrotra.zfand.ui.home.activity.PddGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.TbGoodsDetailActivity;
import com.pelrotra.zfand.ui.home.activity.TbkAlbumDetailActivity;
import com.pelrotra.zfand.ui.home.model.CollectionModel;
import com.pelrotra.zfand.ui.home.model.impl.CollectionModelImpl;
import com.pelrotra.zfand.ui.mine.adapter.CollectionAdapter;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：收藏的子界面
 * =====================================
 */

public class CollectionChildFragment extends BaseFragment implements XRecyclerView.LoadingListener, OnRefreshListener, OnHomeInterface<List<TbGoodsBean>> {

    private final static String TAG = CollectionChildFragment.class.getSimpleName();

    @BindView(R.id.mEmptyLayoutView)
    EmptyLayoutView mEmptyLayoutView;
    @BindView(R.id.xrvDataLayout)
    XRecyclerView xrvDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CollectionAdapter mCollectionAdapter;
    /**
     * Rows from every page loaded since the last page-1 request. It is created lazily in onSuccess
     * and dropped in onDestroyView.
     */
    private List<TbGoodsBean> mData;
    private CollectionModel mCollectionModel;
    /**
     * "1" means goods and any other value means albums. It selects both the request and the detail
     * screen a tap opens.
     */
    private String type;
    /**
     * The page being requested. The value 1 makes the next result replace mData instead of
     * appending to it.
     */
    private int pageIndex = 1;
    private static final String COLLECTION_TYPE = "collection_type";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping mData here means the first onSuccess after the view is recreated starts from an
        // empty list.
        if (mData != null) {
            mData.clear();
            mData = null;
        }
    }

    /**
     * 商品
     * 专辑
     */
    public static CollectionChildFragment newInstance(String type) {
        CollectionChildFragment mCollectionChildFragment = new CollectionChildFragment();
        // The type is kept in the arguments bundle so initView can read it back, even when the
        // fragment is recreated.
        Bundle bundle = new Bundle();
        bundle.putString(COLLECTION_TYPE, type);
        mCollectionChildFragment.setArguments(bundle);
        return mCollectionChildFragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_mine_collection_child;
    }

    @Override
    protected void initView(Bundle state) {
        // A missing argument falls back to "1", the goods list.
        type = getArguments().getString(COLLECTION_TYPE, "1");
        mCollectionModel = new CollectionModelImpl();
        //下啦刷新
        initRefresh();
    }

    /**
     * Wires the list to this fragment for load-more and the refresh layout for pull-to-refresh.
     * The adapter listener sends taps to a detail screen, and long presses or delete taps to a
     * confirmation dialog.
     */
    private void initRefresh() {
        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrvDataLayout.setLoadingListener(this);
        //商品收藏适配器
        mCollectionAdapter = new CollectionAdapter();
        mCollectionAdapter.setOnItemClickListener(new CollectionAdapter.OnItemClickListener() {


            @Override
            public void onShare(int position) {

            }


            /**
             * 删除收藏
             * @param position
             */
            @Override
            public void onLongitemLayout(int position) {
                TbGoodsBean result = mCollectionAdapter.getItem(position);
                openLoginOutDialog(result.getId(),result.getPlatform());
            }

            @Override
            public void itemLayout(int position) {
                TbGoodsBean result = mCollectionAdapter.getItem(position);
                // Platforms "1" and "2" each have their own screen, and any other platform,
                // including null, goes to the third. For example, type "1" with platform "1"
                // passes both the id and the picture, while platform "2" passes only the id.
                if (type.equals("1")) {
                    //商品
                    if ("1".equals(result.getPlatform())) {
                        TbGoodsDetailActivity.toTbGoodsDetail(result.getId(), result.getPic());
                    } else if ("2".equals(result.getPlatform())) {
                        JdGoodsDetailActivity.toJdGoodsDetail(result.getId());
                    } else {
                        PddGoodsDetailActivity.toPddGoodsDetail(result.getId());
                    }
                } else {
                    //专辑
                    if ("1".equals(result.getPlatform())) {
                        TbkAlbumDetailActivity.toTbkAlbumDetail(result.getId());
                    } else if ("2".equals(result.getPlatform())) {
                        JdAlbumDetailActivity.toJdAlbumDetail(result.getId());
                    } else {
                        PddAlbumDetailActivity.toPddAlbumDetail(result.getId());
                    }
                }
            }

            /**
             * 删除收藏
             * @param position
             */
            @Override
            public void onDelete(int position) {
                TbGoodsBean result = mCollectionAdapter.getItem(position);
                openLoginOutDialog(result.getId(),result.getPlatform());
            }


        });
        xrvDataLayout.setAdapter(mCollectionAdapter);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Reloads page 1 every time the fragment resumes, so returning from a detail screen shows the
     * current collection.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh(type);
    }

    /**
     * Only stops the pull-to-refresh animation. Each success and failure path calls it, so the
     * header does not keep spinning.
     */
    public void showProgressBar() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reuses the current type, so a pull keeps the same goods or albums list.
        onRefresh(type);
    }

    public void onRefresh(String type) {
        this.type = type;
        // Skips the request while the list reports it is already loading, so a refresh cannot
        // overlap a load-more; pageIndex is left as it is.
        if (xrvDataLayout.isLoadData()) return;
        // The list's paging markers are reset along with pageIndex, so load-more starts over from
        // the first page.
        pageIndex = 1;
        xrvDataLayout.setPreviousTotal(0);
        xrvDataLayout.setIsnomore(false);
        getCollectionList(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is raised before the request so onSuccess appends. loadMoreComplete below runs
        // after loadMoreTime whether or not the response has arrived.
        pageIndex++;
        getCollectionList(pageIndex);
        getBaseActivity().mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新结束，必须调用，否则会影响loading状态的变化
                xrvDataLayout.loadMoreComplete();
            }
        }, xrvDataLayout.loadMoreTime);
    }


    /**
     * 收藏商品列表
     *
     * @param pageIndex
     */
    private void getCollectionList(int pageIndex) {
        // This fragment is passed as the callback. The result is handled with whatever pageIndex
        // holds when it arrives, not necessarily the page that was requested.
        mCollectionModel.getCollectionList(ApiConstants.favorite_list, type, pageIndex, CollectionChildFragment.this);
    }


    /**
     * 取消收藏
     */
    private void cancelCollection(String goods_id, String platform) {
        String folder;
        // Platforms "1" and "2" keep their own value as the folder, and anything else, including
        // null, becomes "3".
        if ("1".equals(platform)) {
            folder = "1";
        } else if ("2".equals(platform)) {
            folder = "2";
        } else {
            folder = "3";
        }
        if (mCollectionModel != null) {
            mCollectionModel.toCollection(ApiConstants.favorite_cancel, type, folder, goods_id, new OnHomeInterface<Integer>() {
                @Override
                public void onSuccess(Integer result) {
                    // Calls onResume to rerun the page-1 reload, so the removed item disappears.
                    // The empty onError and onFail leave the list as it was.
                    onResume();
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
     * 打开删除确认对话框
     */
    private void openLoginOutDialog(String deleteId,String platform) {
        // Only onConfirm sends the cancel request, and the dialog is dismissed before the request
        // starts.
        LoginOutDialogFragment mLoginOutDialogFragment = LoginOutDialogFragment.newInstance(getString(R.string.module_dialog_delete_address));
        mLoginOutDialogFragment.show(getActivity().getFragmentManager(), "LoginOutDialogFragment");
        mLoginOutDialogFragment.setMySuccessInterface(new LoginOutDialogFragment.LoginOutInterface() {
            @Override
            public void onConfirm() {
                mLoginOutDialogFragment.dismiss();
                cancelCollection(deleteId,platform);
            }

        });

    }


    /**
     * Example: page 1 returns 10 rows, so mData holds 10. A load-more with pageIndex 2 then
     * returns 5, which are appended to make 15. The adapter always receives the whole of mData
     * together with the type.
     */
    @Override
    public void onSuccess(List<TbGoodsBean> result) {
        try {
            // Returns before any list or view work once the fragment is detached.
            if (isDetached()) return;
            if (mData == null) {
                mData = new ArrayList<>();
            }
            if (pageIndex == 1) {
                mData.clear();
            }
            mData.addAll(result);
            mCollectionAdapter.addData(type, mData);
            // View changes are posted to the activity handler and check isAdded again, because the
            // fragment may be removed before the message runs.
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showProgressBar();
                    if (isAdded()) {
                        if (mData != null && mData.size() > 0) {
                            xrvDataLayout.setVisibility(View.VISIBLE);
                            mEmptyLayoutView.setVisibility(View.GONE);
                        } else {
                            mEmptyLayoutView.setVisibility(View.VISIBLE);
                            xrvDataLayout.setVisibility(View.GONE);
                            // An empty result shows the goods hint for type "1" and the album hint
                            // otherwise.
                            if (type.equals("1")) {
                                mEmptyLayoutView.setContent(getString(R.string.module_mine_collection_goods_hint));
                            } else {
                                mEmptyLayoutView.setContent(getString(R.string.module_shop_collection_album_hint));
                            }
                            mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_collection);
                        }

                    }
                }
            });

        } catch (Exception ignored) {
            // Frame 1 of a new Throwable is whatever called onSuccess, so the logged line number
            // is the caller's, not the line that threw.
            ExceptionUtils.getInstance().logger(ignored.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }

    }

    @Override
    public void onError(String t) {
        // A failed later page keeps the rows shown and takes pageIndex back; a failed first page
        // hides the list and shows a message.
        if (pageIndex > 1) {
            // Example: a failure on page 3 drops pageIndex to 2, and the next load-more asks for
            // page 3 again.
            pageIndex--;
            showProgressBar();
            return;
        }
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showProgressBar();
                    xrvDataLayout.setVisibility(View.GONE);
                    mEmptyLayoutView.setVisibility(View.VISIBLE);
                    // A fixed loading-error text is shown, and the message t is not displayed.
                    mEmptyLayoutView.setContent(getString(R.string.module_loading_error));
                    mEmptyLayoutView.setImage(R.mipmap.ic_layout_error);
                }
            });
        }
    }

    /**
     * Uses the same rollback as onError, but a failed first page shows the no-network text and
     * image.
     */
    @Override
    public void onFail() {
        if (pageIndex > 1) {
            pageIndex--;
            showProgressBar();
            return;
        }
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showProgressBar();
                    xrvDataLayout.setVisibility(View.GONE);
                    mEmptyLayoutView.setVisibility(View.VISIBLE);
                    mEmptyLayoutView.setContent(getString(R.string.module_network_fail));
                    mEmptyLayoutView.setImage(R.mipmap.ic_layout_no_network);
                }
            });
        }
    }

}
