/*
 * Binds the single text view of a SearchHistoryAdapter.ViewHolder by id and clears it again. bind
 * finds the required view in source, casts it and stores it in tvItemSearchContent. It then
 * returns an InnerUnbinder for that target, whose unbind sets the field back to null and drops the
 * target.
 */
package com.pelrotra.zfand.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class SearchHistoryAdapter$ViewHolder$$ViewBinder<T extends SearchHistoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvItemSearchContent, "field 'tvItemSearchContent'");
    target.tvItemSearchContent = finder.castView(view, R.id.tvItemSearchContent, "field 'tvItemSearchContent'");
    return unbinder;
  }

  /**
   * Hook for a subclass to supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchHistoryAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call clears target below, so a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvItemSearchContent = null;
    }
  }
}
