/*
 * Binds the single image view of GiftBagAdapter.SmallViewHolder by id and returns an Unbinder that
 * clears it. One unbind is allowed, and a second call throws.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class GiftBagAdapter$SmallViewHolder$$ViewBinder<T extends GiftBagAdapter.SmallViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the small item
    // layout, and castView gives the ImageView type.
    view = finder.findRequiredView(source, R.id.ivGiftBagImage, "field 'ivGiftBagImage'");
    target.ivGiftBagImage = finder.castView(view, R.id.ivGiftBagImage, "field 'ivGiftBagImage'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GiftBagAdapter.SmallViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target records an earlier unbind, so repeating the call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivGiftBagImage = null;
    }
  }
}
