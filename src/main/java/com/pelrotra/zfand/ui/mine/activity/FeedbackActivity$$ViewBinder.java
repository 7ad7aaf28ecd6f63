/*
 * Binds the feedback screen's two input views and its commit button onto an activity's fields, and
 * sends taps on the button to the activity's click method. bind finds each view by id through the
 * Finder and casts it to the field's type. It then returns an InnerUnbinder that later nulls those
 * fields and removes the button's listener.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

// Generated code from Butter Knife. Do not modify!
public class FeedbackActivity$$ViewBinder<T extends com.pelrotra.zfand.ui.mine.activity.FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etFeedbackContent, "field 'etFeedbackContent'");
    target.etFeedbackContent = finder.castView(view, R.id.etFeedbackContent, "field 'etFeedbackContent'");
    view = finder.findRequiredView(source, R.id.etFeedbackPhone, "field 'etFeedbackPhone'");
    target.etFeedbackPhone = finder.castView(view, R.id.etFeedbackPhone, "field 'etFeedbackPhone'");
    // One lookup of the button serves both the field and the listener. If the layout lacks the id,
    // findRequiredView fails here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tvFeedbackCommit, "field 'tvFeedbackCommit' and method 'click'");
    target.tvFeedbackCommit = finder.castView(view, R.id.tvFeedbackCommit, "field 'tvFeedbackCommit'");
    // The button view is kept on the unbinder so unbind can remove the listener through its own
    // reference.
    unbinder.tvFeedbackCommitView = view;
    // DebouncingOnClickListener drops a tap that arrives right after one it has already handled,
    // so a quick double tap calls click only once.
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

  protected static class InnerUnbinder<T extends com.pelrotra.zfand.ui.mine.activity.FeedbackActivity> implements Unbinder {
    private T target;

    View tvFeedbackCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etFeedbackContent = null;
      target.etFeedbackPhone = null;
      tvFeedbackCommitView.setOnClickListener(null);
      target.tvFeedbackCommit = null;
    }
  }
}
