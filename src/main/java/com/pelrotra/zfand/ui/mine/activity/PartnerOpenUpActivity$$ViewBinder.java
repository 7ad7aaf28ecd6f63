/*
 * Connects PartnerOpenUpActivity's annotated fields and its open-up button to the views of a
 * layout, and returns an unbinder that undoes this. bind looks up each required view by id and
 * casts it into the matching field of the target. It also wires the tvOpenUp view to target.click
 * through a debouncing listener. The unbinder keeps that view so the listener can be removed
 * later, and it can be used only once.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.VerticalTextView;

public class PartnerOpenUpActivity$$ViewBinder<T extends PartnerOpenUpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from source,
    // so a layout without any of these views stops binding here.
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.tvPartnerNotice, "field 'tvPartnerNotice'");
    target.tvPartnerNotice = (VerticalTextView) finder.castView(view, R.id.tvPartnerNotice, "field 'tvPartnerNotice'");
    view = (View) finder.findRequiredView(source, R.id.tvPartnerAutocracyDescribe, "field 'tvPartnerAutocracyDescribe'");
    target.tvPartnerAutocracyDescribe = (TextView) finder.castView(view, R.id.tvPartnerAutocracyDescribe, "field 'tvPartnerAutocracyDescribe'");
    view = (View) finder.findRequiredView(source, R.id.rvAutocracy, "field 'rvAutocracy'");
    target.rvAutocracy = (RecyclerView) finder.castView(view, R.id.rvAutocracy, "field 'rvAutocracy'");
    view = (View) finder.findRequiredView(source, R.id.rvPartnerGiftPackage, "field 'rvPartnerGiftPackage'");
    target.rvPartnerGiftPackage = (RecyclerView) finder.castView(view, R.id.rvPartnerGiftPackage, "field 'rvPartnerGiftPackage'");
    view = (View) finder.findRequiredView(source, R.id.tvOpenUp, "method 'click'");
    // Kept on the unbinder because the activity has no field for this view, and unbind needs it to
    // clear the click listener.
    unbinder.tvOpenUpView = view;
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

  protected static class InnerUnbinder<T extends PartnerOpenUpActivity> implements Unbinder {
    private T target;

    View tvOpenUpView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only the first call works; target is nulled after it, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refreshLayout = null;
      target.tvPartnerNotice = null;
      target.tvPartnerAutocracyDescribe = null;
      target.rvAutocracy = null;
      target.rvPartnerGiftPackage = null;
      // Removing the listener drops the anonymous listener's hold on target, which it captured in
      // bind.
      tvOpenUpView.setOnClickListener(null);
    }
  }
}
