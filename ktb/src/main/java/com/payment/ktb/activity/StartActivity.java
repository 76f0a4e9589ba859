/*
 * Routes the app launch. On first run, when the stored guide flag is absent or true, it opens
 * GuideActivity and stores false so that later launches open SplashActivity. It also sets the
 * analytics scenario type and notifies the loan agent on create and on resume.
 */
package com.payment.ktb.activity;

import android.os.Bundle;

import com.payment.ktb.constants.Constants;
import com.payment.ktb.utils.SharedPreferencesUtils;
import com.daldetec.loan.PPDLoanAgent;
import com.umeng.analytics.MobclickAgent;

public class StartActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // The default of true makes a fresh install count as a first run.
        boolean guideFlag = SharedPreferencesUtils.getBoolean(Constants.guideActivityName, true);
        //首次使用，要加载GuideActivity
        if (guideFlag) {
            openActivityAndFinish(GuideActivity.class);
            SharedPreferencesUtils.putBoolean(Constants.guideActivityName, false);
        } else {
            //再次使用，直接加载SplashActivity
            openActivityAndFinish(SplashActivity.class);
        }
        PPDLoanAgent.getInstance().onLaunchCreate(this);
    }

    @Override
    protected void onResume(){
        super.onResume();
        PPDLoanAgent.getInstance().onLaunchResume(this);
    }
}
