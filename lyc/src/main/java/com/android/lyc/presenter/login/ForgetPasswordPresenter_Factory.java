/*
 * Dagger factory that builds a ForgetPasswordPresenter. get() passes the RetrofitHelper from its
 * provider to the constructor, then lets the members injector fill any injected fields of the new
 * instance.
 */
package com.android.lyc.presenter.login;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.android.lyc.model.http.RetrofitHelper;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
  private final MembersInjector<ForgetPasswordPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ForgetPasswordPresenter_Factory(
      MembersInjector<ForgetPasswordPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    // A new presenter is built on every get() call, and the provider is asked again each time;
    // this class caches nothing.
    ForgetPasswordPresenter presenter = new ForgetPasswordPresenter(mRetrofitHelperProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ForgetPasswordPresenter> create(
      MembersInjector<ForgetPasswordPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Only stores the two arguments; neither is used until get() runs.
    return new ForgetPasswordPresenter_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
