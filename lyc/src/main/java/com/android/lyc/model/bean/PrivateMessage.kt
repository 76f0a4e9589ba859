package com.android.lyc.model.bean

/** A message's time as the server sends it: a timestamp inside an object. */
class PrivateMessage {
    var createTime: CreateTime? = null

    class CreateTime {
        var time: Long = 0
    }
}
