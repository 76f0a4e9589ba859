/*
 * Dagger factory for the qualified Retrofit binding. get() takes one Retrofit builder and one
 * OkHttpClient from their providers, in that order, and passes both to provideDiYiRetrofit. The
 * client provider may in turn run the full setup in HttpModule.provideClient.
 */
package com.android.lyc.di.module;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class HttpModule_ProvideDiYiRetrofit$app_jindaihaiReleaseFactory implements Factory<Retrofit> {

    private final HttpModule module;
    private final Provider<Retrofit.Builder> builderProvider;
    private final Provider<OkHttpClient> clientProvider;

    public HttpModule_ProvideDiYiRetrofit$app_jindaihaiReleaseFactory(HttpModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        Retrofit result = module.provideDiYiRetrofit$app_jindaihaiRelease(builderProvider.get(), clientProvider.get());
        // A null from the module method becomes a NullPointerException here instead of reaching
        // the code that injected the Retrofit.
        if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static Factory<Retrofit> create(HttpModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        return new HttpModule_ProvideDiYiRetrofit$app_jindaihaiReleaseFactory(module, builderProvider, clientProvider);
    }
}
