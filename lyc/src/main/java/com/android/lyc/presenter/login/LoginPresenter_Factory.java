/*
 * Dagger factory for LoginPresenter. It takes a RetrofitHelper, an ImplPreferencesHelper and a
 * RealmHelper from its providers and passes them to the constructor in that order. It then runs
 * the members injector on the result. Each get() call asks the providers again and returns a new
 * presenter, so any sharing of helpers depends on how the providers are scoped.
 */
package com.android.lyc.presenter.login;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.android.lyc.model.db.RealmHelper;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.model.prefs.ImplPreferencesHelper;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  /**
   * The three providers match the constructor's parameters one for one and in the same order.
   */
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  private final Provider<ImplPreferencesHelper> mImplPreferencesHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<ImplPreferencesHelper> mImplPreferencesHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    this.mImplPreferencesHelperProvider = mImplPreferencesHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter presenter =
        new LoginPresenter(
            mRetrofitHelperProvider.get(),
            mImplPreferencesHelperProvider.get(),
            mRealmHelperProvider.get());
    // Member injection runs only after the constructor has finished, so injected fields are not
    // yet set during construction.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider,
      Provider<ImplPreferencesHelper> mImplPreferencesHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider) {
    // Wraps the given injector and providers without calling any of them.
    return new LoginPresenter_Factory(
        membersInjector,
        mRetrofitHelperProvider,
        mImplPreferencesHelperProvider,
        mRealmHelperProvider);
  }
}
