/*
 * Connects PartnerBuyActivity's fields to views in its layout and sends taps on the buy button and
 * the address area to the activity's click method. bind looks up each view by id as required,
 * casts it to the field's type and assigns it. It returns an InnerUnbinder that keeps the target
 * and the two tapped views. Calling unbind on that object detaches both listeners and nulls the
 * fields, and it may run only once per bind.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

/**
 * Description:合伙人购买页面的视图绑定
 */

public class PartnerBuyActivity$$ViewBinder<T extends PartnerBuyActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these ids fails during bind instead of
   * leaving a null field; the description strings only feed the error message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivPartnerBuyImage, "field 'ivPartnerBuyImage'");
    target.ivPartnerBuyImage = finder.castView(view, R.id.ivPartnerBuyImage, "field 'ivPartnerBuyImage'");
    view = finder.findRequiredView(source, R.id.llPartnerNoAddress, "field 'llPartnerNoAddress'");
    target.llPartnerNoAddress = finder.castView(view, R.id.llPartnerNoAddress, "field 'llPartnerNoAddress'");
    view = finder.findRequiredView(source, R.id.llPartnerAddress, "field 'llPartnerAddress'");
    target.llPartnerAddress = finder.castView(view, R.id.llPartnerAddress, "field 'llPartnerAddress'");
    view = finder.findRequiredView(source, R.id.tvPartnerContacts, "field 'tvPartnerContacts'");
    target.tvPartnerContacts = finder.castView(view, R.id.tvPartnerContacts, "field 'tvPartnerContacts'");
    view = finder.findRequiredView(source, R.id.tvPartnerAddress, "field 'tvPartnerAddress'");
    target.tvPartnerAddress = finder.castView(view, R.id.tvPartnerAddress, "field 'tvPartnerAddress'");
    view = finder.findRequiredView(source, R.id.rvGiftPackageType, "field 'rvGiftPackageType'");
    target.rvGiftPackageType = finder.castView(view, R.id.rvGiftPackageType, "field 'rvGiftPackageType'");
    view = finder.findRequiredView(source, R.id.tvPartnerBuy, "field 'tvPartnerBuy' and method 'click'");
    target.tvPartnerBuy = finder.castView(view, R.id.tvPartnerBuy, "field 'tvPartnerBuy'");
    // Kept on the unbinder so the listener can still be detached after the target's field has been
    // nulled.
    unbinder.tvPartnerBuyView = view;
    // Both listeners forward to the same click method, which tells the views apart by id; the
    // debouncing listener lets a quick double tap through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The address area has no field on the activity, so only its listener is wired and the
    // unbinder holds the only reference to it.
    view = finder.findRequiredView(source, R.id.flPartnerAddress, "method 'click'");
    unbinder.flPartnerAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PartnerBuyActivity> implements Unbinder {
    private T target;

    View tvPartnerBuyView;

    View flPartnerAddressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call throws and each binding is single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivPartnerBuyImage = null;
      target.llPartnerNoAddress = null;
      target.llPartnerAddress = null;
      target.tvPartnerContacts = null;
      target.tvPartnerAddress = null;
      target.rvGiftPackageType = null;

      // Listeners are cleared through the views saved at bind time, which covers the address area
      // that has no activity field.
      tvPartnerBuyView.setOnClickListener(null);
      target.tvPartnerBuy = null;

      flPartnerAddressView.setOnClickListener(null);
    }
  }
}
