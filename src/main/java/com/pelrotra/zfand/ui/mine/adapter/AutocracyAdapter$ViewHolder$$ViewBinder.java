/*
 * Connects the three views of a partner-benefit row to an AutocracyAdapter.ViewHolder and clears
 * them again. bind finds each view by resource id, casts it to the field type and assigns it. It
 * then returns an InnerUnbinder for the same holder, whose unbind nulls the three fields. A second
 * unbind throws IllegalStateException because the stored target is already null.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class AutocracyAdapter$ViewHolder$$ViewBinder<T extends AutocracyAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ivAutocracyImage, "field 'ivAutocracyImage'");
        target.ivAutocracyImage = finder.castView(view, R.id.ivAutocracyImage, "field 'ivAutocracyImage'");
        view = finder.findRequiredView(source, R.id.tvAutocracyText, "field 'tvAutocracyText'");
        target.tvAutocracyText = finder.castView(view, R.id.tvAutocracyText, "field 'tvAutocracyText'");
        view = finder.findRequiredView(source, R.id.ivAutocracyTriangle, "field 'ivAutocracyTriangle'");
        target.ivAutocracyTriangle = finder.castView(view, R.id.ivAutocracyTriangle, "field 'ivAutocracyTriangle'");
        // Reached only if all three required lookups succeed; a missing id throws before the
        // unbinder is handed out.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AutocracyAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must null the same three fields that bind assigns.
         */
        protected void unbind(T target) {
            target.ivAutocracyImage = null;
            target.tvAutocracyText = null;
            target.ivAutocracyTriangle = null;
        }
    }
}
