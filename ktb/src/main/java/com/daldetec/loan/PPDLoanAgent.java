/*
 * Lazily created singleton front end for the loan SDK. Lifecycle and page calls are forwarded to
 * the LoanManager singleton, user details go to static UserInfoManager methods, and initConfig
 * writes straight into the static Config fields. The agent keeps no state of its own besides its
 * instance. Config.appId stays null until initConfig runs, and the polling request reads it, so
 * initConfig has to run before polling starts.
 */
package com.daldetec.loan;

import android.app.Activity;
import android.content.Context;

import com.daldetec.loan.ESB.UserInfoManager;

/**
 * 贷款SDK的Agent。通过这个单例的agent启动SDK
 * 
 */
public class PPDLoanAgent {
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check also sees the fully
     * constructed object.
     */
    private static volatile PPDLoanAgent sInstance;

    /**
     * 为了保证不被多次创建，将构造方法设置为private的。
     */
    private PPDLoanAgent() {
    }

    /**
     * 获得此类的实例
     * 
     * @return 此类中的唯一实例
     */
    public static PPDLoanAgent getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer one from each creating an agent.
        if (sInstance == null) {
            synchronized (PPDLoanAgent.class) {
                if (sInstance == null) {
                    sInstance = new PPDLoanAgent();
                }
            }
        }
        return sInstance;
    }
    public void initLaunch(Activity activity){
        LoanManager.getInstance().initLaunch(activity);
    }
    /**
     * SDK启动入口
     */
    public void initLaunch(Activity activity,String token) {
        LoanManager.getInstance().initLaunch(activity, token);
    }

    /**
     * 在application初始化的时候调用
     */
    public void initApplication(Context application) {
        LoanManager.getInstance().initApplication(application);
    }

    //初始化参数 appId,appKey,appSecret
    public void initConfig(String appId, String appKey, String appSecret){
        // Each call replaces all three values, nulls included, and nothing is validated.
        Config.appId = appId;
        Config.appKey = appKey;
        Config.appSecret = appSecret;
    };

    /**
     * SDK所在主tab调用，显示主tab时调用
     */
    public void onLaunchCreate(Activity activity) {
        LoanManager.getInstance().onLaunchCreate(activity);
    }

    /**
     * SDK所在主tab调用，主tab重新获取焦点时调用
     */
    public void onLaunchResume(Activity activity) {
        LoanManager.getInstance().onLaunchResume(activity);
    }

    /**
     * 删除该用户登录保存的用户信息
     */
    public void logout(Context context) {
        LoanManager.getInstance().logout(context);
    }

    /* 用户信息 */
    /**
     * 设置用户ID和用户名信息
     */
    public void setUserIDInfo(Context context, String userId, String userName) {
        UserInfoManager.setUserIdInfo(context, userId, userName);
    }

    /**
     * 设置用户Email
     */
    public void setUserEmail(Context context, String email) {
        UserInfoManager.setUserEmail(context, email);
    }

    /**
     * 设置用户照片url
     */
    public void setUserPhotoUrls(Context context, String userPhotoUrl, String userPhotoUrl2) {
        UserInfoManager.setUserPhotoUrls(context, userPhotoUrl, userPhotoUrl2);
    }

    /**
     * 打开贷款进度页面
     * @param context：上下文对象
     */
    public void openLoanSchedulePage(Context context){
        LoanManager.getInstance().openLoanSchedulePage(context);
    }

}
