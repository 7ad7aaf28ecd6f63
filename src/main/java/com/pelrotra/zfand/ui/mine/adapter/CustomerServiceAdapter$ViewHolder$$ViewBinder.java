/*
 * Binds the three views of a customer-service row into a CustomerServiceAdapter.ViewHolder and
 * returns an Unbinder that can clear them once. Each view is found by id, failing when it is
 * absent, and cast to its field's type. The InnerUnbinder nulls the same three fields.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class CustomerServiceAdapter$ViewHolder$$ViewBinder<T extends CustomerServiceAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing, naming the field in the message.
    view = finder.findRequiredView(source, R.id.ivServiceImage, "field 'ivServiceImage'");
    target.ivServiceImage = finder.castView(view, R.id.ivServiceImage, "field 'ivServiceImage'");
    view = finder.findRequiredView(source, R.id.tvServiceText, "field 'tvServiceText'");
    target.tvServiceText = finder.castView(view, R.id.tvServiceText, "field 'tvServiceText'");
    view = finder.findRequiredView(source, R.id.tvServiceCopy, "field 'tvServiceCopy'");
    target.tvServiceCopy = finder.castView(view, R.id.tvServiceCopy, "field 'tvServiceCopy'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerServiceAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on a second unbind call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field set in bind must be cleared here as well.
     */
    protected void unbind(T target) {
      target.ivServiceImage = null;
      target.tvServiceText = null;
      target.tvServiceCopy = null;
    }
  }
}
