/*
 * Shows profit management as two swipeable tabs: profit detail and daily profit summary. onCreate
 * binds the views and builds the pager adapter in initFragments. Only then does it link the
 * TabLayout to the pager, so the tabs are built from the adapter's pages.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.jnlife.R;
import com.payment.ktb.Fragment.FragmentProfitManageProfitDetail;
import com.payment.ktb.Fragment.FragmentProfitManageProfitSum;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.adapter.FragmentAdapterProfitManage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分润管理
 */

public class ProfitManageActivity extends BaseActivity {
    @BindView(R.id.vp_profitmanage)
    ViewPager vp_profitmanage;
    @BindView(R.id.tl_profitmanage)
    TabLayout tl_profitmanage;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profitmanage);
        ButterKnife.bind(this);
        setTitleContent("分润管理");

        //加载内容Fragment
        initFragments();
        // The pager adapter is already set at this point, so linking builds one tab for each
        // fragment.
        tl_profitmanage.setupWithViewPager(vp_profitmanage);

    }

    /**
     * 加载内容Fragment
     */
    private void initFragments(){
        FragmentProfitManageProfitDetail fragmentProfitManageProfitDetail = new FragmentProfitManageProfitDetail();
        FragmentProfitManageProfitSum fragmentProfitManageProfitSum = new FragmentProfitManageProfitSum();

        // The order of this list decides the page order, and the index of each label below matches
        // its fragment.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragmentProfitManageProfitDetail);//分润明细
        fragments.add(fragmentProfitManageProfitSum);//日分润汇总

        String[] stringLabels = {"分润明细","日分润汇总"};

        // The labels go to the adapter in the same order as the fragments, detail first and daily
        // summary second.
        FragmentAdapterProfitManage adapterProfitManage = new FragmentAdapterProfitManage(getSupportFragmentManager(),fragments, Arrays.asList(stringLabels));
        vp_profitmanage.setAdapter(adapterProfitManage);
    }

}
