/*
 * Wires the views of a CardPackageActivity to its layout and clears them again. bind looks up each
 * required view by id in the source, casts it to the type of the matching field, stores it on the
 * target and returns an InnerUnbinder that holds the target. Calling unbind on that unbinder nulls
 * the same four fields. It may be called only once, because a second call finds the target already
 * cleared and throws.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.MyLoading;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class CardPackageActivity$$ViewBinder<T extends CardPackageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so it is what Butter Knife's error message shows if
    // the id is missing from the layout or the view cannot be cast to the field's type.
    view = (View) finder.findRequiredView(source, R.id.mldAcctCardPackage, "field 'mldAcctCardPackage'");
    target.mldAcctCardPackage = (MyLoading) finder.castView(view, R.id.mldAcctCardPackage, "field 'mldAcctCardPackage'");
    view = (View) finder.findRequiredView(source, R.id.ndvAcctCardPackage, "field 'ndvAcctCardPackage'");
    target.ndvAcctCardPackage = (EmptyLayoutView) finder.castView(view, R.id.ndvAcctCardPackage, "field 'ndvAcctCardPackage'");
    view = (View) finder.findRequiredView(source, R.id.xrvZgand, "field 'xrvZgand'");
    target.xrvZgand = (XRecyclerView) finder.castView(view, R.id.xrvZgand, "field 'xrvZgand'");
    view = (View) finder.findRequiredView(source, R.id.srlZgand, "field 'srlZgand'");
    target.srlZgand = (SmoothRefreshLayout) finder.castView(view, R.id.srlZgand, "field 'srlZgand'");
    return unbinder;
  }

  /**
   * bind gets its unbinder through this method, so a binder for a subclass of the activity can
   * override it and return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CardPackageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is set to null after the first unbind, so this check turns a repeated unbind
      // into an exception instead of a second pass over the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, so the activity no longer refers to the views of its
     * layout.
     */
    protected void unbind(T target) {
      target.mldAcctCardPackage = null;
      target.ndvAcctCardPackage = null;
      target.xrvZgand = null;
      target.srlZgand = null;
    }
  }
}
