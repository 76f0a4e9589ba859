package com.android.lyc.model.bean

/** A news item of the news list (700004). */
class News {
    var content: String? = null
    var createTime: PrivateMessage.CreateTime? = null
    var image: String? = null
    var title: String? = null
    var url: String? = null
}
