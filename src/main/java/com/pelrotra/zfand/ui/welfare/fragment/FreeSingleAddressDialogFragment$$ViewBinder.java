/*
 * Connects FreeSingleAddressDialogFragment's views and clicks when ButterKnife binds it. bind
 * looks up each required view in source and stores it in the target's package-visible fields. It
 * attaches debounced listeners to four views, and all of them forward to target.click. Those four
 * views are kept in the InnerUnbinder it returns. Calling unbind on that object clears the
 * target's fields and detaches the listeners, and it may only be called once.
 */
package com.pelrotra.zfand.ui.welfare.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class FreeSingleAddressDialogFragment$$ViewBinder<T extends FreeSingleAddressDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field in
    // that error message.
    view = finder.findRequiredView(source, R.id.llFreeSingleAddressNot, "field 'llFreeSingleAddressNot'");
    target.llFreeSingleAddressNot = finder.castView(view, R.id.llFreeSingleAddressNot, "field 'llFreeSingleAddressNot'");
    view = finder.findRequiredView(source, R.id.llFreeSingleAddress, "field 'llFreeSingleAddress' and method 'click'");
    target.llFreeSingleAddress = finder.castView(view, R.id.llFreeSingleAddress, "field 'llFreeSingleAddress'");
    // Recorded here so that unbind can later detach this view's listener.
    unbinder.view2131230953 = view;
    // Every listener calls the same target.click, which tells the views apart by their id; the
    // debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFreeSingleAddressText, "field 'tvFreeSingleAddressText'");
    target.tvFreeSingleAddressText = finder.castView(view, R.id.tvFreeSingleAddressText, "field 'tvFreeSingleAddressText'");
    view = finder.findRequiredView(source, R.id.tvFreeSingleAddressTitle, "field 'tvFreeSingleAddressTitle'");
    target.tvFreeSingleAddressTitle = finder.castView(view, R.id.tvFreeSingleAddressTitle, "field 'tvFreeSingleAddressTitle'");
    view = finder.findRequiredView(source, R.id.tvFreeSingleAddressContent, "field 'tvFreeSingleAddressContent'");
    target.tvFreeSingleAddressContent = finder.castView(view, R.id.tvFreeSingleAddressContent, "field 'tvFreeSingleAddressContent'");
    view = finder.findRequiredView(source, R.id.tvFreeSingleAddressSignUp, "field 'tvFreeSingleAddressSignUp' and method 'click'");
    target.tvFreeSingleAddressSignUp = finder.castView(view, R.id.tvFreeSingleAddressSignUp, "field 'tvFreeSingleAddressSignUp'");
    unbinder.view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The close and save views are bound for clicks only and have no target field, so the unbinder
    // holds the only reference to them.
    view = finder.findRequiredView(source, R.id.ivFreeSingleAddressClose, "method 'click'");
    unbinder.view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFreeSingleAddressSave, "method 'click'");
    unbinder.view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Factory hook so that a subclass of the binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four clickable views until unbind runs.
   */
  protected static class InnerUnbinder<T extends FreeSingleAddressDialogFragment> implements Unbinder {
    private T target;

    View view2131230953;

    View view2131231234;

    View view2131230904;

    View view2131231233;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: each target field is set to null and each recorded view has its listener
     * removed.
     */
    protected void unbind(T target) {
      target.llFreeSingleAddressNot = null;
      view2131230953.setOnClickListener(null);
      target.llFreeSingleAddress = null;
      target.tvFreeSingleAddressText = null;
      target.tvFreeSingleAddressTitle = null;
      target.tvFreeSingleAddressContent = null;
      view2131231234.setOnClickListener(null);
      target.tvFreeSingleAddressSignUp = null;
      view2131230904.setOnClickListener(null);
      view2131231233.setOnClickListener(null);
    }
  }
}
