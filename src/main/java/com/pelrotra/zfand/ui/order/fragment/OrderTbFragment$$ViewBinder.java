/*
 * Binds the order fragment's layout views: each of five views is looked up by id as required, cast
 * to its field's type and assigned to the fragment, and ivShopOrderTb also gets a click listener
 * that forwards to the fragment's click method. bind returns an InnerUnbinder holding the target
 * and the clickable view. The first call to unbind removes that listener and nulls all five
 * fields; any later call throws IllegalStateException.
 */
package com.pelrotra.zfand.ui.order.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.NoScrollViewPager;
import com.pelrotra.zfand.widget.VerticalTextView;
import com.pelrotra.zfand.widget.moveimage.MoveImageView;

public class OrderTbFragment$$ViewBinder<T extends OrderTbFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so the clickable view can be stored in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vtvShopOrder, "field 'vtvShopOrder'");
    target.vtvShopOrder = finder.castView(view, R.id.vtvShopOrder, "field 'vtvShopOrder'");
    view = finder.findRequiredView(source, R.id.tlShopOrderJd, "field 'tlShopOrderJd'");
    target.tlShopOrderJd = finder.castView(view, R.id.tlShopOrderJd, "field 'tlShopOrderJd'");
    // The description names both the field and the click method, so a missing view is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.ivShopOrderTb, "field 'ivShopOrderTb' and method 'click'");
    target.ivShopOrderTb = finder.castView(view, R.id.ivShopOrderTb, "field 'ivShopOrderTb'");
    // Kept apart from the fragment's field so unbind can still reach the view to detach its
    // listener.
    unbinder.ivShopOrderTbView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so a quick
    // double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flShopOrderTb, "field 'flShopOrderTb'");
    target.flShopOrderTb = finder.castView(view, R.id.flShopOrderTb, "field 'flShopOrderTb'");
    view = finder.findRequiredView(source, R.id.vpShopOrderTb, "field 'vpShopOrderTb'");
    target.vpShopOrderTb = finder.castView(view, R.id.vpShopOrderTb, "field 'vpShopOrderTb'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderTbFragment> implements Unbinder {
    private T target;

    View ivShopOrderTbView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second unbind fails fast instead of throwing
      // a null dereference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.vtvShopOrder = null;
      target.tlShopOrderJd = null;
      // Uses the stored view rather than the fragment field, so the listener is removed even
      // though the field is cleared next.
      ivShopOrderTbView.setOnClickListener(null);
      target.ivShopOrderTb = null;
      target.flShopOrderTb = null;
      target.vpShopOrderTb = null;
    }
  }
}
