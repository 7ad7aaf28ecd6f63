/*
 * Binds three views of a store row into the holder: the title text, the image and the nested
 * horizontal list. bind resolves each view by id from source in a fixed order and casts it to the
 * field's type. It then hands back an unbinder that clears all three fields.
 */
package com.pelrotra.zfand.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.recyclerview.ScrollRecyclerView;

public class HomeStoreAdapter$ViewHolder$$ViewBinder<T extends HomeStoreAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tvZgandStoreTitle, "field 'tvZgandStoreTitle'");
        target.tvZgandStoreTitle = finder.castView(view, R.id.tvZgandStoreTitle, "field 'tvZgandStoreTitle'");
        view = finder.findRequiredView(source, R.id.ivZgandStoreImage, "field 'ivZgandStoreImage'");
        target.ivZgandStoreImage = finder.castView(view, R.id.ivZgandStoreImage, "field 'ivZgandStoreImage'");
        // The nested list is cast to ScrollRecyclerView, so the layout's view with this id must be
        // of that type or the cast fails.
        view = finder.findRequiredView(source, R.id.rvZgandStoreChildList, "field 'rvZgandStoreChildList'");
        target.rvZgandStoreChildList = finder.castView(view, R.id.rvZgandStoreChildList, "field 'rvZgandStoreChildList'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HomeStoreAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A holder can be released only once. After its fields are nulled the target is dropped,
         * and any further unbind throws IllegalStateException.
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
            target.tvZgandStoreTitle = null;
            target.ivZgandStoreImage = null;
            target.rvZgandStoreChildList = null;
        }
    }
}
