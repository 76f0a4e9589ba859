package com.android.lyc.model.bean

/** An income entry of the revenue lists (690036). */
class AppPaymentBean {
    var createTime: String? = null
    var money: String? = null
    var type: String? = null
    var remark: String? = null
}
