/*
 * Dagger factory for the OkHttpClient binding. Each get() asks builderProvider for an OkHttp
 * builder and hands it to HttpModule.provideClient, so each call repeats the whole client setup
 * unless something above this factory caches the result. create() wires the module and provider
 * together.
 */
package com.android.lyc.di.module;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class HttpModule_ProvideClient$app_jindaihaiReleaseFactory implements Factory<OkHttpClient> {

    private final HttpModule module;
    private final Provider<OkHttpClient.Builder> builderProvider;

    public HttpModule_ProvideClient$app_jindaihaiReleaseFactory(HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public OkHttpClient get() {
        OkHttpClient result = module.provideClient$app_jindaihaiRelease(builderProvider.get());
        if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static Factory<OkHttpClient> create(HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new HttpModule_ProvideClient$app_jindaihaiReleaseFactory(module, builderProvider);
    }
}
