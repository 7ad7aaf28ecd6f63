/*
 * Shows the partner open-up screen, filled from one network request: a vertically scrolling notice
 * line, a four-column grid of benefits with a description for the selected one, and a gift package
 * list. toOpen runs on each onStart and on pull-to-refresh, and it needs the model that initView
 * creates. Each success passes a PartnerBean to setData, which stores the benefit texts in
 * vipPower and the packages in giftBag. A grid click reads vipPower, and the open-up button hands
 * giftBag to the purchase screen. Notice scrolling runs only between onResume and onPause.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.PartnerBean;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.adapter.AutocracyAdapter;
import com.pelrotra.zfand.ui.mine.adapter.GiftBagAdapter;
import com.pelrotra.zfand.ui.mine.model.PartnerModel;
import com.pelrotra.zfand.ui.mine.model.impl.PartnerModelImpl;
import com.pelrotra.zfand.utils.ExceptionUtils;
import com.pelrotra.zfand.utils.statebar.ImmersionBar;
import com.pelrotra.zfand.widget.VerticalTextView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/mine/vip_open_up")
@Deprecated
public class PartnerOpenUpActivity extends BaseActivity implements OnRefreshListener {
    private static final String TAG = "PartnerOpenUpActivity";

   public static void toPartnerOpenUp() {
        ARouter.getInstance().build("/app/mine/vip_open_up")
                .navigation();
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvPartnerNotice)
    VerticalTextView tvPartnerNotice;
    @BindView(R.id.rvAutocracy)
    RecyclerView rvAutocracy;
    @BindView(R.id.tvPartnerAutocracyDescribe)
    TextView tvPartnerAutocracyDescribe;
    @BindView(R.id.rvPartnerGiftPackage)
    RecyclerView rvPartnerGiftPackage;

    private GiftBagAdapter mGiftBagAdapter;
    private PartnerModel mPartnerModel;

    @Override
    public void initToolBar() {
        super.SetStatusBarColor(R.color.white);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        super.setUpCommonBackTooblBar(true, getString(R.string.module_partner_partner_open_up));
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_partner_open_up;
    }


    @Override
    public void initView() {
        mPartnerModel = new PartnerModelImpl();
        initRefreshView();
        setTvSwitcher();
    }


    @Override
    protected void onStart() {
        super.onStart();
        toOpen();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The spinner is closed at once instead of when the response arrives, so the indicator
        // does not track the request.
        refreshlayout.finishRefresh();
        toOpen();
    }

    private void toOpen() {
        mPartnerModel.toOpen(ApiConstants.partner_to_open, new OnMinePublicInterface<PartnerBean>() {
            @Override
            public void onSuccess(PartnerBean result) {
                PartnerOpenUpActivity.this.setData(result);
            }

            // Errors and failures change nothing, so the screen keeps whatever the last successful
            // load showed.
            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    private List<String> vipPower;
    /**
     * Starts empty rather than null, so a tap on open-up before any load passes an empty list to
     * the purchase screen.
     */
    private List<PartnerBean.GiftBagData> giftBag = new ArrayList<PartnerBean.GiftBagData>();

    private void setData(PartnerBean result) {
        try {
            vipPower = result.getVipPower();
            // An empty benefit list throws here, and the catch below then skips the gift bag and
            // notice updates for this load.
            setAutocracyDescribe(vipPower.get(0));
            giftBag.clear();
            giftBag.addAll(result.getGiftBag());
            // The gift adapter receives the whole list on each load, and addData replaces its rows,
            // so a repeated load repeats no items.
            mGiftBagAdapter.addData(giftBag);
            setListData(result.getNews());
        } catch (Exception e) {
            // Stack frame 1 is the caller of this method, so the logged line number is the
            // caller's and not the failing line.
            ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
        }

    }

    private void initRefreshView() {
        refreshLayout.setOnRefreshListener(this);
        final AutocracyAdapter mAutocracyAdapter = new AutocracyAdapter();
        mAutocracyAdapter.setOnItemClickListener(new AutocracyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mAutocracyAdapter.setPosition(position);
                try {
                    // A position past the end of vipPower throws inside the try and is only
                    // logged, so the previous description stays shown.
                    if (vipPower != null && vipPower.size() > 0) {
                        setAutocracyDescribe(vipPower.get(position));
                    }
                } catch (Exception e) {
                    ExceptionUtils.getInstance().logger(e.getMessage(), TAG, new Throwable().getStackTrace()[1].getLineNumber());
                }

            }
        });

        rvAutocracy.setHasFixedSize(true);
        rvAutocracy.setLayoutManager(new GridLayoutManager(this, 4));
        rvAutocracy.setAdapter(mAutocracyAdapter);

        mGiftBagAdapter = new GiftBagAdapter();
        rvPartnerGiftPackage.setHasFixedSize(true);
        rvPartnerGiftPackage.setLayoutManager(new LinearLayoutManager(this));
        rvPartnerGiftPackage.setAdapter(mGiftBagAdapter);
    }


    private void setListData(List<String> noticeList) {
        if (noticeList != null&&noticeList.size()>0) {
            tvPartnerNotice.setVisibility(View.VISIBLE);
            tvPartnerNotice.setTextList(noticeList);
        } else {
            // INVISIBLE rather than GONE keeps the notice's space in the layout, so the content
            // below does not move.
            tvPartnerNotice.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called once from initView, so the text settings and animation time here apply to every list
     * that setListData later sets.
     */
    private void setTvSwitcher() {
        tvPartnerNotice.setText(12f, 0, Color.WHITE);
        tvPartnerNotice.setAnimTime(300);
    }

    private void tvStartScroll() {
        // The still time is set again before each start, so it applies on every resume; the null
        // check skips both steps when the view is not bound.
        if (tvPartnerNotice != null) {
            tvPartnerNotice.setTextStillTime(2000);
            tvPartnerNotice.startAutoScroll();
        }
    }

    private void tvStopScroll() {
        if (tvPartnerNotice != null) {
            tvPartnerNotice.stopAutoScroll();
        }
    }

    private void setAutocracyDescribe(CharSequence s) {
        tvPartnerAutocracyDescribe.setText(s);
    }

    @Override
    public void onResume() {
        super.onResume();
        tvStartScroll();
    }


    @Override
    public void onPause() {
        super.onPause();
        tvStopScroll();
    }

    @OnClick({
            R.id.tvOpenUp
    })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvOpenUp:
                // Passes the list from the latest successful load, which is the same object that
                // setData refills.
                PartnerBuyActivity.toPartnerBuy(giftBag);
                break;
            default:
                break;
        }
    }
}
