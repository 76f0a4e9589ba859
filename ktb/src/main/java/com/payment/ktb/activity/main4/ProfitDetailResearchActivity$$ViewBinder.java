/*
 * Binds a ProfitDetailResearchActivity to its layout. It looks up the count and amount text views
 * and the pull-to-refresh list by id and casts each one to its field's type. No click listeners
 * are set, so the unbinder keeps only the target and unbind clears that reference.
 */
package com.payment.ktb.activity.main4;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norlarix.jnlife.R;

public class ProfitDetailResearchActivity$$ViewBinder<T extends ProfitDetailResearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A required lookup fails if the id is missing from the layout, and castView converts the view
    // to the TextView field type.
    target.tv_profitdetailresearch_count = finder.castView(finder.findRequiredView(source, R.id.tv_profitdetailresearch_count, "field 'tv_profitdetailresearch_count'"), R.id.tv_profitdetailresearch_count, "field 'tv_profitdetailresearch_count'");
    target.tv_profitdetailresearch_amount = finder.castView(finder.findRequiredView(source, R.id.tv_profitdetailresearch_amount, "field 'tv_profitdetailresearch_amount'"), R.id.tv_profitdetailresearch_amount, "field 'tv_profitdetailresearch_amount'");
    // The list field is a PullToRefreshListView, and the activity's paging depends on it.
    target.prlv_profitdetailresearch = finder.castView(finder.findRequiredView(source, R.id.prlv_profitdetailresearch, "field 'prlv_profitdetailresearch'"), R.id.prlv_profitdetailresearch, "field 'prlv_profitdetailresearch'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProfitDetailResearchActivity> implements Unbinder {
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
