package com.android.lyc.model.bean

/** A trade or income entry of the revenue and transaction lists (690036, 081428). */
class AppPaymentBean {
    var orderNo: String? = null
    var merchantCnName: String? = null
    var cardNo: String? = null
    var trxAmt: String? = null
    var rate: String? = null
    var tradeTypeName: String? = null
    var statusName: String? = null
    var completeTimeString: String? = null
    var createTime: String? = null
    var money: String? = null
    var type: String? = null
    var remark: String? = null
}
