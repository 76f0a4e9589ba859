/*
 * Dagger factory for OkHttpClient.Builder. Each get() delegates to the module, which returns a
 * brand-new builder, so the configuration in provideClient always starts from OkHttp defaults.
 */
package com.android.lyc.di.module;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpBuilder$app_jindaihaiReleaseFactory implements Factory<OkHttpClient.Builder> {

    private final HttpModule module;

    public HttpModule_ProvideOkHttpBuilder$app_jindaihaiReleaseFactory(HttpModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient.Builder get() {
        OkHttpClient.Builder result = module.provideOkHttpBuilder$app_jindaihaiRelease();
        // Enforces the non-null contract of the @Provides method.
        if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static Factory<OkHttpClient.Builder> create(HttpModule module) {
        return new HttpModule_ProvideOkHttpBuilder$app_jindaihaiReleaseFactory(module);
    }
}
