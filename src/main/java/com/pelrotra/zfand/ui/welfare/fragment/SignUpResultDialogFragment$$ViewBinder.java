/*
 * Connects SignUpResultDialogFragment's views and clicks when ButterKnife binds it. bind stores
 * four required views in the target's fields and gives the share and close views debounced
 * listeners that call target.click. Those two views are recorded on the returned InnerUnbinder.
 * Its unbind nulls the fields and removes both listeners, and it throws if called a second time.
 */
package com.pelrotra.zfand.ui.welfare.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class SignUpResultDialogFragment$$ViewBinder<T extends SignUpResultDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that each clickable view can be recorded on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing; the quoted text names the field in the error
    // message.
    view = finder.findRequiredView(source, R.id.ivSignUpResult, "field 'ivSignUpResult'");
    target.ivSignUpResult = finder.castView(view, R.id.ivSignUpResult, "field 'ivSignUpResult'");
    view = finder.findRequiredView(source, R.id.tvSignUpResultTitle, "field 'tvSignUpResultTitle'");
    target.tvSignUpResultTitle = finder.castView(view, R.id.tvSignUpResultTitle, "field 'tvSignUpResultTitle'");
    view = finder.findRequiredView(source, R.id.tvSignUpResultContent, "field 'tvSignUpResultContent'");
    target.tvSignUpResultContent = finder.castView(view, R.id.tvSignUpResultContent, "field 'tvSignUpResultContent'");
    view = finder.findRequiredView(source, R.id.tvSignUpResultShare, "field 'tvSignUpResultShare' and method 'click'");
    target.tvSignUpResultShare = finder.castView(view, R.id.tvSignUpResultShare, "field 'tvSignUpResultShare'");
    // Kept so that unbind can detach this listener.
    unbinder.view2131231282 = view;
    // Both listeners call the same target.click, which switches on the view id; the debouncing
    // base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The close view has a click handler but no target field, so the unbinder holds the only
    // reference to it.
    view = finder.findRequiredView(source, R.id.ivSignUpResultClose, "method 'click'");
    unbinder.view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Factory hook that a subclass of the binder can override.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SignUpResultDialogFragment> implements Unbinder {
    private T target;

    View view2131231282;

    View view2131230925;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second call, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields that bind set and detaches both listeners.
     */
    protected void unbind(T target) {
      target.ivSignUpResult = null;
      target.tvSignUpResultTitle = null;
      target.tvSignUpResultContent = null;
      view2131231282.setOnClickListener(null);
      target.tvSignUpResultShare = null;
      view2131230925.setOnClickListener(null);
    }
  }
}
