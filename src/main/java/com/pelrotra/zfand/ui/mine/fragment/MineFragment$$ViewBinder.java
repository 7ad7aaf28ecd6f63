/*
 * Connects MineFragment's view fields and click handler to an inflated layout through
 * ButterKnife's Finder and ViewBinder contract. bind looks up each view by resource id, casts it
 * into the matching target field, and gives the five clickable views a debouncing listener that
 * forwards to target.click. The returned InnerUnbinder keeps those five views so that a later
 * unbind can detach their listeners and null the target's fields. A bind must happen before the
 * fields are read, and unbind may run only once per bind.
 */
package com.pelrotra.zfand.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before any lookup so each clickable view can be stored on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description names
    // the field in that error, so a layout missing any of these ids fails the whole bind.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.nsvMine, "field 'nsvMine'");
    target.nsvMine = finder.castView(view, R.id.nsvMine, "field 'nsvMine'");
    view = finder.findRequiredView(source, R.id.tvMineUserId, "field 'tvMineUserId'");
    target.tvMineUserId = finder.castView(view, R.id.tvMineUserId, "field 'tvMineUserId'");
    view = finder.findRequiredView(source, R.id.tvMineNickname, "field 'tvMineNickname'");
    target.tvMineNickname = finder.castView(view, R.id.tvMineNickname, "field 'tvMineNickname'");
    view = finder.findRequiredView(source, R.id.tvMineBalance, "field 'tvMineBalance'");
    target.tvMineBalance = finder.castView(view, R.id.tvMineBalance, "field 'tvMineBalance'");
    // ivMineHead is both a field and a click target, so the same view is cast into the field and
    // also stored on the unbinder for listener removal.
    view = finder.findRequiredView(source, R.id.ivMineHead, "field 'ivMineHead' and method 'click'");
    target.ivMineHead = finder.castView(view, R.id.ivMineHead, "field 'ivMineHead'");
    unbinder.ivMineHeadView = view;
    // The debouncing listener drops rapid repeat clicks and routes the accepted one to
    // target.click, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cvMineBalance, "field 'cvMineBalance'");
    target.cvMineBalance = finder.castView(view, R.id.cvMineBalance, "field 'cvMineBalance'");
    view = finder.findRequiredView(source, R.id.cvMinePersonalCenter, "field 'cvMinePersonalCenter'");
    target.cvMinePersonalCenter = finder.castView(view, R.id.cvMinePersonalCenter, "field 'cvMinePersonalCenter'");
    view = finder.findRequiredView(source, R.id.cvMineServiceCenter, "field 'cvMineServiceCenter'");
    target.cvMineServiceCenter = finder.castView(view, R.id.cvMineServiceCenter, "field 'cvMineServiceCenter'");
    view = finder.findRequiredView(source, R.id.cvMinePartner, "field 'cvMinePartner'");
    target.cvMinePartner = finder.castView(view, R.id.cvMinePartner, "field 'cvMinePartner'");
    view = finder.findRequiredView(source, R.id.umvMinePartnerList, "field 'umvMinePartnerList'");
    target.umvMinePartnerList = finder.castView(view, R.id.umvMinePartnerList, "field 'umvMinePartnerList'");
    view = finder.findRequiredView(source, R.id.rvPersonalCenter, "field 'rvPersonalCenter'");
    target.rvPersonalCenter = finder.castView(view, R.id.rvPersonalCenter, "field 'rvPersonalCenter'");
    view = finder.findRequiredView(source, R.id.rvServiceCenter, "field 'rvServiceCenter'");
    target.rvServiceCenter = finder.castView(view, R.id.rvServiceCenter, "field 'rvServiceCenter'");
    // These four views are click targets only; no field receives them, so the unbinder reference
    // is the only handle kept for clearing their listeners.
    view = finder.findRequiredView(source, R.id.ivMinePartnerImage, "method 'click'");
    unbinder.ivMinePartnerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMineSetting, "method 'click'");
    unbinder.ivMineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMineWithdrawals, "method 'click'");
    unbinder.tvMineWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMineCopy, "method 'click'");
    unbinder.tvMineCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder subtype, for example one whose
   * unbind(T) clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Tracks one bind: target stays non-null until the first unbind, and the five View fields are
   * the views whose click listeners must later be removed.
   */
  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    private T target;

    View ivMineHeadView;

    View ivMinePartnerImageView;

    View ivMineSettingView;

    View tvMineWithdrawalsView;

    View tvMineCopyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target reference releases the fragment and makes any later call fail the
      // check above.
      target = null;
    }

    protected void unbind(T target) {
      // Nulls every bound field and detaches each click listener set in bind, so none of these
      // views calls back into the fragment afterwards.
      target.refreshLayout = null;
      target.nsvMine = null;
      target.tvMineUserId = null;
      target.tvMineNickname = null;
      target.tvMineBalance = null;
      ivMineHeadView.setOnClickListener(null);
      target.ivMineHead = null;
      target.cvMineBalance = null;
      target.cvMinePersonalCenter = null;
      target.cvMineServiceCenter = null;
      target.cvMinePartner = null;
      target.umvMinePartnerList = null;
      target.rvPersonalCenter = null;
      target.rvServiceCenter = null;
      ivMinePartnerImageView.setOnClickListener(null);
      ivMineSettingView.setOnClickListener(null);
      tvMineWithdrawalsView.setOnClickListener(null);
      tvMineCopyView.setOnClickListener(null);
    }
  }
}
