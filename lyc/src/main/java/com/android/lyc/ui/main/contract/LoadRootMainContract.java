/*
 * Declares a View and Presenter pair that is empty and built only on the base types.
 */
package com.android.lyc.ui.main.contract;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;

public interface LoadRootMainContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
    }
}
