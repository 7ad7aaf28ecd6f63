/*
 * Binds the new-phone screen's views into BindNewPhoneActivity's fields and sends debounced clicks
 * from the get-code and commit views to its single click method, which tells them apart by id.
 * bind resolves each required view by id and casts it to its field's type. The returned unbinder
 * keeps both clickable views so it can remove their listeners, clears the fields, and refuses a
 * second unbind.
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

public class BindNewPhoneActivity$$ViewBinder<T extends BindNewPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvBindPhoneCurrentPhone, "field 'tvBindPhoneCurrentPhone'");
    target.tvBindPhoneCurrentPhone = finder.castView(view, R.id.tvBindPhoneCurrentPhone, "field 'tvBindPhoneCurrentPhone'");
    view = finder.findRequiredView(source, R.id.etBindPhoneText, "field 'etBindPhoneText'");
    target.etBindPhoneText = finder.castView(view, R.id.etBindPhoneText, "field 'etBindPhoneText'");
    view = finder.findRequiredView(source, R.id.etBindPhoneCode, "field 'etBindPhoneCode'");
    target.etBindPhoneCode = finder.castView(view, R.id.etBindPhoneCode, "field 'etBindPhoneCode'");
    // The get-code view is both a field and a click target, so it is assigned to the activity and
    // also kept in the unbinder.
    view = finder.findRequiredView(source, R.id.tvBindPhoneGetCode, "field 'tvBindPhoneGetCode' and method 'click'");
    target.tvBindPhoneGetCode = finder.castView(view, R.id.tvBindPhoneGetCode, "field 'tvBindPhoneGetCode'");
    unbinder.tvBindPhoneGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The commit view is only a click target, so the unbinder holds the only reference to it.
    view = finder.findRequiredView(source, R.id.tvBindPhoneCommit, "method 'click'");
    unbinder.tvBindPhoneCommitView = view;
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

  protected static class InnerUnbinder<T extends BindNewPhoneActivity> implements Unbinder {
    private T target;

    View tvBindPhoneGetCodeView;

    View tvBindPhoneCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so a second call throws instead of clearing fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvBindPhoneCurrentPhone = null;
      target.etBindPhoneText = null;
      target.etBindPhoneCode = null;

      // The listener is removed before the field is cleared, since the unbinder keeps its own
      // reference to the view.
      tvBindPhoneGetCodeView.setOnClickListener(null);
      target.tvBindPhoneGetCode = null;

      tvBindPhoneCommitView.setOnClickListener(null);
    }
  }
}
