/*
 * Fills the five view fields of AppUpdateDialogFragment from a source and sends taps on the close
 * icon and the update text to its click method. The two clickable views are also kept on the
 * InnerUnbinder, so unbind can remove their listeners before nulling the fields. createUnbinder is
 * the hook for a subclass to supply its own unbinder. unbind works once and throws if called
 * again.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class AppUpdateDialogFragment$$ViewBinder<T extends AppUpdateDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    // The description names both the field and the method, so a missing-view error points at both
    // uses of this id.
    view = finder.findRequiredView(source, R.id.ivAppUpdateClose, "field 'ivAppUpdateClose' and method 'click'");
    target.ivAppUpdateClose = finder.castView(view, R.id.ivAppUpdateClose, "field 'ivAppUpdateClose'");
    // The unbinder keeps its own reference to the view, so unbind reaches it without depending on
    // the target's field.
    unbinder.ivAppUpdateCloseView = view;
    // ButterKnife's DebouncingOnClickListener blocks further debounced clicks until the main
    // thread's next turn. A quick double tap therefore calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAppUpdateVersionCode, "field 'tvAppUpdateVersionCode'");
    target.tvAppUpdateVersionCode = finder.castView(view, R.id.tvAppUpdateVersionCode, "field 'tvAppUpdateVersionCode'");
    view = finder.findRequiredView(source, R.id.tvAppUpdateText, "field 'tvAppUpdateText'");
    target.tvAppUpdateText = finder.castView(view, R.id.tvAppUpdateText, "field 'tvAppUpdateText'");
    // Same pattern as the close icon: required view, cast into the field, reference kept for
    // unbind, then a debounced listener.
    view = finder.findRequiredView(source, R.id.tvAppUpdate, "field 'tvAppUpdate' and method 'click'");
    target.tvAppUpdate = finder.castView(view, R.id.tvAppUpdate, "field 'tvAppUpdate'");
    unbinder.tvAppUpdateView = view;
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

  protected static class InnerUnbinder<T extends AppUpdateDialogFragment> implements Unbinder {
    private T target;

    View ivAppUpdateCloseView;

    View tvAppUpdateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target below makes this one-shot; calling it a second time throws instead of
      // touching a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mProgressBar = null;
      // The listener is removed first, so a late tap cannot call click on a fragment whose fields
      // are already null.
      ivAppUpdateCloseView.setOnClickListener(null);
      target.ivAppUpdateClose = null;
      target.tvAppUpdateVersionCode = null;
      target.tvAppUpdateText = null;
      tvAppUpdateView.setOnClickListener(null);
      target.tvAppUpdate = null;
    }
  }
}
