/*
 * Binds each ShareFriendCircleBean into a post-style row with a fixed avatar, a formatted creation
 * time, the post text and two styled buttons. The post's comma-separated picPaths become a nested
 * grid whose cells are filled by ShareManyImg, which loads each path through
 * ImageLoader.loadBanner. Clicks on the two buttons are not handled here; they are registered as
 * child clicks, which reach whatever child-click listener the owner of this adapter sets.
 */
package com.android.lyc.ui.main.fragment.share

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.login.R
import com.android.lyc.component.ImageLoader
import com.android.lyc.model.bean.ShareFriendCircleBean
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.setButtonRadius
import com.android.lyc.util.stampToDate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ShareFriendCircleAdapter(layoutId: Int, data: MutableList<ShareFriendCircleBean>) : BaseQuickAdapter<ShareFriendCircleBean, BaseViewHolder>(layoutId, data) {
    class ShareManyImg(data: List<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.share_many_img_recycler_item, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            ImageLoader.loadBanner(mContext,item,helper.getView<ImageView>(com.norlarix.jnlife.R.id.ivImage))
        }
    }

    override fun convert(helper: BaseViewHolder, item: ShareFriendCircleBean) {
        helper.getView<ImageView>(R.id.ivUserImg).setImageDrawable(ResourceUtil.getDrawable(R.drawable.jindaihai_icon))
        // createTime and its time are forced with !!, so a post without them throws while binding.
        helper.setText(R.id.tvDate,stampToDate(item.createTime!!.time!!,"MM月dd日 HH:mm")).setText(com.norlarix.jnlife.R.id.tvTitle,item.context)
        val rvNine = helper.getView<RecyclerView>(R.id.ivPhoto)
        // For example "a.jpg,b.jpg" gives two paths; an empty string still gives one empty entry,
        // so the grid gets one column.
        val picPaths = item.picPaths!!.split(",")
        val img = ShareManyImg(picPaths)
        // One image gets one column and two get two; three or more use three, so five images lay
        // out as a row of 3 and a row of 2.
        var spanCount = 3
        when (picPaths.size) {
            1 -> {
                spanCount = 1
            }
            2 -> {
                spanCount = 2
            }
        }
        // A new layout manager and adapter are set on every bind because recycled rows are reused
        // for posts with different image counts.
        rvNine.layoutManager = GridLayoutManager(mContext, spanCount)
        rvNine.adapter = img
        helper.getView<View>(R.id.savePicture).setButtonRadius(0, 55, ResourceUtil.getColor(R.color.bg_main_colors), ResourceUtil.getColor(R.color.bg_main_colors))
        helper.getView<View>(R.id.copy).setButtonRadius(0, 55, ResourceUtil.getColor(R.color.bg_main_colors), ResourceUtil.getColor(R.color.bg_main_colors))
        helper.addOnClickListener(R.id.savePicture)
        helper.addOnClickListener(R.id.copy)


    }
}
