package com.android.lyc.model.bean

/** One entry of a running plan (190213): a repayment or consumption with its time and state. */
class PlanDetailListBean {
    var id: String? = null
    var money: String? = null
    var status: String? = null
    var type: String? = null
    var cityIndustry: String? = null
    var customizeCity: String? = null
    var planTime: PlanTimeBean? = null

    class PlanTimeBean {
        var time: Long = 0
    }
}
