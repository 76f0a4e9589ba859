/*
 * Binds the type popup's twelve fields to views in its inflated layout: four rows, four check
 * icons and four labels. It returns an unbinder that clears those fields. No click listeners are
 * set here; the popup attaches them itself, so the row fields must be bound before that happens.
 * unbind may be called once, and a second call throws.
 */
package com.payment.ktb.activity.main4;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class OrderCenterActivity$SimpleCustomPopOrderType$$ViewBinder<T extends OrderCenterActivity.SimpleCustomPopOrderType> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds only the target, because no listeners are registered here that would need
    // removing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Rows numbered 1 to 4 are the four selectable options. Each row's click handler in the popup
    // reads the label and icon that carry the same number.
    view = finder.findRequiredView(source, R.id.rl_ordercenter_type_item1, "field 'rl_ordercenter_type_item1'");
    target.rl_ordercenter_type_item1 = finder.castView(view, R.id.rl_ordercenter_type_item1, "field 'rl_ordercenter_type_item1'");
    view = finder.findRequiredView(source, R.id.rl_ordercenter_type_item2, "field 'rl_ordercenter_type_item2'");
    target.rl_ordercenter_type_item2 = finder.castView(view, R.id.rl_ordercenter_type_item2, "field 'rl_ordercenter_type_item2'");
    view = finder.findRequiredView(source, R.id.rl_ordercenter_type_item3, "field 'rl_ordercenter_type_item3'");
    target.rl_ordercenter_type_item3 = finder.castView(view, R.id.rl_ordercenter_type_item3, "field 'rl_ordercenter_type_item3'");
    view = finder.findRequiredView(source, R.id.rl_ordercenter_type_item4, "field 'rl_ordercenter_type_item4'");
    target.rl_ordercenter_type_item4 = finder.castView(view, R.id.rl_ordercenter_type_item4, "field 'rl_ordercenter_type_item4'");
    // On a tap, the icon numbered like the chosen row is made visible and the other three are
    // hidden, so exactly one icon marks the current choice.
    view = finder.findRequiredView(source, R.id.iv_ordercenter_type_item1, "field 'iv_ordercenter_type_item1'");
    target.iv_ordercenter_type_item1 = finder.castView(view, R.id.iv_ordercenter_type_item1, "field 'iv_ordercenter_type_item1'");
    view = finder.findRequiredView(source, R.id.iv_ordercenter_type_item2, "field 'iv_ordercenter_type_item2'");
    target.iv_ordercenter_type_item2 = finder.castView(view, R.id.iv_ordercenter_type_item2, "field 'iv_ordercenter_type_item2'");
    view = finder.findRequiredView(source, R.id.iv_ordercenter_type_item3, "field 'iv_ordercenter_type_item3'");
    target.iv_ordercenter_type_item3 = finder.castView(view, R.id.iv_ordercenter_type_item3, "field 'iv_ordercenter_type_item3'");
    view = finder.findRequiredView(source, R.id.iv_ordercenter_type_item4, "field 'iv_ordercenter_type_item4'");
    target.iv_ordercenter_type_item4 = finder.castView(view, R.id.iv_ordercenter_type_item4, "field 'iv_ordercenter_type_item4'");
    // The activity copies the chosen label's text into its own type title, so these labels supply
    // what the header shows.
    view = finder.findRequiredView(source, R.id.tv_ordercenter_type_item1, "field 'tv_ordercenter_type_item1'");
    target.tv_ordercenter_type_item1 = finder.castView(view, R.id.tv_ordercenter_type_item1, "field 'tv_ordercenter_type_item1'");
    view = finder.findRequiredView(source, R.id.tv_ordercenter_type_item2, "field 'tv_ordercenter_type_item2'");
    target.tv_ordercenter_type_item2 = finder.castView(view, R.id.tv_ordercenter_type_item2, "field 'tv_ordercenter_type_item2'");
    view = finder.findRequiredView(source, R.id.tv_ordercenter_type_item3, "field 'tv_ordercenter_type_item3'");
    target.tv_ordercenter_type_item3 = finder.castView(view, R.id.tv_ordercenter_type_item3, "field 'tv_ordercenter_type_item3'");
    view = finder.findRequiredView(source, R.id.tv_ordercenter_type_item4, "field 'tv_ordercenter_type_item4'");
    target.tv_ordercenter_type_item4 = finder.castView(view, R.id.tv_ordercenter_type_item4, "field 'tv_ordercenter_type_item4'");
    // The caller must keep this unbinder to release these views later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderCenterActivity.SimpleCustomPopOrderType> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public void unbind() {
      // Guards against a second unbind. target is nulled last, so this check only trips after a
      // full clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing these fields lets the popup drop its view references, while the popup object
      // itself stays held by the activity.
      target.rl_ordercenter_type_item1 = null;
      target.rl_ordercenter_type_item2 = null;
      target.rl_ordercenter_type_item3 = null;
      target.rl_ordercenter_type_item4 = null;
      target.iv_ordercenter_type_item1 = null;
      target.iv_ordercenter_type_item2 = null;
      target.iv_ordercenter_type_item3 = null;
      target.iv_ordercenter_type_item4 = null;
      target.tv_ordercenter_type_item1 = null;
      target.tv_ordercenter_type_item2 = null;
      target.tv_ordercenter_type_item3 = null;
      target.tv_ordercenter_type_item4 = null;

      target = null;
    }
  }
}
