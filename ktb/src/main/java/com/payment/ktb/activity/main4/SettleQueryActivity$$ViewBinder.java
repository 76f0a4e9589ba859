/*
 * Attaches SettleQueryActivity's ten balance views and five clickable views to the layout held in
 * source. bind finds each required view by id, casts it to the field's type and stores it on the
 * target. It then gives the five clickable views a debouncing listener that forwards every click
 * to target.clickEvent. Those five views are kept on an InnerUnbinder made by createUnbinder,
 * which also holds the target until unbind clears it. Every lookup is required, so bind has to run
 * after the activity's content view is set.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class SettleQueryActivity$$ViewBinder<T extends SettleQueryActivity> implements ViewBinder<T> {
    /**
     * If an id is absent from source, findRequiredView fails with its description string, e.g.
     * "field 'iv_settlequery_eyes'", and binding stops at that line. castView then checks that the
     * view found is of the field's declared type and uses the same text in its error.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tv_settlequery_qr_settleamount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_settlequery_qr_settleamount, "field 'tv_settlequery_qr_settleamount'"), R.id.tv_settlequery_qr_settleamount, "field 'tv_settlequery_qr_settleamount'");
        target.tv_settlequery_qr_totalamount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_settlequery_qr_totalamount, "field 'tv_settlequery_qr_totalamount'"), R.id.tv_settlequery_qr_totalamount, "field 'tv_settlequery_qr_totalamount'");
        target.tv_settlequery_qrfast_settleamount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_settlequery_qrfast_settleamount, "field 'tv_settlequery_qrfast_settleamount'"), R.id.tv_settlequery_qrfast_settleamount, "field 'tv_settlequery_qrfast_settleamount'");
        target.tv_settlequery_qrfast_totalamount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_settlequery_qrfast_totalamount, "field 'tv_settlequery_qrfast_totalamount'"), R.id.tv_settlequery_qrfast_totalamount, "field 'tv_settlequery_qrfast_totalamount'");
        // The eyes icon is the only ImageView here; the other nine fields are TextViews.
        target.iv_settlequery_eyes = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_settlequery_eyes, "field 'iv_settlequery_eyes'"), R.id.iv_settlequery_eyes, "field 'iv_settlequery_eyes'");
        target.tv_settlequery_totalamount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_settlequery_totalamount, "field 'tv_settlequery_totalamount'"), R.id.tv_settlequery_totalamount, "field 'tv_settlequery_totalamount'");
        target.tv_settlequery_normal_settleamount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_settlequery_normal_settleamount, "field 'tv_settlequery_normal_settleamount'"), R.id.tv_settlequery_normal_settleamount, "field 'tv_settlequery_normal_settleamount'");
        target.tv_settlequery_normal_totalamount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_settlequery_normal_totalamount, "field 'tv_settlequery_normal_totalamount'"), R.id.tv_settlequery_normal_totalamount, "field 'tv_settlequery_normal_totalamount'");
        target.tv_settlequery_fast_settleamount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_settlequery_fast_settleamount, "field 'tv_settlequery_fast_settleamount'"), R.id.tv_settlequery_fast_settleamount, "field 'tv_settlequery_fast_settleamount'");
        target.tv_settlequery_fast_totalamount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_settlequery_fast_totalamount, "field 'tv_settlequery_fast_totalamount'"), R.id.tv_settlequery_fast_totalamount, "field 'tv_settlequery_fast_totalamount'");
        // The eyes row itself is never stored on the activity; only its click matters, and the
        // unbinder keeps the reference. The debouncing listener ignores repeat clicks that arrive
        // in rapid succession, so a fast double tap runs clickEvent once.
        unbinder.eyesView = (View) finder.findRequiredView(source, R.id.rl_settlequery_eyes, "method 'clickEvent'");
        unbinder.eyesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.clickEvent(view);
            }
        });
        // All five listeners call the same clickEvent, which tells them apart by view id. A new
        // button therefore needs both a listener here and a case there.
        unbinder.fastSettleButton = (View) finder.findRequiredView(source, R.id.btn_settlequery_fast_settle, "method 'clickEvent'");
        unbinder.fastSettleButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.clickEvent(view);
            }
        });
        unbinder.normalSettleButton = (View) finder.findRequiredView(source, R.id.btn_settlequery_normal_settle, "method 'clickEvent'");
        unbinder.normalSettleButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.clickEvent(view);
            }
        });
        unbinder.qrSettleButton = (View) finder.findRequiredView(source, R.id.btn_settlequery_qr_settle, "method 'clickEvent'");
        unbinder.qrSettleButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.clickEvent(view);
            }
        });
        unbinder.qrFastSettleButton = (View) finder.findRequiredView(source, R.id.btn_settlequery_qrfast_settle, "method 'clickEvent'");
        unbinder.qrFastSettleButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.clickEvent(view);
            }
        });
        // The caller keeps this unbinder to release the target later.
        return unbinder;
    }

    /**
     * Protected, so a subclass of this binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target and the five click views for as long as the binding lasts.
     */
    protected static class InnerUnbinder<T extends SettleQueryActivity> implements Unbinder {
        private T target;

        View eyesView;

        View fastSettleButton;

        View normalSettleButton;

        View qrSettleButton;

        View qrFastSettleButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      // Only the target reference is cleared; the stored views and their listeners are left as
      // they are.
      target = null;
    }
    }
}
