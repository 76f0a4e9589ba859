/*
 * Base activity that inflates the subclass layout, looks up optional toolbar, title and status-bar
 * views by fixed ids, registers with AppManager and then calls initEventAndData. setCustomToolBar
 * styles the toolbar and configures the status bar through ImmersionBar. onDestroy unregisters the
 * activity and destroys its ImmersionBar. getResources resets the configuration on each call.
 */
package com.android.lyc.base

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import com.android.login.R
import com.android.lyc.app.AppManager
import com.android.lyc.util.ResourceUtil
import com.gyf.barlibrary.ImmersionBar
import me.yokeyword.fragmentation.SupportActivity

abstract class SimpleActivity : SupportActivity() {
    lateinit var mContext:Activity

    protected var mToolbar: Toolbar? =null

    private var mToolbarTitle: TextView? = null

    protected var topStatusBarView: View? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayout())
        // findViewById returns null when the layout lacks an id, leaving that field null so
        // setCustomToolBar skips it.
        mToolbar = findViewById(R.id.mToolBar)
        mToolbarTitle =   findViewById(R.id.mToolbarTitle)
        topStatusBarView = findViewById(R.id.topStatusBarView)
        // mContext is set before the onViewCreated hook so the hook can use it; initEventAndData
        // runs last, after lookups and registration.
        mContext = this
        onViewCreated()
        AppManager.getInstance().addActivity(this)

        initEventAndData()

    }
    open protected fun onViewCreated() {

    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getInstance().removeActivity(this)
        ImmersionBar.with(this).destroy()
    }

    /**
     * 设置状态栏
     */
    protected fun setCustomToolBar(@ColorRes toolbarColor: Int = R.color.bg_toolBar_color,
                                   @DrawableRes toolbarDrawable: Int = R.drawable.float_button_black,
                                   toolbarTitle: String = "",@ColorRes titleColor:Int = R.color.bg_toolBar_title_color,useTitleBar:Boolean = false,bar: ImmersionBar? =null) {

        // The built-in title is cleared so only mToolbarTitle shows text; the navigation icon
        // finishes the activity, and a drawable id of 0 removes the icon.
        mToolbar?.let {
            it.title = ""
            it.setBackgroundColor(ResourceUtil.getColor(toolbarColor))
            setSupportActionBar(it)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            it.navigationIcon = if (toolbarDrawable == 0) null else ResourceUtil.getDrawable(toolbarDrawable)
            it.setNavigationOnClickListener { finish() }
        }
        mToolbarTitle?.let {
            it.text = toolbarTitle
            it.setTextColor(ResourceUtil.getColor(titleColor))
        }
        // useTitleBar hands topStatusBarView to ImmersionBar.titleBar; otherwise a caller's bar is
        // initialised as given, or a default is built with a fixed colour and pan keyboard mode,
        // keyboard handling only when a toolbar exists.
        if(useTitleBar){
            ImmersionBar.with(this).titleBar(topStatusBarView).init()
        }else{
            bar?.let {
                it.init()
            } ?: ImmersionBar.with(this).fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
            .statusBarColor(R.color.bg_statusBar_colors)
                .keyboardEnable(mToolbar != null)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init()
        }

    }

    /**
     * 每次获取时把配置重置为默认值
     *
     * @return Resources
     */
    override fun getResources(): Resources? {
        // Applying a fresh setToDefaults configuration means values such as font scale fall back
        // to defaults on every resource fetch.
        return super.getResources()?.apply {
            val configuration = Configuration()
            configuration.setToDefaults()//这是重置
            updateConfiguration(configuration, displayMetrics)
        }
    }


    protected abstract fun getLayout(): Int

    protected abstract fun initEventAndData()

}
