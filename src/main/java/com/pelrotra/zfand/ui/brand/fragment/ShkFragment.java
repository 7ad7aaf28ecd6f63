/*
 * Loads the brand-street page in one request and fills three lists from it: a two-column advert
 * grid, the exhibitions running now and the ones starting soon. initView must run before
 * onLazyLoad, because it creates the model and the adapters that getExhibit uses. A pull on
 * refreshLayout repeats the same request through onRefresh, and every outcome of the request ends
 * the refresh spinner. The two shop adapters run countdowns, which the fragment starts on resume,
 * pauses on pause and releases when its view is destroyed.
 */
package com.pelrotra.zfand.ui.brand.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseLazyFragment;
import com.pelrotra.zfand.beans.HomeBean;
import com.pelrotra.zfand.beans.ShkIndexBean;
import com.pelrotra.zfand.ui.WebH5Activity;
import com.pelrotra.zfand.ui.brand.OnShkInterface;
import com.pelrotra.zfand.ui.brand.adapter.ShkAdvertAdapter;
import com.pelrotra.zfand.ui.brand.adapter.ShkShopAdapter;
import com.pelrotra.zfand.ui.brand.model.ShkModel;
import com.pelrotra.zfand.ui.brand.model.ShkModelImpl;

/**
 * 品牌街（闪咖店）首页：广告位、正在进行的展馆和即将开始的展馆。
 */
public class ShkFragment extends BaseLazyFragment implements OnRefreshListener {

    /**
     * 品牌街在主页的 tab 位置，正在进行的展馆显示商品
     */
    private static final int DISPLAY_POSITION = 2;

    private SmartRefreshLayout refreshLayout;
    private View tvShkStartTitle;
    private View tvShkAdvanceTitle;

    private ShkAdvertAdapter mShkAdvertAdapter;
    //正在进行
    private ShkShopAdapter mShkStartAdapter;
    //即将开始
    private ShkShopAdapter mShkAdvanceAdapter;

    private ShkModel mShkModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_shk;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        View view = getView();
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        tvShkStartTitle = view.findViewById(R.id.tvShkStartTitle);
        tvShkAdvanceTitle = view.findViewById(R.id.tvShkAdvanceTitle);
        refreshLayout.setOnRefreshListener(this);
        mShkModel = new ShkModelImpl();

        mShkAdvertAdapter = new ShkAdvertAdapter();
        mShkAdvertAdapter.setOnItemClickListener(new ShkAdvertAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The advert's action and path decide where the tap leads; see toWebAndAct.
                toWebAndAct(mShkAdvertAdapter.getItem(position));
            }
        });
        // Adverts sit two per row, while both shop lists below use a single column.
        initList((RecyclerView) view.findViewById(R.id.rvShkAdvert), new GridLayoutManager(getActivity(), 2), mShkAdvertAdapter);

        mShkStartAdapter = new ShkShopAdapter();
        // Both shop adapters get the same display position, so the two lists differ only in the
        // data flag passed in getExhibit.
        mShkStartAdapter.setDisplayPosition(DISPLAY_POSITION);
        initList((RecyclerView) view.findViewById(R.id.rvShkStartShop), new LinearLayoutManager(getActivity()), mShkStartAdapter);

        mShkAdvanceAdapter = new ShkShopAdapter();
        mShkAdvanceAdapter.setDisplayPosition(DISPLAY_POSITION);
        initList((RecyclerView) view.findViewById(R.id.rvShkAdvanceShop), new LinearLayoutManager(getActivity()), mShkAdvanceAdapter);
    }

    private void initList(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        // 列表在 NestedScrollView 里，由外层滚动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onLazyLoad() {
        getExhibit();
    }

    private void getExhibit() {
        mShkModel.getExhibit(ApiConstants.shk_index, new OnShkInterface<ShkIndexBean>() {
            @Override
            public void onSuccess(ShkIndexBean result) {
                // finishRefresh runs in all three callbacks, before anything else, so the spinner
                // stops even when the result is null or the call fails.
                refreshLayout.finishRefresh();
                if (result == null) {
                    return;
                }
                // The start list is passed true and the advance list false; that flag is the only
                // difference between the two shop data calls.
                mShkAdvertAdapter.addData(result.getAdvertList());
                mShkStartAdapter.addData(result.getStartExhibitArray(), true);
                mShkAdvanceAdapter.addData(result.getAdvanceExhibitArray(), false);
                // 没有展馆时不显示对应的标题
                tvShkStartTitle.setVisibility(mShkStartAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                tvShkAdvanceTitle.setVisibility(mShkAdvanceAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String o) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFail() {
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 广告跳转：action 0 打开应用内页面，其余打开网页
     */
    private void toWebAndAct(HomeBean.ZfPublicClass result) {
        // A null advert, an empty path or action -1 does nothing. For example, action 0 with a
        // non-empty path routes inside the app through the base activity, and action 3 with the
        // same path opens it in WebH5Activity.
        if (result == null || TextUtils.isEmpty(result.getPath()) || result.getAction() == -1) return;
        if (result.getAction() == 0) {
            getBaseActivity().toRouteActivity(result.getPath());
        } else {
            WebH5Activity.toWebH5(result.getPath());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh sends the same request as the first lazy load.
        getExhibit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapters exist only after initView, so a resume that comes earlier must skip them.
        // Both shop adapters are created together, so checking one covers both.
        if (mShkStartAdapter != null) {
            mShkStartAdapter.startCountDown();
            mShkAdvanceAdapter.startCountDown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mShkStartAdapter != null) {
            mShkStartAdapter.pauseCountDown();
            mShkAdvanceAdapter.pauseCountDown();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdowns are released together with the view they draw into.
        if (mShkStartAdapter != null) {
            mShkStartAdapter.destoryCountDownView();
            mShkAdvanceAdapter.destoryCountDownView();
        }
    }
}
