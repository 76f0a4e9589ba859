/*
 * Pairs a channel-bank lookup, which takes two strings rather than a request map, with a View
 * callback that takes a list of strings.
 */
package com.android.lyc.ui.main.contract;

import com.android.lyc.base.BasePresenter;
import com.android.lyc.base.BaseView;

import java.util.List;

public interface WebviewContract {
    interface View extends BaseView {
        void channelBankSuccess(List<String> mLinkedList);
    }

    interface Presenter extends BasePresenter<View> {
        void channelBank(String value, String virtualPayType);
    }
}
