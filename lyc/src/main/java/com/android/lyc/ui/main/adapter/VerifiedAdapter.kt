/*
 * Binds each VerifiedBean to a row with an image and an optional title. The image comes from a
 * remote URL, a local file path or, with no path, a drawable resource id. The image view gets
 * rounded styling on every bind.
 */
package com.android.lyc.ui.main.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.android.login.R
import com.android.lyc.component.ImageLoader
import com.android.lyc.model.bean.VerifiedBean
import com.android.lyc.util.ResourceUtil
import com.android.lyc.util.getBitmap
import com.android.lyc.util.isHttpUrl
import com.android.lyc.util.setButtonRadius
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.io.IOException

/**
 * 认证的adapter
 */
class VerifiedAdapter(layoutResId: Int, data: List<VerifiedBean>) : BaseQuickAdapter<VerifiedBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: VerifiedBean) {
        val imageView = helper.getView<ImageView>(R.id.iv_verified_img)
        // Http URLs load through ImageLoader without cache. Any other non-empty path is read as a
        // local bitmap, and an IOException clears the view's image.
        if (!TextUtils.isEmpty(item.imgPath)) {
            if (isHttpUrl(item.imgPath!!)) {
                ImageLoader.loadNoCache(mContext, item.imgPath!!, imageView)
            } else {
                try {
                    imageView.setImageBitmap(getBitmap(item.imgPath!!))
                } catch (e: IOException) {
                    e.printStackTrace()
                    imageView.setImageDrawable(null)
                }
            }

        } else {
            // With no imgPath, verifiedImg is used as a drawable resource and must be non-null.
            imageView.setImageDrawable(ResourceUtil.getDrawable(item.verifiedImg!!))
        }
        imageView.setButtonRadius(0, 55, ResourceUtil.getColor(R.color.bg_f0), ResourceUtil.getColor(R.color.bg_f0))

        if (!item.title.isNullOrEmpty()) {
            // An empty or null title skips setText, so the view keeps whatever text it already
            // shows.
            helper.setText(com.norlarix.jnlife.R.id.tvTitle, item.title)
        }

    }
}
