/*
 * Declares the activity-scoped injection surface, marked @ActivityScope. getActivity exposes the
 * scoped Activity, and each inject overload takes one concrete activity type so that activity's
 * dependencies can be supplied.
 */
package com.android.lyc.di.component;

import android.app.Activity;

import com.android.lyc.di.scope.ActivityScope;
import com.android.lyc.ui.login.activity.GestureLockActivity;
import com.android.lyc.ui.login.activity.LoginActivity;
import com.android.lyc.ui.main.activity.JumpActivity;
import com.android.lyc.ui.main.activity.MainActivity;

@ActivityScope
public interface ActivityComponent {

    Activity getActivity();

    /**
     * The overload is picked from the argument's static type at compile time, so each activity
     * must be passed as its own class, and a new activity needs its own line here.
     */
    void inject(LoginActivity activity);
    void inject(JumpActivity activity);
    void inject(GestureLockActivity activity);
    void inject(MainActivity activity);
}
