/*
 * Binds LoginActivity's back icon, two login buttons and agreement checkbox into its fields, and
 * routes taps on both login buttons and the agreement text to the activity's click method. bind
 * returns an InnerUnbinder that keeps the three tapped views. A single call to its unbind nulls
 * the fields and detaches those listeners.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before the lookups so each clickable view can be recorded on it as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivLeftBack, "field 'ivLeftBack'");
    target.ivLeftBack = finder.castView(view, R.id.ivLeftBack, "field 'ivLeftBack'");
    // tvWxLogin is both a field and a click source, so the same view is cast into the field and
    // also stored on the unbinder.
    view = finder.findRequiredView(source, R.id.tvWxLogin, "field 'tvWxLogin' and method 'click'");
    target.tvWxLogin = finder.castView(view, R.id.tvWxLogin, "field 'tvWxLogin'");
    unbinder.tvWxLoginView = view;
    // Each listener passes the tapped view to click, where the view id selects wxLogin, phone
    // login or the agreement page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPhoneLogin, "field 'tvPhoneLogin' and method 'click'");
    target.tvPhoneLogin = finder.castView(view, R.id.tvPhoneLogin, "field 'tvPhoneLogin'");
    unbinder.tvPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ckLoginAgreement, "field 'ckLoginAgreement'");
    target.ckLoginAgreement = finder.castView(view, R.id.ckLoginAgreement, "field 'ckLoginAgreement'");
    // The agreement text is bound only for clicks, so only the unbinder holds it.
    view = finder.findRequiredView(source, R.id.tvLoginAgreement, "method 'click'");
    unbinder.tvLoginAgreementView = view;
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

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    /**
     * These views are kept only so unbind can detach their listeners.
     */
    View tvWxLoginView;
    View tvPhoneLoginView;
    View tvLoginAgreementView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivLeftBack = null;
      target.tvWxLogin = null;
      target.tvPhoneLogin = null;
      target.ckLoginAgreement = null;

      // Detaching drops the anonymous listeners, which refer back to the activity.
      tvWxLoginView.setOnClickListener(null);
      tvPhoneLoginView.setOnClickListener(null);
      tvLoginAgreementView.setOnClickListener(null);
    }
  }
}
