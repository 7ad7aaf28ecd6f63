/*
 * Binds the detail screen's views to the activity and returns an object that undoes the binding.
 * bind looks up each view by id in source and casts it into the matching field on the target. For
 * the clickable views it installs a listener that forwards to target.click. The returned
 * InnerUnbinder keeps the target and every view that received a listener, so that a later unbind
 * can remove those listeners and null the target's fields. bind has to run before the activity
 * reads any bound field, and unbind works only once.
 */
package com.pelrotra.zfand.ui.brand.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.CountDownView;

/**
 * T is bounded by the activity so the binder can write its package-private view fields and call
 * its click method directly.
 */
public class ShkGoodsDetailActivity$$ViewBinder<T extends ShkGoodsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, so each view that gets a listener below can be recorded on it
    // as soon as it is looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field or method in that error, so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.nsvShkDetail, "field 'nsvShkDetail'");
    target.nsvShkDetail = finder.castView(view, R.id.nsvShkDetail, "field 'nsvShkDetail'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ivShkDetailImage, "field 'ivShkDetailImage'");
    target.ivShkDetailImage = finder.castView(view, R.id.ivShkDetailImage, "field 'ivShkDetailImage'");
    view = finder.findRequiredView(source, R.id.tvShkDetailNumber, "field 'tvShkDetailNumber'");
    target.tvShkDetailNumber = finder.castView(view, R.id.tvShkDetailNumber, "field 'tvShkDetailNumber'");
    view = finder.findRequiredView(source, R.id.cdvShkDetailCountDown, "field 'cdvShkDetailCountDown'");
    target.cdvShkDetailCountDown = finder.castView(view, R.id.cdvShkDetailCountDown, "field 'cdvShkDetailCountDown'");
    view = finder.findRequiredView(source, R.id.tvShkDetailTitle, "field 'tvShkDetailTitle'");
    target.tvShkDetailTitle = finder.castView(view, R.id.tvShkDetailTitle, "field 'tvShkDetailTitle'");
    view = finder.findRequiredView(source, R.id.tvShkDetailPrice, "field 'tvShkDetailPrice'");
    target.tvShkDetailPrice = finder.castView(view, R.id.tvShkDetailPrice, "field 'tvShkDetailPrice'");
    view = finder.findRequiredView(source, R.id.tvShkDetailOrgPrice, "field 'tvShkDetailOrgPrice'");
    target.tvShkDetailOrgPrice = finder.castView(view, R.id.tvShkDetailOrgPrice, "field 'tvShkDetailOrgPrice'");
    view = finder.findRequiredView(source, R.id.tvShkShopTitle1, "field 'tvShkShopTitle1'");
    target.tvShkShopTitle1 = finder.castView(view, R.id.tvShkShopTitle1, "field 'tvShkShopTitle1'");
    view = finder.findRequiredView(source, R.id.tvShkShopTitle2, "field 'tvShkShopTitle2'");
    target.tvShkShopTitle2 = finder.castView(view, R.id.tvShkShopTitle2, "field 'tvShkShopTitle2'");
    view = finder.findRequiredView(source, R.id.rvShkShop, "field 'rvShkShop'");
    target.rvShkShop = finder.castView(view, R.id.rvShkShop, "field 'rvShkShop'");
    view = finder.findRequiredView(source, R.id.rvShkImages, "field 'rvShkImages'");
    target.rvShkImages = finder.castView(view, R.id.rvShkImages, "field 'rvShkImages'");
    view = finder.findRequiredView(source, R.id.tvShkDetailShareFee, "field 'tvShkDetailShareFee'");
    target.tvShkDetailShareFee = finder.castView(view, R.id.tvShkDetailShareFee, "field 'tvShkDetailShareFee'");
    // Views that have both a field and a click method are stored on the target and also kept on
    // the unbinder, because unbind needs the view itself to clear its listener.
    view = finder.findRequiredView(source, R.id.tvShkDetailSave, "field 'tvShkDetailSave' and method 'click'");
    target.tvShkDetailSave = finder.castView(view, R.id.tvShkDetailSave, "field 'tvShkDetailSave'");
    unbinder.tvShkDetailSaveView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method routes to the same target.click, which tells the views
        // apart by id.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivGoodsDetailTop, "field 'ivGoodsDetailTop' and method 'click'");
    target.ivGoodsDetailTop = finder.castView(view, R.id.ivGoodsDetailTop, "field 'ivGoodsDetailTop'");
    unbinder.ivGoodsDetailTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivShkDetailRedEnvelopes, "field 'ivShkDetailRedEnvelopes' and method 'click'");
    target.ivShkDetailRedEnvelopes = finder.castView(view, R.id.ivShkDetailRedEnvelopes, "field 'ivShkDetailRedEnvelopes'");
    unbinder.ivShkDetailRedEnvelopesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The remaining seven views have a click method but no field, so the unbinder's reference is
    // the only one kept.
    view = finder.findRequiredView(source, R.id.ivShkDetailBack, "method 'click'");
    unbinder.ivShkDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivShkDetailShare, "method 'click'");
    unbinder.ivShkDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivShkDetailCart, "method 'click'");
    unbinder.ivShkDetailCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShkDetailService, "method 'click'");
    unbinder.tvShkDetailServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flShkDetailShareFee, "method 'click'");
    unbinder.flShkDetailShareFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShkDetailBuy, "method 'click'");
    unbinder.tvShkDetailBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShkToShop, "method 'click'");
    unbinder.tvShkToShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The caller holds this unbinder and calls unbind when the views are no longer needed.
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subtype with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the state needed to reverse bind: the target, plus the ten views whose listeners must be
   * removed.
   */
  protected static class InnerUnbinder<T extends ShkGoodsDetailActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which also marks the bindings as already cleared.
     */
    private T target;

    /**
     * Each of these view fields is assigned in bind right after its lookup and read only in
     * unbind(T).
     */
    View tvShkDetailSaveView;

    View ivGoodsDetailTopView;

    View ivShkDetailRedEnvelopesView;

    View ivShkDetailBackView;

    View ivShkDetailShareView;

    View ivShkDetailCartView;

    View tvShkDetailServiceView;

    View flShkDetailShareFeeView;

    View tvShkDetailBuyView;

    View tvShkToShopView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference drops the unbinder's hold on the activity.
      target = null;
    }

    /**
     * Nulls the sixteen fields that bind set on the target and detaches all ten click listeners.
     * The seven click-only views have no target field, so for them only the listener is removed.
     */
    protected void unbind(T target) {
      target.nsvShkDetail = null;
      target.refreshLayout = null;
      target.ivShkDetailImage = null;
      target.tvShkDetailNumber = null;
      target.cdvShkDetailCountDown = null;
      target.tvShkDetailTitle = null;
      target.tvShkDetailPrice = null;
      target.tvShkDetailOrgPrice = null;
      target.tvShkShopTitle1 = null;
      target.tvShkShopTitle2 = null;
      target.rvShkShop = null;
      target.rvShkImages = null;
      target.tvShkDetailShareFee = null;
      // The listener is removed through the unbinder's own view reference, so it does not matter
      // that the target's field is nulled on the next line.
      tvShkDetailSaveView.setOnClickListener(null);
      target.tvShkDetailSave = null;
      ivGoodsDetailTopView.setOnClickListener(null);
      target.ivGoodsDetailTop = null;
      ivShkDetailRedEnvelopesView.setOnClickListener(null);
      target.ivShkDetailRedEnvelopes = null;
      ivShkDetailBackView.setOnClickListener(null);
      ivShkDetailShareView.setOnClickListener(null);
      ivShkDetailCartView.setOnClickListener(null);
      tvShkDetailServiceView.setOnClickListener(null);
      flShkDetailShareFeeView.setOnClickListener(null);
      tvShkDetailBuyView.setOnClickListener(null);
      tvShkToShopView.setOnClickListener(null);
    }
  }
}
