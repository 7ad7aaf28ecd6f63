/*
 * Binds ConfirmOrderActivity's view fields and click handlers to its layout, and undoes those
 * bindings on request. bind looks up each required view by id and casts it into the matching field
 * of the target. It also wires four views to the target's click method through debouncing
 * listeners and returns an InnerUnbinder that holds those four views. Calling unbind once clears
 * the nine view fields and removes the four listeners; a second call throws because the target
 * reference is already null.
 */
package com.pelrotra.zfand.ui.brand.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife's findRequiredView throws when the id is absent from the layout, and the quoted
    // description names the field in that error, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.llConfirmOrderNoAddress, "field 'llConfirmOrderNoAddress'");
    target.llConfirmOrderNoAddress = finder.castView(view, R.id.llConfirmOrderNoAddress, "field 'llConfirmOrderNoAddress'");
    view = finder.findRequiredView(source, R.id.llConfirmOrderAddress, "field 'llConfirmOrderAddress'");
    target.llConfirmOrderAddress = finder.castView(view, R.id.llConfirmOrderAddress, "field 'llConfirmOrderAddress'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderContacts, "field 'tvConfirmOrderContacts'");
    target.tvConfirmOrderContacts = finder.castView(view, R.id.tvConfirmOrderContacts, "field 'tvConfirmOrderContacts'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderAddress, "field 'tvConfirmOrderAddress'");
    target.tvConfirmOrderAddress = finder.castView(view, R.id.tvConfirmOrderAddress, "field 'tvConfirmOrderAddress'");
    view = finder.findRequiredView(source, R.id.ivLeftBack, "field 'ivLeftBack'");
    target.ivLeftBack = finder.castView(view, R.id.ivLeftBack, "field 'ivLeftBack'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderName, "field 'tvConfirmOrderName'");
    target.tvConfirmOrderName = finder.castView(view, R.id.tvConfirmOrderName, "field 'tvConfirmOrderName'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderSum, "field 'tvConfirmOrderSum'");
    target.tvConfirmOrderSum = finder.castView(view, R.id.tvConfirmOrderSum, "field 'tvConfirmOrderSum'");
    view = finder.findRequiredView(source, R.id.rvConfirmOrderChild, "field 'rvConfirmOrderChild'");
    target.rvConfirmOrderChild = finder.castView(view, R.id.rvConfirmOrderChild, "field 'rvConfirmOrderChild'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderSumPrice, "field 'tvConfirmOrderSumPrice'");
    target.tvConfirmOrderSumPrice = finder.castView(view, R.id.tvConfirmOrderSumPrice, "field 'tvConfirmOrderSumPrice'");
    // Click-only views have no field on the target, so they are kept on the unbinder, which needs
    // them later to detach their listeners.
    view = finder.findRequiredView(source, R.id.tvConfirmOrderBuy, "method 'click'");
    unbinder.tvConfirmOrderBuyView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly; all four views
    // route to the same click method, which switches on the view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flConfirmOrderAddress, "method 'click'");
    unbinder.flConfirmOrderAddressView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtConfirmOrderWx, "method 'click'");
    unbinder.rbtConfirmOrderWxView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtConfirmOrderZfb, "method 'click'");
    unbinder.rbtConfirmOrderZfbView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate overridable step so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ConfirmOrderActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind, and that is how a repeated call is detected.
     */
    private T target;

    View tvConfirmOrderBuyView;

    View flConfirmOrderAddressView;

    View rbtConfirmOrderWxView;

    View rbtConfirmOrderZfbView;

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
     * Nulls every field bound above, then detaches the four stored listeners; those views are set
     * only by bind, so this must follow a completed bind.
     */
    protected void unbind(T target) {
      target.llConfirmOrderNoAddress = null;
      target.llConfirmOrderAddress = null;
      target.tvConfirmOrderContacts = null;
      target.tvConfirmOrderAddress = null;
      target.ivLeftBack = null;
      target.tvConfirmOrderName = null;
      target.tvConfirmOrderSum = null;
      target.rvConfirmOrderChild = null;
      target.tvConfirmOrderSumPrice = null;

      tvConfirmOrderBuyView.setOnClickListener(null);
      flConfirmOrderAddressView.setOnClickListener(null);
      rbtConfirmOrderWxView.setOnClickListener(null);
      rbtConfirmOrderZfbView.setOnClickListener(null);
    }
  }
}
