/*
 * Binds the five views of a goods row, a clickable container, an image, a title, a price and a
 * coupon text, from the inflated layout onto a PddAlbumDetailAdapter holder. It returns an
 * unbinder that nulls the same five fields. The unbinder clears its target once, and any further
 * unbind call throws.
 */
package com.pelrotra.zfand.ui.home.adapter.ddk;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class PddAlbumDetailAdapter$ViewHolder$$ViewBinder<T extends PddAlbumDetailAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made through a protected hook that subclasses can override to clear extra
    // fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a missing id stops binding with an error that quotes the field
    // name.
    view = finder.findRequiredView(source, R.id.rlTbDetailLike, "field 'rlTbDetailLike'");
    target.rlTbDetailLike = finder.castView(view, R.id.rlTbDetailLike, "field 'rlTbDetailLike'");
    view = finder.findRequiredView(source, R.id.ivTbDetailLikeImage, "field 'ivTbDetailLikeImage'");
    target.ivTbDetailLikeImage = finder.castView(view, R.id.ivTbDetailLikeImage, "field 'ivTbDetailLikeImage'");
    view = finder.findRequiredView(source, R.id.tvTbDetailLikeTitle, "field 'tvTbDetailLikeTitle'");
    target.tvTbDetailLikeTitle = finder.castView(view, R.id.tvTbDetailLikeTitle, "field 'tvTbDetailLikeTitle'");
    view = finder.findRequiredView(source, R.id.tvTbDetailLikeVoucherPrice, "field 'tvTbDetailLikeVoucherPrice'");
    target.tvTbDetailLikeVoucherPrice = finder.castView(view, R.id.tvTbDetailLikeVoucherPrice, "field 'tvTbDetailLikeVoucherPrice'");
    // tvAlbumChildVoucher is looked up in the same row layout as the tbDetailLike ids, so that
    // layout must contain this id or binding fails.
    view = finder.findRequiredView(source, R.id.tvAlbumChildVoucher, "field 'tvAlbumChildVoucher'");
    target.tvAlbumChildVoucher = finder.castView(view, R.id.tvAlbumChildVoucher, "field 'tvAlbumChildVoucher'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PddAlbumDetailAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first call, a second unbind throws here instead of
      // repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields as bind so that no view reference outlives the unbind.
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
