/*
 * Supplies DBHelper through Dagger's Factory interface. get pulls a RealmHelper from its provider,
 * passes it through AppModule.provideDBHelper$app_jindaihaiRelease and refuses a null result. The
 * factory keeps no instance of its own, so whether repeated get calls share one helper depends
 * entirely on the RealmHelper provider it was built with.
 */
package com.android.lyc.di.module;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.android.lyc.model.db.DBHelper;
import com.android.lyc.model.db.RealmHelper;

public final class AppModule_ProvideDBHelper$app_jindaihaiReleaseFactory implements Factory<DBHelper> {
  private final AppModule module;

  private final Provider<RealmHelper> realmHelperProvider;

  public AppModule_ProvideDBHelper$app_jindaihaiReleaseFactory(AppModule module,
      Provider<RealmHelper> realmHelperProvider) {
    this.module = module;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public DBHelper get() {
    // The provider is read first; any failure while building the RealmHelper surfaces from this
    // get, before the module method runs.
    DBHelper helper = module.provideDBHelper$app_jindaihaiRelease(realmHelperProvider.get());
    if (helper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return helper;
  }

  public static Factory<DBHelper> create(AppModule module,
      Provider<RealmHelper> realmHelperProvider) {
    return new AppModule_ProvideDBHelper$app_jindaihaiReleaseFactory(module, realmHelperProvider);
  }
}
