/*
 * Pairs an empty bank card View with its Presenter; both only extend the base view and presenter
 * types.
 */
package com.android.lyc.ui.main.contract;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;

public interface BankCardContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<BankCardContract.View> {

    }
}
