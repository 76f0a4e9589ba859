package com.android.lyc.model.bean

/** A lesson of the business school (081432). */
class CollegeOfCommerce {
    var title: String? = null
    var image: String? = null
    var url: String? = null
    var skipUrl: String? = null
    var content: String? = null
}
