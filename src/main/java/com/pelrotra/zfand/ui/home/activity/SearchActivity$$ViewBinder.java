/*
 * Wires a SearchActivity to its inflated layout. bind looks up each required view by id in the
 * source, casts it into the activity's field, and routes clicks on seven views to the activity's
 * single click(View) method. Each view that gets a listener is also kept in an InnerUnbinder,
 * which bind returns. Calling unbind on it later removes those listeners and nulls the activity's
 * view fields. So bind must run before unbind, and unbind may run only once.
 */
package com.pelrotra.zfand.ui.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.ClearEditText;
import com.pelrotra.zfand.widget.FlowLayout;
import com.pelrotra.zfand.widget.NoScrollViewPager;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a click listener can be recorded in it
    // as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, quoting this description, if the id is absent from the layout, so
    // every id here must exist in the inflated layout; the description names both the field and
    // the click method because this one view feeds both.
    view = finder.findRequiredView(source, R.id.ivSearchSelect, "field 'ivSearchSelect' and method 'click'");
    // castView checks the found view against the field's declared type, so a layout whose
    // ivSearchSelect is another widget type fails here rather than at first use.
    target.ivSearchSelect = finder.castView(view, R.id.ivSearchSelect, "field 'ivSearchSelect'");
    // Kept so unbind can still reach the view to remove its listener after the activity's field
    // has been nulled.
    unbinder.ivSearchSelectView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // a rapid double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These eleven views are bound to fields only, with no listener, so the unbinder keeps no
    // reference to them and unbind just nulls the fields.
    view = finder.findRequiredView(source, R.id.flSearch, "field 'flSearch'");
    target.flSearch = finder.castView(view, R.id.flSearch, "field 'flSearch'");
    view = finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.etSearchContent, "field 'etSearchContent'");
    view = finder.findRequiredView(source, R.id.flSearchHot, "field 'flSearchHot'");
    target.flSearchHot = finder.castView(view, R.id.flSearchHot, "field 'flSearchHot'");
    view = finder.findRequiredView(source, R.id.rvSearchHistoryList, "field 'rvSearchHistoryList'");
    target.rvSearchHistoryList = finder.castView(view, R.id.rvSearchHistoryList, "field 'rvSearchHistoryList'");
    view = finder.findRequiredView(source, R.id.llSearchClearHistoryLayout, "field 'llSearchClearHistoryLayout'");
    target.llSearchClearHistoryLayout = finder.castView(view, R.id.llSearchClearHistoryLayout, "field 'llSearchClearHistoryLayout'");
    view = finder.findRequiredView(source, R.id.llSearchHotHistory, "field 'llSearchHotHistory'");
    target.llSearchHotHistory = finder.castView(view, R.id.llSearchHotHistory, "field 'llSearchHotHistory'");
    view = finder.findRequiredView(source, R.id.llSearchResult, "field 'llSearchResult'");
    target.llSearchResult = finder.castView(view, R.id.llSearchResult, "field 'llSearchResult'");
    view = finder.findRequiredView(source, R.id.flSearchSelect, "field 'flSearchSelect'");
    target.flSearchSelect = finder.castView(view, R.id.flSearchSelect, "field 'flSearchSelect'");
    view = finder.findRequiredView(source, R.id.rbSearchTop, "field 'rbSearchTop'");
    target.rbSearchTop = finder.castView(view, R.id.rbSearchTop, "field 'rbSearchTop'");
    view = finder.findRequiredView(source, R.id.rbSearchBottom, "field 'rbSearchBottom'");
    target.rbSearchBottom = finder.castView(view, R.id.rbSearchBottom, "field 'rbSearchBottom'");
    view = finder.findRequiredView(source, R.id.nvpSearch, "field 'nvpSearch'");
    target.nvpSearch = finder.castView(view, R.id.nvpSearch, "field 'nvpSearch'");
    // tvCenter and the five views after it get a listener but no field on the activity, so the
    // unbinder's field is the only stored reference to each.
    view = finder.findRequiredView(source, R.id.tvCenter, "method 'click'");
    unbinder.tvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSearchClearHistory, "method 'click'");
    unbinder.tvSearchClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbSearchComprehensive, "method 'click'");
    unbinder.rbSearchComprehensiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbSearchSalesVolume, "method 'click'");
    unbinder.rbSearchSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbSearchNewest, "method 'click'");
    unbinder.rbSearchNewestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbSearchPrice, "method 'click'");
    unbinder.rbSearchPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The caller must keep this to undo the bindings; without it the listeners stay attached to
    // the views.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return an InnerUnbinder subclass whose unbind(T)
   * clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity plus every view that got a click listener; views without a listener need no
   * entry because unbind reaches them through the activity's fields.
   */
  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    /**
     * Non-null until unbind runs; null marks the bindings as already cleared.
     */
    private T target;

    View ivSearchSelectView;

    View tvCenterView;

    View tvSearchClearHistoryView;

    View rbSearchComprehensiveView;

    View rbSearchSalesVolumeView;

    View rbSearchNewestView;

    View rbSearchPriceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws IllegalStateException instead of touching views that were
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(T) returns, so an exception thrown there leaves the target set.
      target = null;
    }

    /**
     * Removes each of the seven stored click listeners and nulls all twelve bound fields on the
     * activity; code that reads those fields must not run after this.
     */
    protected void unbind(T target) {
      ivSearchSelectView.setOnClickListener(null);
      target.ivSearchSelect = null;
      target.flSearch = null;
      target.etSearchContent = null;
      target.flSearchHot = null;
      target.rvSearchHistoryList = null;
      target.llSearchClearHistoryLayout = null;
      target.llSearchHotHistory = null;
      target.llSearchResult = null;
      target.flSearchSelect = null;
      target.rbSearchTop = null;
      target.rbSearchBottom = null;
      target.nvpSearch = null;

      tvCenterView.setOnClickListener(null);
      tvSearchClearHistoryView.setOnClickListener(null);
      rbSearchComprehensiveView.setOnClickListener(null);
      rbSearchSalesVolumeView.setOnClickListener(null);
      rbSearchNewestView.setOnClickListener(null);
      rbSearchPriceView.setOnClickListener(null);
    }
  }
}
