/*
 * Binds the fragment's goods list and empty-state views from a layout source into its fields, and
 * clears them again on unbind. bind looks up each view by id through the Finder, casts it to the
 * field's type, assigns it, and returns an unbinder that holds the target. That unbinder works
 * once: it nulls the view fields, then drops its target reference.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

public class JdHotGoodsFragment$$ViewBinder<T extends JdHotGoodsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        JdHotGoodsFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field name is what Butter Knife puts in its error message if this id cannot
        // be found or the view cannot be cast to the field's type.
        view = (View) finder.findRequiredView(source, R.id.rvJdHotList, "field 'rvJdHotList'");
        target.rvJdHotList = (XRecyclerView) finder.castView(view, R.id.rvJdHotList, "field 'rvJdHotList'");
        view = (View) finder.findRequiredView(source, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
        target.mEmptyLayoutView = (EmptyLayoutView) finder.castView(view, R.id.mEmptyLayoutView, "field 'mEmptyLayoutView'");
        return unbinder;
    }

    /**
     * Protected hook: bind returns whatever unbinder this creates.
     */
    protected JdHotGoodsFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new JdHotGoodsFragment$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends JdHotGoodsFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call throws instead of
            // touching a fragment it no longer holds.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Nulling both fields stops the fragment from keeping references to views after teardown.
         */
        protected void unbind(T target) {
            target.rvJdHotList = null;
            target.mEmptyLayoutView = null;
        }
    }
}
