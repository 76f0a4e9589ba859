/*
 * Binds the QR-code screen's views and handlers. Five TextViews are looked up and assigned to the
 * activity's fields. The QR ImageView is both stored in a field and given a long-click listener
 * that calls longClickEvent, and the amount-notice view gets a debounced click that calls
 * clickEvent. The returned InnerUnbinder keeps the two listener views and the target.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

// 二维码信息
public class NocardOrderConfirmSaomaActivity$$ViewBinder<T extends NocardOrderConfirmSaomaActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		target.tv_nocardorderconfirmsaoma_notesname = finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardorderconfirmsaoma_notesname, "field 'tv_nocardorderconfirmsaoma_notesname'"), R.id.tv_nocardorderconfirmsaoma_notesname, "field 'tv_nocardorderconfirmsaoma_notesname'");
		target.tv_nocardorderconfirmsaoma_orderno = finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardorderconfirmsaoma_orderno, "field 'tv_nocardorderconfirmsaoma_orderno'"), R.id.tv_nocardorderconfirmsaoma_orderno, "field 'tv_nocardorderconfirmsaoma_orderno'");
		target.tv_nocardorderconfirmsaoma_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardorderconfirmsaoma_time, "field 'tv_nocardorderconfirmsaoma_time'"), R.id.tv_nocardorderconfirmsaoma_time, "field 'tv_nocardorderconfirmsaoma_time'");
		target.tv_nocardorderconfirmsaoma_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardorderconfirmsaoma_name, "field 'tv_nocardorderconfirmsaoma_name'"), R.id.tv_nocardorderconfirmsaoma_name, "field 'tv_nocardorderconfirmsaoma_name'");
		target.tv_nocardorderconfirmsaoma_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardorderconfirmsaoma_amount, "field 'tv_nocardorderconfirmsaoma_amount'"), R.id.tv_nocardorderconfirmsaoma_amount, "field 'tv_nocardorderconfirmsaoma_amount'");
		// One lookup serves both the field and the long-click method. This is why the error
		// description names both of them.
		view = (View) finder.findRequiredView(source, R.id.iv_nocardorderconfirmsaoma_qrcode, "field 'iv_nocardorderconfirmsaoma_qrcode' and method 'longClickEvent'");
		// castView checks that the view is an ImageView before it is assigned to the field.
		target.iv_nocardorderconfirmsaoma_qrcode = finder.castView(view, R.id.iv_nocardorderconfirmsaoma_qrcode, "field 'iv_nocardorderconfirmsaoma_qrcode'");
		unbinder.qrcodeView = view;
		// Long clicks go through a plain listener without debouncing. The boolean from
		// longClickEvent tells Android whether the long press was consumed.
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View clickedView) {
				return target.longClickEvent(clickedView);
			}
		});
		// The amount-notice view is only bound for its click; the activity has no field for it.
		view = (View) finder.findRequiredView(source, R.id.tv_nocardorderconfirmsaoma_amount_notice, "method 'clickEvent'");
		unbinder.amountNoticeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.clickEvent(clickedView);
			}
		});
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends NocardOrderConfirmSaomaActivity> implements Unbinder {
		View amountNoticeView;
		View qrcodeView;
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

    @Override
    public void unbind() {
      // Only the target reference is cleared. Both listeners stay attached to their views.
      target = null;
    }

	}
}
