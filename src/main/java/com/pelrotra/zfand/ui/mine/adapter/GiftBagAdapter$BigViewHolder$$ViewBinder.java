/*
 * Binds the single name TextView of GiftBagAdapter.BigViewHolder by id and returns an Unbinder
 * that clears it. After one unbind, the unbinder refuses a second call.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class GiftBagAdapter$BigViewHolder$$ViewBinder<T extends GiftBagAdapter.BigViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the big item
    // layout, and castView gives the TextView type.
    view = finder.findRequiredView(source, R.id.tvPartnerGiftBagName, "field 'tvPartnerGiftBagName'");
    target.tvPartnerGiftBagName = finder.castView(view, R.id.tvPartnerGiftBagName, "field 'tvPartnerGiftBagName'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GiftBagAdapter.BigViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvPartnerGiftBagName = null;
    }
  }
}
