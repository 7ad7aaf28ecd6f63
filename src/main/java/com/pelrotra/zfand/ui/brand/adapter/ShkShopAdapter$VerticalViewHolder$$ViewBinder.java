/*
 * Binds the seven views of a shop row to the holder's fields by id. Each view is looked up as
 * required and cast to its field's type, and an unbinder is returned that nulls the same seven
 * fields. The casts for rvShkShopGoods and cdvShkShopCountDown produce a RecyclerView and the
 * app's CountDownView, so the layout must declare those ids with those view types. The expected
 * order is bind first, then unbind at most once.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.CountDownView;

public class ShkShopAdapter$VerticalViewHolder$$ViewBinder<T extends ShkShopAdapter.VerticalViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made before the lookups and returned at the end; it refers to the same holder that the
    // lookups fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlShkShop, "field 'rlShkShop'");
    target.rlShkShop = finder.castView(view, R.id.rlShkShop, "field 'rlShkShop'");
    view = finder.findRequiredView(source, R.id.tvShkShopEndTime, "field 'tvShkShopEndTime'");
    target.tvShkShopEndTime = finder.castView(view, R.id.tvShkShopEndTime, "field 'tvShkShopEndTime'");
    view = finder.findRequiredView(source, R.id.cdvShkShopCountDown, "field 'cdvShkShopCountDown'");
    target.cdvShkShopCountDown = finder.castView(view, R.id.cdvShkShopCountDown, "field 'cdvShkShopCountDown'");
    view = finder.findRequiredView(source, R.id.ivShkShopImage1, "field 'ivShkShopImage1'");
    target.ivShkShopImage1 = finder.castView(view, R.id.ivShkShopImage1, "field 'ivShkShopImage1'");
    view = finder.findRequiredView(source, R.id.ivShkShopImage2, "field 'ivShkShopImage2'");
    target.ivShkShopImage2 = finder.castView(view, R.id.ivShkShopImage2, "field 'ivShkShopImage2'");
    view = finder.findRequiredView(source, R.id.tvShkShopTitle, "field 'tvShkShopTitle'");
    target.tvShkShopTitle = finder.castView(view, R.id.tvShkShopTitle, "field 'tvShkShopTitle'");
    view = finder.findRequiredView(source, R.id.rvShkShopGoods, "field 'rvShkShopGoods'");
    target.rvShkShopGoods = finder.castView(view, R.id.rvShkShopGoods, "field 'rvShkShopGoods'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShkShopAdapter.VerticalViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list every field that bind sets. A view left out here would stay referenced after
     * unbinding.
     */
    protected void unbind(T target) {
      target.rlShkShop = null;
      target.tvShkShopEndTime = null;
      target.cdvShkShopCountDown = null;
      target.ivShkShopImage1 = null;
      target.ivShkShopImage2 = null;
      target.tvShkShopTitle = null;
      target.rvShkShopGoods = null;
    }
  }
}
