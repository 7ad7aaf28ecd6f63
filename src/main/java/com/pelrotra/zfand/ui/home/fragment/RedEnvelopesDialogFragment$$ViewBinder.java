/*
 * Connects a RedEnvelopesDialogFragment to the views found in a given source. Three display views
 * are looked up by id and stored in the fragment's fields, and the close and action images get
 * click listeners that forward to the fragment's click method. The returned InnerUnbinder keeps
 * the two clickable views so that unbind can later remove their listeners and clear the fields.
 * bind must come before unbind, and unbind works only once.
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

public class RedEnvelopesDialogFragment$$ViewBinder<T extends RedEnvelopesDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup throws rather than returning null when the id is missing from the
    // source, so every field is set whenever bind returns.
    view = finder.findRequiredView(source, R.id.tvRedEnvelopesText, "field 'tvRedEnvelopesText'");
    target.tvRedEnvelopesText = finder.castView(view, R.id.tvRedEnvelopesText, "field 'tvRedEnvelopesText'");
    view = finder.findRequiredView(source, R.id.tvRedEnvelopesPrice, "field 'tvRedEnvelopesPrice'");
    target.tvRedEnvelopesPrice = finder.castView(view, R.id.tvRedEnvelopesPrice, "field 'tvRedEnvelopesPrice'");
    view = finder.findRequiredView(source, R.id.ivRedEnvelopesBg, "field 'ivRedEnvelopesBg'");
    target.ivRedEnvelopesBg = finder.castView(view, R.id.ivRedEnvelopesBg, "field 'ivRedEnvelopesBg'");
    view = finder.findRequiredView(source, R.id.ivRedEnvelopesClose, "method 'click'");
    // The view is kept on the unbinder because no field of the fragment holds it, and unbind needs
    // it to detach the listener.
    unbinder.closeView = view;
    // The debouncing listener drops clicks that arrive in quick succession before handing the view
    // to click, which tells the two images apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivRedEnvelopesBtn, "method 'click'");
    unbinder.btnView = view;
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

  protected static class InnerUnbinder<T extends RedEnvelopesDialogFragment> implements Unbinder {
    private T target;

    View closeView;

    View btnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvRedEnvelopesText = null;
      target.tvRedEnvelopesPrice = null;
      target.ivRedEnvelopesBg = null;

      closeView.setOnClickListener(null);

      btnView.setOnClickListener(null);
    }
  }
}
