/*
 * Connects a CollectionActivity to its layout. bind looks up the tab strip, the two radio buttons
 * and the pager by id, stores them in the activity's fields, and sends clicks on both buttons to
 * the activity's click method. The returned InnerUnbinder keeps the two clickable views so that
 * unbind can detach their listeners and null the fields, and it accepts only one unbind call.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.NoScrollViewPager;

public class CollectionActivity$$ViewBinder<T extends CollectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.xtlCollection, "field 'xtlCollection'");
    target.xtlCollection = finder.castView(view, R.id.xtlCollection, "field 'xtlCollection'");
    // The description string is used only in the error raised when the id cannot be found in
    // source.
    view = finder.findRequiredView(source, R.id.rbtCollectionGoods, "field 'rbtCollectionGoods' and method 'click'");
    target.rbtCollectionGoods = finder.castView(view, R.id.rbtCollectionGoods, "field 'rbtCollectionGoods'");
    unbinder.rbtCollectionGoodsView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then forwards the clicked view to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbtCollectionAlbum, "field 'rbtCollectionAlbum' and method 'click'");
    target.rbtCollectionAlbum = finder.castView(view, R.id.rbtCollectionAlbum, "field 'rbtCollectionAlbum'");
    unbinder.rbtCollectionAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nvpCollection, "field 'nvpCollection'");
    target.nvpCollection = finder.castView(view, R.id.nvpCollection, "field 'nvpCollection'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CollectionActivity> implements Unbinder {
    private T target;

    View rbtCollectionGoodsView;

    View rbtCollectionAlbumView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so unbinding can happen only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the listeners from the views recorded during bind, since those listeners capture the
     * activity, then nulls each bound field.
     */
    protected void unbind(T target) {
      target.xtlCollection = null;
      rbtCollectionGoodsView.setOnClickListener(null);
      target.rbtCollectionGoods = null;
      rbtCollectionAlbumView.setOnClickListener(null);
      target.rbtCollectionAlbum = null;
      target.nvpCollection = null;
    }
  }
}
