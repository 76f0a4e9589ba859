/*
 * Binds each title/content pair into a user_info_detail_recycler row and, on every bind, passes
 * the row's mainLayout to setButtonRadius with white for both colour arguments.
 */
package com.android.lyc.ui.main.fragment.my

import com.android.login.R
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.setButtonRadius
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UserInfoDetailAdapter(data: List<UserInfoDetailAdapterBean>) : BaseQuickAdapter<UserInfoDetailAdapter.UserInfoDetailAdapterBean, BaseViewHolder>(R.layout.user_info_detail_recycler, data) {

    override fun convert(helper: BaseViewHolder, item: UserInfoDetailAdapterBean) {
        helper.setText(com.norlarix.jnlife.R.id.tvTitle, item.title)
                .setText(com.norlarix.jnlife.R.id.tvContent, item.content)

        setButtonRadius(helper.getView(com.norlarix.jnlife.R.id.mainLayout), 0, 25, ResourceUtil.getColor(R.color.white), ResourceUtil.getColor(R.color.white))
    }

    /**
     * Immutable display pair; the adapter reads only title and content.
     */
    class UserInfoDetailAdapterBean constructor(val title: String, val content: String)

}
