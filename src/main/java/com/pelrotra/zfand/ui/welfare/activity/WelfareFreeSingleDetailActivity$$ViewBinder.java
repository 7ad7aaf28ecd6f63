/*
 * Binds the views of the free-giveaway detail screen into the activity's fields and connects four
 * views to its click(View) method, returning an unbinder that undoes both. bind looks up each
 * required view by id in the source, casts it to the field's type and assigns it. For the four
 * clickable views it also stores the view in the unbinder, so the listener can be removed later.
 * All four listeners call the same target.click, which tells them apart by view id. The unbinder
 * works once, and a second unbind throws.
 */
package com.pelrotra.zfand.ui.welfare.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.UPMarqueeView;

public class WelfareFreeSingleDetailActivity$$ViewBinder<T extends WelfareFreeSingleDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that click-bound views can be recorded into it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView uses the description string in the error it raises when no view with that
    // id exists, so a missing id fails here at bind time.
    view = finder.findRequiredView(source, R.id.ivFreeSingleDetailImage, "field 'ivFreeSingleDetailImage'");
    target.ivFreeSingleDetailImage = finder.castView(view, R.id.ivFreeSingleDetailImage, "field 'ivFreeSingleDetailImage'");
    view = finder.findRequiredView(source, R.id.llFreeSingleDetail, "field 'llFreeSingleDetail'");
    target.llFreeSingleDetail = finder.castView(view, R.id.llFreeSingleDetail, "field 'llFreeSingleDetail'");
    view = finder.findRequiredView(source, R.id.llWelfareFreeSingleBottom, "field 'llWelfareFreeSingleBottom'");
    target.llWelfareFreeSingleBottom = finder.castView(view, R.id.llWelfareFreeSingleBottom, "field 'llWelfareFreeSingleBottom'");
    // rbFreeSingleDetail is both a field and a click source, so it is assigned, recorded in the
    // unbinder and given a listener; the description names both uses.
    view = finder.findRequiredView(source, R.id.rbFreeSingleDetail, "field 'rbFreeSingleDetail' and method 'click'");
    target.rbFreeSingleDetail = finder.castView(view, R.id.rbFreeSingleDetail, "field 'rbFreeSingleDetail'");
    unbinder.rbFreeSingleDetailView = view;
    // The debouncing listener filters out rapid repeated clicks before they reach target.click, so
    // a double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFreeSingleDetailTitle, "field 'tvFreeSingleDetailTitle'");
    target.tvFreeSingleDetailTitle = finder.castView(view, R.id.tvFreeSingleDetailTitle, "field 'tvFreeSingleDetailTitle'");
    view = finder.findRequiredView(source, R.id.tvSignUpTitleSize, "field 'tvSignUpTitleSize'");
    target.tvSignUpTitleSize = finder.castView(view, R.id.tvSignUpTitleSize, "field 'tvSignUpTitleSize'");
    view = finder.findRequiredView(source, R.id.umvSignUpList, "field 'umvSignUpList'");
    target.umvSignUpList = finder.castView(view, R.id.umvSignUpList, "field 'umvSignUpList'");
    // flRight has no field in the activity; the view is kept only in the unbinder so that its
    // listener can be cleared.
    view = finder.findRequiredView(source, R.id.flRight, "method 'click'");
    unbinder.flRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWelfareFreeSingleShareFriends, "method 'click'");
    unbinder.tvWelfareFreeSingleShareFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvWelfareFreeSingle, "method 'click'");
    unbinder.tvWelfareFreeSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can override it and supply its own InnerUnbinder with
   * extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WelfareFreeSingleDetailActivity> implements Unbinder {
    private T target;

    View rbFreeSingleDetailView;

    View flRightView;

    View tvWelfareFreeSingleShareFriendsView;

    View tvWelfareFreeSingleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the seven bound fields and removes the four click listeners; the view references held
     * by the unbinder are left as they are.
     */
    protected void unbind(T target) {
      target.ivFreeSingleDetailImage = null;
      target.llFreeSingleDetail = null;
      target.llWelfareFreeSingleBottom = null;
      rbFreeSingleDetailView.setOnClickListener(null);
      target.rbFreeSingleDetail = null;
      target.tvFreeSingleDetailTitle = null;
      target.tvSignUpTitleSize = null;
      target.umvSignUpList = null;
      flRightView.setOnClickListener(null);
      tvWelfareFreeSingleShareFriendsView.setOnClickListener(null);
      tvWelfareFreeSingleView.setOnClickListener(null);
    }
  }
}
