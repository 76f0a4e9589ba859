/*
 * Hosts a Tencent X5 WebView that shows either a remote page or a raw HTML string passed in
 * through newInstance arguments, with an optional toolbar and, for two specific titles, a share
 * button. Arguments are read in onViewCreated, but the WebView is only configured and loaded after
 * the enter animation ends, through initListener and initWebView. The share button opens a
 * BottomDialog whose buttons initView binds to JShare targets, using a ShareParams built on first
 * use. File-upload requests from the page are kept in one of two callback fields, answered in
 * onActivityResult, then cleared. Back navigation walks WebView history before popping the
 * fragment.
 */
package com.android.lyc.ui.main.fragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface

import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.qqmodel.QZone
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments

import com.android.login.R
import me.shaohui.bottomdialog.BottomDialog
import com.android.lyc.app.App
import com.android.lyc.app.Configuration
import com.android.lyc.app.Constants
import com.android.lyc.base.BaseBackFragment
import com.android.lyc.presenter.main.MainPresenter
import com.android.lyc.ui.main.contract.MainContract
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.checkApkIsExist
import com.android.lyc.util.saveBitmapToSDCard
import com.android.lyc.util.toastyShortW
import com.android.lyc.util.toLogE
import com.android.lyc.util.isHttpUrl
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.android.synthetic.main.main_webview_fragment.*
import kotlinx.android.synthetic.main.dialog_share_layout.view.*

class WebviewFragment : BaseBackFragment<MainPresenter>(), MainContract.View {

    // Created anew on every share click; initView's buttons dismiss it only while it is still
    // added.
    var mBottomDialog: BottomDialog? = null
    private var mSettings: WebSettings? = null
    // One-shot flag: onPageStarted sets it when it reloads the content, and the next
    // doUpdateVisitedHistory clears the back stack and resets it.
    internal var needClearHistory = false
    private var isReload = false
    private var isNoToolbar = false
    internal var mTitle: String? = null
    internal var mWebViewUrl: String? = null
    // Holds the single-Uri callback from openFileChooser, while mUploadCallbackAboveL holds the
    // array callback from onShowFileChooser; each is nulled after it is answered.
    private var mUploadMessage: ValueCallback<Uri>? = null
    private var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null
    // Built once on the first initView call and reused; url, title and text are overwritten on
    // every call.
    private var mShareParams: ShareParams? = null

