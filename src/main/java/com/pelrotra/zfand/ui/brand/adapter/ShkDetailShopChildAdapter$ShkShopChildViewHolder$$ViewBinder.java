/*
 * Binds the goods container, image, price text and sold-out label of a
 * ShkDetailShopChildAdapter.ShkShopChildViewHolder to views found by id. It returns an unbinder
 * that clears those four fields. Every lookup is required, so a layout missing one of the ids
 * fails here during binding instead of later in onBindViewHolder.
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

public class ShkDetailShopChildAdapter$ShkShopChildViewHolder$$ViewBinder<T extends ShkDetailShopChildAdapter.ShkShopChildViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> innerBinding = createUnbinder(target);
    View view;
    // Each view is first looked up, then cast to its field's declared type, with the field name
    // passed along to describe any failure.
    view = finder.findRequiredView(source, R.id.rlShkGoods, "field 'rlShkGoods'");
    target.rlShkGoods = finder.castView(view, R.id.rlShkGoods, "field 'rlShkGoods'");
    view = finder.findRequiredView(source, R.id.ivShkImage, "field 'ivShkImage'");
    target.ivShkImage = finder.castView(view, R.id.ivShkImage, "field 'ivShkImage'");
    view = finder.findRequiredView(source, R.id.tvShkPrice, "field 'tvShkPrice'");
    target.tvShkPrice = finder.castView(view, R.id.tvShkPrice, "field 'tvShkPrice'");
    view = finder.findRequiredView(source, R.id.tvShkHaveOut, "field 'tvShkHaveOut'");
    target.tvShkHaveOut = finder.castView(view, R.id.tvShkHaveOut, "field 'tvShkHaveOut'");
    return innerBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShkDetailShopChildAdapter.ShkShopChildViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first successful unbind, target is null, so any further call throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, one for one, so a view added to bind must also be
     * cleared here.
     */
    protected void unbind(T target) {
      target.rlShkGoods = null;
      target.ivShkImage = null;
      target.tvShkPrice = null;
      target.tvShkHaveOut = null;
    }
  }
}
