/*
 * Shows the message center screen: it supplies its layout and sets up a back toolbar titled with
 * the message string, with an all_read label on the right-hand frame whose taps reach click
 * through the view binder.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.view.View;

import butterknife.OnClick;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.BaseActivity;

/**
 * @Description : 消息中心页面
 */

public class MessageActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_message;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(false, getString(R.string.message), getString(R.string.all_read), 0);
    }

    @OnClick(R.id.flRight)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.flRight: // 全部已读

                break;
        }
    }
}
