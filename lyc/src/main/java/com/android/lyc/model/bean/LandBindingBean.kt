package com.android.lyc.model.bean

/** A channel's binding of a card (field "36" of the binding queries): its state "开通" when open. */
class LandBindingBean {
    var name: String? = null
    var status: String? = null
    var category: String? = null
    var type: String? = null
    var kstatus: String? = null
    var seocd: String? = null
}
