/*
 * Binds the twelve views of a collection row into a CollectionAdapter.ViewHolder and returns an
 * Unbinder that later clears them. bind looks up each id in the source through the Finder, casts
 * the view to the field's type and stores it. createUnbinder supplies the InnerUnbinder, which
 * holds the holder until unbind nulls the same twelve fields. Each Unbinder can be used once: a
 * second unbind call throws.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class CollectionAdapter$ViewHolder$$ViewBinder<T extends CollectionAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once every view below has
    // been found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout has no view with this id; the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.rlCollectionGoods, "field 'rlCollectionGoods'");
    // castView casts to the field's declared type, here RelativeLayout, so a view of another class
    // in the layout fails at this point instead of later.
    target.rlCollectionGoods = finder.castView(view, R.id.rlCollectionGoods, "field 'rlCollectionGoods'");
    view = finder.findRequiredView(source, R.id.ivCollectionGoodsImage, "field 'ivCollectionGoodsImage'");
    target.ivCollectionGoodsImage = finder.castView(view, R.id.ivCollectionGoodsImage, "field 'ivCollectionGoodsImage'");
    view = finder.findRequiredView(source, R.id.tvCollectionGoodsTitle, "field 'tvCollectionGoodsTitle'");
    target.tvCollectionGoodsTitle = finder.castView(view, R.id.tvCollectionGoodsTitle, "field 'tvCollectionGoodsTitle'");
    view = finder.findRequiredView(source, R.id.tvCollectionGoodsVoucher, "field 'tvCollectionGoodsVoucher'");
    target.tvCollectionGoodsVoucher = finder.castView(view, R.id.tvCollectionGoodsVoucher, "field 'tvCollectionGoodsVoucher'");
    view = finder.findRequiredView(source, R.id.tvCollectionGoodsVoucherPrice, "field 'tvCollectionGoodsVoucherPrice'");
    target.tvCollectionGoodsVoucherPrice = finder.castView(view, R.id.tvCollectionGoodsVoucherPrice, "field 'tvCollectionGoodsVoucherPrice'");
    view = finder.findRequiredView(source, R.id.tvCollectionGoodsPrice, "field 'tvCollectionGoodsPrice'");
    target.tvCollectionGoodsPrice = finder.castView(view, R.id.tvCollectionGoodsPrice, "field 'tvCollectionGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tvCollectionGoodsBiz30day, "field 'tvCollectionGoodsBiz30day'");
    target.tvCollectionGoodsBiz30day = finder.castView(view, R.id.tvCollectionGoodsBiz30day, "field 'tvCollectionGoodsBiz30day'");
    view = finder.findRequiredView(source, R.id.rlCollectionAlbum, "field 'rlCollectionAlbum'");
    target.rlCollectionAlbum = finder.castView(view, R.id.rlCollectionAlbum, "field 'rlCollectionAlbum'");
    view = finder.findRequiredView(source, R.id.ivCollectionAlbumImage, "field 'ivCollectionAlbumImage'");
    target.ivCollectionAlbumImage = finder.castView(view, R.id.ivCollectionAlbumImage, "field 'ivCollectionAlbumImage'");
    view = finder.findRequiredView(source, R.id.tvCollectionAlbumTitle, "field 'tvCollectionAlbumTitle'");
    target.tvCollectionAlbumTitle = finder.castView(view, R.id.tvCollectionAlbumTitle, "field 'tvCollectionAlbumTitle'");
    view = finder.findRequiredView(source, R.id.tvCollectionAlbumDelete, "field 'tvCollectionAlbumDelete'");
    target.tvCollectionAlbumDelete = finder.castView(view, R.id.tvCollectionAlbumDelete, "field 'tvCollectionAlbumDelete'");
    view = finder.findRequiredView(source, R.id.tvCollectionAlbumShare, "field 'tvCollectionAlbumShare'");
    target.tvCollectionAlbumShare = finder.castView(view, R.id.tvCollectionAlbumShare, "field 'tvCollectionAlbumShare'");
    return unbinder;
  }

  /**
   * A subclass can override this hook to return its own InnerUnbinder, for example one that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CollectionAdapter.ViewHolder> implements Unbinder {
    /**
     * Holds the bound holder; it is set to null after the first unbind and so also marks the
     * bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding twice throws IllegalStateException instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set. A field added to bind must also be nulled here, or
     * the holder keeps that view after unbinding.
     */
    protected void unbind(T target) {
      target.rlCollectionGoods = null;
      target.ivCollectionGoodsImage = null;
      target.tvCollectionGoodsTitle = null;
      target.tvCollectionGoodsVoucher = null;
      target.tvCollectionGoodsVoucherPrice = null;
      target.tvCollectionGoodsPrice = null;
      target.tvCollectionGoodsBiz30day = null;
      target.rlCollectionAlbum = null;
      target.ivCollectionAlbumImage = null;
      target.tvCollectionAlbumTitle = null;
      target.tvCollectionAlbumDelete = null;
      target.tvCollectionAlbumShare = null;
    }
  }
}
