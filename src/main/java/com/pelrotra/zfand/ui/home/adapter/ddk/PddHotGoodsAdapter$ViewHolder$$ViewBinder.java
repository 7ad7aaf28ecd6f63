/*
 * Connects the seven views of a hot-goods row to the fields of PddHotGoodsAdapter.ViewHolder, and
 * later lets go of them. bind looks up each view by its resource id in source, casts it to the
 * field's type and stores it. It then returns an unbinder that holds the holder. Calling unbind on
 * that unbinder sets the same seven fields back to null, and it can be called only once per bind.
 */
package com.pelrotra.zfand.ui.home.adapter.ddk;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class PddHotGoodsAdapter$ViewHolder$$ViewBinder<T extends com.pelrotra.zfand.ui.home.adapter.ddk.PddHotGoodsAdapter.ViewHolder> implements ViewBinder<T> {

  /**
   * findRequiredView throws if source has no view with the id, and castView throws if the view is
   * not of the field's type; the quoted field text names the field in that error message.
   */
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first through the overridable createUnbinder, so a subclass can supply
    // its own unbinder type before any lookup runs.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlWelfareBursting, "field 'rlWelfareBursting'");
    target.rlWelfareBursting = finder.castView(view, R.id.rlWelfareBursting, "field 'rlWelfareBursting'");
    view = finder.findRequiredView(source, R.id.ivWelfareBurstingImage, "field 'ivWelfareBurstingImage'");
    target.ivWelfareBurstingImage = finder.castView(view, R.id.ivWelfareBurstingImage, "field 'ivWelfareBurstingImage'");
    view = finder.findRequiredView(source, R.id.tvItemWelfareBurstingTitle, "field 'tvItemWelfareBurstingTitle'");
    target.tvItemWelfareBurstingTitle = finder.castView(view, R.id.tvItemWelfareBurstingTitle, "field 'tvItemWelfareBurstingTitle'");
    view = finder.findRequiredView(source, R.id.tvItemWelfareBurstingVoucher, "field 'tvItemWelfareBurstingVoucher'");
    target.tvItemWelfareBurstingVoucher = finder.castView(view, R.id.tvItemWelfareBurstingVoucher, "field 'tvItemWelfareBurstingVoucher'");
    view = finder.findRequiredView(source, R.id.tvItemWelfareBurstingVoucherPrice, "field 'tvItemWelfareBurstingVoucherPrice'");
    target.tvItemWelfareBurstingVoucherPrice = finder.castView(view, R.id.tvItemWelfareBurstingVoucherPrice, "field 'tvItemWelfareBurstingVoucherPrice'");
    view = finder.findRequiredView(source, R.id.tvItemWelfareBurstingPrice, "field 'tvItemWelfareBurstingPrice'");
    target.tvItemWelfareBurstingPrice = finder.castView(view, R.id.tvItemWelfareBurstingPrice, "field 'tvItemWelfareBurstingPrice'");
    view = finder.findRequiredView(source, R.id.tvItemWelfareBurstingBiz30day, "field 'tvItemWelfareBurstingBiz30day'");
    target.tvItemWelfareBurstingBiz30day = finder.castView(view, R.id.tvItemWelfareBurstingBiz30day, "field 'tvItemWelfareBurstingBiz30day'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the holder so that unbind can reach its fields; target becomes null after the first
   * unbind.
   */
  protected static class InnerUnbinder<T extends com.pelrotra.zfand.ui.home.adapter.ddk.PddHotGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the holder no longer keeps its row views; a
     * field added to bind but not here would keep its view.
     */
    protected void unbind(T target) {
      target.rlWelfareBursting = null;
      target.ivWelfareBurstingImage = null;
      target.tvItemWelfareBurstingTitle = null;
      target.tvItemWelfareBurstingVoucher = null;
      target.tvItemWelfareBurstingVoucherPrice = null;
      target.tvItemWelfareBurstingPrice = null;
      target.tvItemWelfareBurstingBiz30day = null;
    }
  }
}
