/*
 * Shows today's, tomorrow's, yesterday's and cumulative income. initView creates a
 * FinclIncomeModelImpl and asks it for the income endpoint, with this activity as the callback.
 * onSuccess then formats each IncomeBean figure into its TextView. A tap on more-detail opens
 * FinclIncomeDetailActivity.
 */
package com.pelrotra.zfand.ui.fincl.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.IncomeBean;
import com.pelrotra.zfand.ui.fincl.OnFinclPublicInterface;
import com.pelrotra.zfand.ui.fincl.model.FinclIncomeModel;
import com.pelrotra.zfand.ui.fincl.model.impl.FinclIncomeModelImpl;
import com.pelrotra.zfand.utils.ActivityUtils;
import com.pelrotra.zfand.utils.TextNumUtils;

public class FinclTodayIncomeActivity extends BaseActivity implements OnFinclPublicInterface<IncomeBean> {


    @BindView(R.id.tvFinclTodayIncome)
    TextView tvFinclTodayIncome;
    @BindView(R.id.tvFinclTomorrowIncome)
    TextView tvFinclTomorrowIncome;
    @BindView(R.id.tvFinclYesterdayIncome)
    TextView tvFinclYesterdayIncome;
    @BindView(R.id.tvFinclCumulativeIncome)
    TextView tvFinclCumulativeIncome;

    private FinclIncomeModel finclIncomeModel;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_fincl_today_income;
    }

    @Override
    public void initView() {
        finclIncomeModel = new FinclIncomeModelImpl();
        // Passing this routes the reply to onSuccess, onFail or onError below.
        finclIncomeModel.getIncome(ApiConstants.fincl_income, this);
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getString(R.string.module_fincl_today_income_text));
    }


    @OnClick(R.id.tvFinclMoreDetail)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvFinclMoreDetail://更多详情
                ActivityUtils.startActivity(this, FinclIncomeDetailActivity.class, null, false);
                break;
        }
    }

    @Override
    public void onSuccess(IncomeBean balance) {
        // A null result leaves the previous text on screen.
        if (balance != null) {
            // Each double goes through String.valueOf before formatting, so 12.5 becomes the text
            // 12.5 and is then passed to TextNumUtils.formatText with 3.
            tvFinclTodayIncome.setText(TextNumUtils.formatText(String.valueOf(balance.getIncome()), 3));
            StringBuffer buffer = new StringBuffer();
            // The StringBuffer joins a fixed prefix with the formatted tomorrow figure to make one
            // label.
            buffer.append("\u9884\u8ba1\u6536\u5165").append(TextNumUtils.formatText(String.valueOf(balance.getTomorrow()),3));
            tvFinclTomorrowIncome.setText(buffer.toString());//预计明天收入
            tvFinclYesterdayIncome.setText(TextNumUtils.formatText(String.valueOf(balance.getYesterday()),3));
            tvFinclCumulativeIncome.setText(TextNumUtils.formatText(String.valueOf(balance.getSumIncome()),3));

        }
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onError(String error) {

    }
}
