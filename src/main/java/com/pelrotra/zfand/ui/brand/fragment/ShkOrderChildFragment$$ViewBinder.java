/*
 * Looks up the fragment's list, refresh container and empty-state view by ID in the given source
 * and assigns them to the fragment's fields. It then returns an unbinder that clears those same
 * fields. The unbinder keeps the fragment only until its first unbind call, and a second call
 * throws.
 */
package com.pelrotra.zfand.ui.brand.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;

public class ShkOrderChildFragment$$ViewBinder<T extends ShkOrderChildFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the ID is absent from the
    // source, and castView checks the found view against the field's type.
    view = (View) finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    target.xrvDataLayout = (RecyclerView) finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
    target.mEmptyLayoutView = (EmptyLayoutView) finder.castView(view, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only so that unbind can null its three view fields exactly once.
   */
  protected static class InnerUnbinder<T extends ShkOrderChildFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.xrvDataLayout = null;
      target.refreshLayout = null;
      target.mEmptyLayoutView = null;
    }
  }
}
