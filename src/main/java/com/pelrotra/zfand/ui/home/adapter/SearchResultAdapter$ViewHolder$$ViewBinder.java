/*
 * Connects the seven view fields of a search result row holder to the views in its layout, and
 * clears them again. bind looks up each view by id in the given source, casts it to the field's
 * type and stores it on the target. It then returns an unbinder that holds the target until unbind
 * nulls every field. bind must run before the holder's views are used, and unbind may run only
 * once per bind.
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

public class SearchResultAdapter$ViewHolder$$ViewBinder<T extends SearchResultAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that it holds the target; a subclass can supply a different
    // one through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails with the quoted field description if the layout lacks this id, so
    // any layout change must keep every id used below.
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
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchResultAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be released and marks this unbinder as used.
      target = null;
    }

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
