/*
 * Fills the four text fields of an income-detail row holder. Each view is looked up by id in the
 * source, cast, and stored on the holder. The returned unbinder later nulls those same four
 * fields, so the bind steps and the unbind steps must name the same set.
 */
package com.pelrotra.zfand.ui.fincl.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class FinclIncomeDetailChildAdapter$ViewHolder$$ViewBinder<T extends FinclIncomeDetailChildAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it holds the target whose fields are filled below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a row layout
    // lacking any of these ids fails at bind time instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.tvIncomeDetailChildName, "field 'tvIncomeDetailChildName'");
    target.tvIncomeDetailChildName = finder.castView(view, R.id.tvIncomeDetailChildName, "field 'tvIncomeDetailChildName'");
    view = finder.findRequiredView(source, R.id.tvIncomeDetailChildTime, "field 'tvIncomeDetailChildTime'");
    target.tvIncomeDetailChildTime = finder.castView(view, R.id.tvIncomeDetailChildTime, "field 'tvIncomeDetailChildTime'");
    view = finder.findRequiredView(source, R.id.tvIncomeDetailChildMoney, "field 'tvIncomeDetailChildMoney'");
    target.tvIncomeDetailChildMoney = finder.castView(view, R.id.tvIncomeDetailChildMoney, "field 'tvIncomeDetailChildMoney'");
    view = finder.findRequiredView(source, R.id.tvIncomeDetailChildTheYear, "field 'tvIncomeDetailChildTheYear'");
    target.tvIncomeDetailChildTheYear = finder.castView(view, R.id.tvIncomeDetailChildTheYear, "field 'tvIncomeDetailChildTheYear'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FinclIncomeDetailChildAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one clears target after nulling the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvIncomeDetailChildName = null;
      target.tvIncomeDetailChildTime = null;
      target.tvIncomeDetailChildMoney = null;
      target.tvIncomeDetailChildTheYear = null;
    }
  }
}
