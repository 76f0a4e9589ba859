/*
 * Builds MyWithdrawMainPresenter objects. get takes a RetrofitHelper from its provider, passes it
 * to the constructor, and then applies the members injector to the new object; create is a static
 * shortcut for the constructor.
 */
package com.android.lyc.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.android.lyc.model.http.RetrofitHelper;

public final class MyWithdrawMainPresenter_Factory implements Factory<MyWithdrawMainPresenter> {
  private final MembersInjector<MyWithdrawMainPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MyWithdrawMainPresenter_Factory(
      MembersInjector<MyWithdrawMainPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MyWithdrawMainPresenter get() {
    // A fresh presenter is built on every get call; whether the RetrofitHelper is shared depends
    // on what the provider returns.
    MyWithdrawMainPresenter instance =
        new MyWithdrawMainPresenter(mRetrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyWithdrawMainPresenter> create(
      MembersInjector<MyWithdrawMainPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MyWithdrawMainPresenter_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
