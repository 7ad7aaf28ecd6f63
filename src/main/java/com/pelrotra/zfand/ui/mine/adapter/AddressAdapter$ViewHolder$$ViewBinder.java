/*
 * Connects the seven views of an address row to the fields of an AddressAdapter.ViewHolder, and
 * later clears them. bind looks up each view by its resource id in the source, casts it to the
 * field's type and stores it. It then returns an InnerUnbinder that holds the same holder. Calling
 * unbind on that object nulls all seven fields, and it may be called only once.
 */
package com.pelrotra.zfand.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder comes from the overridable createUnbinder hook, so a subclass can supply
        // its own InnerUnbinder. It is handed back only if every lookup below succeeds.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is absent from the row layout, and the quoted field
        // name is used in that error. castView then converts the view to the field's declared
        // type.
        view = finder.findRequiredView(source, R.id.llItemAcctAddress, "field 'llItemAcctAddress'");
        target.llItemAcctAddress = finder.castView(view, R.id.llItemAcctAddress, "field 'llItemAcctAddress'");
        view = finder.findRequiredView(source, R.id.tvItemAcctAddressName, "field 'tvItemAcctAddressName'");
        target.tvItemAcctAddressName = finder.castView(view, R.id.tvItemAcctAddressName, "field 'tvItemAcctAddressName'");
        view = finder.findRequiredView(source, R.id.tvItemAcctAddressPhone, "field 'tvItemAcctAddressPhone'");
        target.tvItemAcctAddressPhone = finder.castView(view, R.id.tvItemAcctAddressPhone, "field 'tvItemAcctAddressPhone'");
        view = finder.findRequiredView(source, R.id.tvItemAcctAddress, "field 'tvItemAcctAddress'");
        target.tvItemAcctAddress = finder.castView(view, R.id.tvItemAcctAddress, "field 'tvItemAcctAddress'");
        view = finder.findRequiredView(source, R.id.rbItemAcctAddressDefault, "field 'rbItemAcctAddressDefault'");
        target.rbItemAcctAddressDefault = finder.castView(view, R.id.rbItemAcctAddressDefault, "field 'rbItemAcctAddressDefault'");
        view = finder.findRequiredView(source, R.id.tvItemAcctAddressEdit, "field 'tvItemAcctAddressEdit'");
        target.tvItemAcctAddressEdit = finder.castView(view, R.id.tvItemAcctAddressEdit, "field 'tvItemAcctAddressEdit'");
        view = finder.findRequiredView(source, R.id.tvItemAcctAddressDelete, "field 'tvItemAcctAddressDelete'");
        target.tvItemAcctAddressDelete = finder.castView(view, R.id.tvItemAcctAddressDelete, "field 'tvItemAcctAddressDelete'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AddressAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target also serves as the bound flag: it is nulled after the first call, so a second
            // unbind throws IllegalStateException instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the seven fields that bind assigns, so any field added to bind must also
         * be nulled here.
         */
        protected void unbind(T target) {
            target.llItemAcctAddress = null;
            target.tvItemAcctAddressName = null;
            target.tvItemAcctAddressPhone = null;
            target.tvItemAcctAddress = null;
            target.rbItemAcctAddressDefault = null;
            target.tvItemAcctAddressEdit = null;
            target.tvItemAcctAddressDelete = null;
        }
    }
}
