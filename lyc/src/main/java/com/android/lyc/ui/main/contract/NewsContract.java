/*
 * Pairs a news View and Presenter that add nothing to the base types.
 */
package com.android.lyc.ui.main.contract;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;

public interface NewsContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<NewsContract.View> {

    }
}
