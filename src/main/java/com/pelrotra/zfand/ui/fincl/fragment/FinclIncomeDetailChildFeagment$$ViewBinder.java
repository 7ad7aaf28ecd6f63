/*
 * Binds the fragment's header title, animated amount, withdrawals button, empty-state view, list
 * and refresh layout from its root view, all as required ids. It attaches a debouncing click
 * listener to the withdrawals button that forwards to the fragment's click method. The returned
 * unbinder keeps that button view so it can remove the listener on unbind, then nulls every bound
 * field.
 */
package com.pelrotra.zfand.ui.fincl.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;
import com.pelrotra.zfand.widget.risenumber.RiseNumberTextView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class FinclIncomeDetailChildFeagment$$ViewBinder<T extends FinclIncomeDetailChildFeagment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvHeadIncomeDetailTitle, "field 'tvHeadIncomeDetailTitle'");
    target.tvHeadIncomeDetailTitle = finder.castView(view, R.id.tvHeadIncomeDetailTitle, "field 'tvHeadIncomeDetailTitle'");
    view = finder.findRequiredView(source, R.id.tvHeadIncomeDetailMoney, "field 'tvHeadIncomeDetailMoney'");
    target.tvHeadIncomeDetailMoney = finder.castView(view, R.id.tvHeadIncomeDetailMoney, "field 'tvHeadIncomeDetailMoney'");
    // The description names both the field and the click method, so a missing-view error points at
    // both uses of this id.
    view = finder.findRequiredView(source, R.id.tvHeadIncomeDetailWithdrawals, "field 'tvHeadIncomeDetailWithdrawals' and method 'click'");
    target.tvHeadIncomeDetailWithdrawals = finder.castView(view, R.id.tvHeadIncomeDetailWithdrawals, "field 'tvHeadIncomeDetailWithdrawals'");
    // The button view is kept on the unbinder so the listener can later be removed from the same
    // view it was set on.
    unbinder.withdrawalsView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ndvFinclIncomeDetailChild, "field 'ndvFinclIncomeDetailChild'");
    target.ndvFinclIncomeDetailChild = finder.castView(view, R.id.ndvFinclIncomeDetailChild, "field 'ndvFinclIncomeDetailChild'");
    view = finder.findRequiredView(source, R.id.xrvZgand, "field 'xrvZgand'");
    target.xrvZgand = finder.castView(view, R.id.xrvZgand, "field 'xrvZgand'");
    view = finder.findRequiredView(source, R.id.srlZgand, "field 'srlZgand'");
    target.srlZgand = finder.castView(view, R.id.srlZgand, "field 'srlZgand'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FinclIncomeDetailChildFeagment> implements Unbinder {
    private T target;

    View withdrawalsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since target is cleared after the first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvHeadIncomeDetailTitle = null;
      target.tvHeadIncomeDetailMoney = null;
      // The click listener is removed before the button field is nulled, using the view kept at
      // bind time.
      withdrawalsView.setOnClickListener(null);
      target.tvHeadIncomeDetailWithdrawals = null;
      target.ndvFinclIncomeDetailChild = null;
      target.xrvZgand = null;
      target.srlZgand = null;
    }
  }
}
