/*
 * Binds the rules screen's RecyclerView onto an activity's rvRulesList field and returns an
 * unbinder that clears that one field. bind fails through findRequiredView if the layout has no
 * such id.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

// Generated code from Butter Knife. Do not modify!
public class InvitationRuleActivity$$ViewBinder<T extends com.pelrotra.zfand.ui.mine.activity.InvitationRuleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rvRulesList, "field 'rvRulesList'");
    target.rvRulesList = finder.castView(view, R.id.rvRulesList, "field 'rvRulesList'");
    return unbinder;
  }

  /**
   * Creating the unbinder in a separate protected method lets a subclass binder return its own
   * InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pelrotra.zfand.ui.mine.activity.InvitationRuleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call sets target to null after clearing the
      // field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvRulesList = null;
    }
  }
}
