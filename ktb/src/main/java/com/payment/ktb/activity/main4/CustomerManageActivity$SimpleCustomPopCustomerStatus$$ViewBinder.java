/*
 * Binds the twelve views of the customer-status popup's layout to the popup's fields: a
 * RelativeLayout, an ImageView and a TextView for each of four rows. bind finds each view by id in
 * source, casts it and assigns it, then returns an InnerUnbinder that sets every one of those
 * fields back to null. No click listeners are attached here; the popup installs its own in
 * setUiBeforShow, and unbind leaves those in place. Because setUiBeforShow reads these fields,
 * binding has to happen on the inflated popup layout first.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

/**
 * Bound against the popup's nested type; the field names assigned here must stay in step with
 * those declared in SimpleCustomPopCustomerStatus.
 */
public class CustomerManageActivity$SimpleCustomPopCustomerStatus$$ViewBinder<T extends CustomerManageActivity.SimpleCustomPopCustomerStatus> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups, although nothing is recorded on it during bind because none of
    // these views gets a listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Rows, then icons, then labels are bound; a missing id or a view of the wrong type fails at
    // the first offending line, reporting the quoted field name.
    target.rl_customermanage_status_item1 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_customermanage_status_item1, "field 'rl_customermanage_status_item1'"), R.id.rl_customermanage_status_item1, "field 'rl_customermanage_status_item1'");
    target.rl_customermanage_status_item2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_customermanage_status_item2, "field 'rl_customermanage_status_item2'"), R.id.rl_customermanage_status_item2, "field 'rl_customermanage_status_item2'");
    target.rl_customermanage_status_item3 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_customermanage_status_item3, "field 'rl_customermanage_status_item3'"), R.id.rl_customermanage_status_item3, "field 'rl_customermanage_status_item3'");
    target.rl_customermanage_status_item4 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_customermanage_status_item4, "field 'rl_customermanage_status_item4'"), R.id.rl_customermanage_status_item4, "field 'rl_customermanage_status_item4'");
    target.iv_customermanage_status_item1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_customermanage_status_item1, "field 'iv_customermanage_status_item1'"), R.id.iv_customermanage_status_item1, "field 'iv_customermanage_status_item1'");
    target.iv_customermanage_status_item2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_customermanage_status_item2, "field 'iv_customermanage_status_item2'"), R.id.iv_customermanage_status_item2, "field 'iv_customermanage_status_item2'");
    target.iv_customermanage_status_item3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_customermanage_status_item3, "field 'iv_customermanage_status_item3'"), R.id.iv_customermanage_status_item3, "field 'iv_customermanage_status_item3'");
    target.iv_customermanage_status_item4 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_customermanage_status_item4, "field 'iv_customermanage_status_item4'"), R.id.iv_customermanage_status_item4, "field 'iv_customermanage_status_item4'");
    target.tv_customermanage_status_item1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customermanage_status_item1, "field 'tv_customermanage_status_item1'"), R.id.tv_customermanage_status_item1, "field 'tv_customermanage_status_item1'");
    target.tv_customermanage_status_item2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customermanage_status_item2, "field 'tv_customermanage_status_item2'"), R.id.tv_customermanage_status_item2, "field 'tv_customermanage_status_item2'");
    target.tv_customermanage_status_item3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customermanage_status_item3, "field 'tv_customermanage_status_item3'"), R.id.tv_customermanage_status_item3, "field 'tv_customermanage_status_item3'");
    target.tv_customermanage_status_item4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customermanage_status_item4, "field 'tv_customermanage_status_item4'"), R.id.tv_customermanage_status_item4, "field 'tv_customermanage_status_item4'");
    // The unbinder needs only the target, since there are no listener views to detach.
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the popup so unbind can reach its twelve fields.
   */
  protected static class InnerUnbinder<T extends CustomerManageActivity.SimpleCustomPopCustomerStatus> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Only the field references are cleared; the row click listeners set by the popup itself
      // remain on the views.
      target.rl_customermanage_status_item1 = null;
      target.rl_customermanage_status_item2 = null;
      target.rl_customermanage_status_item3 = null;
      target.rl_customermanage_status_item4 = null;
      target.iv_customermanage_status_item1 = null;
      target.iv_customermanage_status_item2 = null;
      target.iv_customermanage_status_item3 = null;
      target.iv_customermanage_status_item4 = null;
      target.tv_customermanage_status_item1 = null;
      target.tv_customermanage_status_item2 = null;
      target.tv_customermanage_status_item3 = null;
      target.tv_customermanage_status_item4 = null;
    }
  }
}
