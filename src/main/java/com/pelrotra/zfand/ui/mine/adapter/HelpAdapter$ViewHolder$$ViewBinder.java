/*
 * Binds the divider, image, title and layout views of HelpAdapter.ViewHolder by id and returns an
 * Unbinder that nulls all four. Each unbinder can unbind once; a second call throws.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class HelpAdapter$ViewHolder$$ViewBinder<T extends HelpAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // vHelp is a plain View field, so it is assigned directly without the castView step the other
    // fields need.
    view = finder.findRequiredView(source, R.id.vHelp, "field 'vHelp'");
    target.vHelp = view;
    // Each lookup fails with the quoted field description if the id is missing from the help row
    // layout.
    view = finder.findRequiredView(source, R.id.ivHelpImage, "field 'ivHelpImage'");
    target.ivHelpImage = finder.castView(view, R.id.ivHelpImage, "field 'ivHelpImage'");
    view = finder.findRequiredView(source, R.id.tvHelpTitle, "field 'tvHelpTitle'");
    target.tvHelpTitle = finder.castView(view, R.id.tvHelpTitle, "field 'tvHelpTitle'");
    view = finder.findRequiredView(source, R.id.rlHelpLayout, "field 'rlHelpLayout'");
    target.rlHelpLayout = finder.castView(view, R.id.rlHelpLayout, "field 'rlHelpLayout'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HelpAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target shows this unbinder already ran, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must mirror bind: every field set there is nulled here.
     */
    protected void unbind(T target) {
      target.vHelp = null;
      target.ivHelpImage = null;
      target.tvHelpTitle = null;
      target.rlHelpLayout = null;
    }
  }
}
