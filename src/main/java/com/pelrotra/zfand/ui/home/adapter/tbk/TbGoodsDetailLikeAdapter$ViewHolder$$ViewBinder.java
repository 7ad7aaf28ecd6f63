/*
 * Attaches the five views of a "guess you like" item holder by resource id and returns an unbinder
 * that clears them. bind looks up and casts each required view in order and stores it on the
 * target holder. The InnerUnbinder holds the target until its first unbind call, which nulls all
 * five fields and then forgets the holder, so a repeated call throws.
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

public class TbGoodsDetailLikeAdapter$ViewHolder$$ViewBinder<T extends TbGoodsDetailLikeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Built before the lookups so subclasses can provide their own unbinder via createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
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

  protected static class InnerUnbinder<T extends TbGoodsDetailLikeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors the assignments in bind, one null for each field that was set.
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
