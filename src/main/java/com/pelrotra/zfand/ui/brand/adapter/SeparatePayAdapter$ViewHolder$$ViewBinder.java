/*
 * Binds the four annotated text-view fields of a SeparatePayAdapter.ViewHolder to views found by
 * resource id in a source, and returns an unbinder that later clears them. bind asks the Finder
 * for each required view, casts it and assigns it. The InnerUnbinder holds the target until a
 * single unbind call.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class SeparatePayAdapter$ViewHolder$$ViewBinder<T extends com.pelrotra.zfand.ui.brand.adapter.SeparatePayAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first, but returned only after all four required views are found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvSeparatePayTitle, "field 'tvSeparatePayTitle'");
    target.tvSeparatePayTitle = finder.castView(view, R.id.tvSeparatePayTitle, "field 'tvSeparatePayTitle'");
    view = finder.findRequiredView(source, R.id.tvSeparatePayCount, "field 'tvSeparatePayCount'");
    target.tvSeparatePayCount = finder.castView(view, R.id.tvSeparatePayCount, "field 'tvSeparatePayCount'");
    view = finder.findRequiredView(source, R.id.tvSeparatePaySumPrice, "field 'tvSeparatePaySumPrice'");
    target.tvSeparatePaySumPrice = finder.castView(view, R.id.tvSeparatePaySumPrice, "field 'tvSeparatePaySumPrice'");
    view = finder.findRequiredView(source, R.id.tvSeparatePayBuy, "field 'tvSeparatePayBuy'");
    target.tvSeparatePayBuy = finder.castView(view, R.id.tvSeparatePayBuy, "field 'tvSeparatePayBuy'");
    return unbinder;
  }

  protected SeparatePayAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pelrotra.zfand.ui.brand.adapter.SeparatePayAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call nulls the stored target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same four fields bind assigned; keep both lists in step when adding a view.
     */
    protected void unbind(T target) {
      target.tvSeparatePayTitle = null;
      target.tvSeparatePayCount = null;
      target.tvSeparatePaySumPrice = null;
      target.tvSeparatePayBuy = null;
    }
  }
}
