/*
 * Looks up the web view and the back-button layout of ShowH5WithTitleActivity by id, casts them
 * and stores them in the activity's fields. findRequiredView fails if either view is missing from
 * the layout. The returned unbinder holds only the activity and releases it on unbind.
 */
package com.payment.ktb.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class ShowH5WithTitleActivity$$ViewBinder<T extends ShowH5WithTitleActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T activity, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(activity);
    activity.wv_showh5withtitle = finder.castView(finder.findRequiredView(source, R.id.wv_showh5withtitle, "field 'wv_showh5withtitle'"), R.id.wv_showh5withtitle, "field 'wv_showh5withtitle'");
    activity.ll_title_back = finder.castView(finder.findRequiredView(source, R.id.ll_title_back, "field 'll_title_back'"), R.id.ll_title_back, "field 'll_title_back'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T activity) {
    return new InnerUnbinder<>(activity);
  }

  protected static class InnerUnbinder<T extends ShowH5WithTitleActivity> implements Unbinder {
    private T activity;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public void unbind() {
      // Only the activity reference is cleared; the views already assigned to the activity's
      // fields stay in place.
      activity = null;
    }
  }
}
