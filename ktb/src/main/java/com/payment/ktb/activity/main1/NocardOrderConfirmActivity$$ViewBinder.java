/*
 * Binds the order-confirmation screen's views and click handlers. bind looks up five required
 * TextViews and stores them in the activity's fields. It then finds three clickable views and
 * sends each one's click to the activity's single clickEvent method, which tells them apart by
 * view id. The returned InnerUnbinder keeps the three clickable views and the target, and unbind
 * only drops the target reference.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

// 确认订单
public class NocardOrderConfirmActivity$$ViewBinder<T extends NocardOrderConfirmActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// Going through createUnbinder instead of calling the constructor directly lets a subclass
		// return its own unbinder type.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// In ButterKnife, findRequiredView throws when the id is missing from the layout, and the
		// quoted description names the field in that error. castView then checks that the view
		// really is a TextView.
		target.tv_nocardorderconfirm_amount = finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardorderconfirm_amount, "field 'tv_nocardorderconfirm_amount'"), R.id.tv_nocardorderconfirm_amount, "field 'tv_nocardorderconfirm_amount'");
		target.tv_nocardorderconfirm_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardorderconfirm_time, "field 'tv_nocardorderconfirm_time'"), R.id.tv_nocardorderconfirm_time, "field 'tv_nocardorderconfirm_time'");
		target.tv_nocardorderconfirm_orderno = finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardorderconfirm_orderno, "field 'tv_nocardorderconfirm_orderno'"), R.id.tv_nocardorderconfirm_orderno, "field 'tv_nocardorderconfirm_orderno'");
		target.tv_nocardorderconfirm_bankcardno = finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardorderconfirm_bankcardno, "field 'tv_nocardorderconfirm_bankcardno'"), R.id.tv_nocardorderconfirm_bankcardno, "field 'tv_nocardorderconfirm_bankcardno'");
		target.tv_nocardorderconfirm_bankcardName = finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardorderconfirm_bankcardName, "field 'tv_nocardorderconfirm_bankcardName'"), R.id.tv_nocardorderconfirm_bankcardName, "field 'tv_nocardorderconfirm_bankcardName'");
		// The three clickable views share clickEvent, so adding a new clickable view needs both a
		// binding here and a matching case in the activity's switch.
		view = (View) finder.findRequiredView(source, R.id.btn_nocardorderconfirm_next, "method 'clickEvent'");
		unbinder.nextButton = view;
		// ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive before the
		// previous one has been handled. This keeps a fast double tap from calling clickEvent
		// twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.clickEvent(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rl_nocardorderconfirm_selcetbankcard, "method 'clickEvent'");
		unbinder.bankCardSelectView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.clickEvent(clickedView);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.ll_nocardorderconfirm_cardno, "method 'clickEvent'");
		unbinder.cardNoView = view;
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

	protected static class InnerUnbinder<T extends NocardOrderConfirmActivity> implements Unbinder {
		View cardNoView;
		View bankCardSelectView;
		View nextButton;
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

    @Override
    public void unbind() {
      // Only the target is cleared. The click listeners stay attached to the views, and the view
      // fields are not reset.
      target = null;
    }

	}
}
