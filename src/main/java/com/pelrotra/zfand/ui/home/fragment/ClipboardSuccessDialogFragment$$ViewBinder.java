/*
 * Binds the success dialog's image, price and title views into the fragment's fields and sends
 * taps on the close icon and the detail link to the fragment's click method. The returned unbinder
 * nulls those three fields and removes both listeners. It keeps its own references to the two
 * clickable views because the fragment has no fields for them. A second unbind throws.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class ClipboardSuccessDialogFragment$$ViewBinder<T extends ClipboardSuccessDialogFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivClipboardImage, "field 'ivClipboardImage'");
    // castView fails if the found view is not of the field's type, and names the field in the
    // message. The lookup before it fails if the id is missing.
    target.ivClipboardImage = finder.castView(view, R.id.ivClipboardImage, "field 'ivClipboardImage'");
    view = finder.findRequiredView(source, R.id.tvClipboardPrice, "field 'tvClipboardPrice'");
    target.tvClipboardPrice = finder.castView(view, R.id.tvClipboardPrice, "field 'tvClipboardPrice'");
    view = finder.findRequiredView(source, R.id.tvClipboardTitle, "field 'tvClipboardTitle'");
    target.tvClipboardTitle = finder.castView(view, R.id.tvClipboardTitle, "field 'tvClipboardTitle'");
    view = finder.findRequiredView(source, R.id.ivClipboardClose, "method 'click'");
    unbinder.ivClipboardClose = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvClipboardQueryDetail, "method 'click'");
    unbinder.tvClipboardQueryDetail = view;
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
   * target is kept only to detect a repeated unbind and to clear the three view fields on the
   * fragment.
   */
  protected static class InnerUnbinder<T extends ClipboardSuccessDialogFragment> implements Unbinder {
    private T target;

    View ivClipboardClose;

    View tvClipboardQueryDetail;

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
     * After this the fragment's image, price and title fields are null, so nothing may touch them
     * again.
     */
    protected void unbind(T target) {
      target.ivClipboardImage = null;
      target.tvClipboardPrice = null;
      target.tvClipboardTitle = null;
      this.ivClipboardClose.setOnClickListener(null);
      this.tvClipboardQueryDetail.setOnClickListener(null);
    }
  }
}
