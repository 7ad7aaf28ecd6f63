/*
 * Looks up each required view of an InvitingRecordActivity layout by id, casts it into the
 * matching activity field, and routes taps on the rule button to the activity's click method. bind
 * fills the fields and returns an InnerUnbinder that holds the target and the button view. That
 * unbinder's unbind may run only once; it clears the fields and removes the button's listener.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrotra.zfand.R;

public class InvitingRecordActivity$$ViewBinder<T extends InvitingRecordActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so the click-only button view can be stored on it
    // for later listener removal.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these views stops binding at that view.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tvInvitingRecordPeopleCount, "field 'tvInvitingRecordPeopleCount'");
    target.tvInvitingRecordPeopleCount = finder.castView(view, R.id.tvInvitingRecordPeopleCount, "field 'tvInvitingRecordPeopleCount'");
    view = finder.findRequiredView(source, R.id.tvInvitingRecordYqtc, "field 'tvInvitingRecordYqtc'");
    target.tvInvitingRecordYqtc = finder.castView(view, R.id.tvInvitingRecordYqtc, "field 'tvInvitingRecordYqtc'");
    view = finder.findRequiredView(source, R.id.tvInvitingRecordCktc, "field 'tvInvitingRecordCktc'");
    target.tvInvitingRecordCktc = finder.castView(view, R.id.tvInvitingRecordCktc, "field 'tvInvitingRecordCktc'");
    view = finder.findRequiredView(source, R.id.rvInvitingRecordList, "field 'rvInvitingRecordList'");
    target.rvInvitingRecordList = finder.castView(view, R.id.rvInvitingRecordList, "field 'rvInvitingRecordList'");
    view = finder.findRequiredView(source, R.id.tvInvitingRecordLoadMore, "field 'tvInvitingRecordLoadMore'");
    target.tvInvitingRecordLoadMore = finder.castView(view, R.id.tvInvitingRecordLoadMore, "field 'tvInvitingRecordLoadMore'");
    view = finder.findRequiredView(source, R.id.nsvInvitingRecord, "field 'nsvInvitingRecord'");
    target.nsvInvitingRecord = finder.castView(view, R.id.nsvInvitingRecord, "field 'nsvInvitingRecord'");
    // The rule button has no field on the activity, so the unbinder holds the only reference to
    // it.
    view = finder.findRequiredView(source, R.id.btnInvitingRecordRule, "method 'click'");
    unbinder.btnInvitingRecordRuleView = view;
    // The listener forwards to doClick, which passes the tapped view to the activity's click,
    // where a switch on the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs; a null target marks bindings that were already cleared.
   */
  protected static class InnerUnbinder<T extends InvitingRecordActivity> implements Unbinder {
    private T target;

    View btnInvitingRecordRuleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws here instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refreshLayout = null;
      target.tvInvitingRecordPeopleCount = null;
      target.tvInvitingRecordYqtc = null;
      target.tvInvitingRecordCktc = null;
      target.rvInvitingRecordList = null;
      target.tvInvitingRecordLoadMore = null;
      target.nsvInvitingRecord = null;

      // Removing the listener drops the anonymous listener, which refers back to the activity
      // through target.
      btnInvitingRecordRuleView.setOnClickListener(null);
    }
  }
}
