/*
 * Binds GoWxDialogFragment's three text views from a source view tree and sends taps on tvGoWx to
 * the fragment's click method. bind returns an InnerUnbinder that keeps the tapped view. Its
 * unbind nulls the fields and removes the listener, and it may run only once.
 */
package com.pelrotra.zfand.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class GoWxDialogFragment$$ViewBinder<T extends GoWxDialogFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not in source, using the quoted description, so all
    // three ids must exist in the dialog layout.
    view = finder.findRequiredView(source, R.id.tvWxText, "field 'tvWxText'");
    target.tvWxText = finder.castView(view, R.id.tvWxText, "field 'tvWxText'");
    view = finder.findRequiredView(source, R.id.tvWxText1, "field 'tvWxText1'");
    target.tvWxText1 = finder.castView(view, R.id.tvWxText1, "field 'tvWxText1'");
    view = finder.findRequiredView(source, R.id.tvGoWx, "field 'tvGoWx' and method 'click'");
    target.tvGoWx = finder.castView(view, R.id.tvGoWx, "field 'tvGoWx'");
    unbinder.clickView = view;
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

  protected static class InnerUnbinder<T extends GoWxDialogFragment> implements Unbinder {
    private T target;

    View clickView;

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
      target.tvWxText = null;
      target.tvWxText1 = null;
      // The listener is removed through the stored view because the anonymous listener still holds
      // a reference to target.
      clickView.setOnClickListener(null);
      target.tvGoWx = null;
    }
  }
}
