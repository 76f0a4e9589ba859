/*
 * Binds the single required VideoView of a PlayVideoActivity into its vv_playvideo field. It has
 * no click handlers, and it returns an InnerUnbinder that holds only the target, which unbind
 * clears.
 */
package com.payment.ktb.activity.main4;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class PlayVideoActivity$$ViewBinder<T extends com.payment.ktb.activity.main4.PlayVideoActivity>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		target.vv_playvideo =
				finder.castView(finder.findRequiredView(source, R.id.vv_playvideo, "field 'vv_playvideo'"),
						R.id.vv_playvideo, "field 'vv_playvideo'");
		return unbinder;
	}

	/**
	 * Overridable hook that lets a subclass return its own unbinder type.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends com.payment.ktb.activity.main4.PlayVideoActivity> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

    @Override
    public void unbind() {
      target = null;
    }

	}
}
