/*
 * Connects the withdrawals screen's views to the activity. bind looks up each required view by id
 * in the source, stores the text views into the target's fields, and gives four views debouncing
 * click listeners that all forward to target.click. Those four views are kept on an InnerUnbinder,
 * which bind returns. Calling unbind on it nulls the target's view fields and removes the
 * listeners; after the first call the target reference is null, so a second call throws.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each view given a listener can be
        // recorded on it as soon as it is wired.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tvWithdrawalsZfb, "field 'tvWithdrawalsZfb'");
        target.tvWithdrawalsZfb = finder.castView(view, R.id.tvWithdrawalsZfb, "field 'tvWithdrawalsZfb'");
        view = finder.findRequiredView(source, R.id.tvWithdrawalsAmountOfCash, "field 'tvWithdrawalsAmountOfCash' and method 'click'");
        target.tvWithdrawalsAmountOfCash = finder.castView(view, R.id.tvWithdrawalsAmountOfCash, "field 'tvWithdrawalsAmountOfCash'");
        // Kept so unbind can remove this listener later; the listener refers to target, so the
        // view would otherwise keep the activity reachable.
        unbinder.amountOfCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvWithdrawalsBalance, "field 'tvWithdrawalsBalance'");
        target.tvWithdrawalsBalance = finder.castView(view, R.id.tvWithdrawalsBalance, "field 'tvWithdrawalsBalance'");
        view = finder.findRequiredView(source, R.id.tvWithdrawalsZfbReplace, "field 'tvWithdrawalsZfbReplace'");
        target.tvWithdrawalsZfbReplace = finder.castView(view, R.id.tvWithdrawalsZfbReplace, "field 'tvWithdrawalsZfbReplace'");
        view = finder.findRequiredView(source, R.id.tvWithdrawalsCommit, "field 'tvWithdrawalsCommit' and method 'click'");
        target.tvWithdrawalsCommit = finder.castView(view, R.id.tvWithdrawalsCommit, "field 'tvWithdrawalsCommit'");
        unbinder.commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The title's right text and the account row only get a listener, so they are looked up
        // but never stored in a field of the target.
        view = finder.findRequiredView(source, R.id.tvTitleRightText, "method 'click'");
        unbinder.titleRightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llWithdrawalsZfb, "method 'click'");
        unbinder.zfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected, so a subclass can override it to return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.pelrotra.zfand.ui.mine.activity.WithdrawalsActivity> implements Unbinder {
        View amountOfCashView;
        View commitView;
        View titleRightTextView;
        View zfbView;
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is set to null after the first unbind, so a repeated call fails here
            // instead of working on a cleared activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each view that received a listener in bind has it set back to null here, and each field
         * that bind assigned is nulled.
         */
        protected void unbind(T target) {
            target.tvWithdrawalsZfb = null;
            amountOfCashView.setOnClickListener(null);
            target.tvWithdrawalsAmountOfCash = null;
            target.tvWithdrawalsBalance = null;
            target.tvWithdrawalsZfbReplace = null;
            commitView.setOnClickListener(null);
            target.tvWithdrawalsCommit = null;
            titleRightTextView.setOnClickListener(null);
            zfbView.setOnClickListener(null);
        }
    }
}
