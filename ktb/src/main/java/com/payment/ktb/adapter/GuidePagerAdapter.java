/*
 * Supplies one full-size ImageView per drawable to a ViewPager, creating and removing pages on
 * demand. Only the last page gets a click listener, which starts MainActivity and finishes the
 * hosting activity.
 */
package com.payment.ktb.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.payment.ktb.activity.MainActivity;

import java.util.List;

/** The guide's pages, one image each; tapping the last page opens MainActivity and ends the guide. */
public class GuidePagerAdapter extends PagerAdapter {
    private final List<Drawable> drawables;
    /**
     * Must be an Activity, because the last page's click handler casts it in order to finish it.
     */
    private final Context context;

    public GuidePagerAdapter(List<Drawable> drawables, Context context) {
        this.drawables = drawables;
        this.context = context;
    }

    @Override
    public int getCount() {
        return drawables.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so matching by identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_XY);
        page.setImageDrawable(drawables.get(position));
        // With three drawables, only position 2 is clickable; an empty list gives no pages and no
        // listener.
        if (position == drawables.size() - 1) {
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, MainActivity.class));
                    ((Activity) context).finish();
                }
            });
        }
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view here balances the addView in instantiateItem.
        container.removeView((View) object);
    }
}
