/*
 * Builds SharePresenter objects from a RetrofitHelper provider and a members injector. get
 * constructs one presenter per call and injects its members, and create wraps the constructor.
 */
package com.android.lyc.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.android.lyc.model.http.RetrofitHelper;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private final MembersInjector<SharePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SharePresenter_Factory(
      MembersInjector<SharePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SharePresenter get() {
    // The provider is asked again on every get call, so each presenter receives whatever that
    // provider returns at that moment.
    SharePresenter instance =
        new SharePresenter(mRetrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SharePresenter> create(
      MembersInjector<SharePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SharePresenter_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
