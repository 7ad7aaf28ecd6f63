/*
 * Binds the error dialog's close icon and acknowledge text to the fragment's click method, then
 * returns an unbinder that later removes both listeners. bind looks up each view in the given
 * source, keeps it on the unbinder and wraps the fragment's click in a debouncing listener. The
 * unbinder may be used once; a second unbind throws.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class ClipboardErrorDialogFragment$$ViewBinder<T extends ClipboardErrorDialogFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the source, and
    // the description string names the method that needed the view.
    view = finder.findRequiredView(source, R.id.ivClipboardClose, "method 'click'");
    unbinder.ivClipboardClose = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvClipboardIgot, "method 'click'");
    unbinder.tvClipboardIgot = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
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

  /**
   * Holds its own references to the two clickable views because the fragment has no fields for
   * them, and unbind needs them to detach the listeners.
   */
  protected static class InnerUnbinder<T extends ClipboardErrorDialogFragment> implements Unbinder {
    private T target;

    View ivClipboardClose;

    View tvClipboardIgot;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind is what makes a repeated call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      this.ivClipboardClose.setOnClickListener(null);
      this.tvClipboardIgot.setOnClickListener(null);
    }
  }
}
