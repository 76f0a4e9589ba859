/*
 * Requests Android runtime permissions for a Fragment through RxPermissions. On denial, it shows a
 * Snackbar whose action opens this app's page in system settings. The Snackbar is kept in the
 * top-level mSnackbar, so repeated denials reuse one instance rather than stacking new ones, and
 * its dismissal callback clears the reference. On API levels below 23 no request is made and true
 * is returned. The plain-function wrapper lets callers pass the Fragment as an argument.
 */
package com.android.lyc.util

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Shared by every caller; built on a denial when none is shown, and cleared once dismissed (also
 * when its screen goes), so a later screen builds its own.
 */
@SuppressLint("StaticFieldLeak")
var mSnackbar: Snackbar? = null

@SuppressLint("CheckResult")
fun Fragment.requestPermissions(vararg permissions: String) : Boolean{
    // Returned as it stands when the function ends. It is set to true in the grant branch or on
    // API levels below 23.
    var isGranted  = false
    //系统版本低于23时直接视为已授权
    if (Build.VERSION.SDK_INT >= 23) {
        RxPermissions(this)
                .request(*permissions)
                .subscribe { granted ->
                    if (granted) {
                        isGranted = true
                    } else {
                        // Built only when no Snackbar is held, so the callback and the action are
                        // attached once per instance.
                        if (mSnackbar == null) {
                            // Requires the fragment to be attached; nothing is shown when the
                            // activity is gone.
                            val v = this.activity?.findViewById(android.R.id.content) as? ViewGroup ?: return@subscribe
                            // Anchored to the first child of the activity's content view.
                            mSnackbar = Snackbar.make(v.getChildAt(0), "用户拒绝权限申请权限", Snackbar.LENGTH_LONG)
                            mSnackbar?.addCallback(object : Snackbar.Callback() {
                                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                    // The identity check stops the dismissal of an older Snackbar
                                    // from clearing a newer one stored since.
                                    if (mSnackbar === transientBottomBar) mSnackbar = null
                                }
                            })
                            mSnackbar?.setAction("去开启", object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    // Opens this app's details page in system settings, identified
                                    // by a package: URI.
                                    val localIntent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:${activity?.packageName}")
                                    )
                                    startActivity(localIntent)
                                }

                            })
                        }
                        // Shows the Snackbar only when it is not already visible. When mSnackbar
                        // is null the comparison is false and nothing happens.
                        if (mSnackbar?.isShown == false) {
                            mSnackbar?.show()
                        }

                    }
                }
    } else {
        isGranted = true
    }
    return isGranted
}

/**
 * Named separately because on the JVM it would have the same signature as the extension above.
 */
@JvmName("requestPermissionsOf") fun requestPermissions(fragment: Fragment, vararg permissions: String) = fragment.requestPermissions(*permissions)
