/*
 * Binds the address screen's layout views into AddressActivity's fields and sends clicks on the
 * save-address view to its click method. bind looks up each required view by id, casts it to the
 * field's type, and returns an unbinder that remembers the clickable view. The unbinder's unbind
 * later clears those fields and removes the listener. unbind works once only: it nulls its target
 * afterwards and throws if called again.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
    target.mEmptyLayoutView = finder.castView(view, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
    view = finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    target.xrvDataLayout = finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ivLeftBack, "field 'ivLeftBack'");
    target.ivLeftBack = finder.castView(view, R.id.ivLeftBack, "field 'ivLeftBack'");
    // The save-address view has no field on the activity, so the unbinder keeps the only reference
    // to it, which it needs to remove the listener later.
    view = finder.findRequiredView(source, R.id.tvSaveAddress, "method 'click'");
    unbinder.tvSaveAddressView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // burst of taps reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddressActivity> implements Unbinder {
    private T target;

    View tvSaveAddressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call ends here with an exception
      // instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEmptyLayoutView = null;
      target.xrvDataLayout = null;
      target.refreshLayout = null;
      target.ivLeftBack = null;

      // Detaching the listener drops the anonymous listener's hold on the activity.
      tvSaveAddressView.setOnClickListener(null);
    }
  }
}
