/*
 * Binds the five views of one fans-team row into the fields of FansTeamChildAdapter.ViewHolder by
 * resource id. It returns an Unbinder that later clears those same fields. bind fills the fields,
 * and the returned InnerUnbinder keeps the holder until unbind is called once.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class FansTeamChildAdapter$ViewHolder$$ViewBinder<T extends FansTeamChildAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and keeps the target, so unbind can later clear the
    // same holder's fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: findRequiredView fails with the quoted field description if the
    // id is absent from the row layout, and castView converts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.ivFansLevel, "field 'ivFansLevel'");
    target.ivFansLevel = finder.castView(view, R.id.ivFansLevel, "field 'ivFansLevel'");
    view = finder.findRequiredView(source, R.id.ivFansHead, "field 'ivFansHead'");
    target.ivFansHead = finder.castView(view, R.id.ivFansHead, "field 'ivFansHead'");
    view = finder.findRequiredView(source, R.id.tvFansNicName, "field 'tvFansNicName'");
    target.tvFansNicName = finder.castView(view, R.id.tvFansNicName, "field 'tvFansNicName'");
    view = finder.findRequiredView(source, R.id.tvFansOrderNumber, "field 'tvFansOrderNumber'");
    target.tvFansOrderNumber = finder.castView(view, R.id.tvFansOrderNumber, "field 'tvFansOrderNumber'");
    view = finder.findRequiredView(source, R.id.tvFansOrderPrice, "field 'tvFansOrderPrice'");
    target.tvFansOrderPrice = finder.castView(view, R.id.tvFansOrderPrice, "field 'tvFansOrderPrice'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FansTeamChildAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind throws instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind; a field added there must also be nulled here.
     */
    protected void unbind(T target) {
      target.ivFansLevel = null;
      target.ivFansHead = null;
      target.tvFansNicName = null;
      target.tvFansOrderNumber = null;
      target.tvFansOrderPrice = null;
    }
  }
}
