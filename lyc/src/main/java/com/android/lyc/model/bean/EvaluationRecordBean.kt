package com.android.lyc.model.bean

/** A credit or card-evaluation query made earlier (690017/690020). */
class EvaluationRecordBean {
    var bankAccount: String? = null
    var phone: String? = null
    var createTime: String? = null
    var url: String? = null
    var name: String? = null
}
