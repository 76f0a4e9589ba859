/*
 * Binds the views and the long-click handler of NocardOrderConfirmZhiFuBaoActivity. bind finds
 * five required TextViews and the QR ImageView in the source by resource id, casts each one and
 * stores it in the target's fields. It also wires the image's long press to the target's
 * longClickEvent. The InnerUnbinder it returns holds the image view and the target.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class NocardOrderConfirmZhiFuBaoActivity$$ViewBinder<T extends NocardOrderConfirmZhiFuBaoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so it can keep the image view that is found below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tv_nocardorderconfirmzhifubao_notesname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardorderconfirmzhifubao_notesname, "field 'tv_nocardorderconfirmzhifubao_notesname'"), R.id.tv_nocardorderconfirmzhifubao_notesname, "field 'tv_nocardorderconfirmzhifubao_notesname'");
        target.tv_nocardorderconfirmzhifubao_orderno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardorderconfirmzhifubao_orderno, "field 'tv_nocardorderconfirmzhifubao_orderno'"), R.id.tv_nocardorderconfirmzhifubao_orderno, "field 'tv_nocardorderconfirmzhifubao_orderno'");
        target.tv_nocardorderconfirmzhifubao_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardorderconfirmzhifubao_time, "field 'tv_nocardorderconfirmzhifubao_time'"), R.id.tv_nocardorderconfirmzhifubao_time, "field 'tv_nocardorderconfirmzhifubao_time'");
        target.tv_nocardorderconfirmzhifubao_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardorderconfirmzhifubao_name, "field 'tv_nocardorderconfirmzhifubao_name'"), R.id.tv_nocardorderconfirmzhifubao_name, "field 'tv_nocardorderconfirmzhifubao_name'");
        target.tv_nocardorderconfirmzhifubao_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nocardorderconfirmzhifubao_amount, "field 'tv_nocardorderconfirmzhifubao_amount'"), R.id.tv_nocardorderconfirmzhifubao_amount, "field 'tv_nocardorderconfirmzhifubao_amount'");
        // The image is looked up once as a plain View because it serves both the field and the
        // listener, so its description names both the field and the method.
        View view = (View) finder.findRequiredView(source, R.id.iv_nocardorderconfirmzhifubao_qrcode, "field 'iv_nocardorderconfirmzhifubao_qrcode' and method 'longClickEvent'");
        target.iv_nocardorderconfirmzhifubao_qrcode = (ImageView) finder.castView(view, R.id.iv_nocardorderconfirmzhifubao_qrcode, "field 'iv_nocardorderconfirmzhifubao_qrcode'");
        unbinder.view = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View clickedView) {
                // The listener returns whatever longClickEvent reports as the consumed flag, and
                // longClickEvent always returns true.
                return target.longClickEvent(clickedView);
            }
        });
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NocardOrderConfirmZhiFuBaoActivity> implements Unbinder {
        View view;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      // Only the target reference is cleared here; the stored view and the long-click listener set
      // in bind are left as they are.
      target = null;
    }
    }
}
