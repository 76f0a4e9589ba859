/*
 * Builds VerifiedPresenter objects for dependency injection. Each get call takes a RetrofitHelper
 * and an ImplPreferencesHelper from their providers, passes them to the constructor in that order,
 * and then lets the members injector act on the new presenter.
 */
package com.android.lyc.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.model.prefs.ImplPreferencesHelper;

public final class VerifiedPresenter_Factory implements Factory<VerifiedPresenter> {
  private final MembersInjector<VerifiedPresenter> membersInjector;

  private final Provider<RetrofitHelper> mDataManagerProvider;

  private final Provider<ImplPreferencesHelper> mImplPreferencesHelperProvider;

  public VerifiedPresenter_Factory(
      MembersInjector<VerifiedPresenter> membersInjector,
      Provider<RetrofitHelper> mDataManagerProvider,
      Provider<ImplPreferencesHelper> mImplPreferencesHelperProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
    this.mImplPreferencesHelperProvider = mImplPreferencesHelperProvider;
  }

  @Override
  public VerifiedPresenter get() {
    // Argument order must match the VerifiedPresenter constructor, data manager first and
    // preferences second; the two types differ, so a swap would not compile.
    VerifiedPresenter instance =
        new VerifiedPresenter(mDataManagerProvider.get(), mImplPreferencesHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static counterpart of the constructor that stores the three arguments as given.
   */
  public static Factory<VerifiedPresenter> create(
      MembersInjector<VerifiedPresenter> membersInjector,
      Provider<RetrofitHelper> mDataManagerProvider,
      Provider<ImplPreferencesHelper> mImplPreferencesHelperProvider) {
    return new VerifiedPresenter_Factory(
        membersInjector, mDataManagerProvider, mImplPreferencesHelperProvider);
  }
}
