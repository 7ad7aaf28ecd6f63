/*
 * Looks up six required child views of an album-child row by resource id, casts each one to its
 * holder field's type and stores it on the holder. It then returns an unbinder that later nulls
 * those same six fields. The bind list and the unbind list must name the same fields. An unbinder
 * keeps its target until its first unbind call, and any second call throws.
 */
package com.pelrotra.zfand.ui.home.adapter.ddk;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class PddAlbumChildAdapter$ViewHolder$$ViewBinder<T extends PddAlbumChildAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return an unbinder that also clears
    // fields of its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field if the row layout lacks this
    // id, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.llAlbumChildGoods, "field 'llAlbumChildGoods'");
    // castView converts to the field's declared type, here RelativeLayout, so a layout that puts
    // another view type under this id fails at bind time.
    target.llAlbumChildGoods = finder.castView(view, R.id.llAlbumChildGoods, "field 'llAlbumChildGoods'");
    view = finder.findRequiredView(source, R.id.llAlbumChildSeeMore, "field 'llAlbumChildSeeMore'");
    target.llAlbumChildSeeMore = finder.castView(view, R.id.llAlbumChildSeeMore, "field 'llAlbumChildSeeMore'");
    view = finder.findRequiredView(source, R.id.cvAlbumChildImage, "field 'cvAlbumChildImage'");
    target.cvAlbumChildImage = finder.castView(view, R.id.cvAlbumChildImage, "field 'cvAlbumChildImage'");
    view = finder.findRequiredView(source, R.id.ivAlbumChildImage, "field 'ivAlbumChildImage'");
    target.ivAlbumChildImage = finder.castView(view, R.id.ivAlbumChildImage, "field 'ivAlbumChildImage'");
    view = finder.findRequiredView(source, R.id.tvAlbumChildPrice, "field 'tvAlbumChildPrice'");
    target.tvAlbumChildPrice = finder.castView(view, R.id.tvAlbumChildPrice, "field 'tvAlbumChildPrice'");
    view = finder.findRequiredView(source, R.id.tvAlbumChildVoucher, "field 'tvAlbumChildVoucher'");
    target.tvAlbumChildVoucher = finder.castView(view, R.id.tvAlbumChildVoucher, "field 'tvAlbumChildVoucher'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PddAlbumChildAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes a repeated unbind throw instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops every view reference so the holder no longer points into the inflated row.
     */
    protected void unbind(T target) {
      target.llAlbumChildGoods = null;
      target.llAlbumChildSeeMore = null;
      target.cvAlbumChildImage = null;
      target.ivAlbumChildImage = null;
      target.tvAlbumChildPrice = null;
      target.tvAlbumChildVoucher = null;
    }
  }
}
