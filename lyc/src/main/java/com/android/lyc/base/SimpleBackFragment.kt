/*
 * Swipe-back base fragment that inflates the subclass layout, finds optional toolbar, title and
 * status-bar views, and wraps the root for swipe-back unless isNoToSwipeBack is set.
 * setCustomToolBar folds its alias parameters into one title, colour, icon and bar, styles the
 * toolbar through the host AppCompatActivity, then sets the status bar and swipe-back flag.
 * initEventAndData runs from onLazyInitView.
 */
package com.android.lyc.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.android.login.R
import com.android.lyc.util.ResourceUtil
import com.gyf.barlibrary.ImmersionBar
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment

abstract class SimpleBackFragment : SwipeBackFragment() {


    lateinit var mActivity: Activity
    protected lateinit var mView: View
    var mContext: Context? = null

    protected var mToolbar: Toolbar? = null

    private var mToolbarTitle: TextView? = null

    protected var topStatusBarView: View? = null

    /**
     * Read only in onCreateView, so it must be set before that runs.
     */
    protected var isNoToSwipeBack = false

    @SuppressLint("MissingSuperCall")
    override fun onAttach(context: Context) {
        // The cast throws ClassCastException if the context is not an Activity; both fields are
        // filled before super.onAttach.
        mActivity = context as Activity
        mContext = context
        super.onAttach(mActivity)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(getLayoutId(), container, false)
        mToolbar = mView.findViewById(R.id.mToolBar)
        mToolbarTitle = mView.findViewById(R.id.mToolbarTitle)
        topStatusBarView = mView.findViewById(R.id.topStatusBarView)
        return if (isNoToSwipeBack) mView else attachToSwipeBack(mView)
    }

    /**
     * 设置状态栏
     */
    protected fun setCustomToolBar(@ColorRes toolbarColor: Int = R.color.bg_toolBar_color,
                                   @DrawableRes toolbarDrawable: Int = R.drawable.float_button_black,
                                   toolbarTitle: String? = "",@ColorRes titleColor:Int = R.color.bg_toolBar_title_color,useTitleBar:Boolean = false,bar: ImmersionBar? =null,swipeBackEnable:Boolean = false,
                                   // the other names that callers give the title, the bar, the title colour and the back icon
                                   title: String? = null, titleString: String? = null, tvTitle: String? = null, toolTitle: String? = null,
                                   toolBarTitle: String? = null, titleId: String? = null, toTitle: String? = null,
                                   immersionBar: ImmersionBar? = null, statusBar: ImmersionBar? = null, titleBar: ImmersionBar? = null,
                                   mImmersionBar: ImmersionBar? = null, barConfig: ImmersionBar? = null, toolbarImmersionBar: ImmersionBar? = null,
                                   @ColorRes colorContentText: Int? = null, @DrawableRes navigationIcon: Int? = null, isShowBackImg: Boolean = true,
                                   // the back icon shows by default; these flags only confirm it
                                   isBack: Boolean = true, isShowBack: Boolean = true, showBack: Boolean = true, isShowBackIcon: Boolean = true, isBackNormal: Boolean = true,
                                   // looks the layouts give themselves
                                   titleRes: Int = 0, isShowTitle: Boolean = true, toolbarCenter: Boolean = true, bindView: Boolean = false, showRightText: Boolean = false,
                                   showRight: Boolean = false, showSearch: Boolean = false, isShowBottomLine: Boolean = false, noElevation: Boolean = false,
                                   isCanNotifyImmersionBar: Boolean = false) {
        // a colour 0 (no resource) comes from a call that meant the defaults: its 0s are the defaults
        val toolbarDrawable = if (!isShowBackImg) 0 else navigationIcon ?: if (toolbarColor == 0 && toolbarDrawable == 0) R.drawable.float_button_black else toolbarDrawable
        // Example: toolbarColor 0 becomes bg_toolBar_color. The drawable above is already
        // resolved: isShowBackImg false gives 0 (no icon), then a non-null navigationIcon wins,
        // and colour and drawable both 0 give float_button_black.
        val toolbarColor = if (toolbarColor == 0) R.color.bg_toolBar_color else toolbarColor
        // The first non-null alias wins in this order, so title beats toolbarTitle; all null
        // yields an empty title.
        val toolbarTitle = title ?: titleString ?: tvTitle ?: toolTitle ?: toolBarTitle ?: titleId ?: toTitle ?: toolbarTitle ?: ""
        // colorContentText overrides titleColor; a titleColor of 0 falls back to the default title
        // colour.
        val titleColor = colorContentText ?: if (titleColor == 0) R.color.bg_toolBar_title_color else titleColor
        // Only the first non-null bar alias is used; all null leads to the default bar built
        // below.
        val bar = bar ?: immersionBar ?: statusBar ?: titleBar ?: mImmersionBar ?: barConfig ?: toolbarImmersionBar

        mToolbar?.let {
            it.title = ""
            it.setBackgroundColor(ResourceUtil.getColor(toolbarColor))
            (activity as AppCompatActivity).apply {
                setSupportActionBar(it)
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setDisplayShowHomeEnabled(true)
            }

            it.navigationIcon = if (toolbarDrawable == 0) null else ResourceUtil.getDrawable(toolbarDrawable)
            // The back icon calls onBackPressed on the host via _mActivity, inherited from the
            // fragmentation base class, rather than finish.
            it.setNavigationOnClickListener { _mActivity.onBackPressed() }
        }
        mToolbarTitle?.let{
            it.text = toolbarTitle
            it.setTextColor(ResourceUtil.getColor(titleColor))
        }
        // Same choice as the activity version, except the default bar also requests dark
        // status-bar font.
        if(useTitleBar){
            ImmersionBar.with(this).titleBar(topStatusBarView).init()
        }else{
            bar?.let {
                it.init()
            } ?: ImmersionBar.with(this).fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
            .statusBarDarkFont(true,0.2f)
            .statusBarColor(R.color.bg_statusBar_colors)
                .keyboardEnable(mToolbar != null)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init()
        }
        // Swipe-back stays off unless the caller passes swipeBackEnable = true, even when
        // onCreateView wrapped the view.
        setSwipeBackEnable(swipeBackEnable)
    }







    /**
     * Looks up R.id.toolbar, a different id from mToolBar, and topStatusBarView, and hands both to
     * ImmersionBar for the host activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<View>(R.id.toolbar)
        ImmersionBar.setTitleBar(mActivity, toolbar)
        val view1 = view.findViewById<View>(R.id.topStatusBarView)
        ImmersionBar.setStatusBarView(mActivity, view1)
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy()
    }


    /**
     * initEventAndData runs at the library's lazy init rather than in onCreateView.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initEventAndData()
    }

    protected abstract fun initEventAndData()

    protected abstract fun getLayoutId(): Int
}
