/*
 * Fills the four fields of a WelfareSignAdapter.ViewHolder from the source by id. The ImageView
 * and TextView fields go through castView, and the two plain View fields are assigned as found. It
 * returns an unbinder that nulls all four fields. bind must come before unbind, and the unbinder
 * works once.
 */
package com.pelrotra.zfand.ui.welfare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class WelfareSignAdapter$ViewHolder$$ViewBinder<T extends WelfareSignAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivWelfareSignImage, "field 'ivWelfareSignImage'");
    target.ivWelfareSignImage = finder.castView(view, R.id.ivWelfareSignImage, "field 'ivWelfareSignImage'");
    view = finder.findRequiredView(source, R.id.vWelfareSignYellow, "field 'vWelfareSignYellow'");
    // vWelfareSignYellow is declared as a plain View, so the found view is stored without a cast;
    // the same holds for vWelfareSignLine below.
    target.vWelfareSignYellow = view;
    view = finder.findRequiredView(source, R.id.tvWelfareSignText, "field 'tvWelfareSignText'");
    target.tvWelfareSignText = finder.castView(view, R.id.tvWelfareSignText, "field 'tvWelfareSignText'");
    view = finder.findRequiredView(source, R.id.vWelfareSignLine, "field 'vWelfareSignLine'");
    target.vWelfareSignLine = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WelfareSignAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call clears target, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivWelfareSignImage = null;
      target.vWelfareSignYellow = null;
      target.tvWelfareSignText = null;
      target.vWelfareSignLine = null;
    }
  }
}
