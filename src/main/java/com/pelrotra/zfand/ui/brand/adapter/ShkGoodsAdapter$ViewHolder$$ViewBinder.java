/*
 * Binds seven views of a ShkGoodsAdapter.ViewHolder to views found by id: the container, image,
 * title, income, original price, voucher price and buy label. It returns an unbinder that sets all
 * seven fields back to null. The lookups run in a fixed order, and each is required, so the first
 * missing id stops the binding and leaves the remaining fields unset.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class ShkGoodsAdapter$ViewHolder$$ViewBinder<T extends ShkGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> innerBinding = createUnbinder(target);
    View view;
    // Each step looks up a view by id and casts it to the type of the matching holder field,
    // giving the field name for any error.
    view = finder.findRequiredView(source, R.id.rlShkVertical, "field 'rlShkVertical'");
    target.rlShkVertical = finder.castView(view, R.id.rlShkVertical, "field 'rlShkVertical'");
    view = finder.findRequiredView(source, R.id.ivShkImage, "field 'ivShkImage'");
    target.ivShkImage = finder.castView(view, R.id.ivShkImage, "field 'ivShkImage'");
    view = finder.findRequiredView(source, R.id.tvShkTitle, "field 'tvShkTitle'");
    target.tvShkTitle = finder.castView(view, R.id.tvShkTitle, "field 'tvShkTitle'");
    view = finder.findRequiredView(source, R.id.tvShkIncome, "field 'tvShkIncome'");
    target.tvShkIncome = finder.castView(view, R.id.tvShkIncome, "field 'tvShkIncome'");
    view = finder.findRequiredView(source, R.id.tvShkPrice, "field 'tvShkPrice'");
    target.tvShkPrice = finder.castView(view, R.id.tvShkPrice, "field 'tvShkPrice'");
    view = finder.findRequiredView(source, R.id.tvShkVoucherPrice, "field 'tvShkVoucherPrice'");
    target.tvShkVoucherPrice = finder.castView(view, R.id.tvShkVoucherPrice, "field 'tvShkVoucherPrice'");
    view = finder.findRequiredView(source, R.id.tvShkOut, "field 'tvShkOut'");
    target.tvShkOut = finder.castView(view, R.id.tvShkOut, "field 'tvShkOut'");
    return innerBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShkGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check together with the reset below makes this unbinder usable only once, and a
      // second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same seven fields that bind sets, so any view added to or removed from bind has
     * to change here as well.
     */
    protected void unbind(T target) {
      target.rlShkVertical = null;
      target.ivShkImage = null;
      target.tvShkTitle = null;
      target.tvShkIncome = null;
      target.tvShkPrice = null;
      target.tvShkVoucherPrice = null;
      target.tvShkOut = null;
    }
  }
}
