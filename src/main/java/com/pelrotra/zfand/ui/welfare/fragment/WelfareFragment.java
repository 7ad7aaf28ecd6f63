/*
 * Shows a daily sign-in header above a list of exhibit entries, and pull-to-refresh reloads both.
 * On lazy load or refresh it asks the sign-in model for the sign record and the exhibit model for
 * the exhibit data. The sign-in model answers through this class's listener methods, which post UI
 * updates onto the host activity's handler. The header's button sends a sign-in request; when it
 * succeeds, the record is reloaded and a success dialog opens. The list adapter's countdown is
 * started, paused and destroyed along with the fragment's resume, pause and view teardown.
 */
package com.pelrotra.zfand.ui.welfare.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseLazyFragment;
import com.pelrotra.zfand.beans.ShkIndexBean;
import com.pelrotra.zfand.beans.SignListBean;
import com.pelrotra.zfand.ui.brand.OnShkInterface;
import com.pelrotra.zfand.ui.brand.adapter.ShkShopAdapter;
import com.pelrotra.zfand.ui.brand.model.ShkModel;
import com.pelrotra.zfand.ui.brand.model.ShkModelImpl;
import com.pelrotra.zfand.ui.welfare.OnSignManagerInterface;
import com.pelrotra.zfand.ui.welfare.adapter.SingInAdapter;
import com.pelrotra.zfand.ui.welfare.model.SignInModel;
import com.pelrotra.zfand.ui.welfare.model.impl.SignInModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.utils.TimeUtils;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

