package com.android.lyc.model.bean

/** An entry of the income and withdrawal details (081427/190120). */
class UserInfoProfitDetailsBean {
    var MONEY_TYPE: String? = null
    var TRX_AMT: String? = null
    var STATUS: String? = null
    var PAYMENT_ORDER_ID: String? = null
    var CREATE_TIME: CreateTimeBean? = null

    class CreateTimeBean {
        var time: Long = 0
    }
}
