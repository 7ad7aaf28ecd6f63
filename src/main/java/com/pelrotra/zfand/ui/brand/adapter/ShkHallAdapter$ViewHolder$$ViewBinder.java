/*
 * Connects the seven view fields of a ShkHallAdapter.ViewHolder to the views of one inflated row,
 * and can clear them again. bind looks up each view by its resource id through the Finder, casts
 * it to the field's type and writes it straight into the holder. It then returns an InnerUnbinder
 * that keeps the holder. The first unbind call on that object sets every one of those fields to
 * null, and any later call throws.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class ShkHallAdapter$ViewHolder$$ViewBinder<T extends ShkHallAdapter.ViewHolder> implements ViewBinder<T> {
    public ShkHallAdapter$ViewHolder$$ViewBinder() {
    }

    /**
     * The unbinder is created first and holds only the target. Each lookup below uses
     * findRequiredView, so a row layout without one of these ids stops bind with an exception that
     * names the quoted field, instead of leaving that field null.
     */
    public Unbinder bind(Finder finder, final T target, Object source) {
        ShkHallAdapter$ViewHolder$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.rlShkHall, "field \'rlShkHall\'");
        target.rlShkHall = (RelativeLayout) finder.castView(view, R.id.rlShkHall, "field \'rlShkHall\'");
        view = (View) finder.findRequiredView(source, R.id.ivShkHallImage, "field \'ivShkHallImage\'");
        target.ivShkHallImage = (ImageView) finder.castView(view, R.id.ivShkHallImage, "field \'ivShkHallImage\'");
        view = (View) finder.findRequiredView(source, R.id.tvShkHallHaveOut, "field \'tvShkHallHaveOut\'");
        target.tvShkHallHaveOut = (TextView) finder.castView(view, R.id.tvShkHallHaveOut, "field \'tvShkHallHaveOut\'");
        view = (View) finder.findRequiredView(source, R.id.tvShkHallTitle, "field \'tvShkHallTitle\'");
        target.tvShkHallTitle = (TextView) finder.castView(view, R.id.tvShkHallTitle, "field \'tvShkHallTitle\'");
        view = (View) finder.findRequiredView(source, R.id.tvShkHallVoucherPrice, "field \'tvShkHallVoucherPrice\'");
        target.tvShkHallVoucherPrice = (TextView) finder.castView(view, R.id.tvShkHallVoucherPrice, "field \'tvShkHallVoucherPrice\'");
        view = (View) finder.findRequiredView(source, R.id.tvShkHallPrice, "field \'tvShkHallPrice\'");
        target.tvShkHallPrice = (TextView) finder.castView(view, R.id.tvShkHallPrice, "field \'tvShkHallPrice\'");
        view = (View) finder.findRequiredView(source, R.id.tvShkHallIncome, "field \'tvShkHallIncome\'");
        target.tvShkHallIncome = (TextView) finder.castView(view, R.id.tvShkHallIncome, "field \'tvShkHallIncome\'");
        return unbinder;
    }

    /**
     * Protected so a subclass can return its own InnerUnbinder, for example one that also clears
     * extra fields in an overridden unbind(T).
     */
    protected ShkHallAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ShkHallAdapter$ViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ShkHallAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is nulled after clearing, so the null check turns any second call into an
         * IllegalStateException rather than a silent repeat.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clears exactly the fields that bind assigned; a field added to bind must also be nulled
         * here.
         */
        protected void unbind(T target) {
            target.rlShkHall = null;
            target.ivShkHallImage = null;
            target.tvShkHallHaveOut = null;
            target.tvShkHallTitle = null;
            target.tvShkHallVoucherPrice = null;
            target.tvShkHallPrice = null;
            target.tvShkHallIncome = null;
        }
    }
}
