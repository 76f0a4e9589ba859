package com.android.lyc.model.bean

/** A plan's calculation (390048/190207): amounts, fee and its entries. */
class MakingPlansBean {
    var money: String? = null
    var fee: String? = null
    var startTime: String? = null
    var endTime: String? = null
}
