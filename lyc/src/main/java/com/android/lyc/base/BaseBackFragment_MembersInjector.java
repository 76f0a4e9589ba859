/*
 * Injects a BaseBackFragment the same way the activity injector does. The SimpleBackFragment
 * injector runs first, then the presenter, preferences helper, Realm helper and Retrofit helper
 * are taken from the stored providers and written into the fragment's fields. Providers are
 * captured once at construction and reused for every fragment passed to injectMembers.
 */
package com.android.lyc.base;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.android.lyc.model.db.RealmHelper;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.model.prefs.ImplPreferencesHelper;

public final class BaseBackFragment_MembersInjector<T extends BasePresenter<?>>
    implements MembersInjector<BaseBackFragment<T>> {
  private final MembersInjector<SimpleBackFragment> supertypeInjector;

  private final Provider<T> mPresenterProvider;

  private final Provider<ImplPreferencesHelper> mImplPreferencesHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public BaseBackFragment_MembersInjector(
      MembersInjector<SimpleBackFragment> supertypeInjector,
      Provider<T> mPresenterProvider,
      Provider<ImplPreferencesHelper> mImplPreferencesHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
    this.mImplPreferencesHelperProvider = mImplPreferencesHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public void injectMembers(BaseBackFragment<T> instance) {
    // Throws NullPointerException for a null fragment before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each get() is called once per injection, so a provider that is not scoped gives every
    // fragment its own presenter and helpers.
    instance.mPresenter = mPresenterProvider.get();
    instance.mImplPreferencesHelper = mImplPreferencesHelperProvider.get();
    instance.mRealmHelper = mRealmHelperProvider.get();
    instance.mRetrofitHelper = mRetrofitHelperProvider.get();
  }

  /**
   * Takes a raw MembersInjector, which reaches the constructor's typed parameter through an
   * unchecked conversion, so its type argument is not checked here.
   */
  public static <T extends BasePresenter<?>> MembersInjector<BaseBackFragment<T>> create(
      MembersInjector supertypeInjector,
      Provider<T> mPresenterProvider,
      Provider<ImplPreferencesHelper> mImplPreferencesHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BaseBackFragment_MembersInjector<T>(
        supertypeInjector,
        mPresenterProvider,
        mImplPreferencesHelperProvider,
        mRealmHelperProvider,
        mRetrofitHelperProvider);
  }
}
