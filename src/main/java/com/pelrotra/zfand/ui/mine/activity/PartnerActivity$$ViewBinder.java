/*
 * Connects PartnerActivity's nine @BindView fields to views found through a ButterKnife Finder,
 * and later clears them. bind resolves each id, casts the view to the field's type and stores it
 * on the target. It then returns an InnerUnbinder that holds the target. Calling unbind on that
 * object nulls the same nine fields and drops its target reference, so it works only once per
 * bind.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.VerticalTextView;

public class PartnerActivity$$ViewBinder<T extends PartnerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only after every view below
    // has been found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and castView fails when the view is not of the
    // field's type. The quoted text names the field in that error, so a layout change that drops
    // or retypes one of these ids makes bind throw.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rvPartner, "field 'rvPartner'");
    target.rvPartner = (RecyclerView) finder.castView(view, R.id.rvPartner, "field 'rvPartner'");
    view = finder.findRequiredView(source, R.id.nsvPartner, "field 'nsvPartner'");
    target.nsvPartner = (NestedScrollView) finder.castView(view, R.id.nsvPartner, "field 'nsvPartner'");
    view = finder.findRequiredView(source, R.id.tvOpenUp, "field 'tvOpenUp'");
    target.tvOpenUp = (TextView) finder.castView(view, R.id.tvOpenUp, "field 'tvOpenUp'");
    view = finder.findRequiredView(source, R.id.tvPartnerNotice, "field 'tvPartnerNotice'");
    target.tvPartnerNotice = (VerticalTextView) finder.castView(view, R.id.tvPartnerNotice, "field 'tvPartnerNotice'");
    view = finder.findRequiredView(source, R.id.tvPartnerAutocracyDescribe, "field 'tvPartnerAutocracyDescribe'");
    target.tvPartnerAutocracyDescribe = (TextView) finder.castView(view, R.id.tvPartnerAutocracyDescribe, "field 'tvPartnerAutocracyDescribe'");
    view = finder.findRequiredView(source, R.id.rvAutocracy, "field 'rvAutocracy'");
    target.rvAutocracy = (RecyclerView) finder.castView(view, R.id.rvAutocracy, "field 'rvAutocracy'");
    view = finder.findRequiredView(source, R.id.rvPartnerGiftPackage, "field 'rvPartnerGiftPackage'");
    target.rvPartnerGiftPackage = (RecyclerView) finder.castView(view, R.id.rvPartnerGiftPackage, "field 'rvPartnerGiftPackage'");
    view = finder.findRequiredView(source, R.id.ivPartnerService, "field 'ivPartnerService'");
    target.ivPartnerService = (ImageView) finder.castView(view, R.id.ivPartnerService, "field 'ivPartnerService'");
    return unbinder;
  }

  /**
   * Protected hook so that a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PartnerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields that bind assigns; a field assigned in bind but missing here keeps
     * its view reference after unbind.
     */
    protected void unbind(T target) {
      target.refreshLayout = null;
      target.rvPartner = null;
      target.nsvPartner = null;
      target.tvOpenUp = null;
      target.tvPartnerNotice = null;
      target.tvPartnerAutocracyDescribe = null;
      target.rvAutocracy = null;
      target.rvPartnerGiftPackage = null;
      target.ivPartnerService = null;
    }
  }
}
