/*
 * Copies six views out of an inflated recommendation row into the matching fields of a
 * HomeLikeViewHolder, and returns an Unbinder that later clears those same fields. Each id goes
 * through a required lookup and is then cast to the field's declared type, so the row layout must
 * contain every listed id with a compatible view class. The unbinder keeps the holder until its
 * first unbind call and refuses a second one.
 */
package com.pelrotra.zfand.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class HomeAdapter$HomeLikeViewHolder$$ViewBinder<T extends HomeAdapter.HomeLikeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text is only a label that the lookup and the cast use to name the field when the
    // id is absent or the view has the wrong class.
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
    view = finder.findRequiredView(source, R.id.tvAlbumChildVoucherText, "field 'tvAlbumChildVoucherText'");
    target.tvAlbumChildVoucherText = finder.castView(view, R.id.tvAlbumChildVoucherText, "field 'tvAlbumChildVoucherText'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return an unbinder that also clears fields of its
   * own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeAdapter.HomeLikeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The reference is cleared after the first call, so a repeated call ends here and throws
      // instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the six fields set in bind, so the holder stops referencing the row's views.
     */
    protected void unbind(T target) {
      target.rlTbDetailLike = null;
      target.ivTbDetailLikeImage = null;
      target.tvTbDetailLikeTitle = null;
      target.tvTbDetailLikeVoucherPrice = null;
      target.tvAlbumChildVoucher = null;
      target.tvAlbumChildVoucherText = null;
    }
  }
}