public class WelfareFragment extends BaseLazyFragment implements OnRefreshListener, OnSignManagerInterface {
    private static final String TAG = "WelfareFragment";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xrvDataLayout)
    XRecyclerView xrvDataLayout;

    private SingInAdapter mSingInAdapter;
    private SignInModel mSignInModel;
    private ShkModel mShkModel;

    private TextView tvSingInDays;
    private TextView tvSingIn;

    private ShkShopAdapter mShkShopAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_welcare;
    }

    @Override
    protected void initView(Bundle state) {
        // Both models must exist before any load, because getSignList, toSign and getExhibit call
        // them without null checks.
        mSignInModel = new SignInModelImpl();
        mShkModel = new ShkModelImpl();
        initBursting();
    }

    @Override
    protected void onLazyLoad() {
        getWelfareIndex();
    }

    private void getWelfareIndex() {
        getSignList();
        getExhibit();
    }

    /**
     * The header is added before the adapter is set. Loading more is switched off, so the list has
     * no load-more trigger of its own.
     */
    private void initBursting() {
        refreshLayout.setOnRefreshListener(this);
        xrvDataLayout.setHasFixedSize(true);
        xrvDataLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        xrvDataLayout.setLoadingMoreEnabled(false);
        xrvDataLayout.addHeaderView(initHeadView());

        mShkShopAdapter = new ShkShopAdapter();
        mShkShopAdapter.setDisplayPosition(1);
        xrvDataLayout.setAdapter(mShkShopAdapter);
    }


    /**
     * Inflated without a parent, with its views kept in fields so that later callbacks can update
     * the day count and the button. The sign-in grid has seven columns.
     */
    private View initHeadView() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.module_head_sing_in, null);

        tvSingInDays = (TextView) headView.findViewById(R.id.tvSingInDays);
        tvSingIn = (TextView) headView.findViewById(R.id.tvSingIn);
        RecyclerView rvSingIn = (RecyclerView) headView.findViewById(R.id.rvSingIn);
        mSingInAdapter = new SingInAdapter();
        rvSingIn.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        rvSingIn.setAdapter(mSingInAdapter);

        tvSingIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSign();
            }
        });

        return headView;
    }


    /**
     * Errors and failures reach empty handlers, so a failed request leaves the current list
     * unchanged and shows nothing.
     */
    private void getExhibit() {
        mShkModel.getExhibit(ApiConstants.shk_index, new OnShkInterface<ShkIndexBean>() {
            @Override
            public void onSuccess(final ShkIndexBean result) {
                mShkShopAdapter.addData(result.getStartExhibitArray(), true);
            }

            @Override
            public void onError(final String t) {
            }

            @Override
            public void onFail() {
            }
        });

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner closes at once, before the reload's results arrive, not when they come back.
        refreshLayout.finishRefresh();
        getWelfareIndex();
    }


    private void getSignList() {
        mSignInModel.getSignInList(ApiConstants.signbonus_info, this);
    }

    private void toSign() {
        mSignInModel.toSignIn(ApiConstants.signbonus_handle, this);
    }

    /**
     * Shown through the host activity under a fixed tag.
     */
    private void signInSuccess(SignListBean.EnumsData result) {
        SignInSuccessDialogFragment mSignInSuccessDialogFragment = SignInSuccessDialogFragment.newInstance(result);
        getBaseActivity().toFragment(mSignInSuccessDialogFragment, "SignInSuccessDialogFragment");
    }

    /**
     * Ignored if the fragment is detached. The header text is always refreshed, but the grid and
     * button change only when enums is non-empty, so an empty enums list keeps the previous button
     * state. Any exception thrown while posting is logged with TAG and not rethrown.
     */
    @Override
    public void getSignListSuccess(final SignListBean result) {
        try {
            if (isDetached()) {
                return;
            }
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                @SuppressLint("SetTextI18n")
                public void run() {
                    setSingInDays(result.getDays(), result.getSum());
                    if (result.getEnums() != null && result.getEnums().size() > 0) {
                        if (mSingInAdapter != null) {
                            mSingInAdapter.setDate(result.getEnums(), result.getData());
                        }
                        //更新签到按钮
                        if (result.getData() != null && result.getData().size() > 0 && TimeUtils.isToday(result.getData().get(0).getGmtCreate())) {
                            updateSignTvBg(false);
                        } else {
                            updateSignTvBg(true);
                        }
                    }
                }
            });
        } catch (Exception ignored) {
            ExceptionUtils.getInstance().logger(ignored.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    @Override
    public void toSign(final SignListBean.EnumsData result) {
        try {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    getSignList();
                    signInSuccess(result);
                }
            });
        } catch (Exception ignored) {
            ExceptionUtils.getInstance().logger(ignored.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }
    }

    /**
     * Fills the module_sing_in_days template by replacing every "days" with the count and every
     * "sum" with the formatted sum, then renders the result as HTML. For example, days 3 puts "3"
     * wherever "days" appeared. Skipped when the fragment is not added, since getString needs an
     * attached fragment.
     */
    private void setSingInDays(int days, double sum) {
        if (isAdded()) {
            String day = getString(R.string.module_sing_in_days);
            day = day.replace("days", days + "").replace("sum", TextNumUtils.formatText(sum + ""));
            tvSingInDays.setText(Html.fromHtml(day));
        }
    }

    /**
     * isAdded is checked when the runnable is posted, not when it runs. true gives main_color text
     * with the first background; false gives white text with the second background.
     */
    private void updateSignTvBg(final boolean isSign) {
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isSign) {
                        tvSingIn.setText(getString(R.string.module_sing_in));
                        tvSingIn.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_color));
                        tvSingIn.setBackgroundResource(R.drawable.module_sing_in_tv_bg1);
                    } else {
                        tvSingIn.setText(getString(R.string.module_sing_in_un));
                        tvSingIn.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        tvSingIn.setBackgroundResource(R.drawable.module_sing_in_tv_bg2);
                    }
                }
            });
        }
    }

    @Override
    public void getSignListError(final String error) {
        if (isAdded()) {
            getBaseActivity().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(error);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter's countdown is torn down with the view. The null check covers a view
        // destroyed before initBursting ran.
        if (mShkShopAdapter != null) {
            mShkShopAdapter.destoryCountDownView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mShkShopAdapter != null) {
            mShkShopAdapter.startCountDown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mShkShopAdapter != null) {
            mShkShopAdapter.pauseCountDown();
        }
    }
}
