/*
 * Binds the views of PddGoodsDetailActivity's layout to that activity's fields and sends clicks on
 * nine views to its single click(View) method. bind looks up each view by id in the given source,
 * casts it to the field's type and assigns it. For clickable views, bind also records the view in
 * an InnerUnbinder and attaches a debouncing listener. The returned InnerUnbinder later clears the
 * same fields and detaches those listeners, so bind must run before unbind, and unbind may run
 * only once per bind.
 */
package com.pelrotra.zfand.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.MyScrollView;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;

/**
 * The type parameter lets the same binder fill a subclass of the activity. bind reads and writes
 * the activity's fields directly, so each bound field must stay non-private there.
 */
public class PddGoodsDetailActivity$$ViewBinder<T extends com.pelrotra.zfand.ui.home.activity.PddGoodsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found. If a later lookup throws, the target keeps the fields already assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception that quotes the description text when the id is
    // absent from source. A layout missing any of these ids therefore stops binding at that point
    // rather than leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    // castView checks that the found view really is a SmartRefreshLayout. A different widget under
    // this id raises an error quoting the same description, instead of a ClassCastException
    // turning up later.
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.nsvPddGoodsDetail, "field 'nsvPddGoodsDetail'");
    target.nsvPddGoodsDetail = (MyScrollView) finder.castView(view, R.id.nsvPddGoodsDetail, "field 'nsvPddGoodsDetail'");
    view = (View) finder.findRequiredView(source, R.id.flPddGoodsDetailTop, "field 'flPddGoodsDetailTop'");
    target.flPddGoodsDetailTop = (FrameLayout) finder.castView(view, R.id.flPddGoodsDetailTop, "field 'flPddGoodsDetailTop'");
    view = (View) finder.findRequiredView(source, R.id.flPddDetailBottom, "field 'flPddDetailBottom'");
    target.flPddDetailBottom = (FrameLayout) finder.castView(view, R.id.flPddDetailBottom, "field 'flPddDetailBottom'");
    view = (View) finder.findRequiredView(source, R.id.ivPddGoodsDetailPic, "field 'ivPddGoodsDetailPic'");
    target.ivPddGoodsDetailPic = (RollPagerView) finder.castView(view, R.id.ivPddGoodsDetailPic, "field 'ivPddGoodsDetailPic'");
    view = (View) finder.findRequiredView(source, R.id.tvPddGoodsDetailNumber, "field 'tvPddGoodsDetailNumber'");
    target.tvPddGoodsDetailNumber = (TextView) finder.castView(view, R.id.tvPddGoodsDetailNumber, "field 'tvPddGoodsDetailNumber'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsDetailTitle, "field 'tvGoodsDetailTitle'");
    target.tvGoodsDetailTitle = (TextView) finder.castView(view, R.id.tvGoodsDetailTitle, "field 'tvGoodsDetailTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsVoucherPrice, "field 'tvGoodsVoucherPrice'");
    target.tvGoodsVoucherPrice = (TextView) finder.castView(view, R.id.tvGoodsVoucherPrice, "field 'tvGoodsVoucherPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsBenefits, "field 'tvGoodsBenefits'");
    target.tvGoodsBenefits = (TextView) finder.castView(view, R.id.tvGoodsBenefits, "field 'tvGoodsBenefits'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsDetailOpen, "field 'tvGoodsDetailOpen'");
    target.tvGoodsDetailOpen = (TextView) finder.castView(view, R.id.tvGoodsDetailOpen, "field 'tvGoodsDetailOpen'");
    view = (View) finder.findRequiredView(source, R.id.ivGoodsDetailOpen, "field 'ivGoodsDetailOpen'");
    target.ivGoodsDetailOpen = (ImageView) finder.castView(view, R.id.ivGoodsDetailOpen, "field 'ivGoodsDetailOpen'");
    view = (View) finder.findRequiredView(source, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
    target.mEmptyLayoutView = (EmptyLayoutView) finder.castView(view, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
    view = (View) finder.findRequiredView(source, R.id.rlGoodsDetailImageList, "field 'rlGoodsDetailImageList'");
    target.rlGoodsDetailImageList = (RelativeLayout) finder.castView(view, R.id.rlGoodsDetailImageList, "field 'rlGoodsDetailImageList'");
    view = (View) finder.findRequiredView(source, R.id.rvGoodsDetailImageList, "field 'rvGoodsDetailImageList'");
    target.rvGoodsDetailImageList = (RecyclerView) finder.castView(view, R.id.rvGoodsDetailImageList, "field 'rvGoodsDetailImageList'");
    view = (View) finder.findRequiredView(source, R.id.rvGoodsDetailLike, "field 'rvGoodsDetailLike'");
    target.rvGoodsDetailLike = (RecyclerView) finder.castView(view, R.id.rvGoodsDetailLike, "field 'rvGoodsDetailLike'");
    // The description names both the field and the click method because this view serves both. An
    // error message then tells which binding needed the view.
    view = (View) finder.findRequiredView(source, R.id.ivGoodsDetailTop, "field 'ivGoodsDetailTop' and method 'click'");
    target.ivGoodsDetailTop = (ImageView) finder.castView(view, R.id.ivGoodsDetailTop, "field 'ivGoodsDetailTop'");
    // Keeping the view on the unbinder lets unbind detach the listener without going through the
    // target's field.
    unbinder.ivGoodsDetailTopView = view;
    // Every listener attached in this method forwards to the same target.click, which tells the
    // views apart by id. The debouncing base class drops clicks that arrive before it has
    // re-enabled itself, so doClick is not called for those.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ivGoodsDetailShare, "field 'ivGoodsDetailShare' and method 'click'");
    target.ivGoodsDetailShare = (ImageView) finder.castView(view, R.id.ivGoodsDetailShare, "field 'ivGoodsDetailShare'");
    unbinder.ivGoodsDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ivGoodsDetailRedEnvelopes, "field 'ivGoodsDetailRedEnvelopes' and method 'click'");
    target.ivGoodsDetailRedEnvelopes = (ImageView) finder.castView(view, R.id.ivGoodsDetailRedEnvelopes, "field 'ivGoodsDetailRedEnvelopes'");
    unbinder.ivGoodsDetailRedEnvelopesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvGoodsDetailCollection, "field 'tvGoodsDetailCollection' and method 'click'");
    target.tvGoodsDetailCollection = (TextView) finder.castView(view, R.id.tvGoodsDetailCollection, "field 'tvGoodsDetailCollection'");
    unbinder.tvGoodsDetailCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvGoodsDetailPurchaseImmediately, "field 'tvGoodsDetailPurchaseImmediately'");
    target.tvGoodsDetailPurchaseImmediately = (TextView) finder.castView(view, R.id.tvGoodsDetailPurchaseImmediately, "field 'tvGoodsDetailPurchaseImmediately'");
    view = (View) finder.findRequiredView(source, R.id.tvGoodsDetailShare, "field 'tvGoodsDetailShare'");
    target.tvGoodsDetailShare = (TextView) finder.castView(view, R.id.tvGoodsDetailShare, "field 'tvGoodsDetailShare'");
    view = (View) finder.findRequiredView(source, R.id.rlGoodsPriceLayout, "field 'rlGoodsPriceLayout'");
    target.rlGoodsPriceLayout = (RelativeLayout) finder.castView(view, R.id.rlGoodsPriceLayout, "field 'rlGoodsPriceLayout'");
    view = (View) finder.findRequiredView(source, R.id.flGoodsDetailShare, "field 'flGoodsDetailShare' and method 'click'");
    target.flGoodsDetailShare = (FrameLayout) finder.castView(view, R.id.flGoodsDetailShare, "field 'flGoodsDetailShare'");
    unbinder.flGoodsDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.flGoodsDetailPurchaseImmediately, "field 'flGoodsDetailPurchaseImmediately' and method 'click'");
    target.flGoodsDetailPurchaseImmediately = (FrameLayout) finder.castView(view, R.id.flGoodsDetailPurchaseImmediately, "field 'flGoodsDetailPurchaseImmediately'");
    unbinder.flGoodsDetailPurchaseImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view has no field on the target, only a click binding, so the unbinder field is the
    // only reference bind keeps to it. The same holds for the home and open views below.
    view = (View) finder.findRequiredView(source, R.id.ivGoodsDetailBack, "method 'click'");
    unbinder.ivGoodsDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvGoodsDetailHome, "method 'click'");
    unbinder.tvGoodsDetailHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.flGoodsDetailOpen, "method 'click'");
    unbinder.flGoodsDetailOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The caller keeps the returned Unbinder and calls unbind once when the views are no longer
    // needed.
    return unbinder;
  }

  /**
   * Overridable hook: a subclass binder can return its own InnerUnbinder subclass whose unbind(T)
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a click listener, so unbind can reverse exactly
   * what bind did.
   */
  protected static class InnerUnbinder<T extends com.pelrotra.zfand.ui.home.activity.PddGoodsDetailActivity> implements Unbinder {
    /**
     * Set to null after the first unbind. A null target is how a second unbind call is detected.
     */
    private T target;

    /**
     * These view fields are written by bind in the enclosing class and read only by unbind(T).
     */
    View ivGoodsDetailTopView;

    View ivGoodsDetailShareView;

    View ivGoodsDetailRedEnvelopesView;

    View tvGoodsDetailCollectionView;

    View flGoodsDetailShareView;

    View flGoodsDetailPurchaseImmediatelyView;

    View ivGoodsDetailBackView;

    View tvGoodsDetailHomeView;

    View flGoodsDetailOpenView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call, made after the bindings were cleared, throws IllegalStateException instead
      // of working on a missing target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs through the overridable unbind(T) before target is dropped, so subclasses
      // still receive the live target.
      unbind(target);
      target = null;
    }

    /**
     * Sets every bound field on the target to null and removes the click listeners, releasing the
     * activity's references to the view tree.
     */
    protected void unbind(T target) {
      target.refreshLayout = null;
      target.nsvPddGoodsDetail = null;
      target.flPddGoodsDetailTop = null;
      target.flPddDetailBottom = null;
      target.ivPddGoodsDetailPic = null;
      target.tvPddGoodsDetailNumber = null;
      target.tvGoodsDetailTitle = null;
      target.tvGoodsVoucherPrice = null;
      target.tvGoodsPrice = null;
      target.tvGoodsBenefits = null;
      target.tvGoodsDetailOpen = null;
      target.ivGoodsDetailOpen = null;
      target.mEmptyLayoutView = null;
      target.rlGoodsDetailImageList = null;
      target.rvGoodsDetailImageList = null;
      target.rvGoodsDetailLike = null;
      // Detaching the listener drops the anonymous listener's reference to the target, so a view
      // that outlives the activity does not keep it reachable.
      ivGoodsDetailTopView.setOnClickListener(null);
      target.ivGoodsDetailTop = null;
      ivGoodsDetailShareView.setOnClickListener(null);
      target.ivGoodsDetailShare = null;
      ivGoodsDetailRedEnvelopesView.setOnClickListener(null);
      target.ivGoodsDetailRedEnvelopes = null;
      tvGoodsDetailCollectionView.setOnClickListener(null);
      target.tvGoodsDetailCollection = null;
      target.tvGoodsDetailPurchaseImmediately = null;
      target.tvGoodsDetailShare = null;
      target.rlGoodsPriceLayout = null;
      flGoodsDetailShareView.setOnClickListener(null);
      target.flGoodsDetailShare = null;
      flGoodsDetailPurchaseImmediatelyView.setOnClickListener(null);
      target.flGoodsDetailPurchaseImmediately = null;
      // These three views never had target fields, so removing their listeners is all the cleanup
      // they need.
      ivGoodsDetailBackView.setOnClickListener(null);
      tvGoodsDetailHomeView.setOnClickListener(null);
      flGoodsDetailOpenView.setOnClickListener(null);
    }
  }
}
