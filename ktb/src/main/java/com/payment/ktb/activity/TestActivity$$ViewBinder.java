/*
 * Looks up TestActivity's grid view by id, failing if the layout lacks it, and assigns it to the
 * activity's field. The returned unbinder holds only the activity and drops that reference on
 * unbind.
 */
package com.payment.ktb.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T activity, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(activity);
    activity.gv_test = finder.castView(finder.findRequiredView(source, R.id.gv_test, "field 'gv_test'"), R.id.gv_test, "field 'gv_test'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T activity) {
    return new InnerUnbinder<>(activity);
  }

  protected static class InnerUnbinder<T extends TestActivity> implements Unbinder {
    private T activity;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public void unbind() {
      // The grid field on the activity keeps its view after this.
      activity = null;
    }
  }
}
