/*
 * Binds the personal info screen's views into a PersionalinfoActivity. bind looks up four required
 * views by resource id and casts them into the target's image and text fields. It routes clicks on
 * the avatar row and the nickname row to the target's clickEvent. Those two row views are kept
 * only on the returned InnerUnbinder, because the target has no fields for them. unbind clears
 * only the target reference.
 */
package com.payment.ktb.activity.main4;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class PersionalinfoActivity$$ViewBinder<T extends com.payment.ktb.activity.main4.PersionalinfoActivity>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		target.iv_personalinfo_head =
				finder.castView(finder.findRequiredView(source, R.id.iv_personalinfo_head, "field 'iv_personalinfo_head'"),
						R.id.iv_personalinfo_head, "field 'iv_personalinfo_head'");
		target.tv_personalinfo_birthday =
				finder.castView(finder.findRequiredView(source, R.id.tv_personalinfo_birthday, "field 'tv_personalinfo_birthday'"),
						R.id.tv_personalinfo_birthday, "field 'tv_personalinfo_birthday'");
		target.tv_personalinfo_gender =
				finder.castView(finder.findRequiredView(source, R.id.tv_personalinfo_gender, "field 'tv_personalinfo_gender'"),
						R.id.tv_personalinfo_gender, "field 'tv_personalinfo_gender'");
		target.tv_persionalinfo_nickname =
				finder.castView(finder.findRequiredView(source, R.id.tv_persionalinfo_nickname, "field 'tv_persionalinfo_nickname'"),
						R.id.tv_persionalinfo_nickname, "field 'tv_persionalinfo_nickname'");
		// The description mentions only the method, because this view is looked up just to attach
		// the click handler.
		unbinder.avatarView = finder.findRequiredView(source, R.id.ll_persionalinfo_avatar, "method 'clickEvent'");
		unbinder.avatarView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// clickEvent switches on v.getId(), so both rows can share this one method.
				target.clickEvent(v);
			}
		});
		unbinder.nicknameView = finder.findRequiredView(source, R.id.ll_personalinfo_nickname, "method 'clickEvent'");
		unbinder.nicknameView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickEvent(v);
			}
		});
		return unbinder;
	}

	/**
	 * Overridable hook that lets a subclass return its own unbinder type.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * Keeps the target and both clickable row views for as long as the binding lasts.
	 */
	protected static class InnerUnbinder<T extends com.payment.ktb.activity.main4.PersionalinfoActivity> implements Unbinder {
		private T target;

		View avatarView;
		View nicknameView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

    @Override
    public void unbind() {
      target = null;
    }

	}
}
