/*
 * Dagger factory that builds a RetrofitHelper from an API provider and a RealmHelper provider.
 */
package com.android.lyc.model.http;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.android.lyc.model.db.RealmHelper;
import com.android.lyc.model.http.api.ElnoLorApi;

/**
 * 网络请求的工厂类
 */
public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
    private final Provider<ElnoLorApi> elnoLorProvider;
    private final Provider<RealmHelper> mRealmHelperProvider;

    public RetrofitHelper_Factory(Provider<ElnoLorApi> elnoLorProvider, Provider<RealmHelper> mRealmHelperProvider) {
        this.elnoLorProvider = elnoLorProvider;
        this.mRealmHelperProvider = mRealmHelperProvider;
    }

    @Override
    public RetrofitHelper get() {
        // Each call asks both providers again, ElnoLorApi first, so every get() creates a new
        // RetrofitHelper; whether the two parts are shared depends on the providers.
        return new RetrofitHelper(this.elnoLorProvider.get(), this.mRealmHelperProvider.get());
    }

    /**
     * Returns a new factory on each call, unlike the enum-based Realm factory.
     */
    public static Factory<RetrofitHelper> create(Provider<ElnoLorApi> elnoLorProvider, Provider<RealmHelper> mRealmHelperProvider) {
        return new RetrofitHelper_Factory(elnoLorProvider, mRealmHelperProvider);
    }
}
