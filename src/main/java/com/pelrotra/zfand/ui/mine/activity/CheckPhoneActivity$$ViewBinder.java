/*
 * Connects CheckPhoneActivity's views for Butter Knife. bind finds each required view in source by
 * id, casts it into the activity's field, and routes the get-code and next views to the activity's
 * click method through debounced listeners. The returned InnerUnbinder keeps those two views so
 * unbind can null the fields and clear the listeners. unbind can be called once, after bind.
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

public class CheckPhoneActivity$$ViewBinder<T extends CheckPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvVerifyingPhoneText, "field 'tvVerifyingPhoneText'");
    target.tvVerifyingPhoneText = finder.castView(view, R.id.tvVerifyingPhoneText, "field 'tvVerifyingPhoneText'");
    view = finder.findRequiredView(source, R.id.etVerifyingPhoneCode, "field 'etVerifyingPhoneCode'");
    target.etVerifyingPhoneCode = finder.castView(view, R.id.etVerifyingPhoneCode, "field 'etVerifyingPhoneCode'");
    // This view serves as both a field and a click source, so it goes to the target and to the
    // unbinder.
    view = finder.findRequiredView(source, R.id.tvVerifyingPhoneGetCode, "field 'tvVerifyingPhoneGetCode' and method 'click'");
    target.tvVerifyingPhoneGetCode = finder.castView(view, R.id.tvVerifyingPhoneGetCode, "field 'tvVerifyingPhoneGetCode'");
    unbinder.getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The next view has no activity field, so the unbinder is its only holder for detaching the
    // listener.
    view = finder.findRequiredView(source, R.id.tvVerifyingPhoneNext, "method 'click'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CheckPhoneActivity> implements Unbinder {
    private T target;

    View getCodeView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Fails on a repeat call, since target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvVerifyingPhoneText = null;
      target.etVerifyingPhoneCode = null;
      getCodeView.setOnClickListener(null);
      target.tvVerifyingPhoneGetCode = null;
      nextView.setOnClickListener(null);
    }
  }
}
