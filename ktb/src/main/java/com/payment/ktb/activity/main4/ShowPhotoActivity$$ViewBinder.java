/*
 * Lets the photo screen use its image view through a field on the activity, and makes a tap on
 * that view call clickEvent through a debouncing listener. The same view is both field and click
 * target, so it is found once, cast to ImageView, and also kept on the unbinder. unbind clears
 * only the target reference.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class ShowPhotoActivity$$ViewBinder<T extends ShowPhotoActivity> implements ViewBinder<T> {
    protected static class InnerUnbinder<T extends ShowPhotoActivity> implements Unbinder {
        private T target;
        View pictureView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

    @Override
    public void unbind() {
      target = null;
    }
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> inner = createUnbinder(target);
        // The description names both the field and the method, so a missing view reports both uses
        // in one error.
        View view = finder.findRequiredView(source, R.id.iv_showphoto_picture, "field 'iv_showphoto_picture' and method 'clickEvent'");
        target.iv_showphoto_picture = (ImageView) finder.castView(view, R.id.iv_showphoto_picture, "field 'iv_showphoto_picture'");
        inner.pictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvent(v);
            }
        });
        return inner;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
