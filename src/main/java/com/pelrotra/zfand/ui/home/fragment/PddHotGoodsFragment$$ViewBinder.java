/*
 * Attaches the fragment's views and click handling using the ButterKnife library. bind looks up
 * each view by id in the source, casts it and stores it in the matching fragment field. The four
 * sort buttons also get a click listener that calls the fragment's click method, and the six
 * indicator buttons are bound as fields only. The returned InnerUnbinder keeps the four clickable
 * views, so that a single unbind call can later remove their listeners and null every bound field
 * on the fragment.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.linearlayout.EmptyLayoutView;
import com.pelrotra.zfand.widget.recyclerview.XRecyclerView;

public class PddHotGoodsFragment$$ViewBinder<T extends PddHotGoodsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any view is found so that each clickable view can be stored
        // on it as soon as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the layout lacks the id, and the quoted text names the field
        // in that error, so a renamed or missing view stops binding at once instead of leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.rvPddHotList, "field 'rvPddHotList'");
        target.rvPddHotList = (XRecyclerView) finder.castView(view, R.id.rvPddHotList, "field 'rvPddHotList'");
        view = finder.findRequiredView(source, R.id.ndvPddHotGoodsChild, "field 'ndvPddHotGoodsChild'");
        target.ndvPddHotGoodsChild = (EmptyLayoutView) finder.castView(view, R.id.ndvPddHotGoodsChild, "field 'ndvPddHotGoodsChild'");
        // The text mentions the method 'click' because this view also receives a listener, so the
        // error names both of its uses.
        view = finder.findRequiredView(source, R.id.rbPddHotGoodsDefault, "field 'rbPddHotGoodsDefault' and method 'click'");
        target.rbPddHotGoodsDefault = (RadioButton) finder.castView(view, R.id.rbPddHotGoodsDefault, "field 'rbPddHotGoodsDefault'");
        // The raw view is kept on the unbinder because unbind needs it to remove the listener
        // after the fragment's field has been nulled.
        unbinder.rbPddHotGoodsDefaultView = view;
        // The debouncing listener drops rapid repeat clicks, and each of the four sort buttons
        // forwards to the same target.click, which picks the action from the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rbPddHotGoodsRate, "field 'rbPddHotGoodsRate' and method 'click'");
        target.rbPddHotGoodsRate = (RadioButton) finder.castView(view, R.id.rbPddHotGoodsRate, "field 'rbPddHotGoodsRate'");
        unbinder.rbPddHotGoodsRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rbPddHotGoodsPrice, "field 'rbPddHotGoodsPrice' and method 'click'");
        target.rbPddHotGoodsPrice = (RadioButton) finder.castView(view, R.id.rbPddHotGoodsPrice, "field 'rbPddHotGoodsPrice'");
        unbinder.rbPddHotGoodsPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rbPddHotGoodsSalesVolume, "field 'rbPddHotGoodsSalesVolume' and method 'click'");
        target.rbPddHotGoodsSalesVolume = (RadioButton) finder.castView(view, R.id.rbPddHotGoodsSalesVolume, "field 'rbPddHotGoodsSalesVolume'");
        unbinder.rbPddHotGoodsSalesVolumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The six indicator buttons get no listener, and their checked state is only changed from
        // the fragment's sort logic.
        view = finder.findRequiredView(source, R.id.rbPddHotGoodsRateTop, "field 'rbPddHotGoodsRateTop'");
        target.rbPddHotGoodsRateTop = (RadioButton) finder.castView(view, R.id.rbPddHotGoodsRateTop, "field 'rbPddHotGoodsRateTop'");
        view = finder.findRequiredView(source, R.id.rbPddHotGoodsRateBottom, "field 'rbPddHotGoodsRateBottom'");
        target.rbPddHotGoodsRateBottom = (RadioButton) finder.castView(view, R.id.rbPddHotGoodsRateBottom, "field 'rbPddHotGoodsRateBottom'");
        view = finder.findRequiredView(source, R.id.rbPddHotGoodsPriceTop, "field 'rbPddHotGoodsPriceTop'");
        target.rbPddHotGoodsPriceTop = (RadioButton) finder.castView(view, R.id.rbPddHotGoodsPriceTop, "field 'rbPddHotGoodsPriceTop'");
        view = finder.findRequiredView(source, R.id.rbPddHotGoodsPriceBottom, "field 'rbPddHotGoodsPriceBottom'");
        target.rbPddHotGoodsPriceBottom = (RadioButton) finder.castView(view, R.id.rbPddHotGoodsPriceBottom, "field 'rbPddHotGoodsPriceBottom'");
        view = finder.findRequiredView(source, R.id.rbPddHotGoodsSalesTop, "field 'rbPddHotGoodsSalesTop'");
        target.rbPddHotGoodsSalesTop = (RadioButton) finder.castView(view, R.id.rbPddHotGoodsSalesTop, "field 'rbPddHotGoodsSalesTop'");
        view = finder.findRequiredView(source, R.id.rbPddHotGoodsSalesBottom, "field 'rbPddHotGoodsSalesBottom'");
        target.rbPddHotGoodsSalesBottom = (RadioButton) finder.castView(view, R.id.rbPddHotGoodsSalesBottom, "field 'rbPddHotGoodsSalesBottom'");
        return unbinder;
    }

    /**
     * Kept as a separate method so that a subclass can return its own unbinder that clears more
     * state.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the fragment until unbind, plus the four views whose listeners must be removed.
     */
    protected static class InnerUnbinder<T extends PddHotGoodsFragment> implements Unbinder {
        private T target;

        View rbPddHotGoodsDefaultView;

        View rbPddHotGoodsRateView;

        View rbPddHotGoodsPriceView;

        View rbPddHotGoodsSalesVolumeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings that were already cleared, so a second unbind call
            // throws instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared only after the fields are nulled, so a repeat call is caught by the check
            // above.
            target = null;
        }

        protected void unbind(T target) {
            target.rvPddHotList = null;
            target.ndvPddHotGoodsChild = null;
            // Removing the listeners means these views can no longer call into a fragment whose
            // view fields are now null.
            rbPddHotGoodsDefaultView.setOnClickListener(null);
            target.rbPddHotGoodsDefault = null;
            rbPddHotGoodsRateView.setOnClickListener(null);
            target.rbPddHotGoodsRate = null;
            rbPddHotGoodsPriceView.setOnClickListener(null);
            target.rbPddHotGoodsPrice = null;
            rbPddHotGoodsSalesVolumeView.setOnClickListener(null);
            target.rbPddHotGoodsSalesVolume = null;
            target.rbPddHotGoodsRateTop = null;
            target.rbPddHotGoodsRateBottom = null;
            target.rbPddHotGoodsPriceTop = null;
            target.rbPddHotGoodsPriceBottom = null;
            target.rbPddHotGoodsSalesTop = null;
            target.rbPddHotGoodsSalesBottom = null;
        }
    }
}
