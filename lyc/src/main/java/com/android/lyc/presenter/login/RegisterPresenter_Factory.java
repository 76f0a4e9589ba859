/*
 * Dagger factory that creates a RegisterPresenter from the provided RetrofitHelper and then runs
 * member injection on it. create() is the static way to build the factory.
 */
package com.android.lyc.presenter.login;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.android.lyc.model.http.RetrofitHelper;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Every get() call makes a new presenter and asks the provider again.
    RegisterPresenter presenter = new RegisterPresenter(mRetrofitHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Only stores the arguments; nothing is provided until get() runs.
    return new RegisterPresenter_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
