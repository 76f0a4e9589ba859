/*
 * Supplies the App through Dagger's Factory interface. get delegates to
 * AppModule.provideApplicationContext$app_jindaihaiRelease and refuses a null result, so this
 * binding never yields null. create is a static shorthand for the constructor.
 */
package com.android.lyc.di.module;

import dagger.internal.Factory;
import com.android.lyc.app.App;

public final class AppModule_ProvideApplicationContext$app_jindaihaiReleaseFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideApplicationContext$app_jindaihaiReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    App app = module.provideApplicationContext$app_jindaihaiRelease();
    // A null here throws at the point of lookup, not later at whatever code would use the App.
    if (app == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return app;
  }

  public static Factory<App> create(AppModule module) {
    return new AppModule_ProvideApplicationContext$app_jindaihaiReleaseFactory(module);
  }
}
