/*
 * Dagger factory for Retrofit.Builder. Each get() delegates to the module, which returns an empty
 * builder that createRetrofit later fills with the base URL, client, call adapter and converter.
 */
package com.android.lyc.di.module;

import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitBuilder$app_jindaihaiReleaseFactory implements Factory<Retrofit.Builder> {

    private final HttpModule module;

    public HttpModule_ProvideRetrofitBuilder$app_jindaihaiReleaseFactory(HttpModule module) {
        this.module = module;
    }

    @Override
    public Retrofit.Builder get() {
        // No state is kept here, so two calls give two independent builders.
        Retrofit.Builder result = module.provideRetrofitBuilder$app_jindaihaiRelease();
        if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static Factory<Retrofit.Builder> create(HttpModule module) {
        return new HttpModule_ProvideRetrofitBuilder$app_jindaihaiReleaseFactory(module);
    }
}
