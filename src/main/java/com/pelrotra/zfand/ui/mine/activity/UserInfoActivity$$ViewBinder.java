/*
 * Wires UserInfoActivity's views and click handling for a given source. bind looks up each
 * required view by id and casts it into the target's field. For each clickable row it also
 * installs a listener that forwards to target.click. The views that carry listeners are kept in an
 * InnerUnbinder, which bind returns; calling its unbind later nulls the target's fields and
 * detaches those listeners. createUnbinder is the hook a subclass can override to supply its own
 * unbinder.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.linearlayout.UserInfoCanterView;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // row bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.apcvHead, "field 'apcvHead'");
    target.apcvHead = finder.castView(view, R.id.apcvHead, "field 'apcvHead'");
    view = finder.findRequiredView(source, R.id.apcvName, "field 'apcvName'");
    target.apcvName = finder.castView(view, R.id.apcvName, "field 'apcvName'");
    view = finder.findRequiredView(source, R.id.apcvId, "field 'apcvId'");
    target.apcvId = finder.castView(view, R.id.apcvId, "field 'apcvId'");
    view = finder.findRequiredView(source, R.id.apcvWxCode, "field 'apcvWxCode'");
    target.apcvWxCode = finder.castView(view, R.id.apcvWxCode, "field 'apcvWxCode'");
    // For a clickable row the view is stored on the unbinder before its listener is set, because
    // unbind needs that reference to remove the listener even though it also nulls the target
    // field.
    view = finder.findRequiredView(source, R.id.apcvBindPhone, "field 'apcvBindPhone' and method 'click'");
    target.apcvBindPhone = finder.castView(view, R.id.apcvBindPhone, "field 'apcvBindPhone'");
    unbinder.apcvBindPhoneView = view;
    // DebouncingOnClickListener filters rapid repeat taps; all six listeners funnel into the
    // single click method, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.apcvTbsq, "field 'apcvTbsq' and method 'click'");
    target.apcvTbsq = finder.castView(view, R.id.apcvTbsq, "field 'apcvTbsq'");
    unbinder.apcvTbsqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.apcvAddress, "field 'apcvAddress' and method 'click'");
    target.apcvAddress = finder.castView(view, R.id.apcvAddress, "field 'apcvAddress'");
    unbinder.apcvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // The version row is bound as a field only: it gets no listener and no unbinder slot.
    view = finder.findRequiredView(source, R.id.apcvVersionUpdate, "field 'apcvVersionUpdate'");
    target.apcvVersionUpdate = finder.castView(view, R.id.apcvVersionUpdate, "field 'apcvVersionUpdate'");
    view = finder.findRequiredView(source, R.id.apcvClearCache, "field 'apcvClearCache' and method 'click'");
    target.apcvClearCache = finder.castView(view, R.id.apcvClearCache, "field 'apcvClearCache'");
    unbinder.apcvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.apcvUserLicenseAgreement, "field 'apcvUserLicenseAgreement' and method 'click'");
    target.apcvUserLicenseAgreement = finder.castView(view, R.id.apcvUserLicenseAgreement, "field 'apcvUserLicenseAgreement'");
    unbinder.apcvUserLicenseAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // The logout button has no field on the activity, so it is kept only on the unbinder, for its
    // listener.
    view = finder.findRequiredView(source, R.id.tvLoginOut, "method 'click'");
    unbinder.tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus one View per clickable row; the row fields are
   * package-private so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
    private T target;

    View apcvBindPhoneView;

    View apcvTbsqView;

    View apcvAddressView;

    View apcvClearCacheView;

    View apcvUserLicenseAgreementView;

    View tvLoginOutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching the views again, since target is null after the
      // first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored View references and each target field is nulled;
     * tvLoginOut only loses its listener, since it has no field.
     */
    protected void unbind(T target) {
      target.apcvHead = null;
      target.apcvName = null;
      target.apcvId = null;
      target.apcvWxCode = null;
      apcvBindPhoneView.setOnClickListener(null);
      target.apcvBindPhone = null;
      apcvTbsqView.setOnClickListener(null);
      target.apcvTbsq = null;
      apcvAddressView.setOnClickListener(null);
      target.apcvAddress = null;
      target.apcvVersionUpdate = null;
      apcvClearCacheView.setOnClickListener(null);
      target.apcvClearCache = null;
      apcvUserLicenseAgreementView.setOnClickListener(null);
      target.apcvUserLicenseAgreement = null;
      tvLoginOutView.setOnClickListener(null);
    }
  }
}
