/*
 * Binds JdAlbumDetailActivity's views for ButterKnife. bind looks up each view by id, casts it and
 * stores it in the target's field. Three of those views are wired to the target's click method
 * through debouncing listeners. The returned InnerUnbinder keeps those three views so that unbind
 * can remove their listeners and null the target's fields. It can be used only once.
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

public class JdAlbumDetailActivity$$ViewBinder<T extends JdAlbumDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field if the layout lacks the id, so the
    // layout ids and the activity's @BindView ids must stay in step; xrvDataList is bound to
    // R.id.xrvDataLayout.
    view = finder.findRequiredView(source, R.id.xrvDataLayout, "field 'xrvDataList'");
    target.xrvDataList = (XRecyclerView) finder.castView(view, R.id.xrvDataLayout, "field 'xrvDataList'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ivTbkAlbumDetailCollection, "field 'ivTbkAlbumDetailCollection' and method 'click'");
    target.ivTbkAlbumDetailCollection = (ImageView) finder.castView(view, R.id.ivTbkAlbumDetailCollection, "field 'ivTbkAlbumDetailCollection'");
    // Kept on the unbinder so that unbind can later remove the listener from this exact view.
    unbinder.ivTbkAlbumDetailCollectionView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    target.rlTitleLayout = (RelativeLayout) finder.castView(view, R.id.rlTitleLayout, "field 'rlTitleLayout'");
    view = finder.findRequiredView(source, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    target.tvTitleCenterTitle = (TextView) finder.castView(view, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
    view = finder.findRequiredView(source, R.id.ivLeftBack, "field 'ivLeftBack' and method 'click'");
    target.ivLeftBack = (ImageView) finder.castView(view, R.id.ivLeftBack, "field 'ivLeftBack'");
    unbinder.ivLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view is looked up only for its click listener; no field of the activity receives it.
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
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; the three view fields are set by bind and read by unbind(T).
   */
  protected static class InnerUnbinder<T extends JdAlbumDetailActivity> implements Unbinder {
    private T target;

    View ivTbkAlbumDetailCollectionView;

    View ivLeftBackView;

    View ivTbkAlbumDetailCollectionListView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Relies on bind having filled all three view fields; clearing the listeners stops those views
     * from calling back into the activity.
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
