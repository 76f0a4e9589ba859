/*
 * Binds a ProfitManageActivity to its layout. It looks up the ViewPager and the TabLayout by id
 * and casts each one to its field's type. There are no listeners, so the unbinder keeps only the
 * target and unbind clears that reference.
 */
package com.payment.ktb.activity.main4;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class ProfitManageActivity$$ViewBinder<T extends ProfitManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A required lookup fails if the id is missing from the layout.
    target.vp_profitmanage = finder.castView(finder.findRequiredView(source, R.id.vp_profitmanage, "field 'vp_profitmanage'"), R.id.vp_profitmanage, "field 'vp_profitmanage'");
    target.tl_profitmanage = finder.castView(finder.findRequiredView(source, R.id.tl_profitmanage, "field 'tl_profitmanage'"), R.id.tl_profitmanage, "field 'tl_profitmanage'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProfitManageActivity> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      target = null;
    }
  }
}
