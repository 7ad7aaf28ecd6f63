/*
 * Connects HomeSearchActivity's views and click handlers for Butter Knife. bind looks up each
 * layout view by id in the source, casts it to its field type and stores it on the target. For
 * clickable views it also attaches a listener that forwards to target.click. It returns an
 * InnerUnbinder that keeps the clickable views, so unbind can later null every field and detach
 * every listener. bind must run after the layout exists, and unbind may run only once per bind.
 */
package com.pelrotra.zfand.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.FlowLayout;
import com.pelrotra.zfand.widget.NoScrollViewPager;

public class HomeSearchActivity$$ViewBinder<T extends HomeSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is bound; createUnbinder is
    // the hook a subclass binder can override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // member in that error message; castView likewise fails if the view is not an EditText.
    view = finder.findRequiredView(source, R.id.etZgandSearchContent, "field 'etZgandSearchContent'");
    target.etZgandSearchContent = finder.castView(view, R.id.etZgandSearchContent, "field 'etZgandSearchContent'");
    view = finder.findRequiredView(source, R.id.flZgandSearchHot, "field 'flZgandSearchHot'");
    target.flZgandSearchHot = finder.castView(view, R.id.flZgandSearchHot, "field 'flZgandSearchHot'");
    view = finder.findRequiredView(source, R.id.rvZgandSearchHistoryList, "field 'rvZgandSearchHistoryList'");
    target.rvZgandSearchHistoryList = finder.castView(view, R.id.rvZgandSearchHistoryList, "field 'rvZgandSearchHistoryList'");
    view = finder.findRequiredView(source, R.id.llZgandSearchClearHistoryLayout, "field 'llZgandSearchClearHistoryLayout'");
    target.llZgandSearchClearHistoryLayout = finder.castView(view, R.id.llZgandSearchClearHistoryLayout, "field 'llZgandSearchClearHistoryLayout'");
    view = finder.findRequiredView(source, R.id.llZgandSearchHotHistory, "field 'llZgandSearchHotHistory'");
    target.llZgandSearchHotHistory = finder.castView(view, R.id.llZgandSearchHotHistory, "field 'llZgandSearchHotHistory'");
    view = finder.findRequiredView(source, R.id.llZgandSearchResult, "field 'llZgandSearchResult'");
    target.llZgandSearchResult = finder.castView(view, R.id.llZgandSearchResult, "field 'llZgandSearchResult'");
    view = finder.findRequiredView(source, R.id.xtabZgandSearch, "field 'xtabZgandSearch'");
    target.xtabZgandSearch = finder.castView(view, R.id.xtabZgandSearch, "field 'xtabZgandSearch'");
    // The description names both the field and the click method because this view serves both; the
    // same view is kept on the unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.rbZgandSearchComprehensive, "field 'rbZgandSearchComprehensive' and method 'click'");
    target.rbZgandSearchComprehensive = finder.castView(view, R.id.rbZgandSearchComprehensive, "field 'rbZgandSearchComprehensive'");
    unbinder.rbZgandSearchComprehensiveView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before its reset runs,
    // then calls doClick, which hands the view to the shared click method; click tells the sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbZgandSearchSalesVolume, "field 'rbZgandSearchSalesVolume' and method 'click'");
    target.rbZgandSearchSalesVolume = finder.castView(view, R.id.rbZgandSearchSalesVolume, "field 'rbZgandSearchSalesVolume'");
    unbinder.rbZgandSearchSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbZgandSearchNewest, "field 'rbZgandSearchNewest' and method 'click'");
    target.rbZgandSearchNewest = finder.castView(view, R.id.rbZgandSearchNewest, "field 'rbZgandSearchNewest'");
    unbinder.rbZgandSearchNewestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbZgandSearchPrice, "field 'rbZgandSearchPrice' and method 'click'");
    target.rbZgandSearchPrice = finder.castView(view, R.id.rbZgandSearchPrice, "field 'rbZgandSearchPrice'");
    unbinder.rbZgandSearchPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two price-direction buttons are bound as fields only, with no listener; the activity
    // checks them itself when the price sort toggles.
    view = finder.findRequiredView(source, R.id.rbZgandSearchTop, "field 'rbZgandSearchTop'");
    target.rbZgandSearchTop = finder.castView(view, R.id.rbZgandSearchTop, "field 'rbZgandSearchTop'");
    view = finder.findRequiredView(source, R.id.rbZgandSearchBottom, "field 'rbZgandSearchBottom'");
    target.rbZgandSearchBottom = finder.castView(view, R.id.rbZgandSearchBottom, "field 'rbZgandSearchBottom'");
    view = finder.findRequiredView(source, R.id.nvpZgandSearch, "field 'nvpZgandSearch'");
    target.nvpZgandSearch = finder.castView(view, R.id.nvpZgandSearch, "field 'nvpZgandSearch'");
    // Bound only for clicks: the activity has no field for this view, so the unbinder's stored
    // reference is the only handle for removing its listener.
    view = finder.findRequiredView(source, R.id.tvZgandSearchClearHistory, "method 'click'");
    unbinder.tvZgandSearchClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flZgandSearchBack, "method 'click'");
    unbinder.flZgandSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvZgandSearch, "method 'click'");
    unbinder.tvZgandSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** Simple unbinder that adheres to the Unbinder contract. */
  protected static class InnerUnbinder<T extends HomeSearchActivity> implements Unbinder {
    private T target;

    View rbZgandSearchComprehensiveView;

    View rbZgandSearchSalesVolumeView;

    View rbZgandSearchNewestView;

    View rbZgandSearchPriceView;

    View tvZgandSearchClearHistoryView;

    View flZgandSearchBackView;

    View tvZgandSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call fails instead of touching released
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the per-field work so the guard above catches any later call.
      target = null;
    }

    /**
     * Nulls every bound field on the activity and sets each stored view's listener to null, so the
     * views no longer call back into the activity; every stored view must have been set by bind,
     * or this throws NullPointerException.
     */
    protected void unbind(T target) {
      target.etZgandSearchContent = null;
      target.flZgandSearchHot = null;
      target.rvZgandSearchHistoryList = null;
      target.llZgandSearchClearHistoryLayout = null;
      target.llZgandSearchHotHistory = null;
      target.llZgandSearchResult = null;
      target.xtabZgandSearch = null;
      target.rbZgandSearchComprehensive = null;
      rbZgandSearchComprehensiveView.setOnClickListener(null);
      target.rbZgandSearchSalesVolume = null;
      rbZgandSearchSalesVolumeView.setOnClickListener(null);
      target.rbZgandSearchNewest = null;
      rbZgandSearchNewestView.setOnClickListener(null);
      target.rbZgandSearchPrice = null;
      rbZgandSearchPriceView.setOnClickListener(null);
      target.rbZgandSearchTop = null;
      target.rbZgandSearchBottom = null;
      target.nvpZgandSearch = null;
      tvZgandSearchClearHistoryView.setOnClickListener(null);
      flZgandSearchBackView.setOnClickListener(null);
      tvZgandSearchView.setOnClickListener(null);
    }
  }
}
