/*
 * Binds the views of a CardPackageDetailActivity to its layout and attaches the share button's
 * click handling. bind finds each required view by id, casts it and stores it on the target. The
 * share view also gets a Butter Knife DebouncingOnClickListener that forwards clicks to
 * target.click, which filters rapid repeat clicks. The returned InnerUnbinder keeps the share view
 * so that unbind can detach that listener before it nulls the fields, and it allows a single
 * unbind only.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class CardPackageDetailActivity$$ViewBinder<T extends CardPackageDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.flAcctCardPackageDetail, "field 'flAcctCardPackageDetail'");
    target.flAcctCardPackageDetail = (FrameLayout) finder.castView(view, R.id.flAcctCardPackageDetail, "field 'flAcctCardPackageDetail'");
    view = (View) finder.findRequiredView(source, R.id.tvAcctCardPackageDetailTitle, "field 'tvAcctCardPackageDetailTitle'");
    target.tvAcctCardPackageDetailTitle = (TextView) finder.castView(view, R.id.tvAcctCardPackageDetailTitle, "field 'tvAcctCardPackageDetailTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvAcctCardPackageDetailNum, "field 'tvAcctCardPackageDetailNum'");
    target.tvAcctCardPackageDetailNum = (TextView) finder.castView(view, R.id.tvAcctCardPackageDetailNum, "field 'tvAcctCardPackageDetailNum'");
    view = (View) finder.findRequiredView(source, R.id.ivAcctCardPackageDetailImage, "field 'ivAcctCardPackageDetailImage'");
    target.ivAcctCardPackageDetailImage = (ImageView) finder.castView(view, R.id.ivAcctCardPackageDetailImage, "field 'ivAcctCardPackageDetailImage'");
    view = (View) finder.findRequiredView(source, R.id.tvAcctCardPackageDetailCount, "field 'tvAcctCardPackageDetailCount'");
    target.tvAcctCardPackageDetailCount = (TextView) finder.castView(view, R.id.tvAcctCardPackageDetailCount, "field 'tvAcctCardPackageDetailCount'");
    // The description names both the field and the method 'click', because this one view supplies
    // the field and the click source.
    view = (View) finder.findRequiredView(source, R.id.tvAcctCardPackageDetailShare, "field 'tvAcctCardPackageDetailShare' and method 'click'");
    target.tvAcctCardPackageDetailShare = (TextView) finder.castView(view, R.id.tvAcctCardPackageDetailShare, "field 'tvAcctCardPackageDetailShare'");
    // The unbinder keeps its own reference to the view, because unbind clears the target's field
    // but still has to reach the view to remove the listener.
    unbinder.shareView = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvAcctCardPackageDetailText, "field 'tvAcctCardPackageDetailText'");
    target.tvAcctCardPackageDetailText = (TextView) finder.castView(view, R.id.tvAcctCardPackageDetailText, "field 'tvAcctCardPackageDetailText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CardPackageDetailActivity> implements Unbinder {
    private T target;

    View shareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is nulled after the first run, this check makes a second unbind throw
      // instead of calling shareView again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.flAcctCardPackageDetail = null;
      target.tvAcctCardPackageDetailTitle = null;
      target.tvAcctCardPackageDetailNum = null;
      target.ivAcctCardPackageDetailImage = null;
      target.tvAcctCardPackageDetailCount = null;
      // Removing the listener drops the view's reference to the activity that the click listener
      // captured.
      shareView.setOnClickListener(null);
      target.tvAcctCardPackageDetailShare = null;
      target.tvAcctCardPackageDetailText = null;
    }
  }
}
