/*
 * Binds the views of the channel activity's layout to its fields, wires two of them to its click
 * method, and returns an unbinder that undoes all of it. bind looks up each view by id in the
 * source and casts it into the matching field of the target. For the two clickable images, it also
 * keeps the view on the unbinder and sets a listener that calls target.click. Calling unbind on
 * the returned object clears those listeners and nulls every field, and it may be called only
 * once.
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

public class JdChannelActivity$$ViewBinder<T extends JdChannelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so the clickable views can be recorded on it as they
    // are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what the finder reports if this id is missing from the source or
    // has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    target.rlTitleLayout = (RelativeLayout) finder.castView(view, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    view = (View) finder.findRequiredView(source, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    target.tvTitleCenterTitle = (TextView) finder.castView(view, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    view = (View) finder.findRequiredView(source, R.id.ivLeftBack, "field 'ivLeftBack' and method 'click'");
    target.ivLeftBack = (ImageView) finder.castView(view, R.id.ivLeftBack, "field 'ivLeftBack'");
    // Kept so unbind can detach this listener later, since nulling the field alone would leave the
    // view pointing back at the activity.
    unbinder.leftBackView = view;
    // The debouncing listener drops further taps that arrive before the current one is released,
    // so a fast double tap runs click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ivTitleRightImage, "field 'ivTitleRightImage' and method 'click'");
    target.ivTitleRightImage = (ImageView) finder.castView(view, R.id.ivTitleRightImage, "field 'ivTitleRightImage'");
    unbinder.titleRightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rvChannelAlbum, "field 'rvChannelAlbum'");
    target.rvChannelAlbum = (RecyclerView) finder.castView(view, R.id.rvChannelAlbum, "field 'rvChannelAlbum'");
    view = (View) finder.findRequiredView(source, R.id.ablChannel, "field 'ablChannel'");
    target.ablChannel = (AppBarLayout) finder.castView(view, R.id.ablChannel, "field 'ablChannel'");
    view = (View) finder.findRequiredView(source, R.id.xtabChannel, "field 'xtabChannel'");
    target.xtabChannel = (XTabLayout) finder.castView(view, R.id.xtabChannel, "field 'xtabChannel'");
    view = (View) finder.findRequiredView(source, R.id.nvpChannel, "field 'nvpChannel'");
    target.nvpChannel = (NoScrollViewPager) finder.castView(view, R.id.nvpChannel, "field 'nvpChannel'");
    return unbinder;
  }

  /**
   * Overridable hook: a subclass binder can return its own unbinder, and bind records views on
   * whatever comes back.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends JdChannelActivity> implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null to mark them cleared.
     */
    private T target;

    View leftBackView;

    View titleRightImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refreshLayout = null;
      target.rlTitleLayout = null;
      target.tvTitleCenterTitle = null;
      // Listeners go through the views saved on the unbinder, so they can be removed even though
      // the matching field is nulled next.
      leftBackView.setOnClickListener(null);
      target.ivLeftBack = null;
      titleRightImageView.setOnClickListener(null);
      target.ivTitleRightImage = null;
      target.rvChannelAlbum = null;
      target.ablChannel = null;
      target.xtabChannel = null;
      target.nvpChannel = null;
    }
  }
}
