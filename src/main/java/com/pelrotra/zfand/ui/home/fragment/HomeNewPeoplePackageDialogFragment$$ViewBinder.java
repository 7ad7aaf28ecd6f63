/*
 * Binds the dialog's receive radio button and close image to the fragment with ButterKnife. bind
 * looks up both views in the source and stores the radio button on the target. Clicks on either
 * view go through a debouncing listener to target.click. The returned InnerUnbinder keeps both
 * views so that unbind can detach their listeners and clear the field. It may run only once.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class HomeNewPeoplePackageDialogFragment$$ViewBinder<T extends HomeNewPeoplePackageDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this view, for the error raised
    // when the view is absent.
    view = finder.findRequiredView(source, R.id.rbNewPeoplePackageReceive, "field 'rbNewPeoplePackageReceive' and method 'click'");
    target.rbNewPeoplePackageReceive = finder.castView(view, R.id.rbNewPeoplePackageReceive, "field 'rbNewPeoplePackageReceive'");
    unbinder.rbNewPeoplePackageReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The close image is not stored on the target, since only its click is bound; the unbinder
    // keeps the view so the listener can be cleared later.
    view = finder.findRequiredView(source, R.id.ivNewPeoplePackageClose, "method 'click'");
    unbinder.ivNewPeoplePackageCloseView = view;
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

  protected static class InnerUnbinder<T extends HomeNewPeoplePackageDialogFragment> implements Unbinder {
    private T target;

    View rbNewPeoplePackageReceiveView;

    View ivNewPeoplePackageCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      rbNewPeoplePackageReceiveView.setOnClickListener(null);
      target.rbNewPeoplePackageReceive = null;

      ivNewPeoplePackageCloseView.setOnClickListener(null);
    }
  }
}
