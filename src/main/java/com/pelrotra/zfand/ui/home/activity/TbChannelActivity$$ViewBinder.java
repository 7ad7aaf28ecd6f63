/*
 * Binds the channel activity's views by resource id, hooks up two click handlers, and returns an
 * unbinder that later undoes the work. bind looks up each required view in source and casts it
 * into the matching field of target. For the back and search icons it also keeps the raw view on
 * the unbinder and attaches a debouncing listener that forwards to target.click. The unbinder
 * holds the target until unbind is called; that call nulls every field and detaches both
 * listeners, and a second call throws.
 */
package com.pelrotra.zfand.ui.home.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.NoScrollViewPager;

public class TbChannelActivity$$ViewBinder<T extends TbChannelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the two clickable views can be recorded on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is not in source, so every view
    // bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    target.rlTitleLayout = finder.castView(view, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    view = finder.findRequiredView(source, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    target.tvTitleCenterTitle = finder.castView(view, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    view = finder.findRequiredView(source, R.id.ivLeftBack, "field 'ivLeftBack' and method 'click'");
    target.ivLeftBack = finder.castView(view, R.id.ivLeftBack, "field 'ivLeftBack'");
    // Kept here so unbind can remove this view's listener after the target no longer references
    // it.
    unbinder.ivLeftBackView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
    // reaches target.click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivTitleRightImage, "field 'ivTitleRightImage' and method 'click'");
    target.ivTitleRightImage = finder.castView(view, R.id.ivTitleRightImage, "field 'ivTitleRightImage'");
    unbinder.ivTitleRightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvChannelAlbum, "field 'rvChannelAlbum'");
    target.rvChannelAlbum = finder.castView(view, R.id.rvChannelAlbum, "field 'rvChannelAlbum'");
    view = finder.findRequiredView(source, R.id.ablChannel, "field 'ablChannel'");
    target.ablChannel = finder.castView(view, R.id.ablChannel, "field 'ablChannel'");
    view = finder.findRequiredView(source, R.id.xtabChannel, "field 'xtabChannel'");
    target.xtabChannel = finder.castView(view, R.id.xtabChannel, "field 'xtabChannel'");
    view = finder.findRequiredView(source, R.id.nvpChannel, "field 'nvpChannel'");
    target.nvpChannel = finder.castView(view, R.id.nvpChannel, "field 'nvpChannel'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass binder supply its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TbChannelActivity> implements Unbinder {
    /**
     * Set to null by unbind, so it doubles as the already-unbound flag.
     */
    private T target;

    View ivLeftBackView;

    View ivTitleRightImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and fails here instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: each bound field is nulled, and the two listeners are removed before their
     * fields are cleared.
     */
    protected void unbind(T target) {
      target.refreshLayout = null;
      target.rlTitleLayout = null;
      target.tvTitleCenterTitle = null;
      ivLeftBackView.setOnClickListener(null);
      target.ivLeftBack = null;
      ivTitleRightImageView.setOnClickListener(null);
      target.ivTitleRightImage = null;
      target.rvChannelAlbum = null;
      target.ablChannel = null;
      target.xtabChannel = null;
      target.nvpChannel = null;
    }
  }
}
