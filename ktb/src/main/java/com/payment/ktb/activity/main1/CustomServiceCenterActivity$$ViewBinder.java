/*
 * Binds CustomServiceCenterActivity's five TextViews through ButterKnife and makes the phone and
 * landline fields clickable, forwarding both taps to the activity's clickEvent. Only those two
 * views are kept on InnerUnbinder, because they alone carry listeners that unbind must remove; the
 * other three are only stored on the activity and later cleared from it.
 */
package com.payment.ktb.activity.main1;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class CustomServiceCenterActivity$$ViewBinder<T extends CustomServiceCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    target.tv_customservicecenter_orgNick = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_customservicecenter_orgNick, "field 'tv_customservicecenter_orgNick'"), R.id.tv_customservicecenter_orgNick, "field 'tv_customservicecenter_orgNick'");

    target.tv_customservicecenter_cshName = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_customservicecenter_cshName, "field 'tv_customservicecenter_cshName'"), R.id.tv_customservicecenter_cshName, "field 'tv_customservicecenter_cshName'");

    // Found once and used both for the field and for the listener; the description names both, so
    // a missing view reports each binding that needed it.
    unbinder.phoneView = finder.findRequiredView(source, R.id.tv_customservicecenter_cshPhone, "field 'tv_customservicecenter_cshPhone' and method 'clickEvent'");
    target.tv_customservicecenter_cshPhone = (TextView) finder.castView(
        unbinder.phoneView, R.id.tv_customservicecenter_cshPhone, "field 'tv_customservicecenter_cshPhone'");
    // clickEvent tells the two fields apart by view id, so both listeners can forward the same
    // view.
    unbinder.phoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });

    unbinder.telView = finder.findRequiredView(source, R.id.tv_customservicecenter_cshTel, "field 'tv_customservicecenter_cshTel' and method 'clickEvent'");
    target.tv_customservicecenter_cshTel = (TextView) finder.castView(
        unbinder.telView, R.id.tv_customservicecenter_cshTel, "field 'tv_customservicecenter_cshTel'");
    unbinder.telView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickEvent(view);
      }
    });

    target.tv_customservicecenter_cshWeixin = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_customservicecenter_cshWeixin, "field 'tv_customservicecenter_cshWeixin'"), R.id.tv_customservicecenter_cshWeixin, "field 'tv_customservicecenter_cshWeixin'");

    // Calling unbind on the result clears all five fields and both listeners.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * phoneView and telView stay set until unbind; target is null once unbind has run.
   */
  protected static class InnerUnbinder<T extends CustomServiceCenterActivity> implements Unbinder {
    private T target;

    View phoneView;

    View telView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws instead of dereferencing the nulled views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_customservicecenter_orgNick = null;

      target.tv_customservicecenter_cshName = null;

      // The listener is removed through the stored view, because the activity field is cleared on
      // the next line.
      phoneView.setOnClickListener(null);
      target.tv_customservicecenter_cshPhone = null;
      phoneView = null;

      telView.setOnClickListener(null);
      target.tv_customservicecenter_cshTel = null;
      telView = null;

      target.tv_customservicecenter_cshWeixin = null;
    }
  }
}
