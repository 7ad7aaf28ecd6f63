/*
 * Links four income TextViews of FinclTodayIncomeActivity to their layout views and routes taps on
 * the more-detail view to the activity's click method. The returned unbinder keeps that view so
 * that unbind can detach the listener after nulling the text fields. unbind may run only once.
 */
package com.pelrotra.zfand.ui.fincl.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class FinclTodayIncomeActivity$$ViewBinder<T extends FinclTodayIncomeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvFinclTodayIncome, "field 'tvFinclTodayIncome'");
    target.tvFinclTodayIncome = finder.castView(view, R.id.tvFinclTodayIncome, "field 'tvFinclTodayIncome'");
    view = finder.findRequiredView(source, R.id.tvFinclTomorrowIncome, "field 'tvFinclTomorrowIncome'");
    target.tvFinclTomorrowIncome = finder.castView(view, R.id.tvFinclTomorrowIncome, "field 'tvFinclTomorrowIncome'");
    view = finder.findRequiredView(source, R.id.tvFinclYesterdayIncome, "field 'tvFinclYesterdayIncome'");
    target.tvFinclYesterdayIncome = finder.castView(view, R.id.tvFinclYesterdayIncome, "field 'tvFinclYesterdayIncome'");
    view = finder.findRequiredView(source, R.id.tvFinclCumulativeIncome, "field 'tvFinclCumulativeIncome'");
    target.tvFinclCumulativeIncome = finder.castView(view, R.id.tvFinclCumulativeIncome, "field 'tvFinclCumulativeIncome'");
    // The description names a method, not a field, because this view is wired only for clicks and
    // is not stored on the activity.
    view = finder.findRequiredView(source, R.id.tvFinclMoreDetail, "method 'click'");
    // Kept on the unbinder because the activity has no field for this view, and unbind needs it to
    // remove the listener.
    unbinder.moreDetailView = view;
    // DebouncingOnClickListener drops a repeat click that arrives while an earlier one is still
    // being handled, then forwards the tapped view to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /** Simple unbinder that holds the field references but allows that to be cleared. */
  protected static class InnerUnbinder<T extends FinclTodayIncomeActivity> implements Unbinder {
    private T target;

    View moreDetailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Fails on a second call, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvFinclTodayIncome = null;
      target.tvFinclTomorrowIncome = null;
      target.tvFinclYesterdayIncome = null;
      target.tvFinclCumulativeIncome = null;

      // Removing the listener drops the anonymous listener's reference to the activity, so the
      // view no longer keeps the activity reachable.
      moreDetailView.setOnClickListener(null);
    }
  }
}
