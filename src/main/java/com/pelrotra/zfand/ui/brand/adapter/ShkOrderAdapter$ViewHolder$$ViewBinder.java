/*
 * Connects the twelve view fields of a ShkOrderAdapter.ViewHolder to the views of one order row,
 * and clears them again on request. bind creates an InnerUnbinder that holds the holder. It then
 * looks up each field's view by resource id through the Finder and casts it to the field's type,
 * which includes a CountDownView and a nested RecyclerView. The returned unbinder allows a single
 * unbind call, and that call sets the same twelve fields to null.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.CountDownView;

public class ShkOrderAdapter$ViewHolder$$ViewBinder<T extends ShkOrderAdapter.ViewHolder> implements ViewBinder<T> {
    public ShkOrderAdapter$ViewHolder$$ViewBinder() {
    }

    /**
     * Lookups run in field order and every one is required. The first id missing from the row
     * layout stops bind with an exception that names that field. Fields before it are already
     * assigned, and fields after it stay unassigned.
     */
    public Unbinder bind(Finder finder, final T target, Object source) {
        ShkOrderAdapter$ViewHolder$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.ivOrderShkRedEnvelopes, "field \'ivOrderShkRedEnvelopes\'");
        target.ivOrderShkRedEnvelopes = (ImageView) finder.castView(view, R.id.ivOrderShkRedEnvelopes, "field \'ivOrderShkRedEnvelopes\'");
        view = (View) finder.findRequiredView(source, R.id.rlOrderShk, "field \'rlOrderShk\'");
        target.rlOrderShk = (RelativeLayout) finder.castView(view, R.id.rlOrderShk, "field \'rlOrderShk\'");
        view = (View) finder.findRequiredView(source, R.id.tvOrderShkName, "field \'tvOrderShkName\'");
        target.tvOrderShkName = (TextView) finder.castView(view, R.id.tvOrderShkName, "field \'tvOrderShkName\'");
        view = (View) finder.findRequiredView(source, R.id.tvOrderShkPayState, "field \'tvOrderShkPayState\'");
        target.tvOrderShkPayState = (TextView) finder.castView(view, R.id.tvOrderShkPayState, "field \'tvOrderShkPayState\'");
        // castView checks the found view against CountDownView, so the layout must use that widget
        // or a subclass for this id, or bind fails here.
        view = (View) finder.findRequiredView(source, R.id.cdvOrderShkPayCountDown, "field \'cdvOrderShkPayCountDown\'");
        target.cdvOrderShkPayCountDown = (CountDownView) finder.castView(view, R.id.cdvOrderShkPayCountDown, "field \'cdvOrderShkPayCountDown\'");
        // Only the nested list itself is assigned here. ShkOrderAdapter sets its layout manager
        // and adapter later, on the first bind that has items.
        view = (View) finder.findRequiredView(source, R.id.rvOrderShkChild, "field \'rvOrderShkChild\'");
        target.rvOrderShkChild = (RecyclerView) finder.castView(view, R.id.rvOrderShkChild, "field \'rvOrderShkChild\'");
        view = (View) finder.findRequiredView(source, R.id.tvOrderShkCount, "field \'tvOrderShkCount\'");
        target.tvOrderShkCount = (TextView) finder.castView(view, R.id.tvOrderShkCount, "field \'tvOrderShkCount\'");
        view = (View) finder.findRequiredView(source, R.id.tvOrderShkSum, "field \'tvOrderShkSum\'");
        target.tvOrderShkSum = (TextView) finder.castView(view, R.id.tvOrderShkSum, "field \'tvOrderShkSum\'");
        view = (View) finder.findRequiredView(source, R.id.tvOrderShkDelete, "field \'tvOrderShkDelete\'");
        target.tvOrderShkDelete = (TextView) finder.castView(view, R.id.tvOrderShkDelete, "field \'tvOrderShkDelete\'");
        view = (View) finder.findRequiredView(source, R.id.tvOrderShkUpdateAddress, "field \'tvOrderShkUpdateAddress\'");
        target.tvOrderShkUpdateAddress = (TextView) finder.castView(view, R.id.tvOrderShkUpdateAddress, "field \'tvOrderShkUpdateAddress\'");
        view = (View) finder.findRequiredView(source, R.id.tvOrderShkCancel, "field \'tvOrderShkCancel\'");
        target.tvOrderShkCancel = (TextView) finder.castView(view, R.id.tvOrderShkCancel, "field \'tvOrderShkCancel\'");
        view = (View) finder.findRequiredView(source, R.id.tvOrderShkPay, "field \'tvOrderShkPay\'");
        target.tvOrderShkPay = (TextView) finder.castView(view, R.id.tvOrderShkPay, "field \'tvOrderShkPay\'");
        return unbinder;
    }

    /**
     * A protected factory; a subclass may override it to return an InnerUnbinder subclass with a
     * longer unbind(T).
     */
    protected ShkOrderAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ShkOrderAdapter$ViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ShkOrderAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the once-only rule cannot be overridden: a null target means unbind has
         * already run, and a second call throws IllegalStateException.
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
         * Only drops the holder's references. It does not pause the countdown or detach the nested
         * list's adapter, so ShkOrderAdapter still owns those.
         */
        protected void unbind(T target) {
            target.ivOrderShkRedEnvelopes = null;
            target.rlOrderShk = null;
            target.tvOrderShkName = null;
            target.tvOrderShkPayState = null;
            target.cdvOrderShkPayCountDown = null;
            target.rvOrderShkChild = null;
            target.tvOrderShkCount = null;
            target.tvOrderShkSum = null;
            target.tvOrderShkDelete = null;
            target.tvOrderShkUpdateAddress = null;
            target.tvOrderShkCancel = null;
            target.tvOrderShkPay = null;
        }
    }
}
