/*
 * Connects a HomeFragment to the views of its inflated layout and later disconnects it. bind looks
 * up each required view through the Finder and casts it into the matching field of the target. For
 * the views tied to click, it also installs a debounced listener that forwards to target.click.
 * Each view that gets a listener is also recorded on an InnerUnbinder, which bind returns; calling
 * unbind on that object removes those listeners and nulls the target's view fields. bind must run
 * after the layout exists, and unbind may run only once per returned unbinder.
 */
package com.pelrotra.zfand.ui.home.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.androidkun.xtablayout.XTabLayout;
import com.jude.rollviewpager.RollPagerView;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.widget.MyLoading;
import com.pelrotra.zfand.widget.NoScrollViewPager;
import com.pelrotra.zfand.widget.risenumber.RiseNumberTextView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * Generic over HomeFragment subclasses, so one binder fills the inherited fields of any subclass;
 * it writes those fields directly, which works because they have package visibility and this class
 * is in the same package.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
    /**
     * Binds all views in one pass. If an ID is absent, findRequiredView throws, and the quoted
     * description goes into the error message; any fields assigned before that point keep their
     * values. A layout without one of these IDs therefore fails at bind time instead of leaving a
     * null field.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each click-bound view can be stored on it as soon
        // as its listener is set; unbind later uses those stored references to remove the
        // listeners.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // One View local is reused for every lookup, so each listener-bearing view must be copied
        // onto the unbinder before the next lookup overwrites the local.
        view = finder.findRequiredView(source, R.id.ivHomeSao, "field 'ivHomeSao' and method 'click'");
        target.ivHomeSao = finder.castView(view, R.id.ivHomeSao, "field 'ivHomeSao'");
        unbinder.ivHomeSaoView = view;
        // Every listener calls the same target.click, which tells views apart by ID;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a fast double tap runs click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivHomeShoppingCart, "field 'ivHomeShoppingCart' and method 'click'");
        target.ivHomeShoppingCart = finder.castView(view, R.id.ivHomeShoppingCart, "field 'ivHomeShoppingCart'");
        unbinder.ivHomeShoppingCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // A description without "and method" means the view only gets a field: no listener and no
        // reference on the unbinder, so unbind only nulls the field.
        view = finder.findRequiredView(source, R.id.srlHome, "field 'srlHome'");
        target.srlHome = finder.castView(view, R.id.srlHome, "field 'srlHome'");
        view = finder.findRequiredView(source, R.id.mlHome, "field 'mlHome'");
        target.mlHome = finder.castView(view, R.id.mlHome, "field 'mlHome'");
        view = finder.findRequiredView(source, R.id.rpvHomeBanners, "field 'rpvHomeBanners'");
        target.rpvHomeBanners = finder.castView(view, R.id.rpvHomeBanners, "field 'rpvHomeBanners'");
        view = finder.findRequiredView(source, R.id.rcHomeIconList, "field 'rcHomeIconList'");
        target.rcHomeIconList = finder.castView(view, R.id.rcHomeIconList, "field 'rcHomeIconList'");
        view = finder.findRequiredView(source, R.id.rpvHomeAdverts, "field 'rpvHomeAdverts'");
        target.rpvHomeAdverts = finder.castView(view, R.id.rpvHomeAdverts, "field 'rpvHomeAdverts'");
        view = finder.findRequiredView(source, R.id.llHomeToLogin, "field 'llHomeToLogin'");
        target.llHomeToLogin = finder.castView(view, R.id.llHomeToLogin, "field 'llHomeToLogin'");
        view = finder.findRequiredView(source, R.id.llHomeAlreadyLogin, "field 'llHomeAlreadyLogin' and method 'click'");
        target.llHomeAlreadyLogin = finder.castView(view, R.id.llHomeAlreadyLogin, "field 'llHomeAlreadyLogin'");
        unbinder.llHomeAlreadyLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvHomeEarn, "field 'tvHomeEarn'");
        target.tvHomeEarn = finder.castView(view, R.id.tvHomeEarn, "field 'tvHomeEarn'");
        view = finder.findRequiredView(source, R.id.tvHomeTodayIncome, "field 'tvHomeTodayIncome'");
        target.tvHomeTodayIncome = finder.castView(view, R.id.tvHomeTodayIncome, "field 'tvHomeTodayIncome'");
        view = finder.findRequiredView(source, R.id.tvHomeAnnual, "field 'tvHomeAnnual'");
        target.tvHomeAnnual = finder.castView(view, R.id.tvHomeAnnual, "field 'tvHomeAnnual'");
        view = finder.findRequiredView(source, R.id.rvHomeStoreList, "field 'rvHomeStoreList'");
        target.rvHomeStoreList = finder.castView(view, R.id.rvHomeStoreList, "field 'rvHomeStoreList'");
        view = finder.findRequiredView(source, R.id.cctlHomeLayout, "field 'cctlHomeLayout'");
        target.cctlHomeLayout = finder.castView(view, R.id.cctlHomeLayout, "field 'cctlHomeLayout'");
        view = finder.findRequiredView(source, R.id.ablHome, "field 'ablHome'");
        target.ablHome = finder.castView(view, R.id.ablHome, "field 'ablHome'");
        view = finder.findRequiredView(source, R.id.xtabHome, "field 'xtabHome'");
        target.xtabHome = finder.castView(view, R.id.xtabHome, "field 'xtabHome'");
        view = finder.findRequiredView(source, R.id.ivHomeTop, "field 'ivHomeTop' and method 'click'");
        target.ivHomeTop = finder.castView(view, R.id.ivHomeTop, "field 'ivHomeTop'");
        unbinder.ivHomeTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rbHotGoodsComprehensive, "field 'rbHotGoodsComprehensive' and method 'click'");
        target.rbHotGoodsComprehensive = finder.castView(view, R.id.rbHotGoodsComprehensive, "field 'rbHotGoodsComprehensive'");
        unbinder.rbHotGoodsComprehensiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rbHotGoodsSalesVolume, "field 'rbHotGoodsSalesVolume' and method 'click'");
        target.rbHotGoodsSalesVolume = finder.castView(view, R.id.rbHotGoodsSalesVolume, "field 'rbHotGoodsSalesVolume'");
        unbinder.rbHotGoodsSalesVolumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rbHotGoodsNewest, "field 'rbHotGoodsNewest' and method 'click'");
        target.rbHotGoodsNewest = finder.castView(view, R.id.rbHotGoodsNewest, "field 'rbHotGoodsNewest'");
        unbinder.rbHotGoodsNewestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rbHotGoodsPrice, "field 'rbHotGoodsPrice' and method 'click'");
        target.rbHotGoodsPrice = finder.castView(view, R.id.rbHotGoodsPrice, "field 'rbHotGoodsPrice'");
        unbinder.rbHotGoodsPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rbHotGoodsTop, "field 'rbHotGoodsTop'");
        target.rbHotGoodsTop = finder.castView(view, R.id.rbHotGoodsTop, "field 'rbHotGoodsTop'");
        view = finder.findRequiredView(source, R.id.rbHotGoodsBottom, "field 'rbHotGoodsBottom'");
        target.rbHotGoodsBottom = finder.castView(view, R.id.rbHotGoodsBottom, "field 'rbHotGoodsBottom'");
        view = finder.findRequiredView(source, R.id.nvpHome, "field 'nvpHome'");
        target.nvpHome = finder.castView(view, R.id.nvpHome, "field 'nvpHome'");
        // tvHomeSearch and tvHomeToLogin have no field on the target, so the reference kept on the
        // unbinder is the only handle to them.
        view = finder.findRequiredView(source, R.id.tvHomeSearch, "method 'click'");
        unbinder.tvHomeSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvHomeToLogin, "method 'click'");
        unbinder.tvHomeToLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The returned unbinder holds the target strongly until unbind runs, so the caller has to
        // keep it and call unbind when the views are torn down.
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass binder can return its own InnerUnbinder that overrides
     * unbind(T) to clear extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target plus every view that received a click listener; bind writes the
     * package-visible View fields directly.
     */
    protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
        private T target;
        /**
         * Filled by bind after the listener is set; unbind(T) dereferences these without null
         * checks, so it relies on bind having completed.
         */
        View ivHomeSaoView;
        View ivHomeShoppingCartView;
        View llHomeAlreadyLoginView;
        View ivHomeTopView;
        View rbHotGoodsComprehensiveView;
        View rbHotGoodsSalesVolumeView;
        View rbHotGoodsNewestView;
        View rbHotGoodsPriceView;
        View tvHomeSearchView;
        View tvHomeToLoginView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the guard cannot be skipped: a second call sees target null and throws
         * IllegalStateException, and nulling target after the cleanup releases the fragment
         * reference.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Removes each listener before nulling the field for the same view; the removed anonymous
         * listeners each captured target, so once they are gone the views no longer lead back to
         * the fragment.
         */
        protected void unbind(T target) {
            ivHomeSaoView.setOnClickListener(null);
            target.ivHomeSao = null;
            ivHomeShoppingCartView.setOnClickListener(null);
            target.ivHomeShoppingCart = null;
            target.srlHome = null;
            target.mlHome = null;
            target.rpvHomeBanners = null;
            target.rcHomeIconList = null;
            target.rpvHomeAdverts = null;
            target.llHomeToLogin = null;
            llHomeAlreadyLoginView.setOnClickListener(null);
            target.llHomeAlreadyLogin = null;
            target.tvHomeEarn = null;
            target.tvHomeTodayIncome = null;
            target.tvHomeAnnual = null;
            target.rvHomeStoreList = null;
            target.cctlHomeLayout = null;
            target.ablHome = null;
            target.xtabHome = null;
            ivHomeTopView.setOnClickListener(null);
            target.ivHomeTop = null;
            rbHotGoodsComprehensiveView.setOnClickListener(null);
            target.rbHotGoodsComprehensive = null;
            rbHotGoodsSalesVolumeView.setOnClickListener(null);
            target.rbHotGoodsSalesVolume = null;
            rbHotGoodsNewestView.setOnClickListener(null);
            target.rbHotGoodsNewest = null;
            rbHotGoodsPriceView.setOnClickListener(null);
            target.rbHotGoodsPrice = null;
            target.rbHotGoodsTop = null;
            target.rbHotGoodsBottom = null;
            target.nvpHome = null;
            // These two views had no field on the target, so removing their listeners is all the
            // cleanup they need.
            tvHomeSearchView.setOnClickListener(null);
            tvHomeToLoginView.setOnClickListener(null);
        }
    }
}
