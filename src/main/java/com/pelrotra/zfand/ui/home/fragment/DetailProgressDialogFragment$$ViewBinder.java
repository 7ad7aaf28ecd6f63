/*
 * Finds the progress bar and icon views in the given source, assigns them to the dialog fragment's
 * fields, and returns an unbinder that later clears them.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("all")
public class DetailProgressDialogFragment$$ViewBinder<T extends DetailProgressDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description text if the id is absent from the source, so
    // the layout must contain both views.
    view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.ivIconImage, "field 'ivIconImage'");
    target.ivIconImage = finder.castView(view, R.id.ivIconImage, "field 'ivIconImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DetailProgressDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // An unbinder works once: the first call nulls the target, and any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulling the fields lets the fragment drop its view references. After this, those fields
      // must not be used.
      target.mProgressBar = null;
      target.ivIconImage = null;
    }
  }
}
