/*
 * Binds the order search screen's views into an OrderManageResearchActivity. bind looks up each
 * required view in source by resource id, casts it and stores it in the matching field of the
 * target. It also routes the search button's clicks to the target's clickEvent. bind returns an
 * InnerUnbinder that holds the target and the button view; unbind only clears the target reference
 * and leaves the listener attached.
 */
package com.payment.ktb.activity.main4;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class OrderManageResearchActivity$$ViewBinder<T extends com.payment.ktb.activity.main4.OrderManageResearchActivity>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		target.et_ordermanageresearch_userName =
				finder.castView(
						finder.findRequiredView(source, R.id.et_ordermanageresearch_userName, "field 'et_ordermanageresearch_userName'"),
						R.id.et_ordermanageresearch_userName, "field 'et_ordermanageresearch_userName'");
		// The button view is looked up once and used for both the field and the listener, so the
		// description names both uses.
		View view = finder.findRequiredView(source, R.id.btn_ordermanageresearch_research, "field 'btn_ordermanageresearch_research' and method 'clickEvent'");
		target.btn_ordermanageresearch_research =
				finder.castView(view, R.id.btn_ordermanageresearch_research, "field 'btn_ordermanageresearch_research'");
		unbinder.buttonView = view;
		// DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap starts one
		// search, not two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickEvent(v);
			}
		});
		target.prlv_ordermanageresearch = finder.castView(
				finder.findRequiredView(source, R.id.prlv_ordermanageresearch, "field 'prlv_ordermanageresearch'"), R.id.prlv_ordermanageresearch, "field 'prlv_ordermanageresearch'");
		target.rl_ordermanageresrearch_nocustomer =
				finder.castView(finder.findRequiredView(source, R.id.rl_ordermanageresrearch_nocustomer, "field 'rl_ordermanageresrearch_nocustomer'"),
						R.id.rl_ordermanageresrearch_nocustomer, "field 'rl_ordermanageresrearch_nocustomer'");
		return unbinder;
	}

	/**
	 * Overridable hook that lets a subclass return its own unbinder type.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * Keeps the target and the search button view for as long as the binding lasts.
	 */
	protected static class InnerUnbinder<T extends com.payment.ktb.activity.main4.OrderManageResearchActivity> implements Unbinder {
		private T target;

		View buttonView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

    @Override
    public void unbind() {
      target = null;
    }

	}
}
