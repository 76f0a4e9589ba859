/*
 * Turns a list of ads into an endless ViewPager strip. The page count is Integer.MAX_VALUE
 * whenever there is at least one ad, and each position is folded back onto the list with a modulo.
 * Each page loads its picture with Picasso. A tap opens ShowH5WithTitleActivity with the ad's link
 * in the "url" extra.
 */
package com.payment.ktb.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.payment.ktb.activity.ShowH5WithTitleActivity;
import com.payment.ktb.model.AdvertisementEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The services tab's banner: the ads repeat without end (page i shows ad i % size); tapping an ad
 * with a link opens it.
 */
public class Main3BannerPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<AdvertisementEntity> advertisements;

    public Main3BannerPagerAdapter(Context context, List<AdvertisementEntity> advertisements) {
        this.context = context;
        this.advertisements = advertisements;
    }

    @Override
    public int getCount() {
        // Returning 0 for an empty list means instantiateItem is never asked for a page, which
        // keeps the modulo below from dividing by zero.
        return advertisements.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 ads, position 7 shows ad 7 % 3 = 1 and position 9 shows ad 0.
        final AdvertisementEntity ad = advertisements.get(position % advertisements.size());
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_XY);
        // With no picture URL the page stays a blank ImageView but is still clickable.
        if (!TextUtils.isEmpty(ad.getAreaPic())) {
            Picasso.with(context).load(ad.getAreaPic()).into(page);
        }
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ads with an empty or null link ignore taps.
                if (!TextUtils.isEmpty(ad.getAreaHref())) {
                    Intent intent = new Intent(context, ShowH5WithTitleActivity.class);
                    intent.putExtra("url", ad.getAreaHref());
                    context.startActivity(intent);
                }
            }
        });
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
