/*
 * Looks up the activity's two text fields and its action view in the source by id, casts them and
 * stores them on the target, and routes clicks on the action view to the target's click method
 * through a debouncing listener that drops rapid repeat taps. bind returns an unbinder that keeps
 * its own reference to the action view. Its unbind nulls those target fields and detaches the
 * listener. It can run only once, and a second call throws IllegalStateException.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class MyZfbActivity$$ViewBinder<T extends MyZfbActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;

        view = finder.findRequiredView(source, R.id.etAcctMyZfbUpdateZfb, "field 'etAcctMyZfbUpdateZfb'");
        target.etAcctMyZfbUpdateZfb = finder.castView(view, R.id.etAcctMyZfbUpdateZfb, "field 'etAcctMyZfbUpdateZfb'");

        view = finder.findRequiredView(source, R.id.etAcctMyZfbUpdateName, "field 'etAcctMyZfbUpdateName'");
        target.etAcctMyZfbUpdateName = finder.castView(view, R.id.etAcctMyZfbUpdateName, "field 'etAcctMyZfbUpdateName'");

        view = finder.findRequiredView(source, R.id.tvAcctMyZfbUpdate, "field 'tvAcctMyZfbUpdate' and method 'click'");
        target.tvAcctMyZfbUpdate = finder.castView(view, R.id.tvAcctMyZfbUpdate, "field 'tvAcctMyZfbUpdate'");
        // The unbinder keeps this view itself because unbind sets the target's field to null and
        // still needs the view to clear its click listener.
        unbinder.tvAcctMyZfbUpdateView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.click(p0);
                    }
                });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MyZfbActivity> implements Unbinder {
        private T target;

        View tvAcctMyZfbUpdateView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Clearing target after the first unbind makes any later call fail here instead of
            // touching an activity that was already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.etAcctMyZfbUpdateZfb = null;
            target.etAcctMyZfbUpdateName = null;
            // The listener is removed through the view held in the unbinder, not through the
            // target field that is nulled on the next line.
            tvAcctMyZfbUpdateView.setOnClickListener(null);
            target.tvAcctMyZfbUpdate = null;
        }
    }
}
