/*
 * Shows the user's card list and keeps it up to date with pull-to-refresh. initView reads the
 * optional head and nickname extras, sets up the list and its adapter, and starts the first load.
 * Each refresh asks CardPackageModel for the list with this activity as the callback and shows the
 * loading view. onSuccess, onError and onFailure hide the loading view and then either fill the
 * adapter or show the empty view with a message. View changes go through mHandler, which is
 * emptied in onDestroy, and tapping an item opens CardPackageDetailActivity with that card's id.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.CardPackageBean;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.adapter.CardPackageAdapter;
import com.pelrotra.zfand.ui.mine.model.CardPackageModel;
import com.pelrotra.zfand.ui.mine.model.impl.CardPackageModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.widget.MyLoading;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class CardPackageActivity extends BaseActivity implements OnMinePublicInterface<List<CardPackageBean>> {

    @BindView(R.id.mldAcctCardPackage)
    MyLoading mldAcctCardPackage;
    @BindView(R.id.ndvAcctCardPackage)
    EmptyLayoutView ndvAcctCardPackage;
    @BindView(R.id.xrvZgand)
    XRecyclerView xrvZgand;
    @BindView(R.id.srlZgand)
    SmoothRefreshLayout srlZgand;
    /**
     * A single list is reused across refreshes. onSuccess clears it and refills it, and the same
     * instance is handed to the adapter.
     */
    private List<CardPackageBean> mData;
    private CardPackageModel cardPackageModel;
    /**
     * Created when the activity is constructed, so runnables posted here run on the thread that
     * created the activity, whichever thread the model calls back on.
     */
    private Handler mHandler = new Handler();
    private CardPackageAdapter cardPackageAdapter;
    private Bundle bundle;
    /**
     * These are the keys a caller uses for the head and nickname extras. They are public and
     * static but not final.
     */
    public static String CARD_HEAD ="card_head";
    public static String CARD_NICKNAME="card_nickname";
    private String card_head;
    private String card_nickname;
    public int getLayoutId() {
        return R.layout.module_activity_mine_card_package;
    }

    public void initView() {
        // The model must exist before initRefreshView runs. Its first onRefresh skips the request
        // when cardPackageModel is null, but still shows the loading view.
        cardPackageModel = new CardPackageModelImpl();
        bundle = getIntent().getExtras();

        // If the screen was started without extras, card_head and card_nickname stay null and are
        // passed to the adapter as null.
        if (bundle !=null){
            card_head = bundle.getString(CARD_HEAD);
            card_nickname = bundle.getString(CARD_NICKNAME);

        }

        xrvZgand.setHasFixedSize(true);
        xrvZgand.setLayoutManager(new LinearLayoutManager(this));
        cardPackageAdapter = new CardPackageAdapter();
        cardPackageAdapter.setOnItemClickListener(new CardPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CardPackageBean result = cardPackageAdapter.getItem(position);
                toCardDetail(result.getId());
            }
        });
        xrvZgand.setAdapter(cardPackageAdapter);

        // Called last because it starts the first load at once, and the results need the adapter
        // to be already created and attached.
        initRefreshView();
    }

    private void initRefreshView() {

        // Load-more is turned off, so every refresh reloads the whole list rather than adding a
        // page.
        srlZgand.setDisableLoadMore(true);
        srlZgand.setEnableNextPtrAtOnce(true);
        srlZgand.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                onRefresh();
            }
        });
        // Starts the first load without waiting for the user to pull.
        onRefresh();
    }


    private void toCardDetail(String card_detail_id) {
        // Adds the id to the same bundle that carried the head and nickname, so the detail screen
        // receives those extras too; a new bundle is used if the screen was opened without extras.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString(CardPackageDetailActivity.CARD_DETAIL_KEY,card_detail_id);
        ActivityUtils.startActivity(CardPackageActivity.this,CardPackageDetailActivity.class,bundle,false);
    }

    @Override
    public void initToolBar() {
        //添加返回按钮  设置 Title
        setUpCommonBackTooblBar(true, getString(R.string.module_card_package));
    }

    /**
     * Also ends the pull-to-refresh animation, so only the MyLoading view shows progress.
     */
    public void showProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                srlZgand.refreshComplete();
                mldAcctCardPackage.show();
            }
        });
    }

    public void hideProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                srlZgand.refreshComplete();
                mldAcctCardPackage.hide();
            }
        });

    }

    /**
     * The request is sent first, and showing the loading view is queued on mHandler rather than
     * done here.
     */
    public void onRefresh() {
        if(cardPackageModel!=null){
            cardPackageModel.getCardList(ApiConstants.card_list, this);
        }
        showProgressBar();
    }


    @Override
    public void onSuccess(List<CardPackageBean> result) {
        hideProgressBar();
        // The list is created on the first success. Clearing it before addAll makes a refresh
        // replace the old cards instead of appending to them.
        if(mData==null){
            mData = new ArrayList<>();
        }
        mData.clear();
        mData.addAll(result);
        cardPackageAdapter.setData(mData);
        // The head and nickname from the extras are passed again on each success, so every load
        // uses the same values.
        cardPackageAdapter.setHeadAndNickName(card_head,card_nickname);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The check runs on the handler thread. An empty result shows the empty view with
                // the no-data text and card image. A non-empty result hides the empty view, which
                // also removes an error message left by an earlier failed refresh.
                if(mData!=null&&mData.size()>0){
                    ndvAcctCardPackage.setVisibility(View.GONE);
                }else{
                    ndvAcctCardPackage.setVisibility(View.VISIBLE);
                    ndvAcctCardPackage.setContent(getString(R.string.module_network_data_empty));
                    ndvAcctCardPackage.setImage(R.mipmap.iv_card_package);
                }
            }
        });
    }

    /**
     * The adapter keeps the data from the last successful load; only the empty view switches to
     * the loading-error text and image.
     */
    @Override
    public void onError(String error) {
        hideProgressBar();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ndvAcctCardPackage.setVisibility(View.VISIBLE);
                ndvAcctCardPackage.setContent(getString(R.string.module_loading_error));
                ndvAcctCardPackage.setImage(R.mipmap.iv_image_load_fail);
            }
        });
    }

    /**
     * Works like onError but shows the network-failure text and image.
     */
    @Override
    public void onFailure() {
        hideProgressBar();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ndvAcctCardPackage.setVisibility(View.VISIBLE);
                ndvAcctCardPackage.setContent(getString(R.string.module_network_fail));
                ndvAcctCardPackage.setImage(R.mipmap.iv_no_network);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops runnables still queued by the callbacks, so none of them touches views after the
        // activity is destroyed.
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
