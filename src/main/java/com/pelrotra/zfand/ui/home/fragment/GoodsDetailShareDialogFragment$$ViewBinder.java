/*
 * Binds the share dialog's seven display views and four clickable views to the fragment. All four
 * clickable views route their taps through debounced listeners to the fragment's single click
 * method. The unbinder keeps a reference to each clickable view so it can detach the listeners
 * later. Of those four, only the link view is also stored as a fragment field.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.RoundImageView;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("all")
public class GoodsDetailShareDialogFragment$$ViewBinder<T extends GoodsDetailShareDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as it is
    // found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with its description text if the id is missing, so the layout must contain
    // every bound id.
    view = finder.findRequiredView(source, R.id.llTbGoodsDetailShare, "field 'llTbGoodsDetailShare'");
    target.llTbGoodsDetailShare = finder.castView(view, R.id.llTbGoodsDetailShare, "field 'llTbGoodsDetailShare'");
    view = finder.findRequiredView(source, R.id.tvTbGoodsDetailShareDeposit, "field 'tvTbGoodsDetailShareDeposit'");
    target.tvTbGoodsDetailShareDeposit = finder.castView(view, R.id.tvTbGoodsDetailShareDeposit, "field 'tvTbGoodsDetailShareDeposit'");
    view = finder.findRequiredView(source, R.id.ivTbGoodsDetailShareImage, "field 'ivTbGoodsDetailShareImage'");
    target.ivTbGoodsDetailShareImage = finder.castView(view, R.id.ivTbGoodsDetailShareImage, "field 'ivTbGoodsDetailShareImage'");
    view = finder.findRequiredView(source, R.id.tvTbGoodsDetailShareTitle, "field 'tvTbGoodsDetailShareTitle'");
    target.tvTbGoodsDetailShareTitle = finder.castView(view, R.id.tvTbGoodsDetailShareTitle, "field 'tvTbGoodsDetailShareTitle'");
    view = finder.findRequiredView(source, R.id.tvTbGoodsDetailSharePrice, "field 'tvTbGoodsDetailSharePrice'");
    target.tvTbGoodsDetailSharePrice = finder.castView(view, R.id.tvTbGoodsDetailSharePrice, "field 'tvTbGoodsDetailSharePrice'");
    view = finder.findRequiredView(source, R.id.tvTbGoodsDetailShareCoupon, "field 'tvTbGoodsDetailShareCoupon'");
    target.tvTbGoodsDetailShareCoupon = finder.castView(view, R.id.tvTbGoodsDetailShareCoupon, "field 'tvTbGoodsDetailShareCoupon'");
    view = finder.findRequiredView(source, R.id.ivTbGoodsDetailShareQrcode, "field 'ivTbGoodsDetailShareQrcode'");
    target.ivTbGoodsDetailShareQrcode = finder.castView(view, R.id.ivTbGoodsDetailShareQrcode, "field 'ivTbGoodsDetailShareQrcode'");
    // The description names both a field and a method because this one view is stored on the
    // target and also gets the click listener.
    view = finder.findRequiredView(source, R.id.ivTbGoodsDetailShareLink, "field 'ivTbGoodsDetailShareLink' and method 'click'");
    target.ivTbGoodsDetailShareLink = finder.castView(view, R.id.ivTbGoodsDetailShareLink, "field 'ivTbGoodsDetailShareLink'");
    // Kept in the unbinder so the listener can be removed even after the target's field has been
    // nulled.
    unbinder.viewLink = view;
    // The debouncing listener drops any click that arrives before an earlier debounced click has
    // finished its frame, across all such listeners, so a fast double tap starts only one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The close view has no field on the target. The unbinder holds the only reference to it.
    view = finder.findRequiredView(source, R.id.ivTbGoodsDetailShareClose, "method 'click'");
    unbinder.viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivTbGoodsDetailShareWx, "method 'click'");
    unbinder.viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivTbGoodsDetailShareFriends, "method 'click'");
    unbinder.viewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder that keeps extra references.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GoodsDetailShareDialogFragment> implements Unbinder {
    private T target;

    /**
     * These four views are kept only so their listeners can be cleared in unbind.
     */
    View viewLink;

    View viewClose;

    View viewWx;

    View viewFriends;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Single use: a second unbind throws because the target has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llTbGoodsDetailShare = null;
      target.tvTbGoodsDetailShareDeposit = null;
      target.ivTbGoodsDetailShareImage = null;
      target.tvTbGoodsDetailShareTitle = null;
      target.tvTbGoodsDetailSharePrice = null;
      target.tvTbGoodsDetailShareCoupon = null;
      target.ivTbGoodsDetailShareQrcode = null;
      // The listener is removed from the saved view reference before the matching field is nulled.
      // Both refer to the same view.
      viewLink.setOnClickListener(null);
      target.ivTbGoodsDetailShareLink = null;
      // These three views exist only here, so clearing their listeners is all that unbinding needs
      // to do for them.
      viewClose.setOnClickListener(null);
      viewWx.setOnClickListener(null);
      viewFriends.setOnClickListener(null);
    }
  }
}
