/*
 * Wires the retrieve-order dialog's views once its layout exists. bind looks up the order-number
 * field and the two buttons in the given source. It stores the field on the fragment and routes
 * both buttons to the fragment's click method. It returns an InnerUnbinder that remembers the
 * buttons; unbind clears the field and both listeners, and a second unbind throws.
 */
package com.pelrotra.zfand.ui.order.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class RetrieveOrderDialogFragment$$ViewBinder<T extends RetrieveOrderDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so a
    // renamed id breaks binding at once.
    view = finder.findRequiredView(source, R.id.etRetrieveOrder, "field 'etRetrieveOrder'");
    target.etRetrieveOrder = finder.castView(view, R.id.etRetrieveOrder, "field 'etRetrieveOrder'");
    view = finder.findRequiredView(source, R.id.tvRetrieveOrderCancel, "method 'click'");
    // Kept so unbind can later remove this button's listener.
    unbinder.tvRetrieveOrderCancelView = view;
    // The debouncing listener drops further clicks that arrive before it re-enables, so a quick
    // double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRetrieveOrder, "method 'click'");
    unbinder.tvRetrieveOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RetrieveOrderDialogFragment> implements Unbinder {
    private T target;

    View tvRetrieveOrderCancelView;

    View tvRetrieveOrderView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etRetrieveOrder = null;

      tvRetrieveOrderCancelView.setOnClickListener(null);
      tvRetrieveOrderView.setOnClickListener(null);
    }
  }
}
