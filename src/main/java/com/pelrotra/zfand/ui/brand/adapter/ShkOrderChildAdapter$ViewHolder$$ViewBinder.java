/*
 * Looks up each of the ten views an order item row needs by resource id, casts each to the type of
 * its holder field, stores it there, and returns an unbinder that later sets those same fields
 * back to null. bind must run before any holder field is read. Because every lookup goes through
 * findRequiredView, a layout missing one of these ids fails during bind instead of leaving a field
 * null. createUnbinder is the one point where the unbinder object is made, so a subclass can
 * return its own InnerUnbinder.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class ShkOrderChildAdapter$ViewHolder$$ViewBinder<T extends ShkOrderChildAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before the lookups and returned after them, and it holds the same
    // holder the lookups write into.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, and each castView reads only the view found just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.rlShkOrderChild, "field 'rlShkOrderChild'");
    target.rlShkOrderChild = finder.castView(view, R.id.rlShkOrderChild, "field 'rlShkOrderChild'");
    view = finder.findRequiredView(source, R.id.ivShkOrderChildImage, "field 'ivShkOrderChildImage'");
    target.ivShkOrderChildImage = finder.castView(view, R.id.ivShkOrderChildImage, "field 'ivShkOrderChildImage'");
    view = finder.findRequiredView(source, R.id.tvShkOrderChildTitle, "field 'tvShkOrderChildTitle'");
    target.tvShkOrderChildTitle = finder.castView(view, R.id.tvShkOrderChildTitle, "field 'tvShkOrderChildTitle'");
    view = finder.findRequiredView(source, R.id.tvShkOrderChildSpec, "field 'tvShkOrderChildSpec'");
    target.tvShkOrderChildSpec = finder.castView(view, R.id.tvShkOrderChildSpec, "field 'tvShkOrderChildSpec'");
    view = finder.findRequiredView(source, R.id.tvShkOrderChildPrice, "field 'tvShkOrderChildPrice'");
    target.tvShkOrderChildPrice = finder.castView(view, R.id.tvShkOrderChildPrice, "field 'tvShkOrderChildPrice'");
    view = finder.findRequiredView(source, R.id.tvShkOrderChildOrgPrice, "field 'tvShkOrderChildOrgPrice'");
    target.tvShkOrderChildOrgPrice = finder.castView(view, R.id.tvShkOrderChildOrgPrice, "field 'tvShkOrderChildOrgPrice'");
    view = finder.findRequiredView(source, R.id.tvShkOrderChildLogisticsState, "field 'tvShkOrderChildLogisticsState'");
    target.tvShkOrderChildLogisticsState = finder.castView(view, R.id.tvShkOrderChildLogisticsState, "field 'tvShkOrderChildLogisticsState'");
    view = finder.findRequiredView(source, R.id.flShkOrderChildState, "field 'flShkOrderChildState'");
    target.flShkOrderChildState = finder.castView(view, R.id.flShkOrderChildState, "field 'flShkOrderChildState'");
    view = finder.findRequiredView(source, R.id.tvShkOrderChildState, "field 'tvShkOrderChildState'");
    target.tvShkOrderChildState = finder.castView(view, R.id.tvShkOrderChildState, "field 'tvShkOrderChildState'");
    view = finder.findRequiredView(source, R.id.tvShkOrderChildCopy, "field 'tvShkOrderChildCopy'");
    target.tvShkOrderChildCopy = finder.castView(view, R.id.tvShkOrderChildCopy, "field 'tvShkOrderChildCopy'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an InnerUnbinder subclass that clears extra
   * fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps a reference to the bound holder until unbind runs, then drops it so the holder and its
   * views no longer stay reachable through this object.
   */
  protected static class InnerUnbinder<T extends ShkOrderChildAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a second call on the same unbinder throws
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns. A field added to bind but left out here
     * stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.rlShkOrderChild = null;
      target.ivShkOrderChildImage = null;
      target.tvShkOrderChildTitle = null;
      target.tvShkOrderChildSpec = null;
      target.tvShkOrderChildPrice = null;
      target.tvShkOrderChildOrgPrice = null;
      target.tvShkOrderChildLogisticsState = null;
      target.flShkOrderChildState = null;
      target.tvShkOrderChildState = null;
      target.tvShkOrderChildCopy = null;
    }
  }
}
