/*
 * Connects FinclIncomeDetailActivity's tab layout and pager fields to views found in its layout,
 * and returns an unbinder that later clears them. bind must run after the layout is in place, and
 * the unbinder may be used only once.
 */
package com.pelrotra.zfand.ui.fincl.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.NoScrollViewPager;

public class FinclIncomeDetailActivity$$ViewBinder<T extends FinclIncomeDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description if the id is absent, so both ids
    // must exist in the view hierarchy passed as source.
    view = finder.findRequiredView(source, R.id.tlFinclIncomeDetail, "field 'tlFinclIncomeDetail'");
    target.tlFinclIncomeDetail = finder.castView(view, R.id.tlFinclIncomeDetail, "field 'tlFinclIncomeDetail'");
    view = finder.findRequiredView(source, R.id.vpFinclIncomeDetail, "field 'vpFinclIncomeDetail'");
    target.vpFinclIncomeDetail = finder.castView(view, R.id.vpFinclIncomeDetail, "field 'vpFinclIncomeDetail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /** Simple unbinder that holds the field references but allows that to be cleared. */
  protected static class InnerUnbinder<T extends FinclIncomeDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected, so a subclass can override it to clear further fields along with these two.
     */
    protected void unbind(T target) {
      target.tlFinclIncomeDetail = null;
      target.vpFinclIncomeDetail = null;
    }
  }
}
