/*
 * Binds the views and click handling of InvitingFriendsActivity. bind looks up each required view
 * by id, casts it into the target's fields, and attaches listeners that forward clicks on three
 * views to target.click. It returns an InnerUnbinder that keeps those three clickable views, so
 * unbind can detach their listeners and null the target's fields. unbind works once; a second call
 * throws.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrotra.zfand.R;

public class InvitingFriendsActivity$$ViewBinder<T extends InvitingFriendsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored on it as soon as it
        // is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.tvInvitingFriendsDepositAccount, "field 'tvInvitingFriendsDepositAccount'");
        target.tvInvitingFriendsDepositAccount = finder.castView(view, R.id.tvInvitingFriendsDepositAccount, "field 'tvInvitingFriendsDepositAccount'");
        view = finder.findRequiredView(source, R.id.tvInvitingFriendsPeopleCount, "field 'tvInvitingFriendsPeopleCount'");
        target.tvInvitingFriendsPeopleCount = finder.castView(view, R.id.tvInvitingFriendsPeopleCount, "field 'tvInvitingFriendsPeopleCount'");
        // The description names both the field and the method, so an error for a missing view
        // reports both uses of this id.
        view = finder.findRequiredView(source, R.id.tvInvitingFriendsDownloadQrCode, "field 'tvInvitingFriendsDownloadQrCode' and method 'click'");
        target.tvInvitingFriendsDownloadQrCode = finder.castView(view, R.id.tvInvitingFriendsDownloadQrCode, "field 'tvInvitingFriendsDownloadQrCode'");
        // The view is kept on the unbinder because unbind clears its listener separately from
        // nulling the target field.
        unbinder.downloadQrCodeView = view;
        // Butter Knife's DebouncingOnClickListener drops rapid repeated clicks before they reach
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rvRulesList, "field 'rvRulesList'");
        target.rvRulesList = finder.castView(view, R.id.rvRulesList, "field 'rvRulesList'");
        // No field is bound for this id; the unbinder's reference is the only one kept, and it is
        // used to clear the listener.
        view = finder.findRequiredView(source, R.id.btnInvitingFriendsShare, "method 'click'");
        unbinder.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvInvitingFriendsQueryRecord, "method 'click'");
        unbinder.queryRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        return unbinder;
    }

    /**
     * This is a protected hook, so a subclass binder can supply its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends InvitingFriendsActivity> implements Unbinder {
        private T target;

        View downloadQrCodeView;
        View shareView;
        View queryRecordView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a repeated call fails here instead of
            // touching views that are already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each listener is cleared through the view the unbinder stored, and the target's fields
         * are set to null.
         */
        protected void unbind(T target) {
            target.refreshLayout = null;
            target.tvInvitingFriendsDepositAccount = null;
            target.tvInvitingFriendsPeopleCount = null;
            downloadQrCodeView.setOnClickListener(null);
            target.tvInvitingFriendsDownloadQrCode = null;
            target.rvRulesList = null;
            shareView.setOnClickListener(null);
            queryRecordView.setOnClickListener(null);
        }
    }
}
