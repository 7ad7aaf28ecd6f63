/*
 * Wires the single TextView of a search-history row into its ViewHolder and returns an unbinder
 * that later clears it. bind looks up the view by id in source, casts it and stores it in the
 * holder's field. The unbinder keeps the holder until unbind runs once.
 */
package com.pelrotra.zfand.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class HomeSearchHistoryAdapter$ViewHolder$$ViewBinder<T extends HomeSearchHistoryAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tvItemSearchContent, "field 'tvItemSearchContent'");
        target.tvItemSearchContent = finder.castView(view, R.id.tvItemSearchContent, "field 'tvItemSearchContent'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HomeSearchHistoryAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Unbinding works only once. It nulls the holder's view field and drops the holder, so a
         * second call throws IllegalStateException instead of touching a released holder.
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
            target.tvItemSearchContent = null;
        }
    }
}
