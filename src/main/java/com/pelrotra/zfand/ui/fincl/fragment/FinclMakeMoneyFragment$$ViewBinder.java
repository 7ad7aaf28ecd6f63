/*
 * Connects a FinclMakeMoneyFragment to its inflated layout with Butterknife. bind looks up each
 * required view in the source by resource id, casts it into the matching fragment field, and gives
 * each tappable view a debouncing listener that passes the tap to the fragment's one click(View)
 * method. Views that get a listener are also stored on an InnerUnbinder, so unbind can later
 * detach every listener and clear the fragment's view fields. The returned unbinder is single-use:
 * a second unbind call throws IllegalStateException.
 */
package com.pelrotra.zfand.ui.fincl.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.VerticalTextView;
import com.pelrotra.zfand.widget.risenumber.RiseNumberTextView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class FinclMakeMoneyFragment$$ViewBinder<T extends FinclMakeMoneyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be stored on it as soon
    // as the view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field or method that needs this id, for the error raised
    // when the layout has no such view.
    view = finder.findRequiredView(source, R.id.vFinclMakeMoneyTitle, "field 'vFinclMakeMoneyTitle'");
    // No cast is needed here because the fragment declares this field as a plain View.
    target.vFinclMakeMoneyTitle = view;
    view = finder.findRequiredView(source, R.id.tvCenterTitle, "field 'tvCenterTitle'");
    target.tvCenterTitle = finder.castView(view, R.id.tvCenterTitle, "field 'tvCenterTitle'");
    view = finder.findRequiredView(source, R.id.srlFinclMakeMoney, "field 'srlFinclMakeMoney'");
    target.srlFinclMakeMoney = finder.castView(view, R.id.srlFinclMakeMoney, "field 'srlFinclMakeMoney'");
    // This view is both a field and a click target, which is why the description names both and
    // why the view is also stored in incomeView.
    view = finder.findRequiredView(source, R.id.tvFinclMakeMoneyIncome, "field 'tvFinclMakeMoneyIncome' and method 'click'");
    target.tvFinclMakeMoneyIncome = finder.castView(view, R.id.tvFinclMakeMoneyIncome, "field 'tvFinclMakeMoneyIncome'");
    unbinder.incomeView = view;
    // DebouncingOnClickListener ignores quick repeat taps, so a double tap does not run click
    // twice and open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFinclMakeMoneyNhll, "field 'tvFinclMakeMoneyNhll'");
    target.tvFinclMakeMoneyNhll = finder.castView(view, R.id.tvFinclMakeMoneyNhll, "field 'tvFinclMakeMoneyNhll'");
    view = finder.findRequiredView(source, R.id.tvFinclMakeMoneyLjsy, "field 'tvFinclMakeMoneyLjsy'");
    target.tvFinclMakeMoneyLjsy = finder.castView(view, R.id.tvFinclMakeMoneyLjsy, "field 'tvFinclMakeMoneyLjsy'");
    view = finder.findRequiredView(source, R.id.tvFinclMakeMoneyZgck, "field 'tvFinclMakeMoneyZgck'");
    target.tvFinclMakeMoneyZgck = finder.castView(view, R.id.tvFinclMakeMoneyZgck, "field 'tvFinclMakeMoneyZgck'");
    view = finder.findRequiredView(source, R.id.tvFinclMakeMoneyKyye, "field 'tvFinclMakeMoneyKyye'");
    target.tvFinclMakeMoneyKyye = finder.castView(view, R.id.tvFinclMakeMoneyKyye, "field 'tvFinclMakeMoneyKyye'");
    view = finder.findRequiredView(source, R.id.vtvFinclMakeMoney, "field 'vtvFinclMakeMoney'");
    target.vtvFinclMakeMoney = finder.castView(view, R.id.vtvFinclMakeMoney, "field 'vtvFinclMakeMoney'");
    // From here on, the views have no fragment field and are only click targets, so the unbinder
    // field is the only reference kept for clearing their listeners.
    view = finder.findRequiredView(source, R.id.tvFinclMakeMoneySmszg, "method 'click'");
    unbinder.smszgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFinclMakeMoneyZgzmw, "method 'click'");
    unbinder.zgzmwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFinclMakeMoneySyjs, "method 'click'");
    unbinder.syjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFinclMakeMoneyDetailed, "method 'click'");
    unbinder.detailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFinclMakeMoneyWithdrawals, "method 'click'");
    unbinder.withdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFinclMakeMoneyRedEnvelopes, "method 'click'");
    unbinder.redEnvelopesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFinclMakeMoneySharePoster, "method 'click'");
    unbinder.sharePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFinclMakeMoneyShareLink, "method 'click'");
    unbinder.shareLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llFinclMakeMoneyLjsy, "method 'click'");
    unbinder.llLjsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llFinclMakeMoneyZgck, "method 'click'");
    unbinder.llZgckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llFinclMakeMoneyKyye, "method 'click'");
    unbinder.llKyyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an override hook: a subclass can return its own InnerUnbinder subtype, whose extra
   * cleanup runs through unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound fragment and every view that got a listener, because most of those views
   * cannot be reached through the fragment after binding.
   */
  protected static class InnerUnbinder<T extends FinclMakeMoneyFragment> implements Unbinder {
    private T target;

    View incomeView;

    View smszgView;

    View zgzmwView;

    View syjsView;

    View detailedView;

    View withdrawalsView;

    View redEnvelopesView;

    View sharePosterView;

    View shareLinkView;

    View llLjsyView;

    View llZgckView;

    View llKyyeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks this unbinder as already used, which makes unbind one-shot; the target
      // is set to null only after the cleanup below finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listeners are removed through this unbinder's own view references. Those references are
     * still set after this call; only the fragment's fields are nulled.
     */
    protected void unbind(T target) {
      target.vFinclMakeMoneyTitle = null;
      target.tvCenterTitle = null;
      target.srlFinclMakeMoney = null;
      incomeView.setOnClickListener(null);
      target.tvFinclMakeMoneyIncome = null;
      target.tvFinclMakeMoneyNhll = null;
      target.tvFinclMakeMoneyLjsy = null;
      target.tvFinclMakeMoneyZgck = null;
      target.tvFinclMakeMoneyKyye = null;
      target.vtvFinclMakeMoney = null;
      smszgView.setOnClickListener(null);
      zgzmwView.setOnClickListener(null);
      syjsView.setOnClickListener(null);
      detailedView.setOnClickListener(null);
      withdrawalsView.setOnClickListener(null);
      redEnvelopesView.setOnClickListener(null);
      sharePosterView.setOnClickListener(null);
      shareLinkView.setOnClickListener(null);
      llLjsyView.setOnClickListener(null);
      llZgckView.setOnClickListener(null);
      llKyyeView.setOnClickListener(null);
    }
  }
}
