/*
 * Shows three guide images in a swipeable ViewPager: onCreate inflates the layout, binds vp_guide,
 * then builds the image list and hands it to GuidePagerAdapter.
 */
package com.payment.ktb.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.jnlife.R;
import com.payment.ktb.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Onboarding screen showing the guide images in a ViewPager.
 */
public class GuideActivity extends BaseActivity {


    @BindView(R.id.vp_guide)
    ViewPager vp_guide;

    //引导页适配器
    private GuidePagerAdapter pagerAdapter;

    //页面图片
    private List<Drawable> drawables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binding must follow setContentView so vp_guide is found, and must precede initPages,
        // which calls setAdapter on it.
        ButterKnife.bind(this);
        initPages();
    }


    /**
     * Pages appear in the order added: userguide1, userguide2, userguide3.
     */
    private void initPages() {
        drawables = new ArrayList<>();
        drawables.add(getResources().getDrawable(R.mipmap.userguide1));
        drawables.add(getResources().getDrawable(R.mipmap.userguide2));
        drawables.add(getResources().getDrawable(R.mipmap.userguide3));
        // context was set by BaseActivity.onCreate through super.onCreate, so it is non-null here.
        pagerAdapter = new GuidePagerAdapter(drawables,context);
        vp_guide.setAdapter(pagerAdapter);

    }


}
