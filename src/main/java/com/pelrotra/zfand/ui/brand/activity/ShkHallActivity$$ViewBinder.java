/*
 * Binds the views of the ShkHallActivity layout into the activity's fields and wires its two
 * title-bar images to the activity's click method. bind looks up each required view in the source
 * through the Finder, casts it to the field's type and assigns it. For the two clickable views it
 * also stores the raw View on the returned unbinder. Calling unbind later clears every bound field
 * and removes those two click listeners, and it can succeed only once.
 */
package com.pelrotra.zfand.ui.brand.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class ShkHallActivity$$ViewBinder<T extends ShkHallActivity>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and the method too when one is wired, in the error
    // raised if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataList'");
    target.xrvDataList = finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataList'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    target.rlTitleLayout = finder.castView(view, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    view = finder.findRequiredView(source, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    target.tvTitleCenterTitle = finder.castView(view, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    view = finder.findRequiredView(source, R.id.ivLeftBack, "field 'ivLeftBack' and method 'click'");
    target.ivLeftBack = finder.castView(view, R.id.ivLeftBack, "field 'ivLeftBack'");
    // The raw View is kept apart from the field, so unbind can still detach the listener in the
    // same step that nulls target.ivLeftBack.
    unbinder.ivLeftBackView = view;
    // Clicks pass through ButterKnife's debouncing listener before being forwarded, and both title
    // images share the activity's single click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivTitleRightImage, "field 'ivTitleRightImage' and method 'click'");
    target.ivTitleRightImage = finder.castView(view, R.id.ivTitleRightImage, "field 'ivTitleRightImage'");
    unbinder.ivTitleRightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShkHallDetailText1, "field 'tvShkHallDetailText1'");
    target.tvShkHallDetailText1 = finder.castView(view, R.id.tvShkHallDetailText1, "field 'tvShkHallDetailText1'");
    view = finder.findRequiredView(source, R.id.tvShkHallDetailText2, "field 'tvShkHallDetailText2'");
    target.tvShkHallDetailText2 = finder.castView(view, R.id.tvShkHallDetailText2, "field 'tvShkHallDetailText2'");
    view = finder.findRequiredView(source, R.id.cdvShkHallDetailCountDown, "field 'cdvShkHallDetailCountDown'");
    target.cdvShkHallDetailCountDown = finder.castView(view, R.id.cdvShkHallDetailCountDown, "field 'cdvShkHallDetailCountDown'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShkHallActivity> implements Unbinder {
    private T target;

    View ivLeftBackView;

    View ivTitleRightImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so this guard makes a second call fail instead of
      // touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views because the matching target fields are cleared
     * in this same pass.
     */
    protected void unbind(T target) {
      target.xrvDataList = null;
      target.refreshLayout = null;
      target.rlTitleLayout = null;
      target.tvTitleCenterTitle = null;
      ivLeftBackView.setOnClickListener(null);
      target.ivLeftBack = null;
      ivTitleRightImageView.setOnClickListener(null);
      target.ivTitleRightImage = null;
      target.tvShkHallDetailText1 = null;
      target.tvShkHallDetailText2 = null;
      target.cdvShkHallDetailCountDown = null;
    }
  }
}
