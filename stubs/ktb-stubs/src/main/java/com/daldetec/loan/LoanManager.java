// Stand-in for the loan SDK's LoanManager (com.daldetec.loan; the SDK is not served by a registry).
// The loan service it opens is not rebuilt: it keeps the application context, and the schedule
// page opens ProgressActivity.
package com.daldetec.loan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daldetec.loan.v3.ui.ProgressActivity;
import com.daldetec.maf.utils.PreferenceUtils;

public class LoanManager {
    private static final LoanManager INSTANCE = new LoanManager();
    private Context application;

    public static LoanManager getInstance() {
        return INSTANCE;
    }

    public void initApplication(Context application) {
        this.application = application.getApplicationContext();
    }

    public void initLaunch(Activity activity) {
        initApplication(activity);
    }

    public void initLaunch(Activity activity, String token) {
        initApplication(activity);
    }

    public void onLaunchCreate(Activity activity) {
        initApplication(activity);
    }

    public void onLaunchResume(Activity activity) {
        initApplication(activity);
    }

    public void logout(Context context) {
        PreferenceUtils.putString(context, "userid", "");
    }

    public void openLoanSchedulePage(Context context) {
        context.startActivity(new Intent(context, ProgressActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
