/*
 * Hosts a tabbed pager of bank-card screens with credit-card and debit-card tabs, titled from the
 * "title" argument. Companion.newInstance must be used to create it, because it stores that
 * argument. Once the enter animation ends, the fragment builds a LoadRootMainFragmentBean holding
 * the two child fragments, their tab titles and the toolbar settings. It then loads a
 * PagerMainFragment built from that bean into fl_container. Swipe-back is disabled both before the
 * view is created and when the pager is loaded.
 */
package com.android.lyc.ui.main.fragment.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.android.login.R;
import com.android.lyc.app.Constants;
import com.android.lyc.base.BaseBackFragment;
import com.android.lyc.model.bean.LoadRootMainFragmentBean;
import com.android.lyc.presenter.main.LoadRootMainPresenter;
import com.android.lyc.ui.main.contract.LoadRootMainContract;
import com.android.lyc.ui.main.fragment.PagerMainFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.BankCardDCMainFragment;
import com.android.lyc.ui.main.fragment.home.intelligentcard.BankCardMainFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;

public final class SmartRepaymentMainFragment extends BaseBackFragment<LoadRootMainPresenter> implements LoadRootMainContract.View {
    public static final SmartRepaymentMainFragment.Companion Companion = new SmartRepaymentMainFragment.Companion(null);

    @Override
    public int getLayoutId() {
        return R.layout.main_activity;
    }

    /**
     * The pager is built only after the enter animation, so its child fragments are not created
     * while the transition runs.
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        LoadRootMainFragmentBean bean = new LoadRootMainFragmentBean();
        Map map = new HashMap();
        List<ISupportFragment> mFragments = new ArrayList<>();
        List<String> mTitles = new ArrayList<>();
        Bundle arguments = getArguments();
        // Missing arguments throw here, so this fragment must come from newInstance.
        if (arguments == null) {
            Intrinsics.throwNpe();
        }
        String title = arguments.getString("title");
        // A missing "title" entry makes this check throw.
        Intrinsics.checkExpressionValueIsNotNull(title, "arguments!!.getString(\"title\")");
        // Tabs pair with titles by index: index 0 is the credit-card screen with the host title,
        // false and "0", and index 1 is the debit-card screen. Changing the order of one list
        // means changing the other.
        mFragments.add(BankCardMainFragment.Companion.newInstance(title, false, "0"));
        mFragments.add(BankCardDCMainFragment.Companion.newInstance());
        mTitles.add("信用卡");
        mTitles.add("储蓄卡");
        bean.setMFragment((List) mFragments);
        bean.setMTitles(mTitles);
        bean.setShowToolBar(true);
        Bundle fmArguments = getArguments();
        if (fmArguments == null) {
            Intrinsics.throwNpe();
        }
        bean.setFmTitle(fmArguments.getString("title"));
        map.put(Constants.INSTANCE.getBUNDLE_MY_PagerMainFragment_Fragments_LoadRootMainFragmentBean(), bean);
        setSwipeBackEnable(false);
        // The bean carries the fragments, titles, toolbar flag and title, and the pager builds its
        // tabs from it.
        loadRootFragment(R.id.fl_container, PagerMainFragment.Companion.newInstance(bean));
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initInject() {
        // Must run before the presenter is used, since dependencies reach this fragment through
        // the fragment component.
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Set before the base class builds the view, so swipe-back is off from the start.
        setNoToSwipeBack(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the title under "title", which onEnterAnimationEnd reads twice and requires to be
         * present.
         */
        public final SmartRepaymentMainFragment newInstance(String title) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            SmartRepaymentMainFragment fragment = new SmartRepaymentMainFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
