/*
 * Binds the four TextView fields of an IncomeDetailChildAdapter.ViewHolder to views looked up by
 * id in a source object, and returns an Unbinder that later sets the same four fields back to
 * null. bind creates the Unbinder first, then finds each required view, casts it to the field's
 * type and assigns it. The Unbinder holds the target until unbind is called, and it may be called
 * only once.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class IncomeDetailChildAdapter$ViewHolder$$ViewBinder<T extends IncomeDetailChildAdapter.ViewHolder> implements ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted
    // description names the field in the error.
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

  protected static class InnerUnbinder<T extends IncomeDetailChildAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind drops the target, so a second call fails here instead of nulling the
      // fields again.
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
