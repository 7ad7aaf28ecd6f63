/*
 * Connects the nested product list and the album image of an album row to
 * JdAlbumAdapter.ViewHolder, then returns an unbinder that later nulls both fields. bind throws if
 * either view is missing or is not of the field's type.
 */
package com.pelrotra.zfand.ui.home.adapter.jd;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class JdAlbumAdapter$ViewHolder$$ViewBinder<T extends com.pelrotra.zfand.ui.home.adapter.jd.JdAlbumAdapter.ViewHolder> implements ViewBinder<T> {

  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder runs before the lookups, so the returned unbinder is tied to this holder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rvAlbumChildList, "field 'rvAlbumChildList'");
    target.rvAlbumChildList = finder.castView(view, R.id.rvAlbumChildList, "field 'rvAlbumChildList'");
    view = finder.findRequiredView(source, R.id.ivAlbumImage, "field 'ivAlbumImage'");
    target.ivAlbumImage = finder.castView(view, R.id.ivAlbumImage, "field 'ivAlbumImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pelrotra.zfand.ui.home.adapter.jd.JdAlbumAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each bind can be undone once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvAlbumChildList = null;
      target.ivAlbumImage = null;
    }
  }
}
