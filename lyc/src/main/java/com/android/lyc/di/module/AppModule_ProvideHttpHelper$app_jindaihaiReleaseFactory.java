/*
 * Supplies HttpHelper through Dagger's Factory interface by handing a RetrofitHelper from its
 * provider to AppModule.provideHttpHelper$app_jindaihaiRelease and rejecting a null result. No
 * instance is cached here, so repeated get calls share a helper only if the RetrofitHelper
 * provider does.
 */
package com.android.lyc.di.module;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.android.lyc.model.http.HttpHelper;
import com.android.lyc.model.http.RetrofitHelper;

public final class AppModule_ProvideHttpHelper$app_jindaihaiReleaseFactory implements Factory<HttpHelper> {
  private final AppModule module;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AppModule_ProvideHttpHelper$app_jindaihaiReleaseFactory(AppModule module,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.module = module;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HttpHelper get() {
    // The provider is read on every get rather than in the constructor, so the RetrofitHelper need
    // not exist yet when this factory is wired up.
    HttpHelper helper = module.provideHttpHelper$app_jindaihaiRelease(retrofitHelperProvider.get());
    if (helper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return helper;
  }

  public static Factory<HttpHelper> create(AppModule module,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AppModule_ProvideHttpHelper$app_jindaihaiReleaseFactory(module, retrofitHelperProvider);
  }
}
