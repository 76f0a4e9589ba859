/*
 * Hosts a pager screen: a LoadRootMainFragmentBean passed as an argument is read in onViewCreated
 * and handed to PagerMainFragment, which is loaded into fl_container once the enter animation
 * ends. Fragment results delivered to this host are rebroadcast on EventBus as
 * ChoiceAreaFragmentEvent.
 */
package com.android.lyc.ui.main.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import org.greenrobot.eventbus.EventBus
import com.android.login.R
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.LoadRootMainFragmentBean
import com.android.lyc.model.event.ChoiceAreaFragmentEvent
import com.android.lyc.presenter.main.LoadRootMainPresenter
import com.android.lyc.ui.main.contract.LoadRootMainContract

class LoadRootMainFragment : BaseBackFragment<LoadRootMainPresenter>(), LoadRootMainContract.View {
    private var fmBean: LoadRootMainFragmentBean? = null

    override fun getLayoutId(): Int = R.layout.main_load_root_main_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar()
        // Arguments must exist and hold the bean under this key, as newInstance sets up. Otherwise
        // the !! or the cast throws.
        fmBean = arguments!!.getParcelable<Parcelable>(Constants.BUNDLE_MY_PagerMainFragment_Fragments_LoadRootMainFragmentBean) as LoadRootMainFragmentBean
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        // Relies on fmBean having been set in onViewCreated; a null fmBean throws here.
        loadRootFragment(R.id.fl_container, PagerMainFragment.newInstance(fmBean!!))
    }

    override fun initEventAndData() {
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Results are not handled here. requestCode and data are reposted so any subscriber to
        // ChoiceAreaFragmentEvent receives them.
        EventBus.getDefault().post(ChoiceAreaFragmentEvent(requestCode, data))
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    companion object {
        fun newInstance(body: LoadRootMainFragmentBean): LoadRootMainFragment {
            val loadRootMainFragment = LoadRootMainFragment()
            val bundle = Bundle()
            // The same key onViewCreated reads back.
            bundle.putParcelable(Constants.BUNDLE_MY_PagerMainFragment_Fragments_LoadRootMainFragmentBean, body)
            loadRootMainFragment.arguments = bundle
            return loadRootMainFragment
        }
    }

}
