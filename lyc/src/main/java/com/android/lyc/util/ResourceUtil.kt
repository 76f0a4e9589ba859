package com.android.lyc.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.android.lyc.app.App

/** The application's resources, reached without a context. */
object ResourceUtil {
    fun getResources(): Resources? = App.instance.resources

    /** The colour [id] names; 0 (no colour, as ForgetPasswordFragment's toolbar gives) is transparent. */
    fun getColor(id: Int): Int = if (id == 0) 0 else ContextCompat.getColor(App.instance, id)

    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(App.instance, id)

    fun getString(id: Int): String = App.instance.getString(id)

    /** The id of the resource named [name] of [type] ("drawable" …) in the app package, 0 if none. */
    fun getIdentifier(name: String, type: String): Int = App.instance.resources.getIdentifier(name, type, App.instance.packageName)

    fun getDisplayMetrics(): DisplayMetrics = App.instance.resources.displayMetrics

    fun getView(layoutId: Int): View = LayoutInflater.from(App.instance).inflate(layoutId, null)
}
