/*
 * Shows one announcement passed in through the fragment arguments: its date, the fixed title
 * "系统公告" and its content in a scrolling TextView. newInstance stores the caller's HashMap in a
 * Bundle under a fixed key, and initEventAndData reads it back with that same key. The map must
 * hold an AnnouncementBean under "AnnouncementBean", as AnnouncementFragment supplies.
 */
package com.android.lyc.ui.main.fragment.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.android.login.R
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.model.bean.AnnouncementBean
import com.android.lyc.model.bean.BannerBean
import com.android.lyc.model.bean.EvaluationRecordBean
import com.android.lyc.presenter.main.HomePresenter
import com.android.lyc.ui.main.contract.HomeContract
import java.util.HashMap

/**
 * 公告item界面
 */
class AnnouncementItemFragment : BaseBackFragment<HomePresenter>(), HomeContract.View {

    override fun responseBannerAndAnnouncement(
        mBannerList: MutableList<BannerBean>,
        mAnnouncementList: MutableList<AnnouncementBean>
    ) {
        TODO("not implemented")
    }

    override fun getLoanAndCardUrlSuccess(url: String, type: String?) {
        TODO("not implemented")
    }

    override fun getEvaluationRecordResponse(mData: MutableList<EvaluationRecordBean>) {
        TODO("not implemented")
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.announcement_item_fragment
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(
            title = "系统信息提示",
            noElevation = true
        )
    }

    @SuppressLint("SetTextI18n")
    override fun initEventAndData() {
        // arguments!! throws if the fragment was built without newInstance. The casts throw if the
        // map is missing or lacks an AnnouncementBean under that key.
        val b =
            arguments!!.getSerializable("BUNDLE_AnnouncementItemFragment_HashMap") as HashMap<String, Any>
        val mAnnouncementBean = b["AnnouncementBean"] as AnnouncementBean
        requireView().findViewById<TextView>(R.id.tvMessageDate).text =
            mAnnouncementBean.updateDateStr
        requireView().findViewById<TextView>(R.id.tvMessageTitle).text = "系统公告"
        val tvMessageContent: TextView =
            requireView().findViewById(R.id.tvMessageContent)
        // Without a movement method, a plain TextView does not scroll, so long content would be
        // cut off at the view's height.
        tvMessageContent.movementMethod = ScrollingMovementMethod.getInstance()
        tvMessageContent.text = mAnnouncementBean.content
    }

    companion object {

        /**
         * The whole map is stored in the Bundle by putSerializable under the key read in
         * initEventAndData. Callers must use this factory for the arguments to be present.
         */
        fun newInstance(body: HashMap<String, Any>): AnnouncementItemFragment {
            val fragment = AnnouncementItemFragment()
            val bundle = Bundle()
            bundle.putSerializable("BUNDLE_AnnouncementItemFragment_HashMap", body)
            fragment.arguments = bundle
            return fragment
        }

    }
}
