/*
 * Connects CheckLoginPhoneActivity to its layout. bind looks up the two input fields, the get-code
 * and login buttons and the back frame by ID, and stores each one in the activity's matching
 * field. It routes taps on the two buttons to the activity's click method. The returned
 * InnerUnbinder keeps those two button views, so that unbind can detach their listeners and then
 * null every field set here.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class CheckLoginPhoneActivity$$ViewBinder<T extends CheckLoginPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CheckLoginPhoneActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field in its message, when the layout has no view
    // with this ID, so a renamed ID fails at bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.etAcctCheckLoginPhone, "field 'etAcctCheckLoginPhone'");
    target.etAcctCheckLoginPhone = finder.castView(view, R.id.etAcctCheckLoginPhone, "field 'etAcctCheckLoginPhone'");
    view = finder.findRequiredView(source, R.id.etAcctCheckLoginPhoneCode, "field 'etAcctCheckLoginPhoneCode'");
    target.etAcctCheckLoginPhoneCode = finder.castView(view, R.id.etAcctCheckLoginPhoneCode, "field 'etAcctCheckLoginPhoneCode'");
    view = finder.findRequiredView(source, R.id.tvAcctCheckLoginPhoneGetCode, "field 'tvAcctCheckLoginPhoneGetCode' and method 'click'");
    target.tvAcctCheckLoginPhoneGetCode = finder.castView(view, R.id.tvAcctCheckLoginPhoneGetCode, "field 'tvAcctCheckLoginPhoneGetCode'");
    // The unbinder keeps its own reference so unbind can remove this listener without reading the
    // activity's field.
    unbinder.getCodeView = view;
    // Both buttons get the same kind of debounced listener forwarding the tapped view to click,
    // which tells them apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAcctCheckLoginPhoneLogin, "field 'tvAcctCheckLoginPhoneLogin' and method 'click'");
    target.tvAcctCheckLoginPhoneLogin = finder.castView(view, R.id.tvAcctCheckLoginPhoneLogin, "field 'tvAcctCheckLoginPhoneLogin'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flLeftBack, "field 'flLeftBack'");
    target.flLeftBack = finder.castView(view, R.id.flLeftBack, "field 'flLeftBack'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CheckLoginPhoneActivity> implements Unbinder {
    private T target;

    View getCodeView;

    View loginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null, so a second call throws here instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etAcctCheckLoginPhone = null;
      target.etAcctCheckLoginPhoneCode = null;
      getCodeView.setOnClickListener(null);
      target.tvAcctCheckLoginPhoneGetCode = null;
      loginView.setOnClickListener(null);
      target.tvAcctCheckLoginPhoneLogin = null;
      target.flLeftBack = null;
    }
  }
}
