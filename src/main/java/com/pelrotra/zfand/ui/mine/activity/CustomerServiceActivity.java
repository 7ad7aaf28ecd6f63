/*
 * Shows the customer service contacts in a pull-to-refresh list. initView creates the user info
 * model and calls initRefresh, which builds the adapter, configures the list, registers this
 * activity as the refresh listener and queues the first request. Every request, whether the first
 * load or a pull, goes through getService, and a successful result is handed to the adapter. The
 * error and failure callbacks do nothing, so the current list stays as it is.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.UserInfoBean;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.adapter.CustomerServiceAdapter;
import com.pelrotra.zfand.ui.mine.model.UserInfoModel;
import com.pelrotra.zfand.ui.mine.model.impl.UserInfoModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.statebar.ImmersionBar;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import java.util.List;

/**
 * 客服中心
 */
@Route(path = "/app/mine/service")
public class CustomerServiceActivity extends BaseActivity implements OnRefreshListener {
    private static final String TAG = "CustomerServiceActivity";
    @BindView(R.id.xrvDataLayout)
    XRecyclerView xrvDataLayout;
    private UserInfoModel mUserInfoModel;
    private CustomerServiceAdapter mCustomerServiceAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        setUpCommonBackTooblBar(true, getString(R.string.module_mine_customer_service));
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_customer_service;
    }

    @Override
    public void initView() {
        // The model must exist before initRefresh queues getService, which uses it.
        mUserInfoModel = new UserInfoModelImpl();
        initRefresh();
    }

    private void getService() {
        // Each successful response replaces the list through addData, so every refresh shows only
        // the latest results.
        mUserInfoModel.getService(ApiConstants.service_center, new OnMinePublicInterface<List<UserInfoBean.ServiceBean>>() {
            @Override
            public void onSuccess(List<UserInfoBean.ServiceBean> result) {
                // Exceptions thrown by the adapter while taking the result are logged and
                // swallowed.
                try {
                    mCustomerServiceAdapter.addData(result);
                } catch (Exception e) {
                    ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner closes at once rather than when the response arrives.
        refreshLayout.finishRefresh();
        getService();
    }

    private void initRefresh() {
        mCustomerServiceAdapter = new CustomerServiceAdapter();
        // The adapter reports the tapped contact's tag and account text, and both go straight to
        // openGoWxDialog.
        mCustomerServiceAdapter.setOnServiceInterface(new CustomerServiceAdapter.OnServiceInterface() {
            @Override
            public void copyServiceText(int tag, String accounts) {
                openGoWxDialog(tag, accounts);
            }
        });
        xrvDataLayout.setHasFixedSize(true);
        // getService takes no page argument, so load-more is turned off and only refresh fetches
        // data.
        xrvDataLayout.setLoadingMoreEnabled(false);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(this));
        xrvDataLayout.setAdapter(mCustomerServiceAdapter);
        refreshLayout.setOnRefreshListener(this);
        // The first request is queued through mHandler instead of being made here, so it runs
        // after initView has returned.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                getService();
            }
        });
    }
}
