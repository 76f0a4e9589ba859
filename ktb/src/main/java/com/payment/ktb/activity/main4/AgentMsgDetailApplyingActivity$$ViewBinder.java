/*
 * Binds the two required text views of AgentMsgDetailApplyingActivity from its layout into the
 * activity's fields, and returns an InnerUnbinder that clears those fields again when the activity
 * no longer needs them.
 */
package com.payment.ktb.activity.main4;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class AgentMsgDetailApplyingActivity$$ViewBinder<T extends AgentMsgDetailApplyingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the inflated
    // layout, so a layout lacking either view stops binding here.
    view = finder.findRequiredView(source, R.id.tv_agentmsgdetailapplying_phone, "field 'tv_agentmsgdetailapplying_phone'");
    target.tv_agentmsgdetailapplying_phone = finder.castView(view, R.id.tv_agentmsgdetailapplying_phone, "field 'tv_agentmsgdetailapplying_phone'");
    view = finder.findRequiredView(source, R.id.tv_agentmsgdetailapplying_name, "field 'tv_agentmsgdetailapplying_name'");
    target.tv_agentmsgdetailapplying_name = finder.castView(view, R.id.tv_agentmsgdetailapplying_name, "field 'tv_agentmsgdetailapplying_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AgentMsgDetailApplyingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      // target doubles as the already-unbound flag: it is nulled at the end of this method, so a
      // second unbind call throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_agentmsgdetailapplying_phone = null;
      target.tv_agentmsgdetailapplying_name = null;

      target = null;
    }
  }
}
