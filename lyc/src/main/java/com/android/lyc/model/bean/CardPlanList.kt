package com.android.lyc.model.bean

/** One entry of a previewed repayment plan (390048/190207). */
class CardPlanList {
    var cityindustryName: String? = null
    var customizecity: String? = null
    var planTime: String? = null
    var toMoney: String? = null
    var type: String? = null
}
