/*
 * Fills the injected fields of a BaseActivity. It first hands the object to the SimpleActivity
 * injector, then sets the presenter, preferences helper, Realm helper and Retrofit helper from
 * their providers. The providers are given once, through create or the constructor, and kept for
 * every later injection. Each injectMembers call asks every provider for a value again, so whether
 * activities share one helper depends on how that provider is scoped.
 */
package com.android.lyc.base;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.android.lyc.model.db.RealmHelper;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.model.prefs.ImplPreferencesHelper;

public final class BaseActivity_MembersInjector<T extends BasePresenter<?>>
    implements MembersInjector<BaseActivity<T>> {
  private final MembersInjector<SimpleActivity> supertypeInjector;

  private final Provider<T> mPresenterProvider;

  private final Provider<ImplPreferencesHelper> mImplPreferencesHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<SimpleActivity> supertypeInjector,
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
  public void injectMembers(BaseActivity<T> instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first, so the SimpleActivity fields are set before the fields declared in BaseActivity.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mImplPreferencesHelper = mImplPreferencesHelperProvider.get();
    instance.mRealmHelper = mRealmHelperProvider.get();
    instance.mRetrofitHelper = mRetrofitHelperProvider.get();
  }

  /**
   * Static factory that only forwards its arguments to the constructor; T is fixed by the caller's
   * presenter type.
   */
  public static <T extends BasePresenter<?>> MembersInjector<BaseActivity<T>> create(
      MembersInjector<SimpleActivity> supertypeInjector,
      Provider<T> mPresenterProvider,
      Provider<ImplPreferencesHelper> mImplPreferencesHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new BaseActivity_MembersInjector<T>(
        supertypeInjector,
        mPresenterProvider,
        mImplPreferencesHelperProvider,
        mRealmHelperProvider,
        mRetrofitHelperProvider);
  }
}
