/*
 * Binds both images of the red-envelope dialog to the fragment's click method and returns an
 * unbinder that removes those listeners. No fields are assigned on the target. Each found view is
 * kept on the unbinder only so that unbind can reach it. Each listener is debounced, and a missing
 * id makes findRequiredView fail during bind.
 */
package com.pelrotra.zfand.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class FightRedEnvelopesDialogFragment$$ViewBinder<T extends FightRedEnvelopesDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.ivFightRedEnvelopes, "method 'click'");
    unbinder.ivFightRedEnvelopesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same method, and click tells them apart by view id.
        target.click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ivFightRedEnvelopesClose, "method 'click'");
    unbinder.ivFightRedEnvelopesCloseView = view;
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

  protected static class InnerUnbinder<T extends FightRedEnvelopesDialogFragment> implements Unbinder {
    private T target;

    View ivFightRedEnvelopesView;
    View ivFightRedEnvelopesCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only the first call works; target is nulled after it, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ivFightRedEnvelopesView.setOnClickListener(null);
      ivFightRedEnvelopesCloseView.setOnClickListener(null);
    }
  }
}
