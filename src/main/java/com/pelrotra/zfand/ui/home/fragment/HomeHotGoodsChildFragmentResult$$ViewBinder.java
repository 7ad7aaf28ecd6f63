/*
 * Binds the list, the loading indicator and the empty-state view into the result fragment's
 * fields, all three required in the layout. No listeners are set. The unbinder only nulls the
 * three fields, and keeps the target just to detect a second unbind, which throws.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.MyLoading;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

public class HomeHotGoodsChildFragmentResult$$ViewBinder<T extends HomeHotGoodsChildFragmentResult> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if the id is missing from the source, and castView throws if the view's
    // type does not match the field; both name the field in the message.
    view = finder.findRequiredView(source, R.id.xrvZgandHotGoodsChild, "field 'xrvZgandHotGoodsChild'");
    target.xrvZgandHotGoodsChild = finder.castView(view, R.id.xrvZgandHotGoodsChild, "field 'xrvZgandHotGoodsChild'");
    view = finder.findRequiredView(source, R.id.mldZgandHotGoodsChild, "field 'mldZgandHotGoodsChild'");
    target.mldZgandHotGoodsChild = finder.castView(view, R.id.mldZgandHotGoodsChild, "field 'mldZgandHotGoodsChild'");
    view = finder.findRequiredView(source, R.id.ndvZgandHotGoodsChild, "field 'ndvZgandHotGoodsChild'");
    target.ndvZgandHotGoodsChild = finder.castView(view, R.id.ndvZgandHotGoodsChild, "field 'ndvZgandHotGoodsChild'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeHotGoodsChildFragmentResult> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * After this the fragment's three view fields are null, so code that still runs against them
     * must check for null first, as the progress methods do.
     */
    protected void unbind(T target) {
      target.xrvZgandHotGoodsChild = null;
      target.mldZgandHotGoodsChild = null;
      target.ndvZgandHotGoodsChild = null;
    }
  }
}
