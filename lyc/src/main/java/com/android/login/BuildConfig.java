package com.android.login;

/** The build's settings (what Gradle would generate, with the app's own field APP_IS_DEBUG). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.android.login";
    public static final String FLAVOR = "jindaihai";
    /** Turns on SDK debug modes and HTTP body logging. */
    public static final boolean APP_IS_DEBUG = false;
}
