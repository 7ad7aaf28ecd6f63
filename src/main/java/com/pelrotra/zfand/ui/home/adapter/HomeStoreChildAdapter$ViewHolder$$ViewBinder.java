/*
 * Attaches the five views of a goods cell to the holder's fields: the clickable container, the
 * image card, the image, the price text and the coupon text. bind fetches each view by id from
 * source and casts it to the field's type. It returns an unbinder that holds the holder until its
 * single unbind call.
 */
package com.pelrotra.zfand.ui.home.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class HomeStoreChildAdapter$ViewHolder$$ViewBinder<T extends HomeStoreChildAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is required. If the layout lacks one of these ids, binding stops with an
        // exception naming that field, and the views bound before it stay set on the holder.
        view = finder.findRequiredView(source, R.id.llZgandStoreChild, "field 'llZgandStoreChild'");
        target.llZgandStoreChild = finder.castView(view, R.id.llZgandStoreChild, "field 'llZgandStoreChild'");
        view = finder.findRequiredView(source, R.id.cvZgandStoreChildImage, "field 'cvZgandStoreChildImage'");
        target.cvZgandStoreChildImage = finder.castView(view, R.id.cvZgandStoreChildImage, "field 'cvZgandStoreChildImage'");
        view = finder.findRequiredView(source, R.id.ivZgandStoreChildImage, "field 'ivZgandStoreChildImage'");
        target.ivZgandStoreChildImage = finder.castView(view, R.id.ivZgandStoreChildImage, "field 'ivZgandStoreChildImage'");
        view = finder.findRequiredView(source, R.id.tvZgandStoreChildPrice, "field 'tvZgandStoreChildPrice'");
        target.tvZgandStoreChildPrice = finder.castView(view, R.id.tvZgandStoreChildPrice, "field 'tvZgandStoreChildPrice'");
        view = finder.findRequiredView(source, R.id.tvZgandStoreChildCoupon, "field 'tvZgandStoreChildCoupon'");
        target.tvZgandStoreChildCoupon = finder.castView(view, R.id.tvZgandStoreChildCoupon, "field 'tvZgandStoreChildCoupon'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HomeStoreChildAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The first call nulls all five fields and releases the holder. Any later call finds
         * target null and throws IllegalStateException.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * unbind() calls this before dropping the target, so an override can clear further fields
         * in the same step.
         */
        protected void unbind(T target) {
            target.llZgandStoreChild = null;
            target.cvZgandStoreChildImage = null;
            target.ivZgandStoreChildImage = null;
            target.tvZgandStoreChildPrice = null;
            target.tvZgandStoreChildCoupon = null;
        }
    }
}
