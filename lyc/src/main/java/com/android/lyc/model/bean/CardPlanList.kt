package com.android.lyc.model.bean

import java.math.BigDecimal

/** One entry of a plan as it is submitted (field "57" carries the list's text) and previewed. */
data class CardPlanList(
    var planTime: String? = null,
    var groupNum: String? = null,
    var fromCard: String? = null,
    var toCard: String? = null,
    var fromBindId: String? = null,
    var toBindId: String? = null,
    var fromMoney: BigDecimal? = null,
    var toMoney: BigDecimal? = null,
    var payFee: BigDecimal? = null,
    var type: String? = null,
    var status: String? = null,
    var cityindustryName: String? = null,
    var cityindustry: String? = null,
    var customizecity: String? = null,
    var provinceId: String? = null,
    var cityId: String? = null
)
