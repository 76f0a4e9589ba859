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
 * Shared by every caller; built on the first denial and reused afterwards.
 */
@SuppressLint("StaticFieldLeak")
var mSnackbar: Snackbar? = null

@SuppressLint("CheckResult")
fun Fragment.requestPermissions(vararg permissions: String) : Boolean{
    var isGranted  = false
    //系统版本低于23时直接视为已授权
    if (Build.VERSION.SDK_INT >= 23) {
        // Emits one boolean, true only if all requested permissions are granted.
        RxPermissions(this)
                .request(*permissions)
                .subscribe { granted ->
                    if (granted) {
                        isGranted = true
                    } else {
                        if (mSnackbar == null) {
                            // Requires the fragment to be attached; a null activity makes this
                            // cast throw.
                            val v = this.activity?.findViewById(android.R.id.content) as ViewGroup
                            mSnackbar = Snackbar.make(v.getChildAt(0), "用户拒绝权限申请权限", Snackbar.LENGTH_LONG)
                            mSnackbar?.setAction("去开启", object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    // Opens this app's system settings page so the user can grant
                                    // permissions by hand.
                                    val localIntent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.parse("package:${activity?.packageName}")
                                    )
                                    startActivity(localIntent)
                                }

                            })
                        }
                        // Avoids re-showing while already visible.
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

@JvmName("requestPermissionsOf") fun requestPermissions(fragment: Fragment, vararg permissions: String) = fragment.requestPermissions(*permissions)
