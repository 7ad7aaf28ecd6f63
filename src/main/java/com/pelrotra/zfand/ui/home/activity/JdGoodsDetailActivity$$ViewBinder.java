/*
 * Connects JdGoodsDetailActivity to its inflated layout through Butter Knife: bind looks up every
 * required view by ID, casts it into the matching field of the target, and attaches a debouncing
 * click listener that forwards to target.click on the ten clickable views. Each clickable view is
 * also kept in an InnerUnbinder, which bind returns. Calling its unbind once removes those
 * listeners and nulls the target's fields; a second call throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.MyScrollView;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;

/**
 * Typed on T so a subclass of JdGoodsDetailActivity can be bound by the same code; every field
 * written here must stay non-private in the activity because the assignments are direct.
 */
public class JdGoodsDetailActivity$$ViewBinder<T extends com.pelrotra.zfand.ui.home.activity.JdGoodsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder exists before any view is looked up so each clickable view can be recorded in
    // it as soon as its listener is attached; createUnbinder is the protected hook that lets a
    // subclass supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; it only carries the view from findRequiredView to the
    // cast and listener calls that follow.
    View view;
    // findRequiredView fails with an exception naming the quoted description when the ID is absent
    // from source, so a layout missing any of these views stops binding here instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.nsvJdGoodsDetail, "field 'nsvJdGoodsDetail'");
    target.nsvJdGoodsDetail = finder.castView(view, R.id.nsvJdGoodsDetail, "field 'nsvJdGoodsDetail'");
    // The description names both the field and the click method so a lookup failure points at both
    // bindings that depend on this ID.
    view = finder.findRequiredView(source, R.id.ivJdGoodsDetailPic, "field 'ivJdGoodsDetailPic' and method 'click'");
    target.ivJdGoodsDetailPic = finder.castView(view, R.id.ivJdGoodsDetailPic, "field 'ivJdGoodsDetailPic'");
    // The view is kept separately because unbind nulls target.ivJdGoodsDetailPic yet must still
    // reach the view to detach its listener.
    unbinder.ivJdGoodsDetailPic = view;
    // Rapid repeat taps filtered by the debouncing base class never reach doClick; those that do
    // pass the tapped view to the activity's single click method, which tells the buttons apart by
    // ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flJdDetailBottom, "field 'flJdDetailBottom'");
    target.flJdDetailBottom = finder.castView(view, R.id.flJdDetailBottom, "field 'flJdDetailBottom'");
    view = finder.findRequiredView(source, R.id.tvGoodsDetailTitle, "field 'tvGoodsDetailTitle'");
    target.tvGoodsDetailTitle = finder.castView(view, R.id.tvGoodsDetailTitle, "field 'tvGoodsDetailTitle'");
    view = finder.findRequiredView(source, R.id.tvGoodsVoucherPrice, "field 'tvGoodsVoucherPrice'");
    target.tvGoodsVoucherPrice = finder.castView(view, R.id.tvGoodsVoucherPrice, "field 'tvGoodsVoucherPrice'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tvGoodsBenefits, "field 'tvGoodsBenefits'");
    target.tvGoodsBenefits = finder.castView(view, R.id.tvGoodsBenefits, "field 'tvGoodsBenefits'");
    view = finder.findRequiredView(source, R.id.tvGoodsDetailOpen, "field 'tvGoodsDetailOpen'");
    target.tvGoodsDetailOpen = finder.castView(view, R.id.tvGoodsDetailOpen, "field 'tvGoodsDetailOpen'");
    view = finder.findRequiredView(source, R.id.ivGoodsDetailOpen, "field 'ivGoodsDetailOpen'");
    target.ivGoodsDetailOpen = finder.castView(view, R.id.ivGoodsDetailOpen, "field 'ivGoodsDetailOpen'");
    view = finder.findRequiredView(source, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
    target.mEmptyLayoutView = finder.castView(view, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
    view = finder.findRequiredView(source, R.id.rlGoodsDetailImageList, "field 'rlGoodsDetailImageList'");
    target.rlGoodsDetailImageList = finder.castView(view, R.id.rlGoodsDetailImageList, "field 'rlGoodsDetailImageList'");
    view = finder.findRequiredView(source, R.id.rvGoodsDetailImageList, "field 'rvGoodsDetailImageList'");
    target.rvGoodsDetailImageList = finder.castView(view, R.id.rvGoodsDetailImageList, "field 'rvGoodsDetailImageList'");
    view = finder.findRequiredView(source, R.id.rvGoodsDetailLike, "field 'rvGoodsDetailLike'");
    target.rvGoodsDetailLike = finder.castView(view, R.id.rvGoodsDetailLike, "field 'rvGoodsDetailLike'");
    view = finder.findRequiredView(source, R.id.ivGoodsDetailTop, "field 'ivGoodsDetailTop' and method 'click'");
    target.ivGoodsDetailTop = finder.castView(view, R.id.ivGoodsDetailTop, "field 'ivGoodsDetailTop'");
    unbinder.ivGoodsDetailTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivGoodsDetailShare, "field 'ivGoodsDetailShare' and method 'click'");
    target.ivGoodsDetailShare = finder.castView(view, R.id.ivGoodsDetailShare, "field 'ivGoodsDetailShare'");
    unbinder.ivGoodsDetailShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivGoodsDetailRedEnvelopes, "field 'ivGoodsDetailRedEnvelopes' and method 'click'");
    target.ivGoodsDetailRedEnvelopes = finder.castView(view, R.id.ivGoodsDetailRedEnvelopes, "field 'ivGoodsDetailRedEnvelopes'");
    unbinder.ivGoodsDetailRedEnvelopes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGoodsDetailCollection, "field 'tvGoodsDetailCollection' and method 'click'");
    target.tvGoodsDetailCollection = finder.castView(view, R.id.tvGoodsDetailCollection, "field 'tvGoodsDetailCollection'");
    unbinder.tvGoodsDetailCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGoodsDetailPurchaseImmediately, "field 'tvGoodsDetailPurchaseImmediately'");
    target.tvGoodsDetailPurchaseImmediately = finder.castView(view, R.id.tvGoodsDetailPurchaseImmediately, "field 'tvGoodsDetailPurchaseImmediately'");
    view = finder.findRequiredView(source, R.id.tvGoodsDetailShare, "field 'tvGoodsDetailShare'");
    target.tvGoodsDetailShare = finder.castView(view, R.id.tvGoodsDetailShare, "field 'tvGoodsDetailShare'");
    view = finder.findRequiredView(source, R.id.rlGoodsPriceLayout, "field 'rlGoodsPriceLayout'");
    target.rlGoodsPriceLayout = finder.castView(view, R.id.rlGoodsPriceLayout, "field 'rlGoodsPriceLayout'");
    view = finder.findRequiredView(source, R.id.flGoodsDetailShare, "field 'flGoodsDetailShare' and method 'click'");
    target.flGoodsDetailShare = finder.castView(view, R.id.flGoodsDetailShare, "field 'flGoodsDetailShare'");
    unbinder.flGoodsDetailShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flGoodsDetailPurchaseImmediately, "field 'flGoodsDetailPurchaseImmediately' and method 'click'");
    target.flGoodsDetailPurchaseImmediately = finder.castView(view, R.id.flGoodsDetailPurchaseImmediately, "field 'flGoodsDetailPurchaseImmediately'");
    unbinder.flGoodsDetailPurchaseImmediately = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Back, home and the expand control have no field in the activity, so only the listener is
    // attached and the view is held solely by the unbinder.
    view = finder.findRequiredView(source, R.id.ivGoodsDetailBack, "method 'click'");
    unbinder.ivGoodsDetailBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGoodsDetailHome, "method 'click'");
    unbinder.tvGoodsDetailHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flGoodsDetailOpen, "method 'click'");
    unbinder.flGoodsDetailOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The caller must keep this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * Default factory; overriding it changes only which unbinder records the clickable views, since
   * bind writes the activity fields directly.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the ten views that carry listeners; target doubles as the
   * still-bound flag.
   */
  protected static class InnerUnbinder<T extends com.pelrotra.zfand.ui.home.activity.JdGoodsDetailActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private T target;

    View ivJdGoodsDetailPic;

    View ivGoodsDetailTop;

    View ivGoodsDetailShare;

    View ivGoodsDetailRedEnvelopes;

    View tvGoodsDetailCollection;

    View flGoodsDetailShare;

    View flGoodsDetailPurchaseImmediately;

    View ivGoodsDetailBack;

    View tvGoodsDetailHome;

    View flGoodsDetailOpen;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of touching views whose fields were
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) finishes, so the per-field clearing still sees the
      // activity.
      target = null;
    }

    /**
     * Undoes bind in the same order: for each clickable view the stored reference drops its
     * listener before the activity field is nulled, while plain views only have their field
     * nulled.
     */
    protected void unbind(T target) {
      target.refreshLayout = null;
      target.nsvJdGoodsDetail = null;
      ivJdGoodsDetailPic.setOnClickListener(null);
      target.ivJdGoodsDetailPic = null;
      target.flJdDetailBottom = null;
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
      ivGoodsDetailTop.setOnClickListener(null);
      target.ivGoodsDetailTop = null;
      ivGoodsDetailShare.setOnClickListener(null);
      target.ivGoodsDetailShare = null;
      ivGoodsDetailRedEnvelopes.setOnClickListener(null);
      target.ivGoodsDetailRedEnvelopes = null;
      tvGoodsDetailCollection.setOnClickListener(null);
      target.tvGoodsDetailCollection = null;
      target.tvGoodsDetailPurchaseImmediately = null;
      target.tvGoodsDetailShare = null;
      target.rlGoodsPriceLayout = null;
      flGoodsDetailShare.setOnClickListener(null);
      target.flGoodsDetailShare = null;
      flGoodsDetailPurchaseImmediately.setOnClickListener(null);
      target.flGoodsDetailPurchaseImmediately = null;
      // These three views have no activity field, so removing the listener is all the clean-up
      // they need.
      ivGoodsDetailBack.setOnClickListener(null);
      tvGoodsDetailHome.setOnClickListener(null);
      flGoodsDetailOpen.setOnClickListener(null);
    }
  }
}
