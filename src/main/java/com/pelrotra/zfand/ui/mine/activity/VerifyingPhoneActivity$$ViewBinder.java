/*
 * Connects VerifyingPhoneActivity to its layout. bind stores the phone text, code input, get-code
 * button and next button in the activity's fields, and routes taps on the two buttons to click
 * through debounced listeners. The returned InnerUnbinder holds those two button views so unbind
 * can remove their listeners and null the four fields.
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

public class VerifyingPhoneActivity$$ViewBinder<T extends VerifyingPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    VerifyingPhoneActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing view makes findRequiredView throw with the quoted description, so binding fails at
    // once instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.tvAcctVerifyingPhoneText, "field 'tvAcctVerifyingPhoneText'");
    target.tvAcctVerifyingPhoneText = finder.castView(view, R.id.tvAcctVerifyingPhoneText, "field 'tvAcctVerifyingPhoneText'");
    view = finder.findRequiredView(source, R.id.etAcctVerifyingPhoneCode, "field 'etAcctVerifyingPhoneCode'");
    target.etAcctVerifyingPhoneCode = finder.castView(view, R.id.etAcctVerifyingPhoneCode, "field 'etAcctVerifyingPhoneCode'");
    view = finder.findRequiredView(source, R.id.tvAcctVerifyingPhoneGetCode, "field 'tvAcctVerifyingPhoneGetCode' and method 'click'");
    target.tvAcctVerifyingPhoneGetCode = finder.castView(view, R.id.tvAcctVerifyingPhoneGetCode, "field 'tvAcctVerifyingPhoneGetCode'");
    // The unbinder keeps its own reference, so the listener can be removed in unbind regardless of
    // the activity's field.
    unbinder.getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAcctVerifyingPhoneNext, "field 'tvAcctVerifyingPhoneNext' and method 'click'");
    target.tvAcctVerifyingPhoneNext = finder.castView(view, R.id.tvAcctVerifyingPhoneNext, "field 'tvAcctVerifyingPhoneNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VerifyingPhoneActivity> implements Unbinder {
    private T target;

    View getCodeView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call clears target, so any later call fails here instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvAcctVerifyingPhoneText = null;
      target.etAcctVerifyingPhoneCode = null;
      getCodeView.setOnClickListener(null);
      target.tvAcctVerifyingPhoneGetCode = null;
      nextView.setOnClickListener(null);
      target.tvAcctVerifyingPhoneNext = null;
    }
  }
}
