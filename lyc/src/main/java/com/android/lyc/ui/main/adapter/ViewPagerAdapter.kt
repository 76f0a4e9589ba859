/*
 * Pages for a ViewPager, one per entry in mImages, each built from the member_upgrade_recycler
 * layout. Each page shows an image, a level name and info text. The image source type depends on
 * the app channel.
 */
package com.android.lyc.ui.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.android.login.R
import com.android.lyc.app.App
import com.android.lyc.component.ImageLoader
import com.android.lyc.util.ResourceUtil

class ViewPagerAdapter(private val mContext: Context, private val mImages: List<Any>, private val mInfo: Array<String>) : PagerAdapter() {
    override fun getCount(): Int {
        return mImages.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The page key is the view itself, returned by instantiateItem and removed in destroyItem.
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ResourceUtil.getView(R.layout.member_upgrade_recycler)
        // On the "jindaihai" channel, mImages must hold Int resource ids. Otherwise they must be
        // String sources passed to ImageLoader. The wrong type throws ClassCastException.
        if (App.appChannel == "jindaihai") {
            val mImage = mImages[position] as Int
            val imageView = view.findViewById<ImageView>(R.id.ivMember)
            imageView.setImageResource(mImage!!)
        } else {
            val mImage = mImages[position] as String
            val imageView = view.findViewById<ImageView>(R.id.ivMember)
            ImageLoader.loadBanner(mContext, mImage, imageView)
        }

        val memberName = view.findViewById<TextView>(R.id.tvMemberName)
        // Levels are 1-based, so page 0 asks App.getLevelName for "1".
        val level = (position + 1).toString()
        memberName.text = App.getLevelName(level)
        val memberFeatures = view.findViewById<TextView>(com.norlarix.jnlife.R.id.tvMemberInfo)
        // mInfo needs at least getCount() entries, or this index throws.
        memberFeatures.text = mInfo[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

}