    override fun getLayoutId(): Int {
        return R.layout.main_webview_fragment
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomToolBar(isShowTitle = true)
        // newInstance always supplies these arguments, and initWebView asserts that mWebViewUrl is
        // non-null, so the fragment is expected to be created through it.
        arguments?.let {
            mWebViewUrl = it.getString(WEBVIEW_URL_KEY)
            isNoToolbar = it.getBoolean(IS_NO_TOOLBAR, false)
            mTitle = it.getString(TITLE_KEY)
            if (isNoToolbar) {
                toolbarLayout.visibility = View.GONE
            }
            val tvTitle = mTvTitle
            tvTitle.text = mTitle
            // The share icon appears only when the toolbar is visible and the title matches one of
            // the two listed strings exactly.
            mTitle?.run {
                if (toolbarLayout.visibility != View.GONE) {
                    mTvTitle.text = mTitle
                    when (this) {
                        "商学院详情", "资讯干货详情" -> {
                            ivRight.visibility = View.VISIBLE
                            ivRight.setImageDrawable(ResourceUtil.getDrawable(R.drawable.ic_share))
                            ivRight.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    mBottomDialog = BottomDialog()
                                    mBottomDialog!!
                                            .setFragmentManager(fragmentManager)
                                            .setViewListener(object : BottomDialog.ViewListener {
                                                override fun bindView(view: View) {
                                                    // Share buttons are bound only for http(s) URLs; for
                                                    // inline HTML the dialog opens with no click
                                                    // handlers. newInstance always stores SHARE_TEXT,
                                                    // defaulting to an empty string, so the assertion
                                                    // holds for fragments made there.
                                                    if (mWebViewUrl!!.isHttpUrl())
                                                        initView(view, mWebViewUrl!!, arguments!!.getString(SHARE_TEXT)!!)
                                                }
                                            })
                                            .setLayoutRes(R.layout.dialog_share_layout)
                                            .setTag("BottomDialog")
                                            .show()
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    // Wires the four share targets in the dialog layout. Each one checks that the client app's
    // package is installed before calling JShareInterface.share, otherwise shows a warning toast,
    // and in both cases closes the dialog. The params are filled after the listeners are set,
    // which works because they are only read on click.
    fun initView(view: View, url: String, shareText: String) {
        view.mWechat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if ((mActivity as Context).checkApkIsExist("com.tencent.mm")) {
                    JShareInterface.share(Wechat.Name, mShareParams, mPlatActionListener)
                } else {
                    (mActivity as Context).toastyShortW("本机未安装微信应用")
                }
                if (mBottomDialog!!.isAdded)
                    mBottomDialog!!.dismiss()
            }
        })
        view.mWeixinCircle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if ((mActivity as Context).checkApkIsExist("com.tencent.mm")) {
                    JShareInterface.share(WechatMoments.Name, mShareParams, mPlatActionListener)
                } else {
                    (mActivity as Context).toastyShortW("本机未安装微信应用")
                }
                if (mBottomDialog!!.isAdded)
                    mBottomDialog!!.dismiss()
            }
        })
        view.mQQCircle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if ((mActivity as Context).checkApkIsExist("com.tencent.mobileqq")) {
                    JShareInterface.share(QQ.Name, mShareParams, mPlatActionListener)
                } else {
                    (mActivity as Context).toastyShortW("本机未安装QQ应用")
                }
                if (mBottomDialog!!.isAdded)
                    mBottomDialog!!.dismiss()
            }
        })
        view.mQQSpaceCircle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if ((mActivity as Context).checkApkIsExist("com.tencent.mobileqq")) {
                    JShareInterface.share(QZone.Name, mShareParams, mPlatActionListener)
                } else {
                    (mActivity as Context).toastyShortW("本机未安装QQ应用")
                }
                if (mBottomDialog!!.isAdded)
                    mBottomDialog!!.dismiss()
            }
        })

        if (mShareParams == null) {
            mShareParams = ShareParams()
            mShareParams!!.shareType = 3
            // The icon is looked up by the channel-specific name App.appChannel + "_icon",
            // decoded, and also written to storage, so the share SDK gets both image data and a
            // file path.
            val imageId = ResourceUtil.getIdentifier(App.appChannel + "_icon", "drawable")
            var b = BitmapFactory.decodeResource(resources, imageId)
            mShareParams!!.setImageData(b)
            mShareParams!!.setImagePath(b.saveBitmapToSDCard(Constants.APP_ICON))
        }
        mShareParams!!.url = url
        // The title joins the fixed prefix, the app name, mTitle and the suffix in that order; a
        // null mTitle is inserted as the text "null".
        mShareParams!!.title = "来自".plus("${ResourceUtil.getString(R.string.app_name)}").plus("$mTitle").plus("分享")
        // Keeps share text to at most 40 characters: a 39-character text passes unchanged, while a
        // 50-character text becomes its first 37 characters plus "...", 40 in total.
        var text = if (shareText.length < 40) {
            shareText
        } else {
            "${shareText.substring(0, 37)}..."
        }
        mShareParams!!.text = text
    }

    // Reloads once when isReload has been set, then resets the flag so later visibility changes do
    // not reload again.
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (isReload) {
            mWebview?.reload()
            isReload = false
        }
    }

    // Setting listeners and loading the page here, rather than in onViewCreated, delays the
    // WebView's first load until the transition animation has finished.
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        initListener()
    }


    override fun initEventAndData() {

    }

    private fun initListener() {
        mBtnReturn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The return button steps back through page history first and pops the fragment
                // only when there is none; hiding mBtnRight matches onBackPressedSupport.
                if (mWebview.canGoBack()) {
                    mBtnRight.visibility = View.GONE
                    mWebview.goBack()
                } else {
                    pop()
                }
            }
        })
        mBtnClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Hides the keyboard before popping so it does not stay open over the previous
                // screen.
                hideSoftInput()
                pop()
            }
        })
        initWebView()
    }

    /**
     * 使用WebView加载HTML文件
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // mSettings and webSettings refer to the same settings object, so the two are used
        // interchangeably below. JavaScript and DOM storage are on, and file access from the page
        // and from file URLs is off.
        val webSettings = mWebview.settings
        mSettings = webSettings
        mSettings!!.javaScriptEnabled = true//javascript
        mSettings!!.javaScriptCanOpenWindowsAutomatically = true//javascript
        mSettings!!.domStorageEnabled = true//DOM Storage
        mSettings!!.allowFileAccess = false
        mSettings!!.setAllowFileAccessFromFileURLs(false)//file协议
        mSettings!!.setAllowUniversalAccessFromFileURLs(false)
        mSettings!!.setSavePassword(false)
        webSettings.loadWithOverviewMode = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN//适应手机屏幕
        mSettings!!.setSupportZoom(false)//不支持缩放
        mSettings!!.setBuiltInZoomControls(false)//不显示放大缩小按钮
        mSettings!!.displayZoomControls = false
        mSettings!!.loadsImagesAutomatically = true//自动加载图片
        mSettings!!.defaultTextEncodingName = "utf-8"
        mSettings!!.pluginState = WebSettings.PluginState.ON//Flash
        mSettings!!.useWideViewPort = true
        mWebview.setHorizontalScrollBarEnabled(false)//水平不显示滚动条
        mWebview.setVerticalScrollBarEnabled(false)//垂直不显示滚动条
        /**
         * JavaScript调Android代码
         */
        mWebview.addJavascriptInterface(AndroidJavascriptInterface(), "AndroidAndIOStoJs")
        // Pages reach AndroidJavascriptInterface as the global object AndroidAndIOStoJs,
        // registered just above. Both URL-override callbacks below defer to the default behaviour.
        mWebview.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webView: WebView?, s: String?): Boolean {
                return super.shouldOverrideUrlLoading(webView, s)
            }

            override fun shouldOverrideUrlLoading(webView: WebView, webResourceRequest: WebResourceRequest): Boolean {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest)
            }

            // The handler is cancelled for any certificate error, so such a page never loads and
            // the user is never offered a choice to proceed.
            override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler, sslError: SslError?) {
                // 证书校验失败时不继续加载
                sslErrorHandler.cancel()
            }

            // Runs after each navigation is recorded. When needClearHistory is set, it clears the
            // history once, so goBack cannot return to the aborted load.
            override fun doUpdateVisitedHistory(webView: WebView?, s: String?, b: Boolean) {
                super.doUpdateVisitedHistory(webView, s, b)
                if (needClearHistory) {
                    needClearHistory = false
                    webView?.clearHistory()
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (!checkUrl(Configuration.url)) {
                    needClearHistory = true
                    view?.stopLoading()
                    if (mWebViewUrl!!.isHttpUrl()) {
                        view?.loadUrl(mWebViewUrl)//加载Url
                    } else {
                        view?.loadDataWithBaseURL(null, mWebViewUrl, "text/html", "utf-8", null)//加载Html内容
                    }
                }
            }
        })

        mWebview.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (view != null) {
                    // Progress runs from 0 to 100. At 50 the loading dialog is shown, and from 80
                    // on it is dismissed, so it disappears before the page fully finishes.
                    if (newProgress >= 80) {
                        dismissLoadingDialog()
                    } else {
                        showLoadingDialog("网页加载中...")
                    }
                }
            }

            override fun onReceivedTitle(view: WebView?, newTitle: String?) {
                super.onReceivedTitle(view, newTitle)
                // An explicit mTitle always wins. Without one, a page title is shown only when it
                // is shorter than 8 characters: a 5-character title replaces the text, while a
                // 12-character title leaves it unchanged.
                if (mTitle != null && mTvTitle != null) {
                    mTvTitle.text = mTitle
                } else if (newTitle != null && newTitle!!.length < 8 && mTvTitle != null) {
                    mTvTitle.text = if (mTitle.isNullOrEmpty()) newTitle else mTitle
                }
            }

            // Legacy chooser entry point; it stores the single-Uri callback and opens the same
            // image picker as onShowFileChooser.
            override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
                mUploadMessage = uploadMsg
                openImageChooserActivity()
            }

            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
                                           fileChooserParams: FileChooserParams): Boolean {
                mUploadCallbackAboveL = filePathCallback
                openImageChooserActivity()
                // Returning true tells the WebView that the callback was taken and will be
                // answered later, in onActivityResultAboveL.
                return true
            }

        })
        mWebViewUrl?.run {
            toLogE(this, "WebView")
        }

        // A string that is not an http URL is treated as HTML markup and rendered with a null base
        // URL in UTF-8.
        if (mWebViewUrl!!.isHttpUrl()) {
            mWebview.loadUrl(mWebViewUrl)
        } else {
            mWebview.loadDataWithBaseURL(null, mWebViewUrl, "text/html", "utf-8", null)
        }

    }

    // Requests any openable image; the chooser result comes back to onActivityResult under
    // FILECHOOSER_RESULTCODE.
    private fun openImageChooserActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILECHOOSER_RESULTCODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // Results for this request code are ignored when no page is waiting for a file. The
            // computed result is used only for the single-Uri callback, because the array path
            // re-reads the intent itself. A cancelled pick delivers null, and the callback is
            // cleared either way.
            if (null == mUploadMessage && null == mUploadCallbackAboveL)
                return
            var result: Uri? = null
            if (intent != null && resultCode == Activity.RESULT_OK)
                result = intent.data
            if (null != mUploadCallbackAboveL) {
                //5.0以上
                onActivityResultAboveL(requestCode, resultCode, intent)
            } else if (null != mUploadMessage) {
                //5.0以下
                mUploadMessage?.onReceiveValue(result)
                mUploadMessage = null
            }
        }
    }

    // Builds the Uri array for onShowFileChooser. On RESULT_OK every clipData item is collected,
    // so three picked images give three Uris, and a non-null dataString then replaces that array
    // with its single parsed Uri. Any other result code delivers null. The callback is always
    // answered and nulled so the page can make another request.
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null)
            return
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    results = Array(clipData.itemCount) { Uri.EMPTY }
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        results[i] = item.uri
                    }
                }
                if (dataString != null)
                    results = arrayOf(Uri.parse(dataString))
            }
        }
        mUploadCallbackAboveL?.onReceiveValue(results)
        mUploadCallbackAboveL = null
    }

    private fun checkUrl(url: String): Boolean {
        return url.startsWith("http://") || url.startsWith("https://")
    }

    /**
     * JavaScript调Android代码
     * 供JS调用的方法需要声明@JavascriptInterface
     */
    inner class AndroidJavascriptInterface {
        /**
         * Android WebView runs bridge methods off the main thread, so pop() is posted to the
         * activity's UI thread.
         */
        @JavascriptInterface
        fun exitWebview() {//关闭当前页面
            mActivity.runOnUiThread {
                pop()
            }
        }
    }

    // Blanks the page and history, detaches the WebView from its parent and destroys it, all
    // before the fragment's own teardown.
    override fun onDestroy() {
        val webview = mWebview
        if (webview != null) {
            webview!!.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webview!!.clearHistory()

            (webview!!.parent as? ViewGroup)?.removeView(webview!!)
            webview!!.destroy()
        }
        super.onDestroy()
    }

    // Consumes the press only when the page has history and this fragment is the top one.
    // Otherwise it returns false and leaves the press to the default handling.
    override fun onBackPressedSupport(): Boolean {
        return if (mWebview != null) {
            val fragment = findFragment(WebviewFragment::class.java)
            val topFragment = topFragment
            if (mWebview.canGoBack() && fragment == topFragment) {
                mBtnRight.visibility = View.GONE
                mWebview.goBack()

                true
            } else {
                false
            }

        } else {
            false
        }
    }

    companion object {

        private val WEBVIEW_URL_KEY = "WebViewUrl"
        private val TITLE_KEY = "Title"
        private val IS_NO_TOOLBAR = "isNoToolbar"
        private val SHARE_TEXT = "ShareText"
        /**
         * Request code passed to startActivityForResult and matched in onActivityResult.
         */
        private val FILECHOOSER_RESULTCODE = 512

        /**
         * Packs all four values into the fragment's arguments; shareText defaults to an empty
         * string, so SHARE_TEXT is always present.
         */
        fun newInstance(mWebViewUrl: String, mTitle: String, isNoToolbar: Boolean, shareText: String = ""): WebviewFragment {

            val args = Bundle()
            val fragment = WebviewFragment()
            args.putString(WEBVIEW_URL_KEY, mWebViewUrl)
            args.putBoolean(IS_NO_TOOLBAR, isNoToolbar)
            args.putString(TITLE_KEY, mTitle)
            args.putString(SHARE_TEXT, shareText)
            fragment.arguments = args
            return fragment
        }
    }

}
