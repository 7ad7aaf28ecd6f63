/*
 * Shows an earnings summary screen. A lazy load, a pull-to-refresh or initFinclMakeMoney asks
 * FinclMakeMoneyModel for ApiConstants.fincl_index data, with the fragment itself as the callback.
 * onSuccess writes income, deposit, cumulative income, balance and an annual-rate range into the
 * bound views. All three callbacks stop the refresh animation through mHandler. Taps go through
 * click, which opens today's income, the income detail screen on a chosen tab, or withdrawals, and
 * a one-line vertical notice scrolls only between onResume and onPause.
 */
package com.pelrotra.zfand.ui.fincl.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseLazyFragment;
import com.pelrotra.zfand.beans.MakeMoneyBean;
import com.pelrotra.zfand.ui.fincl.OnFinclPublicInterface;
import com.pelrotra.zfand.ui.fincl.activity.FinclIncomeDetailActivity;
import com.pelrotra.zfand.ui.fincl.activity.FinclTodayIncomeActivity;
import com.pelrotra.zfand.ui.fincl.model.FinclMakeMoneyModel;
import com.pelrotra.zfand.ui.fincl.model.impl.FinclMakeMoneyModelImpl;
import com.pelrotra.zfand.ui.mine.activity.WithdrawalsActivity;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.TextNumUtils;
import com.pelrotra.zfand.widget.VerticalTextView;
import com.pelrotra.zfand.widget.risenumber.RiseNumberTextView;

import java.util.ArrayList;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * 功能描述：赚钱
 */
public class FinclMakeMoneyFragment extends BaseLazyFragment implements OnFinclPublicInterface<MakeMoneyBean> {
    @BindView(R.id.vFinclMakeMoneyTitle)
    View vFinclMakeMoneyTitle;
    @BindView(R.id.tvCenterTitle)
    TextView tvCenterTitle;
    @BindView(R.id.srlFinclMakeMoney)
    SmoothRefreshLayout srlFinclMakeMoney;

    @BindView(R.id.tvFinclMakeMoneyIncome)
    RiseNumberTextView tvFinclMakeMoneyIncome;
    @BindView(R.id.tvFinclMakeMoneyNhll)
    TextView tvFinclMakeMoneyNhll;
    @BindView(R.id.tvFinclMakeMoneyLjsy)
    TextView tvFinclMakeMoneyLjsy;
    @BindView(R.id.tvFinclMakeMoneyZgck)
    TextView tvFinclMakeMoneyZgck;
    @BindView(R.id.tvFinclMakeMoneyKyye)
    TextView tvFinclMakeMoneyKyye;

    @BindView(R.id.vtvFinclMakeMoney)
    VerticalTextView vtvFinclMakeMoney;

    /**
     * This is the line list passed to the VerticalTextView. It is cleared before filling, so a
     * repeated setListData does not duplicate the line.
     */
    private ArrayList<String> noticeList = new ArrayList<>();

    private FinclMakeMoneyModel finclMakeMoneyModel;
    /**
     * The handler is tied to the looper of the thread that builds the fragment, and all delayed
     * reloads and refresh completions run there.
     */
    private Handler mHandler = new Handler();

    /**
     * This one Bundle is reused for every detail tap. Each branch overwrites TAB_INDEX_KEY before
     * launching, so only the latest tab index is sent.
     */
    private Bundle bundle = new Bundle();

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_fincl_make_money;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The model must exist before any load, because getFinclMakeMoney quietly skips the
        // request while it is null.
        finclMakeMoneyModel = new FinclMakeMoneyModelImpl();

