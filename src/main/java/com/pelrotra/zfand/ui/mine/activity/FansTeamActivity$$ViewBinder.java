/*
 * Connects a FansTeamActivity to its layout. bind stores the refresh layout, the income counter,
 * the tab strip and the pager in the activity's fields, and wires the title bar's right image to
 * the activity's click method. The image has no field of its own, so the unbinder keeps the view
 * in order to remove its listener later. The unbinder accepts one unbind call.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.NoScrollViewPager;
import com.pelrotra.zfand.widget.risenumber.RiseNumberTextView;

public class FansTeamActivity$$ViewBinder<T extends FansTeamActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tvFansRoyaltyIncome, "field 'tvFansRoyaltyIncome'");
    target.tvFansRoyaltyIncome = finder.castView(view, R.id.tvFansRoyaltyIncome, "field 'tvFansRoyaltyIncome'");
    view = finder.findRequiredView(source, R.id.xtbFansTeam, "field 'xtbFansTeam'");
    target.xtbFansTeam = finder.castView(view, R.id.xtbFansTeam, "field 'xtbFansTeam'");
    view = finder.findRequiredView(source, R.id.nvpFansTeam, "field 'nvpFansTeam'");
    target.nvpFansTeam = finder.castView(view, R.id.nvpFansTeam, "field 'nvpFansTeam'");
    // Only a listener is bound for this view, so it is not cast or stored on the target.
    view = finder.findRequiredView(source, R.id.ivTitleRightImage, "method 'click'");
    unbinder.ivTitleRightImageView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, then calls target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FansTeamActivity> implements Unbinder {
    private T target;

    View ivTitleRightImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the four fields and detaches the title image listener, which captures the activity.
     */
    protected void unbind(T target) {
      target.refreshLayout = null;
      target.tvFansRoyaltyIncome = null;
      target.xtbFansTeam = null;
      target.nvpFansTeam = null;
      ivTitleRightImageView.setOnClickListener(null);
    }
  }
}
