/*
 * Connects the single detail image of a goods-detail row to its holder and returns an unbinder
 * that later nulls it. bind finds the ImageView by id in source, casts it and assigns it. The
 * unbinder keeps the holder until unbind runs.
 */
package com.pelrotra.zfand.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class TbGoodsDetailImageAdapter$ViewHolder$$ViewBinder<T extends TbGoodsDetailImageAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ivEarnsGoodsDetailImage, "field 'ivEarnsGoodsDetailImage'");
        target.ivEarnsGoodsDetailImage = finder.castView(view, R.id.ivEarnsGoodsDetailImage, "field 'ivEarnsGoodsDetailImage'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends TbGoodsDetailImageAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Only the first unbind clears the field and releases the holder. A repeat call hits the
         * null check and throws IllegalStateException.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.ivEarnsGoodsDetailImage = null;
        }
    }
}
