package com.android.lyc.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A thread pool of the given type, for background work such as saving images. */
class RxThreadPoolTool(type: Type, corePoolSize: Int) {
    enum class Type { FixedThread, CachedThread, SingleThread }

    private val exec: ExecutorService = when (type) {
        Type.FixedThread -> Executors.newFixedThreadPool(corePoolSize)
        Type.CachedThread -> Executors.newCachedThreadPool()
        Type.SingleThread -> Executors.newSingleThreadExecutor()
    }

    fun execute(command: () -> Unit) = exec.execute(command)
}
