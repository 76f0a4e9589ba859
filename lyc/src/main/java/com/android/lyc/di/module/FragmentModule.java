/*
 * Wraps a Fragment and supplies its host Activity under @FragmentScope. provideActivity reads
 * getActivity at call time, so it has to be called while the fragment is attached to an activity.
 */
package com.android.lyc.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.di.scope.FragmentScope;

public final class FragmentModule {

    private final Fragment fragment;


    public FragmentModule(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment,  "fragment");
        this.fragment = fragment;
    }

    @FragmentScope
    public final Activity provideActivity() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity == null) {
            // A detached fragment has no activity, so this throws a NullPointerException instead
            // of returning null.
            Intrinsics.throwNpe();
        }

        return (Activity)activity;
    }
}
