/*
 * Holds the Activity passed at construction and hands it back from provideActivity, which is
 * marked @ActivityScope to match ActivityComponent.
 */
package com.android.lyc.di.module;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.di.scope.ActivityScope;

public final class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity mActivity) {
        // Fails at construction on a null Activity instead of later, when the Activity is first
        // used.
        Intrinsics.checkNotNullParameter(mActivity,  "mActivity");
        this.mActivity = mActivity;
    }

    @ActivityScope
    public final Activity provideActivity() {
        return this.mActivity;
    }
}
