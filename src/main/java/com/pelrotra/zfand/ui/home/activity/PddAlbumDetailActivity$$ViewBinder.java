/*
 * Binds the views of PddAlbumDetailActivity's layout into its fields and routes three clicks to
 * its click method. bind looks up each required view by id in source, casts it into the target's
 * field, and for each clickable view stores the view on an InnerUnbinder and sets a debouncing
 * listener that calls target.click. The returned unbinder undoes this, and may be used only once:
 * unbind clears target, so a second call throws.
 */
package com.pelrotra.zfand.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

public class PddAlbumDetailActivity$$ViewBinder<T extends PddAlbumDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as it
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The id xrvDataLayout fills the field named xrvDataList; the description string only names
    // the field or method that needed the view.
    view = finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataList'");
    target.xrvDataList = finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataList'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ivTbkAlbumDetailCollection, "field 'ivTbkAlbumDetailCollection' and method 'click'");
    target.ivTbkAlbumDetailCollection = finder.castView(view, R.id.ivTbkAlbumDetailCollection, "field 'ivTbkAlbumDetailCollection'");
    // The view is kept on the unbinder as well as in the field, so unbind can still clear its
    // listener after the field is nulled.
    unbinder.ivTbkAlbumDetailCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    target.rlTitleLayout = finder.castView(view, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    view = finder.findRequiredView(source, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    target.tvTitleCenterTitle = finder.castView(view, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    view = finder.findRequiredView(source, R.id.ivLeftBack, "field 'ivLeftBack' and method 'click'");
    target.ivLeftBack = finder.castView(view, R.id.ivLeftBack, "field 'ivLeftBack'");
    unbinder.ivLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view has a click binding but no field, so the unbinder is the only holder needed to
    // detach its listener later.
    view = finder.findRequiredView(source, R.id.ivTbkAlbumDetailCollectionList, "method 'click'");
    unbinder.ivTbkAlbumDetailCollectionListView = view;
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

  protected static class InnerUnbinder<T extends PddAlbumDetailActivity> implements Unbinder {
    private T target;

    View ivLeftBackView;

    View ivTbkAlbumDetailCollectionListView;

    View ivTbkAlbumDetailCollectionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes this check reject any repeat call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field bind set and detaches all three click listeners, so the views no longer
     * call into the activity.
     */
    protected void unbind(T target) {
      target.xrvDataList = null;
      target.refreshLayout = null;
      ivTbkAlbumDetailCollectionView.setOnClickListener(null);
      target.ivTbkAlbumDetailCollection = null;
      target.rlTitleLayout = null;
      target.tvTitleCenterTitle = null;
      ivLeftBackView.setOnClickListener(null);
      target.ivLeftBack = null;
      ivTbkAlbumDetailCollectionListView.setOnClickListener(null);
    }
  }
}
