/*
 * Binds the fragment's three view fields from its root view and returns an unbinder that sets them
 * back to null. bind looks up each id with findRequiredView, casts it to the field's type with
 * castView and stores it on the target. The unbinder keeps the target until unbind runs, then
 * drops it.
 */
package com.pelrotra.zfand.ui.order.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

public class JdOrderChildListFragment$$ViewBinder<T extends JdOrderChildListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when source has no view with this id,
    // so a layout missing any of the three ids stops binding at that lookup.
    view = (View) finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    target.xrvDataLayout = (XRecyclerView) finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
    target.mEmptyLayoutView = (EmptyLayoutView) finder.castView(view, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends JdOrderChildListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind call reaches this check and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
