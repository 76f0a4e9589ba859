package com.android.login;

/** The build's settings (what Gradle would generate, with the app's own field APP_IS_DEBUG). */
public final class BuildConfig {
    /** Turns on SDK debug modes and HTTP body logging. */
    public static final boolean APP_IS_DEBUG = false;
}
