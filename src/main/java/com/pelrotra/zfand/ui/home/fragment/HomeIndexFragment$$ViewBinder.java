/*
 * Binds the home fragment's view fields from a layout source and wires two click handlers, then
 * returns an unbinder that undoes the binding. bind looks up each required view by id through the
 * Finder and casts it into the matching target field. For the two clickable views it also stores
 * the view on the unbinder, so unbind can detach the listener later. The unbinder holds the target
 * until the first unbind call clears it, and any second call throws.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelrotra.zfand.R;

public class HomeIndexFragment$$ViewBinder<T extends com.pelrotra.zfand.ui.home.fragment.HomeIndexFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tvHomeSearch, "field 'tvHomeSearch'");
    target.tvHomeSearch = finder.castView(view, R.id.tvHomeSearch, "field 'tvHomeSearch'");
    view = finder.findRequiredView(source, R.id.rvHomeIndex, "field 'rvHomeIndex'");
    target.rvHomeIndex = finder.castView(view, R.id.rvHomeIndex, "field 'rvHomeIndex'");
    view = finder.findRequiredView(source, R.id.ivGoodsDetailTop, "field 'ivGoodsDetailTop' and method 'click'");
    target.ivGoodsDetailTop = finder.castView(view, R.id.ivGoodsDetailTop, "field 'ivGoodsDetailTop'");
    // Kept on the unbinder so unbind can still reach this view to clear its listener after the
    // target field has been nulled.
    unbinder.ivGoodsDetailTop = view;
    // Both listeners are ButterKnife's DebouncingOnClickListener, which drops repeat clicks that
    // arrive too quickly, and both forward to target.click, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    // flHomeSearch has no field on the fragment; only its click handler is bound, so the unbinder
    // holds the only reference used to detach it.
    view = finder.findRequiredView(source, R.id.flHomeSearch, "method 'click'");
    unbinder.flHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pelrotra.zfand.ui.home.fragment.HomeIndexFragment> implements Unbinder {
    private T target;

    View ivGoodsDetailTop;

    View flHomeSearch;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Makes unbind single-use: target is nulled after the first call, so a repeat call fails
      // fast.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refreshLayout = null;
      target.tvHomeSearch = null;
      target.rvHomeIndex = null;
      // Listeners are cleared before the field is nulled, so the view no longer calls back into
      // the fragment.
      ivGoodsDetailTop.setOnClickListener(null);
      target.ivGoodsDetailTop = null;
      flHomeSearch.setOnClickListener(null);
    }
  }
}
