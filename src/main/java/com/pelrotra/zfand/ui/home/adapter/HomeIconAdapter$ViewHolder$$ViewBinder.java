/*
 * Fills the title text and icon image fields of a HomeIconAdapter row holder from its inflated
 * layout and returns an Unbinder. Each required lookup is cast to the field's type, so the layout
 * must contain both ids. The unbinder holds the holder until its first unbind, then nulls both
 * fields and drops the reference, so a second unbind call throws IllegalStateException.
 */
package com.pelrotra.zfand.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class HomeIconAdapter$ViewHolder$$ViewBinder<T extends HomeIconAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvHomeIconTitle, "field 'tvHomeIconTitle'");
    target.tvHomeIconTitle = finder.castView(view, R.id.tvHomeIconTitle, "field 'tvHomeIconTitle'");
    view = finder.findRequiredView(source, R.id.ivHomeIcon, "field 'ivHomeIcon'");
    target.ivHomeIcon = finder.castView(view, R.id.ivHomeIcon, "field 'ivHomeIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeIconAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields set in bind.
     */
    protected void unbind(T target) {
      target.tvHomeIconTitle = null;
      target.ivHomeIcon = null;
    }
  }
}
