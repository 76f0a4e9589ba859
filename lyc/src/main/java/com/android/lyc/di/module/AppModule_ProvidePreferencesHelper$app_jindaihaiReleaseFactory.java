/*
 * Supplies PreferencesHelper through Dagger's Factory interface. get takes an
 * ImplPreferencesHelper from its provider, routes it through
 * AppModule.providePreferencesHelper$app_jindaihaiRelease and refuses null. The returned object is
 * the same instance the provider gave, only typed as the interface.
 */
package com.android.lyc.di.module;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.android.lyc.model.prefs.ImplPreferencesHelper;
import com.android.lyc.model.prefs.PreferencesHelper;

public final class AppModule_ProvidePreferencesHelper$app_jindaihaiReleaseFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<ImplPreferencesHelper> implPreferencesHelperProvider;

  public AppModule_ProvidePreferencesHelper$app_jindaihaiReleaseFactory(AppModule module,
      Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    this.module = module;
    this.implPreferencesHelperProvider = implPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    // Resolved lazily on each get, so sharing of the preferences object across callers follows the
    // provider's own scoping, not this factory.
    PreferencesHelper helper = module.providePreferencesHelper$app_jindaihaiRelease(implPreferencesHelperProvider.get());
    if (helper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return helper;
  }

  /**
   * Equivalent to calling the constructor; both arguments are stored as given, without a null
   * check.
   */
  public static Factory<PreferencesHelper> create(AppModule module,
      Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    return new AppModule_ProvidePreferencesHelper$app_jindaihaiReleaseFactory(module, implPreferencesHelperProvider);
  }
}
