/*
 * Keeps a nullable view and a lifecycle owner for subclasses: attachView sets the view, onDestroy
 * drops it, and bindLifecycle turns the owner into an AutoDispose converter for their Rx streams.
 */
package com.android.lyc.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.android.lyc.util.RxLifecycleUtils
import com.google.gson.Gson
import com.uber.autodispose.AutoDisposeConverter

open class RxPresenter<T : BaseView> : BasePresenter<T> {

    var mView: T? = null
    private var lifecycleOwner:LifecycleOwner ?= null
    val mMainGson: Gson by lazy {
        Gson()
    }


    /**
     * Throws NullPointerException unless setLifecycleOwner ran first; this method's own T shadows
     * the class's view type and is the stream's element type.
     */
    protected fun <T : Any> bindLifecycle(): AutoDisposeConverter<T> {
        if(lifecycleOwner ==null){
            throw NullPointerException("lifecycleOwner == null")
        }
        return RxLifecycleUtils.bindLifecycle(lifecycleOwner!!)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }
    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        mView = null
    }

    override fun onLifecycleChanged(owner: LifecycleOwner, event: Lifecycle.Event) {

    }

    override fun attachView(view: T) {
        mView = view
    }
}
