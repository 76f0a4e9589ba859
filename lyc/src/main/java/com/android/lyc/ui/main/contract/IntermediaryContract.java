/*
 * Pairs an intermediary View with its Presenter; neither adds methods to the base types.
 */
package com.android.lyc.ui.main.contract;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;

public interface IntermediaryContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<IntermediaryContract.View> {

    }
}
