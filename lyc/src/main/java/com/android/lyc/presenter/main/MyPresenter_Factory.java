/*
 * Builds MyPresenter objects for dependency injection. It holds one provider for each constructor
 * argument, plus a members injector. Each get call asks the three providers for a RetrofitHelper,
 * an ImplPreferencesHelper and a RealmHelper, constructs the presenter with them, and then runs
 * member injection on it before returning it.
 */
package com.android.lyc.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.android.lyc.model.db.RealmHelper;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.model.prefs.ImplPreferencesHelper;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final MembersInjector<MyPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<ImplPreferencesHelper> mImplPreferencesHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public MyPresenter_Factory(
      MembersInjector<MyPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<ImplPreferencesHelper> mImplPreferencesHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mImplPreferencesHelperProvider = mImplPreferencesHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public MyPresenter get() {
    // The provider results are passed in the order the MyPresenter constructor expects. Member
    // injection runs only after construction, so fields it sets are not yet filled while the
    // constructor runs.
    MyPresenter instance =
        new MyPresenter(
            mRetrofitHelperProvider.get(),
            mImplPreferencesHelperProvider.get(),
            mRealmHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equal to calling the constructor; it keeps the four arguments as given and
   * checks none of them.
   */
  public static Factory<MyPresenter> create(
      MembersInjector<MyPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<ImplPreferencesHelper> mImplPreferencesHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    return new MyPresenter_Factory(
        membersInjector,
        mRetrofitHelperProvider,
        mImplPreferencesHelperProvider,
        mRealmHelperProvider);
  }
}
