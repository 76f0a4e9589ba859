/*
 * Dagger factory that resolves ElnoLorApi by handing a Retrofit from retrofitProvider to
 * provideDiYiService, which calls Retrofit.create on the ElnoLorApi interface.
 */
package com.android.lyc.di.module;

import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;
import com.android.lyc.model.http.api.ElnoLorApi;

/**
 * Keeps no instance of its own. Each get() takes a Retrofit from retrofitProvider and creates the
 * ElnoLorApi from it.
 */
public final class HttpModule_ProvideDiYiService$app_jindaihaiReleaseFactory implements Factory<ElnoLorApi> {

    private final HttpModule module;
    private final Provider<Retrofit> retrofitProvider;

    public HttpModule_ProvideDiYiService$app_jindaihaiReleaseFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ElnoLorApi get() {
        // A Retrofit is requested on every call, so with a provider that does not cache, each
        // service instance gets its own builder, client and Retrofit.
        ElnoLorApi result = module.provideDiYiService$app_jindaihaiRelease(retrofitProvider.get());
        if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static Factory<ElnoLorApi> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
        return new HttpModule_ProvideDiYiService$app_jindaihaiReleaseFactory(module, retrofitProvider);
    }
}
