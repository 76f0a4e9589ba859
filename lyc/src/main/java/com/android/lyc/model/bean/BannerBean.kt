package com.android.lyc.model.bean

/** A banner or poster (field "57" of 190109): the image and its link. */
class BannerBean {
    var posterUrl: String? = null
    var singleNo: String? = null
    var title: String? = null
    var href: String? = null
    var content: String? = null
}
