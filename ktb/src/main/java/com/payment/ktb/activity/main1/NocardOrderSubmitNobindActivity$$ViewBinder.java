/*
 * Binds the views of the card-not-bound order payment screen by resource id. It also sends taps on
 * three buttons and the protocol label to the activity's single clickEvent handler. bind looks up
 * each required view in source through the Finder and casts it into the matching field of target.
 * For clickable views it also installs a DebouncingOnClickListener that forwards the view to
 * target.clickEvent. The returned InnerUnbinder holds the target and the four clickable views, and
 * createUnbinder is the hook that builds it.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class NocardOrderSubmitNobindActivity$$ViewBinder<T extends NocardOrderSubmitNobindActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		// The unbinder is created before any lookup so that each clickable view can be stored in
		// it as soon as that view is bound.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		// findRequiredView fails with an error carrying this description string when the id is not
		// in the layout, so bind must run after the activity's content view is set.
		target.tv_nocardordersubmitnobind_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardordersubmitnobind_amount, "field 'tv_nocardordersubmitnobind_amount'"), R.id.tv_nocardordersubmitnobind_amount, "field 'tv_nocardordersubmitnobind_amount'");
		target.tv_nocardordersubmitnobind_cardbank = finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardordersubmitnobind_cardbank, "field 'tv_nocardordersubmitnobind_cardbank'"), R.id.tv_nocardordersubmitnobind_cardbank, "field 'tv_nocardordersubmitnobind_cardbank'");
		target.tv_nocardordersubmitnobind_cardno = finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardordersubmitnobind_cardno, "field 'tv_nocardordersubmitnobind_cardno'"), R.id.tv_nocardordersubmitnobind_cardno, "field 'tv_nocardordersubmitnobind_cardno'");
		target.cb_nocardordersubmitnobind_protocol = finder.castView((View) finder.findRequiredView(source, R.id.cb_nocardordersubmitnobind_protocol, "field 'cb_nocardordersubmitnobind_protocol'"), R.id.cb_nocardordersubmitnobind_protocol, "field 'cb_nocardordersubmitnobind_protocol'");
		target.et_nocardordersubmitnobind_name = finder.castView((View) finder.findRequiredView(source, R.id.et_nocardordersubmitnobind_name, "field 'et_nocardordersubmitnobind_name'"), R.id.et_nocardordersubmitnobind_name, "field 'et_nocardordersubmitnobind_name'");
		target.et_nocardordersubmitnobind_cert = finder.castView((View) finder.findRequiredView(source, R.id.et_nocardordersubmitnobind_cert, "field 'et_nocardordersubmitnobind_cert'"), R.id.et_nocardordersubmitnobind_cert, "field 'et_nocardordersubmitnobind_cert'");
		target.et_nocardordersubmitnobind_yxq = finder.castView((View) finder.findRequiredView(source, R.id.et_nocardordersubmitnobind_yxq, "field 'et_nocardordersubmitnobind_yxq'"), R.id.et_nocardordersubmitnobind_yxq, "field 'et_nocardordersubmitnobind_yxq'");
		target.et_nocardordersubmitnobind_cvv2 = finder.castView((View) finder.findRequiredView(source, R.id.et_nocardordersubmitnobind_cvv2, "field 'et_nocardordersubmitnobind_cvv2'"), R.id.et_nocardordersubmitnobind_cvv2, "field 'et_nocardordersubmitnobind_cvv2'");
		target.et_nocardordersubmitnobind_phone = finder.castView((View) finder.findRequiredView(source, R.id.et_nocardordersubmitnobind_phone, "field 'et_nocardordersubmitnobind_phone'"), R.id.et_nocardordersubmitnobind_phone, "field 'et_nocardordersubmitnobind_phone'");
		target.et_nocardordersubmitnobind_msgcode = finder.castView((View) finder.findRequiredView(source, R.id.et_nocardordersubmitnobind_msgcode, "field 'et_nocardordersubmitnobind_msgcode'"), R.id.et_nocardordersubmitnobind_msgcode, "field 'et_nocardordersubmitnobind_msgcode'");
		// The description names both the field and the method because this one view fills a field
		// and also receives a click handler.
		View view = (View) finder.findRequiredView(source, R.id.btn_nocardordersubmitnobind_obtainmsgcode, "field 'btn_nocardordersubmitnobind_obtainmsgcode' and method 'clickEvent'");
		target.btn_nocardordersubmitnobind_obtainmsgcode = finder.castView(view, R.id.btn_nocardordersubmitnobind_obtainmsgcode, "field 'btn_nocardordersubmitnobind_obtainmsgcode'");
		unbinder.obtainMsgCodeView = view;
		// The debouncing listener drops a second tap that lands before the first one's dispatch is
		// done, so a rapid double tap reaches clickEvent only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickEvent(v);
			}
		});
		View view1 = (View) finder.findRequiredView(source, R.id.btn_nocardordersubmitnobind_confirmpayd, "field 'btn_nocardordersubmitnobind_confirmpayd' and method 'clickEvent'");
		target.btn_nocardordersubmitnobind_confirmpayd = finder.castView(view1, R.id.btn_nocardordersubmitnobind_confirmpayd, "field 'btn_nocardordersubmitnobind_confirmpayd'");
		unbinder.confirmPayView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickEvent(v);
			}
		});
		View view2 = (View) finder.findRequiredView(source, R.id.btn_nocardordersubmitnobind_isSelfBankCard, "field 'btn_nocardordersubmitnobind_isSelfBankCard' and method 'clickEvent'");
		target.btn_nocardordersubmitnobind_isSelfBankCard = finder.castView(view2, R.id.btn_nocardordersubmitnobind_isSelfBankCard, "field 'btn_nocardordersubmitnobind_isSelfBankCard'");
		unbinder.selfCardView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickEvent(v);
			}
		});
		// The protocol label has no field in the activity, only a click handler, so it is looked
		// up but never cast or assigned.
		View view3 = (View) finder.findRequiredView(source, R.id.tv_nocardordersubmitnobind_protocol, "method 'clickEvent'");
		unbinder.protocolView = view3;
		view3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickEvent(v);
			}
		});
		return unbinder;
	}

	/**
	 * Hook for building the unbinder; a subclass can override it to return its own InnerUnbinder
	 * subtype, which bind then fills and returns.
	 */
	protected InnerUnbinder<T> createUnbinder(T activity) {
		return new InnerUnbinder<>(activity);
	}

	/**
	 * Holds the bound activity and the views that received click listeners, keyed by role rather
	 * than by id.
	 */
	protected static class InnerUnbinder<T extends NocardOrderSubmitNobindActivity> implements Unbinder {
		private T target;
		View obtainMsgCodeView;

		View confirmPayView;

		View selfCardView;

		View protocolView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

    @Override
    public void unbind() {
      // Drops the reference to the activity held since construction; the stored view fields are
      // not touched here.
      target = null;
    }

	}
}
