/*
 * Binds ActiveMsgActivity's single pull-to-refresh list field by id and fails at bind time if the
 * layout lacks it. The returned unbinder holds only the target.
 */
package com.payment.ktb.activity.main1;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class ActiveMsgActivity$$ViewBinder<T extends ActiveMsgActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.prlv_activemsg = finder.castView(finder.findRequiredView(source, R.id.prlv_activemsg, "field 'prlv_activemsg'"), R.id.prlv_activemsg, "field 'prlv_activemsg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ActiveMsgActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Nothing else is released here, so the list field keeps its view.
      target = null;
    }


  }
}
