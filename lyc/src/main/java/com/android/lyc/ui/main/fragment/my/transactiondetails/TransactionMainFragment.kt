/*
 * Sets up a transaction-details screen whose body is a tabbed pager with three pages.
 * onViewCreated builds the pages and their titles and stores them in the shared `bean` field.
 * onEnterAnimationEnd then hands that bean to PagerMainFragment inside `fl_container`, so the bean
 * has to be filled before the enter animation ends.
 */
package com.android.lyc.ui.main.fragment.my.transactiondetails

import android.os.Bundle
import android.view.View
import com.android.login.R
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.LoadRootMainFragmentBean
import com.android.lyc.presenter.main.LoadRootMainPresenter
import com.android.lyc.ui.main.contract.LoadRootMainContract
import com.android.lyc.ui.main.fragment.PagerMainFragment
import androidx.fragment.app.Fragment

class TransactionMainFragment : BaseBackFragment<LoadRootMainPresenter>(), LoadRootMainContract.View {
    /**
     * Filled in onViewCreated and read in onEnterAnimationEnd. Both callbacks share this one
     * instance.
     */
    val bean = LoadRootMainFragmentBean()
    companion object {
        fun newInstance(): TransactionMainFragment {
            val fragment = TransactionMainFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.transaction_main_fragment
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(title = "交易明细", isBack = true)
        val hashMap = HashMap<String, LoadRootMainFragmentBean>()
        val mFragments = ArrayList<Fragment>()
        val mTitles = ArrayList<String>()
        // The three pages are separate TransactionDetailsFragment instances. Each is matched to
        // the title at the same index in mTitles, so both lists must keep the same order and
        // length.
        mFragments.add(TransactionDetailsFragment.newInstance())

        mFragments.add(TransactionDetailsFragment.newInstance())
        mFragments.add(TransactionDetailsFragment.newInstance())



        mTitles.add("代还")
        mTitles.add("支付宝/微信")
        mTitles.add("快捷")

        bean.mFragment = mFragments
        bean.mTitles = mTitles
        // This screen already shows its own toolbar from setCustomToolBar, so the bean's toolbar
        // flag is turned off.
        bean.isShowToolBar = false
        bean.fmTitle = "交易明细"
        hashMap[Constants.BUNDLE_MY_PagerMainFragment_Fragments_LoadRootMainFragmentBean] = bean

    }

    override fun initEventAndData() {

    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // Passes the bean filled in onViewCreated.
        loadRootFragment(R.id.fl_container, PagerMainFragment.newInstance(bean))
    }

}
