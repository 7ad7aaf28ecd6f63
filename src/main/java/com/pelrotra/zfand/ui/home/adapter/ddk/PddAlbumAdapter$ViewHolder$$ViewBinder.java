/*
 * Connects a PddAlbumAdapter row holder to its nested product list and its album image, and clears
 * both fields again. bind finds each view by id in the source, casts it and assigns it, failing
 * with the quoted field description when an id is missing. The returned unbinder clears the fields
 * once and throws if it is used again.
 */
package com.pelrotra.zfand.ui.home.adapter.ddk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class PddAlbumAdapter$ViewHolder$$ViewBinder<T extends PddAlbumAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rvAlbumChildList, "field 'rvAlbumChildList'");
    target.rvAlbumChildList = finder.castView(view, R.id.rvAlbumChildList, "field 'rvAlbumChildList'");
    view = finder.findRequiredView(source, R.id.ivAlbumImage, "field 'ivAlbumImage'");
    target.ivAlbumImage = finder.castView(view, R.id.ivAlbumImage, "field 'ivAlbumImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PddAlbumAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared.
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
