/*
 * Builds NewsPresenter objects. Each get call takes a RetrofitHelper from the provider, constructs
 * the presenter with it, and then runs the members injector on it before returning it.
 */
package com.android.lyc.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.android.lyc.model.http.RetrofitHelper;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final MembersInjector<NewsPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public NewsPresenter_Factory(
      MembersInjector<NewsPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public NewsPresenter get() {
    NewsPresenter instance =
        new NewsPresenter(mRetrofitHelperProvider.get());
    // Member injection comes after construction, so anything it sets is absent while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NewsPresenter> create(
      MembersInjector<NewsPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new NewsPresenter_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
