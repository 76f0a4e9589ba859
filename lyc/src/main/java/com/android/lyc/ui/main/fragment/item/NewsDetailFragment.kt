/*
 * Shows one news item on its own screen. newInstance packs the title, the content and an HTML flag
 * into the arguments bundle. onViewCreated puts the title on the toolbar, and initEventAndData
 * writes the content into tvContent, parsing it as HTML only when the flag is set.
 */
package com.android.lyc.ui.main.fragment.item

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView

import com.android.login.R
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.presenter.main.LoadRootMainPresenter
import com.android.lyc.ui.main.contract.LoadRootMainContract

class NewsDetailFragment : BaseBackFragment<LoadRootMainPresenter>(), LoadRootMainContract.View {
    override fun getLayoutId(): Int {
        return R.layout.news_detail_framgnet
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title argument is required: both non-null assertions throw if the fragment was
        // created without newInstance or without a title.
        setCustomToolBar(title = arguments!!.getString(Constants.BUNDLE_NewsDetailFragment_Title)!!, isCanNotifyImmersionBar = true)
    }

    override fun initEventAndData() {
        val string = arguments!!.getString(Constants.BUNDLE_NewsDetailFragment_Content)
        // getBoolean returns false when the key is absent, so a missing flag means plain text.
        val h5 = arguments!!.getBoolean(Constants.BUNDLE_NewsDetailFragment_IsH5)
        if (h5) {
            // The two-argument fromHtml and FROM_HTML_MODE_COMPACT exist from API 24, so older
            // releases fall back to the one-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                requireView().findViewById<TextView>(R.id.tvContent).text = Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT)
            } else {
                requireView().findViewById<TextView>(R.id.tvContent).text = Html.fromHtml(string)
            }
        } else {
            // In the non-HTML branch the string is shown as is, so any markup appears literally.
            requireView().findViewById<TextView>(R.id.tvContent).text = string
        }


    }


    override fun initInject() {
        fragmentComponent.inject(this)
    }

    companion object {

        /**
         * isH5 defaults to false, so callers must opt in to HTML rendering.
         */
        fun newInstance(title: String, content: String, isH5: Boolean = false): NewsDetailFragment {
            val args = Bundle()
            val fragment = NewsDetailFragment()
            args.putString(Constants.BUNDLE_NewsDetailFragment_Title, title)
            args.putString(Constants.BUNDLE_NewsDetailFragment_Content, content)
            args.putBoolean(Constants.BUNDLE_NewsDetailFragment_IsH5, isH5)
            fragment.setArguments(args)
            return fragment
        }
    }


}
