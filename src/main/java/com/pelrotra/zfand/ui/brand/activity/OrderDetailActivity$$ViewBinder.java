/*
 * Binds the views of OrderDetailActivity's layout to its fields, wires six of them to the
 * activity's click method, and can undo all of it later. bind looks up each id in the source and
 * casts it to the field's type. For each clickable view it installs a debouncing listener that
 * forwards to target.click and records that view in an InnerUnbinder. Calling unbind on the
 * returned object clears those listeners and nulls every bound field, and it can be done only
 * once. createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
 */
package com.pelrotra.zfand.ui.brand.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.CountDownView;

public class OrderDetailActivity$$ViewBinder<T extends com.pelrotra.zfand.ui.brand.activity.OrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as its
    // listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the source, so the layout must contain every
    // id bound below; the description string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.rlOrderDetailLogistic, "field 'rlOrderDetailLogistic' and method 'click'");
    // castView checks the found view against the field's type, and a mismatch fails with the same
    // field name in the message.
    target.rlOrderDetailLogistic = finder.castView(view, R.id.rlOrderDetailLogistic, "field 'rlOrderDetailLogistic'");
    unbinder.rlOrderDetailLogisticView = view;
    // Each clickable view gets its own debouncing listener, which ignores further clicks until a
    // reset it posts has run; all of them call the same target.click, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivOrderDetailLogisticTitle, "field 'ivOrderDetailLogisticTitle'");
    target.ivOrderDetailLogisticTitle = finder.castView(view, R.id.ivOrderDetailLogisticTitle, "field 'ivOrderDetailLogisticTitle'");
    view = finder.findRequiredView(source, R.id.tvOrderDetailPayState, "field 'tvOrderDetailPayState'");
    target.tvOrderDetailPayState = finder.castView(view, R.id.tvOrderDetailPayState, "field 'tvOrderDetailPayState'");
    view = finder.findRequiredView(source, R.id.cdvOrderDetailPayCountDown, "field 'cdvOrderDetailPayCountDown'");
    target.cdvOrderDetailPayCountDown = finder.castView(view, R.id.cdvOrderDetailPayCountDown, "field 'cdvOrderDetailPayCountDown'");
    view = finder.findRequiredView(source, R.id.tvOrderDetailAddressName, "field 'tvOrderDetailAddressName'");
    target.tvOrderDetailAddressName = finder.castView(view, R.id.tvOrderDetailAddressName, "field 'tvOrderDetailAddressName'");
    view = finder.findRequiredView(source, R.id.tvOrderDetailAddressPhone, "field 'tvOrderDetailAddressPhone'");
    target.tvOrderDetailAddressPhone = finder.castView(view, R.id.tvOrderDetailAddressPhone, "field 'tvOrderDetailAddressPhone'");
    view = finder.findRequiredView(source, R.id.tvOrderDetailAddress, "field 'tvOrderDetailAddress'");
    target.tvOrderDetailAddress = finder.castView(view, R.id.tvOrderDetailAddress, "field 'tvOrderDetailAddress'");
    view = finder.findRequiredView(source, R.id.tvOrderDetailShopName, "field 'tvOrderDetailShopName'");
    target.tvOrderDetailShopName = finder.castView(view, R.id.tvOrderDetailShopName, "field 'tvOrderDetailShopName'");
    view = finder.findRequiredView(source, R.id.rvOrderDetailGoodsList, "field 'rvOrderDetailGoodsList'");
    target.rvOrderDetailGoodsList = finder.castView(view, R.id.rvOrderDetailGoodsList, "field 'rvOrderDetailGoodsList'");
    view = finder.findRequiredView(source, R.id.tvOrderDetailBrandRefund, "field 'tvOrderDetailBrandRefund' and method 'click'");
    target.tvOrderDetailBrandRefund = finder.castView(view, R.id.tvOrderDetailBrandRefund, "field 'tvOrderDetailBrandRefund'");
    unbinder.tvOrderDetailBrandRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOrderDetailPayStateText, "field 'tvOrderDetailPayStateText'");
    target.tvOrderDetailPayStateText = finder.castView(view, R.id.tvOrderDetailPayStateText, "field 'tvOrderDetailPayStateText'");
    view = finder.findRequiredView(source, R.id.tvOrderDetailTotalPrice, "field 'tvOrderDetailTotalPrice'");
    target.tvOrderDetailTotalPrice = finder.castView(view, R.id.tvOrderDetailTotalPrice, "field 'tvOrderDetailTotalPrice'");
    view = finder.findRequiredView(source, R.id.tvOrderShkDelete, "field 'tvOrderShkDelete' and method 'click'");
    target.tvOrderShkDelete = finder.castView(view, R.id.tvOrderShkDelete, "field 'tvOrderShkDelete'");
    unbinder.tvOrderShkDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOrderShkUpdateAddress, "field 'tvOrderShkUpdateAddress' and method 'click'");
    target.tvOrderShkUpdateAddress = finder.castView(view, R.id.tvOrderShkUpdateAddress, "field 'tvOrderShkUpdateAddress'");
    unbinder.tvOrderShkUpdateAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOrderShkCancel, "field 'tvOrderShkCancel' and method 'click'");
    target.tvOrderShkCancel = finder.castView(view, R.id.tvOrderShkCancel, "field 'tvOrderShkCancel'");
    unbinder.tvOrderShkCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOrderShkPay, "field 'tvOrderShkPay' and method 'click'");
    target.tvOrderShkPay = finder.castView(view, R.id.tvOrderShkPay, "field 'tvOrderShkPay'");
    unbinder.tvOrderShkPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOrderDetailId, "field 'tvOrderDetailId'");
    target.tvOrderDetailId = finder.castView(view, R.id.tvOrderDetailId, "field 'tvOrderDetailId'");
    view = finder.findRequiredView(source, R.id.tvOrderDetailCreateTime, "field 'tvOrderDetailCreateTime'");
    target.tvOrderDetailCreateTime = finder.castView(view, R.id.tvOrderDetailCreateTime, "field 'tvOrderDetailCreateTime'");
    view = finder.findRequiredView(source, R.id.tvOrderDetailSettleTime, "field 'tvOrderDetailSettleTime'");
    target.tvOrderDetailSettleTime = finder.castView(view, R.id.tvOrderDetailSettleTime, "field 'tvOrderDetailSettleTime'");
    // The caller must keep this object and call unbind when the views are torn down, or the
    // listeners keep pointing at the activity.
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an InnerUnbinder subclass that clears extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the six click-wired views, so their listeners can still be removed after
   * the target's fields have been nulled.
   */
  protected static class InnerUnbinder<T extends com.pelrotra.zfand.ui.brand.activity.OrderDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind and used as the already-unbound flag.
     */
    private T target;

    /**
     * Saved during bind so unbind can clear its click listener; there is one such field per
     * clickable view.
     */
    View rlOrderDetailLogisticView;

    View tvOrderDetailBrandRefundView;

    View tvOrderShkDeleteView;

    View tvOrderShkUpdateAddressView;

    View tvOrderShkCancelView;

    View tvOrderShkPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here instead of touching fields on a target that has already been
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable unbind(T) does the clearing; only after it returns is the target reference
      // dropped.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed before its field is nulled, so the view no longer calls click on
      // the activity; views without a listener only have their field cleared.
      rlOrderDetailLogisticView.setOnClickListener(null);
      target.rlOrderDetailLogistic = null;
      target.ivOrderDetailLogisticTitle = null;
      target.tvOrderDetailPayState = null;
      target.cdvOrderDetailPayCountDown = null;
      target.tvOrderDetailAddressName = null;
      target.tvOrderDetailAddressPhone = null;
      target.tvOrderDetailAddress = null;
      target.tvOrderDetailShopName = null;
      target.rvOrderDetailGoodsList = null;
      tvOrderDetailBrandRefundView.setOnClickListener(null);
      target.tvOrderDetailBrandRefund = null;
      target.tvOrderDetailPayStateText = null;
      target.tvOrderDetailTotalPrice = null;
      tvOrderShkDeleteView.setOnClickListener(null);
      target.tvOrderShkDelete = null;
      tvOrderShkUpdateAddressView.setOnClickListener(null);
      target.tvOrderShkUpdateAddress = null;
      tvOrderShkCancelView.setOnClickListener(null);
      target.tvOrderShkCancel = null;
      tvOrderShkPayView.setOnClickListener(null);
      target.tvOrderShkPay = null;
      target.tvOrderDetailId = null;
      target.tvOrderDetailCreateTime = null;
      target.tvOrderDetailSettleTime = null;
    }
  }
}
