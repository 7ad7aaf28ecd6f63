/*
 * Fills the five view fields of ClipboardDialogFragment from a source. It also wires three views
 * that have no field (tvClipboardIgot, ivClipboardClose and tvClipboardQueryDetail) to its click
 * method. Those three views are held only on the InnerUnbinder, which is how unbind later clears
 * their listeners; the five fields are simply nulled. createUnbinder can be overridden to supply
 * another unbinder, and unbind runs once and throws on a second call.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.RoundImageView;

public class ClipboardDialogFragment$$ViewBinder<T extends ClipboardDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing, and the quoted description names the field
    // in that message.
    view = finder.findRequiredView(source, R.id.llClipboardFail, "field 'llClipboardFail'");
    target.llClipboardFail = finder.castView(view, R.id.llClipboardFail, "field 'llClipboardFail'");
    view = finder.findRequiredView(source, R.id.llClipboardSuccess, "field 'llClipboardSuccess'");
    target.llClipboardSuccess = finder.castView(view, R.id.llClipboardSuccess, "field 'llClipboardSuccess'");
    view = finder.findRequiredView(source, R.id.ivClipboardImage, "field 'ivClipboardImage'");
    target.ivClipboardImage = finder.castView(view, R.id.ivClipboardImage, "field 'ivClipboardImage'");
    view = finder.findRequiredView(source, R.id.tvClipboardPrice, "field 'tvClipboardPrice'");
    target.tvClipboardPrice = finder.castView(view, R.id.tvClipboardPrice, "field 'tvClipboardPrice'");
    view = finder.findRequiredView(source, R.id.tvClipboardTitle, "field 'tvClipboardTitle'");
    target.tvClipboardTitle = finder.castView(view, R.id.tvClipboardTitle, "field 'tvClipboardTitle'");
    // Only the method appears in the description because this view has no field. The unbinder's
    // reference is the only handle unbind has to it.
    view = finder.findRequiredView(source, R.id.tvClipboardIgot, "method 'click'");
    unbinder.tvClipboardIgotView = view;
    // A debounced listener, so a quick double tap triggers click once. The same applies to the two
    // listeners below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ivClipboardClose, "method 'click'");
    unbinder.ivClipboardCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvClipboardQueryDetail, "method 'click'");
    unbinder.tvClipboardQueryDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClipboardDialogFragment> implements Unbinder {
    private T target;

    View tvClipboardIgotView;

    View ivClipboardCloseView;

    View tvClipboardQueryDetailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target afterwards makes unbind one-shot; a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llClipboardFail = null;
      target.llClipboardSuccess = null;
      target.ivClipboardImage = null;
      target.tvClipboardPrice = null;
      target.tvClipboardTitle = null;
      // The three listeners are removed through the unbinder's own references, since the fragment
      // has no fields for these views.
      tvClipboardIgotView.setOnClickListener(null);
      ivClipboardCloseView.setOnClickListener(null);
      tvClipboardQueryDetailView.setOnClickListener(null);
    }
  }
}
