/*
 * Connects six views of a product cell to JdAlbumChildAdapter.ViewHolder: the goods layout, the
 * see-more layout, the image card, the image and the two price texts. bind stores each required
 * view after checking that it exists and has the field's type, then returns an unbinder. unbind on
 * that unbinder nulls all six fields, and it throws if it was already called.
 */
package com.pelrotra.zfand.ui.home.adapter.jd;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class JdAlbumChildAdapter$ViewHolder$$ViewBinder<T extends com.pelrotra.zfand.ui.home.adapter.jd.JdAlbumChildAdapter.ViewHolder> implements ViewBinder<T> {

  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built by createUnbinder before the lookups, and a subclass can override that
    // hook.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.llAlbumChildGoods, "field 'llAlbumChildGoods'");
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
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.pelrotra.zfand.ui.home.adapter.jd.JdAlbumChildAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also marks whether unbind already ran: unbind(T) runs only while target is
      // non-null, and then target is cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear every field that bind sets; a field set in bind but left out here would keep its
     * view after unbinding.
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
