/*
 * Binds the shop cart screen's views to the activity's fields and wires two of them to the
 * activity's click method. bind looks up each id with the Finder and casts it to the field's type,
 * in field order. It stores the two clickable views on the InnerUnbinder it returns, so their
 * listeners can be removed later. unbind clears every bound field, removes both click listeners
 * and then drops the target, so the bindings can be released only once. A missing required view
 * makes findRequiredView fail, and the description string passed with it names the field.
 */
package com.pelrotra.zfand.ui.brand.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;

public class ShopCartActivity$$ViewBinder<T extends ShopCartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookups so each clickable view can be recorded on it as
    // soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
    target.mEmptyLayoutView = finder.castView(view, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
    view = finder.findRequiredView(source, R.id.ivShopCartSelectAll, "field 'ivShopCartSelectAll'");
    target.ivShopCartSelectAll = finder.castView(view, R.id.ivShopCartSelectAll, "field 'ivShopCartSelectAll'");
    view = finder.findRequiredView(source, R.id.tvShopCartSelectAll, "field 'tvShopCartSelectAll'");
    target.tvShopCartSelectAll = finder.castView(view, R.id.tvShopCartSelectAll, "field 'tvShopCartSelectAll'");
    view = finder.findRequiredView(source, R.id.elvShopCartList, "field 'elvShopCartList'");
    target.elvShopCartList = finder.castView(view, R.id.elvShopCartList, "field 'elvShopCartList'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tvShopCartBuy, "field 'tvShopCartBuy' and method 'click'");
    target.tvShopCartBuy = finder.castView(view, R.id.tvShopCartBuy, "field 'tvShopCartBuy'");
    // The view itself is kept on the unbinder because unbind must reach it to remove the listener,
    // independent of the target field it then nulls.
    unbinder.tvShopCartBuyView = view;
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // been handled, so a fast double tap on buy reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShopCartCountPrice, "field 'tvShopCartCountPrice'");
    target.tvShopCartCountPrice = finder.castView(view, R.id.tvShopCartCountPrice, "field 'tvShopCartCountPrice'");
    view = finder.findRequiredView(source, R.id.tvTitleRightText, "field 'tvTitleRightText' and method 'click'");
    target.tvTitleRightText = finder.castView(view, R.id.tvTitleRightText, "field 'tvTitleRightText'");
    unbinder.tvTitleRightTextView = view;
    // The title's right text shares the same click method; the activity tells the two views apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory so a subclass binder can return an unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the views whose listeners must be detached; target becomes null after
   * the first unbind.
   */
  protected static class InnerUnbinder<T extends ShopCartActivity> implements Unbinder {
    private T target;

    View tvShopCartBuyView;

    View tvTitleRightTextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call is rejected instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEmptyLayoutView = null;
      target.ivShopCartSelectAll = null;
      target.tvShopCartSelectAll = null;
      target.elvShopCartList = null;
      target.refreshLayout = null;
      // Each listener is detached from the stored view before the matching field is nulled, which
      // breaks the reference from the view back to the activity.
      tvShopCartBuyView.setOnClickListener(null);
      target.tvShopCartBuy = null;
      target.tvShopCartCountPrice = null;
      tvTitleRightTextView.setOnClickListener(null);
      target.tvTitleRightText = null;
    }
  }
}
