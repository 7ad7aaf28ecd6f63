/*
 * Binds the sign-up list screen's recycler and refresh layout into the activity's fields; neither
 * has a click binding, so the unbinder only nulls the two fields. findRequiredView fails with the
 * given description when an id is missing. The unbinder's target is its bound flag: unbind clears
 * the fields once, and a second call throws IllegalStateException.
 */
package com.pelrotra.zfand.ui.welfare.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class WelfareMySignUpActivity$$ViewBinder<T extends WelfareMySignUpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.xrvZgand, "field 'xrvZgand'");
    target.xrvZgand = finder.castView(view, R.id.xrvZgand, "field 'xrvZgand'");
    view = finder.findRequiredView(source, R.id.srlZgand, "field 'srlZgand'");
    target.srlZgand = finder.castView(view, R.id.srlZgand, "field 'srlZgand'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WelfareMySignUpActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.xrvZgand = null;
      target.srlZgand = null;
    }
  }
}
