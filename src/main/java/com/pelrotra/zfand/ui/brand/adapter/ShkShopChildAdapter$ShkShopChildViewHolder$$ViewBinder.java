/*
 * Binds the four row views of a ShkShopChildViewHolder from a ButterKnife Finder source and
 * returns an Unbinder that later releases them. bind looks up each required view by resource id
 * and casts it into the matching holder field. createUnbinder lets a subclass supply its own
 * InnerUnbinder. The unbinder keeps the holder until unbind clears its fields, and a second unbind
 * throws.
 */
package com.pelrotra.zfand.ui.brand.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pelrotra.zfand.R;

public class ShkShopChildAdapter$ShkShopChildViewHolder$$ViewBinder<T extends ShkShopChildAdapter.ShkShopChildViewHolder>
		implements ViewBinder<T> {
	/**
	 * The quoted field description is passed with each id so the finder can name the field when a
	 * lookup or cast fails.
	 */
	@Override public Unbinder bind(Finder finder, T target, Object source) {
		Unbinder unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.rlShkGoods, "field 'rlShkGoods'");
		target.rlShkGoods = finder.castView(view, R.id.rlShkGoods, "field 'rlShkGoods'");
		view = finder.findRequiredView(source, R.id.ivShkImage, "field 'ivShkImage'");
		target.ivShkImage = finder.castView(view, R.id.ivShkImage, "field 'ivShkImage'");
		view = finder.findRequiredView(source, R.id.tvShkPrice, "field 'tvShkPrice'");
		target.tvShkPrice = finder.castView(view, R.id.tvShkPrice, "field 'tvShkPrice'");
		view = finder.findRequiredView(source, R.id.tvShkHaveOut, "field 'tvShkHaveOut'");
		target.tvShkHaveOut = finder.castView(view, R.id.tvShkHaveOut, "field 'tvShkHaveOut'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends ShkShopChildAdapter.ShkShopChildViewHolder> implements Unbinder {
		/**
		 * Becomes null after the first unbind, which is how a repeated call is detected.
		 */
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// A second call finds target already null and fails instead of silently doing nothing.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Nulling the fields lets the views be released even while the holder object itself stays
		 * referenced.
		 */
		protected void unbind(T target) {
			target.rlShkGoods = null;
			target.ivShkImage = null;
			target.tvShkPrice = null;
			target.tvShkHaveOut = null;
		}
	}
}
