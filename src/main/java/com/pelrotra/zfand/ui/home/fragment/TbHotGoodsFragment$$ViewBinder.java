/*
 * Binds the hot goods fragment's list, empty panel and six sort radio buttons into its fields, and
 * sends clicks on four of those buttons to its click method. bind looks up each view by id in the
 * source, casts it into the matching field, and for each clickable button keeps the raw view on an
 * unbinder and attaches a debouncing click listener. The returned unbinder holds the fragment
 * until unbind runs once. unbind then detaches those listeners and nulls every bound field.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

public class TbHotGoodsFragment$$ViewBinder<T extends TbHotGoodsFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the source, so a layout missing any of these
   * six views fails here at bind time rather than on first use.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be stored on it as soon as
    // it is found; createUnbinder can be overridden to supply another unbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rvHotList, "field 'rvHotList'");
    target.rvHotList = finder.castView(view, R.id.rvHotList, "field 'rvHotList'");
    view = finder.findRequiredView(source, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
    target.mEmptyLayoutView = finder.castView(view, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
    view = finder.findRequiredView(source, R.id.rbHotGoodsComprehensive, "field 'rbHotGoodsComprehensive' and method 'click'");
    target.rbHotGoodsComprehensive = finder.castView(view, R.id.rbHotGoodsComprehensive, "field 'rbHotGoodsComprehensive'");
    // The raw view is kept here because unbind clears its listener in the same pass that nulls the
    // fragment field it was cast into.
    unbinder.comprehensiveView = view;
    // A debouncing listener ignores a click that arrives before the previous one has been handled,
    // so a fast double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbHotGoodsSalesVolume, "field 'rbHotGoodsSalesVolume' and method 'click'");
    target.rbHotGoodsSalesVolume = finder.castView(view, R.id.rbHotGoodsSalesVolume, "field 'rbHotGoodsSalesVolume'");
    unbinder.salesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbHotGoodsNewest, "field 'rbHotGoodsNewest' and method 'click'");
    target.rbHotGoodsNewest = finder.castView(view, R.id.rbHotGoodsNewest, "field 'rbHotGoodsNewest'");
    unbinder.newestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbHotGoodsPrice, "field 'rbHotGoodsPrice' and method 'click'");
    target.rbHotGoodsPrice = finder.castView(view, R.id.rbHotGoodsPrice, "field 'rbHotGoodsPrice'");
    unbinder.priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The top and bottom arrow buttons are bound as fields only, with no listener; the fragment
    // sets their checked state itself.
    view = finder.findRequiredView(source, R.id.rbHotGoodsTop, "field 'rbHotGoodsTop'");
    target.rbHotGoodsTop = finder.castView(view, R.id.rbHotGoodsTop, "field 'rbHotGoodsTop'");
    view = finder.findRequiredView(source, R.id.rbHotGoodsBottom, "field 'rbHotGoodsBottom'");
    target.rbHotGoodsBottom = finder.castView(view, R.id.rbHotGoodsBottom, "field 'rbHotGoodsBottom'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TbHotGoodsFragment> implements Unbinder {
    /**
     * Non-null until the first unbind; null is what marks the bindings as already cleared.
     */
    private T target;

    View comprehensiveView;

    View salesVolumeView;

    View newestView;

    View priceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Makes unbind single-use, so a second call fails loudly instead of touching stale fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be collected even if this unbinder is still held
      // somewhere.
      target = null;
    }

    protected void unbind(T target) {
      target.rvHotList = null;
      target.mEmptyLayoutView = null;
      comprehensiveView.setOnClickListener(null);
      target.rbHotGoodsComprehensive = null;
      salesVolumeView.setOnClickListener(null);
      target.rbHotGoodsSalesVolume = null;
      newestView.setOnClickListener(null);
      target.rbHotGoodsNewest = null;
      priceView.setOnClickListener(null);
      target.rbHotGoodsPrice = null;
      target.rbHotGoodsTop = null;
      target.rbHotGoodsBottom = null;
    }
  }
}
