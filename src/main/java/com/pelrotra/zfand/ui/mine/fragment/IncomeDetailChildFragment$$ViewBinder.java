/*
 * Binds IncomeDetailChildFragment's header texts, empty view, list and refresh layout from a
 * source view tree, and connects the withdrawals text to the fragment's click method. The returned
 * InnerUnbinder keeps that view so unbind can remove its listener and then null every bound field.
 * A second unbind throws IllegalStateException.
 */
package com.pelrotra.zfand.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;
import com.pelrotra.zfand.widget.risenumber.RiseNumberTextView;

public class IncomeDetailChildFragment$$ViewBinder<T extends IncomeDetailChildFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before any listener is set, so the withdrawals view can be stored in it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvHeadIncomeDetailTitle, "field 'tvHeadIncomeDetailTitle'");
    target.tvHeadIncomeDetailTitle = finder.castView(view, R.id.tvHeadIncomeDetailTitle, "field 'tvHeadIncomeDetailTitle'");
    view = finder.findRequiredView(source, R.id.tvHeadIncomeDetailMoney, "field 'tvHeadIncomeDetailMoney'");
    target.tvHeadIncomeDetailMoney = finder.castView(view, R.id.tvHeadIncomeDetailMoney, "field 'tvHeadIncomeDetailMoney'");
    // findRequiredView throws when an id is absent from source, so all six ids must be in the
    // fragment's layout. This description names both the field and the click method the view
    // serves.
    view = finder.findRequiredView(source, R.id.tvHeadIncomeDetailWithdrawals, "field 'tvHeadIncomeDetailWithdrawals' and method 'click'");
    target.tvHeadIncomeDetailWithdrawals = finder.castView(view, R.id.tvHeadIncomeDetailWithdrawals, "field 'tvHeadIncomeDetailWithdrawals'");
    unbinder.withdrawalsView = view;
    // Butterknife's DebouncingOnClickListener filters rapid repeated taps before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
    target.mEmptyLayoutView = finder.castView(view, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
    view = finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    target.xrvDataLayout = finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IncomeDetailChildFragment> implements Unbinder {
    private T target;

    View withdrawalsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target is what makes a second unbind call fail.
      target = null;
    }

    protected void unbind(T target) {
      target.tvHeadIncomeDetailTitle = null;
      target.tvHeadIncomeDetailMoney = null;
      // The listener holds target, so it is detached through the stored view rather than through
      // the field that is nulled next.
      withdrawalsView.setOnClickListener(null);
      target.tvHeadIncomeDetailWithdrawals = null;
      target.mEmptyLayoutView = null;
      target.xrvDataLayout = null;
      target.refreshLayout = null;
    }
  }
}
