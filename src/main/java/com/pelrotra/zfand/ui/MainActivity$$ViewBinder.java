/*
 * Connects MainActivity's six bottom RadioButtons and its NoScrollViewPager to views found in a
 * layout source, and routes each button's clicks to target.click. bind stores every clickable view
 * in an InnerUnbinder so that unbind can later remove the listeners and null the activity fields.
 * The pager gets no listener, so no view is kept for it.
 */
package com.pelrotra.zfand.ui;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.NoScrollViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  /**
   * Creates the unbinder first so each view can be recorded right after its field is set and
   * before its listener is attached.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that names this field and method when the id is absent,
    // so a layout without rbtHome cannot be bound.
    view = finder.findRequiredView(source, R.id.rbtHome, "field 'rbtHome' and method 'click'");
    target.rbtHome = finder.castView(view, R.id.rbtHome, "field 'rbtHome'");
    unbinder.rbtHomeView = view;
    // DebouncingOnClickListener filters out clicks that arrive too quickly after another, then
    // passes the view to click, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click( p0 );
      }
    });
    view = finder.findRequiredView(source, R.id.rbtWelfare, "field 'rbtWelfare' and method 'click'");
    target.rbtWelfare = finder.castView(view, R.id.rbtWelfare, "field 'rbtWelfare'");
    unbinder.rbtWelfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click( p0 );
      }
    });
    view = finder.findRequiredView(source, R.id.rbtBrand, "field 'rbtBrand' and method 'click'");
    target.rbtBrand = finder.castView(view, R.id.rbtBrand, "field 'rbtBrand'");
    unbinder.rbtBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click( p0 );
      }
    });
    view = finder.findRequiredView(source, R.id.rbtMakeMoney, "field 'rbtMakeMoney' and method 'click'");
    target.rbtMakeMoney = finder.castView(view, R.id.rbtMakeMoney, "field 'rbtMakeMoney'");
    unbinder.rbtMakeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click( p0 );
      }
    });
    view = finder.findRequiredView(source, R.id.rbtOrder, "field 'rbtOrder' and method 'click'");
    target.rbtOrder = finder.castView(view, R.id.rbtOrder, "field 'rbtOrder'");
    unbinder.rbtOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click( p0 );
      }
    });
    view = finder.findRequiredView(source, R.id.rbtMy, "field 'rbtMy' and method 'click'");
    target.rbtMy = finder.castView(view, R.id.rbtMy, "field 'rbtMy'");
    unbinder.rbtMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click( p0 );
      }
    });
    view = finder.findRequiredView(source, R.id.mainVp, "field 'mainVp'");
    target.mainVp = finder.castView(view, R.id.mainVp, "field 'mainVp'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the six clickable views from bind until unbind.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    View rbtHomeView;

    View rbtWelfareView;

    View rbtBrandView;

    View rbtMakeMoneyView;

    View rbtOrderView;

    View rbtMyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target was set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each listener before nulling the field, so the views no longer call the activity's
     * click method; mainVp only has its field nulled.
     */
    protected void unbind(T target) {
      rbtHomeView.setOnClickListener(null);
      target.rbtHome = null;
      rbtWelfareView.setOnClickListener(null);
      target.rbtWelfare = null;
      rbtBrandView.setOnClickListener(null);
      target.rbtBrand = null;
      rbtMakeMoneyView.setOnClickListener(null);
      target.rbtMakeMoney = null;
      rbtOrderView.setOnClickListener(null);
      target.rbtOrder = null;
      rbtMyView.setOnClickListener(null);
      target.rbtMy = null;
      target.mainVp = null;
    }
  }
}
