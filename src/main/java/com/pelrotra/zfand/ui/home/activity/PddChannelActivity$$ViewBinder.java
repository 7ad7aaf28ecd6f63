/*
 * Binds the channel screen's view fields with Butter Knife by looking up each id in the source and
 * casting it to the field's type. It also routes taps on the back and search icons to the
 * activity's click method. bind hands back an unbinder that keeps both clickable views so their
 * listeners can be removed later. Unbinding nulls every bound field and may run only once.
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

/**
 * Each lookup and cast pair fills one field on target, so every id listed here must exist in the
 * activity's layout.
 */
public class PddChannelActivity$$ViewBinder<T extends PddChannelActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with a message built from the quoted description when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    target.rlTitleLayout = finder.castView(view, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    view = finder.findRequiredView(source, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    target.tvTitleCenterTitle = finder.castView(view, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    view = finder.findRequiredView(source, R.id.ivLeftBack, "field 'ivLeftBack' and method 'click'");
    target.ivLeftBack = finder.castView(view, R.id.ivLeftBack, "field 'ivLeftBack'");
    // The unbinder keeps its own reference because unbind clears this listener and nulls the
    // activity field.
    unbinder.ivLeftBackView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to click, which tells
    // the two icons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivTitleRightImage, "field 'ivTitleRightImage' and method 'click'");
    target.ivTitleRightImage = finder.castView(view, R.id.ivTitleRightImage, "field 'ivTitleRightImage'");
    unbinder.ivTitleRightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    // The returned unbinder is what later clears these bindings; discarding it leaves the fields
    // set.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that clears extra bindings of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PddChannelActivity> implements Unbinder {
    private T target;

    View ivLeftBackView;

    View ivTitleRightImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a second unbind call throws instead of
      // running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refreshLayout = null;
      target.rlTitleLayout = null;
      target.tvTitleCenterTitle = null;
      // Listeners are detached through the stored views because the activity's fields are being
      // nulled alongside them.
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