        initRefreshView();
        setTitleLayout();
        setListData();
    }

    @Override
    protected void onLazyLoad() {
        getFinclMakeMoney();
    }

    /**
     * Does nothing while the inherited isFirst flag is true, and only then reloads the data.
     */
    public void initFinclMakeMoney() {
        if (!isFirst) {
            getFinclMakeMoney();
        }
    }

    private void initRefreshView() {
        //刷新完全禁用加载更多
        srlFinclMakeMoney.setDisableLoadMore(true);
        srlFinclMakeMoney.setEnableNextPtrAtOnce(true);
        srlFinclMakeMoney.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshBegin(boolean isRefresh) {
                // The request starts 500 ms after the pull begins. onDestroyView removes this
                // pending runnable if the view goes away first.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getFinclMakeMoney();
                    }
                }, 500);
            }
        });
    }

    private void getFinclMakeMoney() {
        if (finclMakeMoneyModel != null) {
            // The result comes back through onSuccess, onError or onFail on this fragment.
            finclMakeMoneyModel.getFinclMakeMoney(ApiConstants.fincl_index, this);
        }
    }

    private void setListData() {
        noticeList.clear();
        noticeList.add("购买后，需返回赚粉再购买其他商品");
        vtvFinclMakeMoney.setTextList(noticeList);
        vtvFinclMakeMoney.setText(13, 0, Color.parseColor("#cc2d2d2d"));
        vtvFinclMakeMoney.setAnimTime(300);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers the case where the view field has been cleared by unbinding.
        if (vtvFinclMakeMoney != null) {
            //设置每两次滚动之间的间隔
            vtvFinclMakeMoney.setTextStillTime(5000);
            //打开滚动
            vtvFinclMakeMoney.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (vtvFinclMakeMoney != null) {
            //关闭滚动
            vtvFinclMakeMoney.stopAutoScroll();
        }
    }

    private void setTitleLayout() {
        // getActivity() must be non-null here, so this only works while the fragment is attached.
        vFinclMakeMoneyTitle.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.main_color));
        tvCenterTitle.setText(R.string.module_main_make_money);
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            // A null token removes every pending runnable, both the delayed reload and the queued
            // refreshComplete calls, so none of them touches views after they are unbound.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @OnClick({R.id.llFinclMakeMoneyLjsy, R.id.llFinclMakeMoneyZgck, R.id.llFinclMakeMoneyKyye, R.id.tvFinclMakeMoneyIncome,
            R.id.tvFinclMakeMoneyDetailed, R.id.tvFinclMakeMoneyWithdrawals, R.id.tvFinclMakeMoneySmszg, R.id.tvFinclMakeMoneyZgzmw,
            R.id.tvFinclMakeMoneySyjs, R.id.tvFinclMakeMoneyRedEnvelopes, R.id.tvFinclMakeMoneySharePoster, R.id.tvFinclMakeMoneyShareLink})
    public void click(View view) {
        // Ids with no case here go to default and do nothing. For example, llFinclMakeMoneyZgck
        // falls through to tvFinclMakeMoneyDetailed's branch, so both open the detail screen on
        // INDEX_ONE.
        switch (view.getId()) {
            case R.id.tvFinclMakeMoneyIncome://今日收益
                ActivityUtils.startActivity(getActivity(), FinclTodayIncomeActivity.class, null, false);
                break;
            // The first branch opens today's income with no extras, while the detail branches here
            // put a tab index into the shared bundle first.
            case R.id.llFinclMakeMoneyLjsy://累计收益
                bundle.putInt(FinclIncomeDetailActivity.TAB_INDEX_KEY, FinclIncomeDetailActivity.INDEX_TWO);
                toDetail(bundle);
                break;
            case R.id.llFinclMakeMoneyZgck://存款
            case R.id.tvFinclMakeMoneyDetailed://收益详情
                bundle.putInt(FinclIncomeDetailActivity.TAB_INDEX_KEY, FinclIncomeDetailActivity.INDEX_ONE);
                toDetail(bundle);
                break;
            case R.id.llFinclMakeMoneyKyye://可用余额
                bundle.putInt(FinclIncomeDetailActivity.TAB_INDEX_KEY, FinclIncomeDetailActivity.INDEX_THREE);
                toDetail(bundle);
                break;
            case R.id.tvFinclMakeMoneyWithdrawals://立即提现
                ActivityUtils.startActivity(getActivity(), WithdrawalsActivity.class, null, false);
                break;
            default:
                break;
        }
    }

    private void toDetail(Bundle bundle) {
        ActivityUtils.startActivity(getActivity(), FinclIncomeDetailActivity.class, bundle, false);
    }

    public void showProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                srlFinclMakeMoney.refreshComplete();
            }
        });
    }

    /**
     * The post moves refreshComplete onto mHandler's looper, whatever thread delivers the model's
     * callback.
     */
    public void hideProgressBar() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                srlFinclMakeMoney.refreshComplete();
            }
        });
    }

    @Override
    public void onSuccess(MakeMoneyBean makeMoneyBean) {
        // The refresh is ended before the detach check, so the spinner stops even when the method
        // returns early.
        hideProgressBar();
        // Once the fragment is detached, the bound views are not updated.
        if (isDetached()) {
            return;
        }
        if (makeMoneyBean != null) {
            //收益
            if (!TextUtils.isEmpty(makeMoneyBean.getIncome())) {
                // Float.valueOf throws NumberFormatException on non-numeric text; the income
                // counts up to the value, shown with 3 decimals.
                tvFinclMakeMoneyIncome.withNumber(Float.valueOf(makeMoneyBean.getIncome()), false, 3).start();
            }
            //存款
            if (!TextUtils.isEmpty(makeMoneyBean.getDeposit())) {
                tvFinclMakeMoneyZgck.setText(TextNumUtils.formatText(makeMoneyBean.getDeposit()));
            }
            //累计收益
            if (!TextUtils.isEmpty(makeMoneyBean.getSumIncome())) {
                // Cumulative income and balance pass 3 to formatText, while deposit uses the
                // one-argument form.
                tvFinclMakeMoneyLjsy.setText(TextNumUtils.formatText(makeMoneyBean.getSumIncome(), 3));
            }
            //可用余额
            if (!TextUtils.isEmpty(makeMoneyBean.getBalance())) {
                tvFinclMakeMoneyKyye.setText(TextNumUtils.formatText(makeMoneyBean.getBalance(), 3));
            }
            //年化利率
            if (!TextUtils.isEmpty(makeMoneyBean.getMinAnnual()) && !TextUtils.isEmpty(makeMoneyBean.getMaxAnnual())) {
                // The rate is shown only when both bounds are present. The strings are multiplied
                // by 100, and equal strings give one value. For example, "0.25" and "0.5" become
                // "25.0" and "50.0", and the text is formatText("25.0") + "~" +
                // formatText("50.0").
                StringBuffer annual = new StringBuffer();
                // Equality is a string comparison, so "0.5" and "0.50" count as different and
                // produce a range.
                if (makeMoneyBean.getMinAnnual().equals(makeMoneyBean.getMaxAnnual())) {
                    // Double.parseDouble throws NumberFormatException for text that is not a
                    // number.
                    annual.append(TextNumUtils.formatText(String.valueOf(Double.parseDouble(makeMoneyBean.getMinAnnual()) * 100)));
                } else {
                    annual.append(TextNumUtils.formatText(String.valueOf(Double.parseDouble(makeMoneyBean.getMinAnnual()) * 100)));
                    annual.append("~");
                    annual.append(TextNumUtils.formatText(String.valueOf(Double.parseDouble(makeMoneyBean.getMaxAnnual()) * 100)));
                }
                // If either bound is empty, this line is skipped and the previously shown rate
                // stays.
                tvFinclMakeMoneyNhll.setText(annual.toString());
            }
        }
    }

    @Override
    public void onError(String msg) {
        hideProgressBar();
    }

    /**
     * On failure, only the refresh stops, and all values on screen keep their last content.
     */
    @Override
    public void onFail() {
        hideProgressBar();
    }
}
