package com.android.lyc.model.bean

import java.io.Serializable

/** A repayment plan of a card (190212): amount, state and its dates as timestamps. */
class PlanListBean : Serializable {
    var ID: String? = null
    var BANK_ACCOUNT: String? = null
    var BANK_ACCOUNT_NAME: String? = null
    var BANK_NAME: String? = null
    var BILL_DAY: String? = null
    var REPAYMENT_DAY: String? = null
    var SALE_FREE: String? = null
    var STATUS: String? = null
    var PLAN_AMT: Double = 0.0
    var payed: String? = null
    var CREATE_TIME: CREATETIMEBean? = null
    var START_TIME: STARTTIMEBean? = null
    var END_TIME: ENDTIMEBean? = null
    var UPDATE_TIME: CREATETIMEBean? = null

    class CREATETIMEBean : Serializable {
        var time: Long = 0
    }

    class STARTTIMEBean : Serializable {
        var time: Long = 0
    }

    class ENDTIMEBean : Serializable {
        var time: Long = 0
    }
}
