package com.android.lyc.model.bean

/** One entry of a calculated plan (390048/190207): when, which card and binding, how much and what kind. */
class MakingPlansBean {
    var time: String? = null
    var groupNum: Int = 0
    var cardNo: String? = null
    var bindID: String? = null
    var money: Double = 0.0
    var type: String? = null
    var status: String? = null
}
