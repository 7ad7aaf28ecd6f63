/*
 * Binds the six annotated view fields of a ConfirmOrderChildAdapter.ViewHolder (one image and five
 * text views) to views found by resource id in a source. It returns an unbinder that later clears
 * those same fields. bind asks the Finder for each required view, casts it to the field's declared
 * type and assigns it. The InnerUnbinder holds the target until its single unbind call.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class ConfirmOrderChildAdapter$ViewHolder$$ViewBinder<T extends com.pelrotra.zfand.ui.brand.adapter.ConfirmOrderChildAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before the lookups, but it is returned only if all six views are found
    // and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivConfirmOrderChildImage, "field 'ivConfirmOrderChildImage'");
    target.ivConfirmOrderChildImage = finder.castView(view, R.id.ivConfirmOrderChildImage, "field 'ivConfirmOrderChildImage'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderChildTitle, "field 'tvConfirmOrderChildTitle'");
    target.tvConfirmOrderChildTitle = finder.castView(view, R.id.tvConfirmOrderChildTitle, "field 'tvConfirmOrderChildTitle'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderChildSpec, "field 'tvConfirmOrderChildSpec'");
    target.tvConfirmOrderChildSpec = finder.castView(view, R.id.tvConfirmOrderChildSpec, "field 'tvConfirmOrderChildSpec'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderChildPrice, "field 'tvConfirmOrderChildPrice'");
    target.tvConfirmOrderChildPrice = finder.castView(view, R.id.tvConfirmOrderChildPrice, "field 'tvConfirmOrderChildPrice'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderChildOrgPrice, "field 'tvConfirmOrderChildOrgPrice'");
    target.tvConfirmOrderChildOrgPrice = finder.castView(view, R.id.tvConfirmOrderChildOrgPrice, "field 'tvConfirmOrderChildOrgPrice'");
    view = finder.findRequiredView(source, R.id.tvConfirmOrderChildNum, "field 'tvConfirmOrderChildNum'");
    target.tvConfirmOrderChildNum = finder.castView(view, R.id.tvConfirmOrderChildNum, "field 'tvConfirmOrderChildNum'");
    return unbinder;
  }

  protected ConfirmOrderChildAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pelrotra.zfand.ui.brand.adapter.ConfirmOrderChildAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already nulled and throws, so callers must unbind once
      // only.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field bind set, in the same set of six; a subclass overriding this must keep
     * the two lists matched.
     */
    protected void unbind(T target) {
      target.ivConfirmOrderChildImage = null;
      target.tvConfirmOrderChildTitle = null;
      target.tvConfirmOrderChildSpec = null;
      target.tvConfirmOrderChildPrice = null;
      target.tvConfirmOrderChildOrgPrice = null;
      target.tvConfirmOrderChildNum = null;
    }
  }
}
