/*
 * Binds the three annotated view fields of a ConfirmOrderAdapter.ViewHolder to views found by
 * resource id in a source, and returns an unbinder that later clears those same fields. bind asks
 * the Finder for each required view, casts it to the field's type and assigns it. The returned
 * InnerUnbinder keeps the target until unbind is called once.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class ConfirmOrderAdapter$ViewHolder$$ViewBinder<T extends com.pelrotra.zfand.ui.brand.adapter.ConfirmOrderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if all three lookups and
    // casts succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvConfirmOrderGroupName, "field 'tvConfirmOrderGroupName'");
    target.tvConfirmOrderGroupName = finder.castView(view, R.id.tvConfirmOrderGroupName, "field 'tvConfirmOrderGroupName'");
    view = finder.findRequiredView(source, R.id.rvConfirmOrderChild, "field 'rvConfirmOrderChild'");
    target.rvConfirmOrderChild = finder.castView(view, R.id.rvConfirmOrderChild, "field 'rvConfirmOrderChild'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderGroupSum, "field 'tvConfirmOrderGroupSum'");
    target.tvConfirmOrderGroupSum = finder.castView(view, R.id.tvConfirmOrderGroupSum, "field 'tvConfirmOrderGroupSum'");
    return unbinder;
  }

  protected ConfirmOrderAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pelrotra.zfand.ui.brand.adapter.ConfirmOrderAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: the target is nulled at the end, so a second call reaches this
      // throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that clears exactly the fields bind assigned, so the holder stops
     * referencing its views; any subclass must keep this set in step with bind.
     */
    protected void unbind(T target) {
      target.tvConfirmOrderGroupName = null;
      target.rvConfirmOrderChild = null;
      target.tvConfirmOrderGroupSum = null;
    }
  }
}
