/*
 * Static wrappers pass the given Context, Activity, FragmentActivity or Fragment straight to
 * Glide.with and return its RequestManager. Request lifetimes therefore follow whatever host Glide
 * derives from that argument, and the private constructor keeps the class from being instantiated.
 */
package com.android.lyc.glideokhttp;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** The app's entry to Glide (what Glide's annotation processor would generate, without extensions). */
public final class GlideApp {
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(FragmentActivity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
