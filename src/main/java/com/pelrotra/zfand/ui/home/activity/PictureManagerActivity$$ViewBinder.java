/*
 * Binds the image viewer's pager and position counter, and sends taps on the close and save
 * controls to the activity's click method. The two controls have no fields of their own, so the
 * unbinder keeps the views only to remove their listeners later.
 */
package com.pelrotra.zfand.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.ViewPagerFix;

public class PictureManagerActivity$$ViewBinder<T extends PictureManagerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vpPicture, "field 'vpPicture'");
    target.vpPicture = finder.castView(view, R.id.vpPicture, "field 'vpPicture'");
    view = finder.findRequiredView(source, R.id.tvPictureCurrentPosition, "field 'tvPictureCurrentPosition'");
    target.tvPictureCurrentPosition = finder.castView(view, R.id.tvPictureCurrentPosition, "field 'tvPictureCurrentPosition'");
    // This view only supplies a click handler, so no field is assigned from it.
    view = finder.findRequiredView(source, R.id.ivPictureClose, "method 'click'");
    // Stored so unbind can detach the listener, since the activity holds no reference to this
    // view.
    unbinder.ivPictureCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPictureSave, "method 'click'");
    unbinder.tvPictureSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PictureManagerActivity> implements Unbinder {
    private T target;

    View ivPictureCloseView;

    View tvPictureSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means bindings were already cleared, so a repeat call throws rather than
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.vpPicture = null;
      target.tvPictureCurrentPosition = null;
      // Both control listeners are detached, so a late tap cannot reach an activity whose fields
      // are already null.
      ivPictureCloseView.setOnClickListener(null);
      tvPictureSaveView.setOnClickListener(null);
    }
  }
}
