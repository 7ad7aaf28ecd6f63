/*
 * Binds the two text views of a WelfareMySignUpAdapter.ViewHolder by id from the source into the
 * holder's fields. It returns an unbinder that nulls them again. bind has to run before unbind,
 * and the unbinder can be used only once.
 */
package com.pelrotra.zfand.ui.welfare.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class WelfareMySignUpAdapter$ViewHolder$$ViewBinder<T extends WelfareMySignUpAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so both fields are set
    // once bind returns.
    view = finder.findRequiredView(source, R.id.tvWelfareMySignUpTime, "field 'tvWelfareMySignUpTime'");
    target.tvWelfareMySignUpTime = finder.castView(view, R.id.tvWelfareMySignUpTime, "field 'tvWelfareMySignUpTime'");
    view = finder.findRequiredView(source, R.id.tvWelfareMySignUpStauts, "field 'tvWelfareMySignUpStauts'");
    target.tvWelfareMySignUpStauts = finder.castView(view, R.id.tvWelfareMySignUpStauts, "field 'tvWelfareMySignUpStauts'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WelfareMySignUpAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so a repeated call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvWelfareMySignUpTime = null;
      target.tvWelfareMySignUpStauts = null;
    }
  }
}
