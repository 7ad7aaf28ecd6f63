/*
 * Displays a fixed list of seven rule lines in a vertical RecyclerView. The toolbar and the status
 * bar are tinted with the same color resource.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.ui.mine.adapter.InvitingRulesAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:分享好友活动规则页面
 */
public class InvitationRuleActivity extends BaseActivity {

    @BindView(R.id.rvRulesList)
    RecyclerView rvRulesList;
    private InvitingRulesAdapter mInvitingRulesAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_inviting_rule;
    }

    @Override
    public void initView() {
        setRvRulesList();
    }

    @Override
    public void initToolBar() {
        // The status bar is tinted with the same color that the toolbar receives on the next line.
        SetStatusBarColor(R.color.color_fc9e32);
        setUpCommonBackTooblBar(getString(R.string.module_mine_inviting_detail_rule), R.color.color_fc9e32);
    }

    /**
     * 设置活动规则
     */
    private void setRvRulesList() {
        // The rules are hardcoded in display order, and each string carries its own number from
        // 1.1 to 1.7, so the numbering comes from the text itself.
        List<String> rulesList = new ArrayList<>();
        rulesList.add("1.1 活动时间：长期有效");
        rulesList.add("1.2 被邀请人限定范围：必须是花小美新用户（花小美新用户的定义：花小美新注册用户或以前未使用花小美App登录过的用户）");
        rulesList.add("1.3 邀请的用户每分享1个好友，该好友注册登录花小美App并领取新人红包，邀请者将获得一个20元的存款奖励");
        rulesList.add("1.4 被邀请者登录花小美App，可领取新人200元的存款奖励");
        rulesList.add("1.5 好友邀请关系一旦建立长期有效且不可更改");
        rulesList.add("1.6 禁止通过作弊手段骗取奖励，一经发现将取消原有奖励，并酌情处罚");
        rulesList.add("1.7 本活动的最终解释权归花小美所有");

        mInvitingRulesAdapter = new InvitingRulesAdapter(rulesList, false);
        rvRulesList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off for the list, so it does not pass nested scroll events to
        // its parent.
        rvRulesList.setNestedScrollingEnabled(false);
        rvRulesList.setAdapter(mInvitingRulesAdapter);

    }

}
