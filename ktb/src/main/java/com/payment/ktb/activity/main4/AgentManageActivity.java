/*
 * Builds the agent-management screen, whose pager holds two fragments, my info and agent info,
 * with a tab for each. onCreate binds the views, lets setupFragments give the pager its adapter,
 * and then links the tab layout to the pager so the tabs come from the adapter's titles.
 */
package com.payment.ktb.activity.main4;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlarix.jnlife.R;
import com.payment.ktb.Fragment.FragmentAgentManageAgentInfo;
import com.payment.ktb.Fragment.FragmentAgentManageMyInfo;
import com.payment.ktb.activity.BaseActivity;
import com.payment.ktb.adapter.FragmentAdapterAgentManage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 代理管理
 */
public class AgentManageActivity extends BaseActivity{

    @BindView(R.id.vp_agentmanage)
    ViewPager vp_agentmanage;
    @BindView(R.id.tl_agentmanage)
    TabLayout tl_agentmanage;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentmanage);

        // Binding must come before setupFragments, which uses vp_agentmanage.
        ButterKnife.bind(this);
        setTitleContent("代理管理");

        // The adapter is set before the tab layout is linked, so the tabs are built from its
        // titles and pages when setupWithViewPager runs.
        setupFragments();

        // 让tablayout和viewpager相关联
        tl_agentmanage.setupWithViewPager(vp_agentmanage);
    }

    private void setupFragments() {
        // 1.初始化fragment
        FragmentAgentManageMyInfo fragment1 = new FragmentAgentManageMyInfo();
        FragmentAgentManageAgentInfo fragment2 = new FragmentAgentManageAgentInfo();

        // 2.将创建的fragment放入集合
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(fragment1);
        fragments.add(fragment2);

        // Titles match the fragments by position, my info at 0 and agent info at 1, so both lists
        // must keep the same order and length.
        String[] titles = {"我的信息", "代理信息"};

        // 3. 实例化适配器
        FragmentAdapterAgentManage adapter = new FragmentAdapterAgentManage(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        vp_agentmanage.setAdapter(adapter);
    }

}
