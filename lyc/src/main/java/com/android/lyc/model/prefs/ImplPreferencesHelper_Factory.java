/*
 * Dagger factory held as a single enum constant; every get() builds a new helper, so no helper
 * instance is shared.
 */
package com.android.lyc.model.prefs;

public enum ImplPreferencesHelper_Factory implements dagger.internal.Factory<ImplPreferencesHelper> {
    INSTANCE;

    @Override
    public ImplPreferencesHelper get() {
        return new ImplPreferencesHelper();
    }

    public static dagger.internal.Factory<ImplPreferencesHelper> create() {
        return INSTANCE;
    }
}
