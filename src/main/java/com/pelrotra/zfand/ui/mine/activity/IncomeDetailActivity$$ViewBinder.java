/*
 * Binds the income detail screen's tab layout and view pager onto an activity's fields through the
 * Finder. It returns an unbinder that nulls them again. No listeners are attached, so unbinding
 * only clears those two fields.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.NoScrollViewPager;

// Generated code from Butter Knife. Do not modify!
public class IncomeDetailActivity$$ViewBinder<T extends com.pelrotra.zfand.ui.mine.activity.IncomeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout lacks either id, findRequiredView fails instead of leaving that field null.
    view = finder.findRequiredView(source, R.id.tlIncomeDetail, "field 'tlIncomeDetail'");
    target.tlIncomeDetail = finder.castView(view, R.id.tlIncomeDetail, "field 'tlIncomeDetail'");
    view = finder.findRequiredView(source, R.id.vpIncomeDetail, "field 'vpIncomeDetail'");
    target.vpIncomeDetail = finder.castView(view, R.id.vpIncomeDetail, "field 'vpIncomeDetail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pelrotra.zfand.ui.mine.activity.IncomeDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because the first call sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tlIncomeDetail = null;
      target.vpIncomeDetail = null;
    }
  }
}
