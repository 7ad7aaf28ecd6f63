/*
 * Binds each view the detail screen needs to its field on the target activity and routes ten of
 * those views' taps to the target's click method. bind looks up every view by id in source, casts
 * it, and assigns it to the matching target field. For each clickable view, bind also keeps the
 * view in an InnerUnbinder and attaches a DebouncingOnClickListener that calls target.click. The
 * returned unbinder reverses this: it nulls the fields and removes the listeners. It may be used
 * once, and a second unbind throws IllegalStateException.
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

public class TbGoodsDetailActivity$$ViewBinder<T extends TbGoodsDetailActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which fails with the quoted field or method description
   * when source has no view with that id. A layout missing any of these ids therefore stops
   * binding at that step. Fields assigned before that step keep their views.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from a protected factory method, so a subclass binder can return its own
    // InnerUnbinder subclass that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines does the same thing: the first finds the view, and the second casts it to
    // the declared field type and stores it on the activity.
    view = finder.findRequiredView(source, R.id.flTbDetailBottom, "field 'flTbDetailBottom'");
    target.flTbDetailBottom = finder.castView(view, R.id.flTbDetailBottom, "field 'flTbDetailBottom'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.nsvTbGoodsDetail, "field 'nsvTbGoodsDetail'");
    target.nsvTbGoodsDetail = finder.castView(view, R.id.nsvTbGoodsDetail, "field 'nsvTbGoodsDetail'");
    // The description names both the field and the method because this one view is stored on the
    // target and also receives a click listener.
    view = finder.findRequiredView(source, R.id.ivTbGoodsDetailPic, "field 'ivTbGoodsDetailPic' and method 'click'");
    target.ivTbGoodsDetailPic = finder.castView(view, R.id.ivTbGoodsDetailPic, "field 'ivTbGoodsDetailPic'");
    // The view is kept in the unbinder as well as on the target, so unbind can still remove its
    // listener from the view itself.
    unbinder.ivTbGoodsDetailPicView = view;
    // Every debounced listener forwards to the same target.click, which tells the views apart by
    // id. ButterKnife's debounce flag is shared by all such listeners, so two taps in the same
    // frame, even on different views, produce only one click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    unbinder.ivGoodsDetailTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivGoodsDetailShare, "field 'ivGoodsDetailShare' and method 'click'");
    target.ivGoodsDetailShare = finder.castView(view, R.id.ivGoodsDetailShare, "field 'ivGoodsDetailShare'");
    unbinder.ivGoodsDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivGoodsDetailRedEnvelopes, "field 'ivGoodsDetailRedEnvelopes' and method 'click'");
    target.ivGoodsDetailRedEnvelopes = finder.castView(view, R.id.ivGoodsDetailRedEnvelopes, "field 'ivGoodsDetailRedEnvelopes'");
    unbinder.ivGoodsDetailRedEnvelopesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGoodsDetailCollection, "field 'tvGoodsDetailCollection' and method 'click'");
    target.tvGoodsDetailCollection = finder.castView(view, R.id.tvGoodsDetailCollection, "field 'tvGoodsDetailCollection'");
    unbinder.tvGoodsDetailCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    unbinder.flGoodsDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flGoodsDetailPurchaseImmediately, "field 'flGoodsDetailPurchaseImmediately' and method 'click'");
    target.flGoodsDetailPurchaseImmediately = finder.castView(view, R.id.flGoodsDetailPurchaseImmediately, "field 'flGoodsDetailPurchaseImmediately'");
    unbinder.flGoodsDetailPurchaseImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back, home and expand views have no field on the activity. They are reached only through
    // the unbinder's reference and only get the click listener.
    view = finder.findRequiredView(source, R.id.ivGoodsDetailBack, "method 'click'");
    unbinder.ivGoodsDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGoodsDetailHome, "method 'click'");
    unbinder.tvGoodsDetailHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flGoodsDetailOpen, "method 'click'");
    unbinder.flGoodsDetailOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The caller must keep this unbinder to release the bindings, because it is the only holder of
    // the three listener-only views.
    return unbinder;
  }

  /**
   * By default the factory wraps the target in a plain InnerUnbinder that holds no listener views
   * yet. bind fills those views in as it goes.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus one reference for each view that got a click listener, so all ten
   * listeners can be detached even for views the activity has no field for.
   */
  protected static class InnerUnbinder<T extends TbGoodsDetailActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled after the first unbind. A null value means the bindings
     * are already released.
     */
    private T target;

    /**
     * Each of these View fields is assigned in bind right before its listener is attached, and
     * read only in unbind(T) to clear that listener.
     */
    View ivTbGoodsDetailPicView;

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

    /**
     * The final public entry point guards against a second release and forgets the target
     * afterwards, so overriding classes change only unbind(T).
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the target fields in the same order bind set them and removes each click listener
     * right where its view was bound. It calls setOnClickListener on all ten stored views, so it
     * relies on bind having assigned every one of them.
     */
    protected void unbind(T target) {
      target.flTbDetailBottom = null;
      target.refreshLayout = null;
      target.nsvTbGoodsDetail = null;
      
      ivTbGoodsDetailPicView.setOnClickListener(null);
      target.ivTbGoodsDetailPic = null;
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
      
      // These last three views only carry a listener and have no target field, so clearing the
      // listener is all that is needed.
      ivGoodsDetailBackView.setOnClickListener(null);
      
      tvGoodsDetailHomeView.setOnClickListener(null);
      
      flGoodsDetailOpenView.setOnClickListener(null);
      
    }
  }
}
