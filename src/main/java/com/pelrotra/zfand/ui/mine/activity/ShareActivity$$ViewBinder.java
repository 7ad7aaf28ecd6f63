/*
 * Wires a ShareActivity's views and clicks from a view source. bind looks up each required view by
 * id, casts it into the matching field of the target, and gives the four clickable ids a
 * debouncing listener that calls target.click. The views that get listeners are also kept on the
 * InnerUnbinder that bind returns, so its unbind can later detach those listeners and null the
 * target's fields. bind must run before unbind, and unbind may run only once.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ViewBinder<T> {
    /**
     * Each lookup passes a description naming the field and/or the 'click' method, so a view
     * missing from source is reported by the name of what needed it.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rlTitleLayout, "field 'rlTitleLayout'");
        target.rlTitleLayout = finder.castView(view, R.id.rlTitleLayout, "field 'rlTitleLayout'");
        view = finder.findRequiredView(source, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
        target.tvTitleCenterTitle = finder.castView(view, R.id.tvTitleCenterTitle, "field 'tvTitleCenterTitle'");
        // ivLeftBack is both a field and a click target, so the same view is cast into the field
        // and also kept on the unbinder for removing its listener later.
        view = finder.findRequiredView(source, R.id.ivLeftBack, "field 'ivLeftBack' and method 'click'");
        target.ivLeftBack = finder.castView(view, R.id.ivLeftBack, "field 'ivLeftBack'");
        unbinder.ivLeftBackView = view;
        // A DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not
        // run click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvTitleRightText, "field 'tvTitleRightText' and method 'click'");
        target.tvTitleRightText = finder.castView(view, R.id.tvTitleRightText, "field 'tvTitleRightText'");
        unbinder.tvTitleRightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlSharePosterLayout, "field 'rlSharePosterLayout'");
        target.rlSharePosterLayout = finder.castView(view, R.id.rlSharePosterLayout, "field 'rlSharePosterLayout'");
        view = finder.findRequiredView(source, R.id.tvShareText2, "field 'tvShareText2'");
        target.tvShareText2 = finder.castView(view, R.id.tvShareText2, "field 'tvShareText2'");
        view = finder.findRequiredView(source, R.id.ivShareQeCode, "field 'ivShareQeCode'");
        target.ivShareQeCode = finder.castView(view, R.id.ivShareQeCode, "field 'ivShareQeCode'");
        // The activity has no field for ivSharePyq or ivShareWx; only the unbinder holds these
        // views, and only to detach their listeners.
        view = finder.findRequiredView(source, R.id.ivSharePyq, "method 'click'");
        unbinder.ivSharePyqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivShareWx, "method 'click'");
        unbinder.ivShareWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.click(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected so that a subclass of this binder can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target until unbind, together with the four views that received click listeners
     * during bind.
     */
    protected static class InnerUnbinder<T extends ShareActivity> implements Unbinder {
        private T target;

        View ivLeftBackView;

        View tvTitleRightTextView;

        View ivSharePyqView;

        View ivShareWxView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A null target marks the bindings as already cleared, so a second call throws. Fields are
         * cleared through unbind(target) before target is dropped.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed from the stored views alongside nulling fields; the two share
         * icons have listeners only, so they get no field assignment.
         */
        protected void unbind(T target) {
            target.rlTitleLayout = null;
            target.tvTitleCenterTitle = null;
            ivLeftBackView.setOnClickListener(null);
            target.ivLeftBack = null;
            tvTitleRightTextView.setOnClickListener(null);
            target.tvTitleRightText = null;
            target.rlSharePosterLayout = null;
            target.tvShareText2 = null;
            target.ivShareQeCode = null;
            ivSharePyqView.setOnClickListener(null);
            ivShareWxView.setOnClickListener(null);
        }
    }
}
