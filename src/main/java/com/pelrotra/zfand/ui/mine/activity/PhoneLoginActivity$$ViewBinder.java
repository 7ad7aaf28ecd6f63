/*
 * Connects PhoneLoginActivity's two input fields and its get-code text to views in the layout, and
 * sends taps on the get-code text and the login button to the activity's click method. bind
 * returns an InnerUnbinder that holds the target and both tapped views. Its unbind detaches both
 * listeners, nulls the fields and throws if called a second time.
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

/**
 * Description:手机登录页面的视图绑定
 */

public class PhoneLoginActivity$$ViewBinder<T extends PhoneLoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etPhoneLogin, "field 'etPhoneLogin'");
    target.etPhoneLogin = finder.castView(view, R.id.etPhoneLogin, "field 'etPhoneLogin'");
    view = finder.findRequiredView(source, R.id.etPhoneLoginCode, "field 'etPhoneLoginCode'");
    target.etPhoneLoginCode = finder.castView(view, R.id.etPhoneLoginCode, "field 'etPhoneLoginCode'");
    view = finder.findRequiredView(source, R.id.tvPhoneLoginGetCode, "field 'tvPhoneLoginGetCode' and method 'click'");
    target.tvPhoneLoginGetCode = finder.castView(view, R.id.tvPhoneLoginGetCode, "field 'tvPhoneLoginGetCode'");
    unbinder.tvPhoneLoginGetCodeView = view;
    // Both listeners forward to the same click method, which tells the views apart by id;
    // debouncing lets a quick double tap through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The login button has no field on the activity, so only the unbinder keeps a reference to it
    // for clearing its listener.
    view = finder.findRequiredView(source, R.id.tvPhoneLogin, "method 'click'");
    unbinder.tvPhoneLoginView = view;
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

  protected static class InnerUnbinder<T extends PhoneLoginActivity> implements Unbinder {
    private T target;

    View tvPhoneLoginGetCodeView;

    View tvPhoneLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so each binding can be cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etPhoneLogin = null;
      target.etPhoneLoginCode = null;

      tvPhoneLoginGetCodeView.setOnClickListener(null);
      target.tvPhoneLoginGetCode = null;

      tvPhoneLoginView.setOnClickListener(null);
    }
  }
}
