/*
 * Binds a sign-in row's two layouts, its image and its divider from the row's layout into the
 * holder's fields. Binding fails if any id is missing. The returned InnerUnbinder nulls those four
 * fields on its first unbind and throws if unbind is called again.
 */
package com.pelrotra.zfand.ui.welfare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class SingInAdapter$ViewHolder$$ViewBinder<T extends SingInAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can supply an unbinder that clears more fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.llSingIn1, "field 'llSingIn1'");
    target.llSingIn1 = finder.castView(view, R.id.llSingIn1, "field 'llSingIn1'");
    view = finder.findRequiredView(source, R.id.llSingIn2, "field 'llSingIn2'");
    target.llSingIn2 = finder.castView(view, R.id.llSingIn2, "field 'llSingIn2'");
    view = finder.findRequiredView(source, R.id.ivSingInImage, "field 'ivSingInImage'");
    target.ivSingInImage = finder.castView(view, R.id.ivSingInImage, "field 'ivSingInImage'");
    view = finder.findRequiredView(source, R.id.vSingIn, "field 'vSingIn'");
    // vSingIn is declared as a plain View, so it is stored without a cast.
    target.vSingIn = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SingInAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llSingIn1 = null;
      target.llSingIn2 = null;
      target.ivSingInImage = null;
      target.vSingIn = null;
    }
  }
}
