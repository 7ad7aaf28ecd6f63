/*
 * Binds the three views of a FreeSingleAdapter.ViewHolder by finding each one by id in the source
 * and casting it into the holder's field. It returns an unbinder that later nulls those same
 * fields. bind must run first, and the returned InnerUnbinder keeps the target until its single
 * unbind call.
 */
package com.pelrotra.zfand.ui.welfare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class FreeSingleAdapter$ViewHolder$$ViewBinder<T extends FreeSingleAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so a row layout without any of these three ids stops binding here instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.ivFreeSingleImage, "field 'ivFreeSingleImage'");
    target.ivFreeSingleImage = finder.castView(view, R.id.ivFreeSingleImage, "field 'ivFreeSingleImage'");
    view = finder.findRequiredView(source, R.id.tvFreeSingleTime, "field 'tvFreeSingleTime'");
    target.tvFreeSingleTime = finder.castView(view, R.id.tvFreeSingleTime, "field 'tvFreeSingleTime'");
    view = finder.findRequiredView(source, R.id.tvFreeSingleTitle, "field 'tvFreeSingleTitle'");
    target.tvFreeSingleTitle = finder.castView(view, R.id.tvFreeSingleTitle, "field 'tvFreeSingleTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FreeSingleAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call clears target below, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This step is kept apart from the final unbind() so that an override can clear more fields
     * while the null check and reset stay fixed.
     */
    protected void unbind(T target) {
      target.ivFreeSingleImage = null;
      target.tvFreeSingleTime = null;
      target.tvFreeSingleTitle = null;
    }
  }
}
