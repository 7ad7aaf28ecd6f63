/*
 * Looks up the five required views of a TbkAlbumDetailAdapter.ViewHolder inside a given source and
 * stores them in the holder's fields. It then returns an unbinder that later nulls those same
 * fields. bind creates the unbinder first through createUnbinder, so a subclass can supply its own
 * InnerUnbinder. The unbinder keeps the holder until unbind runs once; a second call throws.
 */
package com.pelrotra.zfand.ui.home.adapter.tbk;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class TbkAlbumDetailAdapter$ViewHolder$$ViewBinder<T extends TbkAlbumDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before any lookup, but it only records the holder, so a failed lookup
    // further down leaves it unused.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the source, and the description string
    // names the field in that error. castView does the same when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.rlTbDetailLike, "field 'rlTbDetailLike'");
    target.rlTbDetailLike = finder.castView(view, R.id.rlTbDetailLike, "field 'rlTbDetailLike'");
    view = finder.findRequiredView(source, R.id.ivTbDetailLikeImage, "field 'ivTbDetailLikeImage'");
    target.ivTbDetailLikeImage = finder.castView(view, R.id.ivTbDetailLikeImage, "field 'ivTbDetailLikeImage'");
    view = finder.findRequiredView(source, R.id.tvTbDetailLikeTitle, "field 'tvTbDetailLikeTitle'");
    target.tvTbDetailLikeTitle = finder.castView(view, R.id.tvTbDetailLikeTitle, "field 'tvTbDetailLikeTitle'");
    view = finder.findRequiredView(source, R.id.tvTbDetailLikeVoucherPrice, "field 'tvTbDetailLikeVoucherPrice'");
    target.tvTbDetailLikeVoucherPrice = finder.castView(view, R.id.tvTbDetailLikeVoucherPrice, "field 'tvTbDetailLikeVoucherPrice'");
    view = finder.findRequiredView(source, R.id.tvAlbumChildVoucher, "field 'tvAlbumChildVoucher'");
    target.tvAlbumChildVoucher = finder.castView(view, R.id.tvAlbumChildVoucher, "field 'tvAlbumChildVoucher'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TbkAlbumDetailAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes unbind one-shot: a second call finds null and
      // throws instead of touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets exactly the five fields bind assigned, so the holder drops its view references.
     */
    protected void unbind(T target) {
      target.rlTbDetailLike = null;
      target.ivTbDetailLikeImage = null;
      target.tvTbDetailLikeTitle = null;
      target.tvTbDetailLikeVoucherPrice = null;
      target.tvAlbumChildVoucher = null;
    }
  }
}
