/*
 * Wires BindPhoneActivity's views for the Butter Knife library. bind finds each required view in
 * source by id, casts it into the activity's field, and hooks the get-code and login views to the
 * activity's click method through debounced listeners. It returns an InnerUnbinder that holds
 * those two clickable views, so unbind can later null the fields and detach the listeners. unbind
 * can only follow bind and works once.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etCheckLoginPhone, "field 'etCheckLoginPhone'");
    target.etCheckLoginPhone = finder.castView(view, R.id.etCheckLoginPhone, "field 'etCheckLoginPhone'");
    view = finder.findRequiredView(source, R.id.etCheckLoginPhoneCode, "field 'etCheckLoginPhoneCode'");
    target.etCheckLoginPhoneCode = finder.castView(view, R.id.etCheckLoginPhoneCode, "field 'etCheckLoginPhoneCode'");
    // The get-code view is both a field and a click source, so it is kept in the unbinder as well
    // as in the target.
    view = finder.findRequiredView(source, R.id.tvCheckLoginPhoneGetCode, "field 'tvCheckLoginPhoneGetCode' and method 'click'");
    target.tvCheckLoginPhoneGetCode = finder.castView(view, R.id.tvCheckLoginPhoneGetCode, "field 'tvCheckLoginPhoneGetCode'");
    unbinder.getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivLeftBack, "field 'ivLeftBack'");
    // ivLeftBack is bound only as a field here; the activity sets its own click listener on it in
    // initToolBar.
    target.ivLeftBack = finder.castView(view, R.id.ivLeftBack, "field 'ivLeftBack'");
    // The login view has no field in the activity, so the unbinder is its only holder and is
    // needed to clear its listener later.
    view = finder.findRequiredView(source, R.id.tvCheckLoginPhoneLogin, "method 'click'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can supply its own unbinder for the same binding steps.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BindPhoneActivity> implements Unbinder {
    private T target;

    View getCodeView;

    View loginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat call fails here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etCheckLoginPhone = null;
      target.etCheckLoginPhoneCode = null;
      getCodeView.setOnClickListener(null);
      target.tvCheckLoginPhoneGetCode = null;
      target.ivLeftBack = null;
      loginView.setOnClickListener(null);
    }
  }
}
