/*
 * Binds AddAddressActivity's views. bind looks up five required views by ID in the source and
 * casts each one into the matching target field. It hooks the region and save views to
 * target.click through debouncing listeners. It returns an InnerUnbinder that keeps those two
 * views, so that unbind can later detach their listeners and null every bound field. Each unbinder
 * can be used only once.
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

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ViewBinder<T> {
    /**
     * findRequiredView throws with the quoted description when an ID is missing, so a layout that
     * lacks any of these five IDs fails here at bind time.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.etAcctAddressConsignee, "field 'etAcctAddressConsignee'");
        target.etAcctAddressConsignee = finder.castView(view, R.id.etAcctAddressConsignee, "field 'etAcctAddressConsignee'");
        view = finder.findRequiredView(source, R.id.etAcctAddressPhone, "field 'etAcctAddressPhone'");
        target.etAcctAddressPhone = finder.castView(view, R.id.etAcctAddressPhone, "field 'etAcctAddressPhone'");
        view = finder.findRequiredView(source, R.id.tvAcctAddressRegional, "field 'tvAcctAddressRegional' and method 'click'");
        target.tvAcctAddressRegional = finder.castView(view, R.id.tvAcctAddressRegional, "field 'tvAcctAddressRegional'");
        // The view is kept in the unbinder because unbind must remove this listener, and the
        // target field alone is nulled at that point.
        unbinder.regionalView = view;
        // Both listeners capture the final target, so each debounced click reaches the same
        // click(View) method, which switches on the view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view = finder.findRequiredView(source, R.id.etAcctAddressDetailed, "field 'etAcctAddressDetailed'");
        target.etAcctAddressDetailed = finder.castView(view, R.id.etAcctAddressDetailed, "field 'etAcctAddressDetailed'");
        view = finder.findRequiredView(source, R.id.tvAcctAddressSave, "field 'tvAcctAddressSave' and method 'click'");
        target.tvAcctAddressSave = finder.castView(view, R.id.tvAcctAddressSave, "field 'tvAcctAddressSave'");
        unbinder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this hook to supply their own InnerUnbinder with extra cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AddAddressActivity> implements Unbinder {
        private T target;
        View regionalView;
        View saveView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second call throws, because target is set to null after the first unbind
            // completes.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed along with the fields, so the views no longer hold a path back to
         * the activity through the captured target.
         */
        protected void unbind(T target) {
            target.etAcctAddressConsignee = null;
            target.etAcctAddressPhone = null;
            regionalView.setOnClickListener(null);
            target.tvAcctAddressRegional = null;
            target.etAcctAddressDetailed = null;
            saveView.setOnClickListener(null);
            target.tvAcctAddressSave = null;
        }
    }
}
