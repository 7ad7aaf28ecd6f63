/*
 * Binds the title text, advert image and divider line of a ShkAdvertAdapter.ViewHolder to views
 * looked up by id in the given source. It returns an unbinder that later sets those same three
 * fields back to null.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class ShkAdvertAdapter$ViewHolder$$ViewBinder<T extends ShkAdvertAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> innerBinding = createUnbinder(target);
    View view;
    // The title and image are cast to their declared field types, while the divider goes into a
    // plain View field and needs no cast.
    view = finder.findRequiredView(source, R.id.tvAdvertTitle, "field 'tvAdvertTitle'");
    target.tvAdvertTitle = finder.castView(view, R.id.tvAdvertTitle, "field 'tvAdvertTitle'");
    view = finder.findRequiredView(source, R.id.ivAdvertImage, "field 'ivAdvertImage'");
    target.ivAdvertImage = finder.castView(view, R.id.ivAdvertImage, "field 'ivAdvertImage'");
    view = finder.findRequiredView(source, R.id.vAdvertLine, "field 'vAdvertLine'");
    target.vAdvertLine = view;
    return innerBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShkAdvertAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes the unbinder single-use, because a second unbind call hits the null
      // check and throws.
      target = null;
    }

    protected void unbind(T target) {
      target.tvAdvertTitle = null;
      target.ivAdvertImage = null;
      target.vAdvertLine = null;
    }
  }
}
