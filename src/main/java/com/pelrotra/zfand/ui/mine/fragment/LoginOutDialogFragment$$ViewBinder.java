/*
 * Binds LoginOutDialogFragment's content text to its field and connects both the cancel and
 * confirm views to its single click method. Those two views bind no fields, so the InnerUnbinder
 * keeps them in order to remove their listeners on unbind, which may run only once.
 */
package com.pelrotra.zfand.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class LoginOutDialogFragment$$ViewBinder<T extends LoginOutDialogFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvLoginOutContent, "field 'tvLoginOutContent'");
    target.tvLoginOutContent = finder.castView(view, R.id.tvLoginOutContent, "field 'tvLoginOutContent'");
    // findRequiredView throws if the id is absent. This description names only the click method,
    // since no field holds this view.
    view = finder.findRequiredView(source, R.id.tvLoginOutCancel, "method 'click'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLoginOutConfirm, "method 'click'");
    unbinder.confirmView = view;
    // Both listeners call the same click method, which tells the views apart by id.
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

  protected static class InnerUnbinder<T extends LoginOutDialogFragment> implements Unbinder {
    private T target;

    View cancelView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvLoginOutContent = null;
      // Cleared through the stored views, because the fragment has no fields for them.
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }
}
