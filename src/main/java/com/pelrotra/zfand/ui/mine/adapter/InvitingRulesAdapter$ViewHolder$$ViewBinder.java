/*
 * Binds the plain view and the TextView of an InvitingRulesAdapter.ViewHolder by id, and returns
 * an Unbinder whose unbind sets both fields back to null.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class InvitingRulesAdapter$ViewHolder$$ViewBinder<T extends InvitingRulesAdapter.ViewHolder> implements ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vItemInvitingRules, "field 'vItemInvitingRules'");
    // The field is declared as a plain View, so the found view is assigned directly, without the
    // cast used for the TextView below.
    target.vItemInvitingRules = view;
    view = finder.findRequiredView(source, R.id.tvItemInvitingRules, "field 'tvItemInvitingRules'");
    target.tvItemInvitingRules = finder.castView(view, R.id.tvItemInvitingRules, "field 'tvItemInvitingRules'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends InvitingRulesAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so any repeated call fails here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.vItemInvitingRules = null;
      target.tvItemInvitingRules = null;
    }
  }
}
