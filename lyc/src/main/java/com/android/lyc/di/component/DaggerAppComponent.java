/*
 * Holds the process-wide objects. initialize only wires providers, and because each provider is
 * wrapped in DoubleCheck, each object is built on the first call that needs it and then reused.
 * The HTTP chain runs from OkHttpClient.Builder to OkHttpClient. The Retrofit.Builder plus that
 * client give a Retrofit, which yields ElnoLorApi, and ElnoLorApi plus RealmHelper give
 * RetrofitHelper. The memoized instances belong to one component object, so a second
 * DaggerAppComponent would build its own set.
 */
package com.android.lyc.di.component;

import com.android.lyc.app.App;
import com.android.lyc.di.module.AppModule;
import com.android.lyc.di.module.AppModule_ProvideApplicationContext$app_jindaihaiReleaseFactory;
import com.android.lyc.di.module.HttpModule;
import com.android.lyc.di.module.HttpModule_ProvideClient$app_jindaihaiReleaseFactory;
import com.android.lyc.di.module.HttpModule_ProvideDiYiRetrofit$app_jindaihaiReleaseFactory;
import com.android.lyc.di.module.HttpModule_ProvideDiYiService$app_jindaihaiReleaseFactory;
import com.android.lyc.di.module.HttpModule_ProvideOkHttpBuilder$app_jindaihaiReleaseFactory;
import com.android.lyc.di.module.HttpModule_ProvideRetrofitBuilder$app_jindaihaiReleaseFactory;
import com.android.lyc.model.db.RealmHelper;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.model.http.RetrofitHelper_Factory;
import com.android.lyc.model.http.api.ElnoLorApi;
import com.android.lyc.model.prefs.ImplPreferencesHelper;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The application's component: one RealmHelper, one ImplPreferencesHelper and one RetrofitHelper
 * (with its OkHttp client, Retrofit and ElnoLorApi) for the whole process.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<App> provideApplicationContextProvider;

  private Provider<RealmHelper> realmHelperProvider;

  private Provider<ImplPreferencesHelper> implPreferencesHelperProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideDiYiRetrofitProvider;

  private Provider<ElnoLorApi> provideDiYiServiceProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Returns whatever App AppModule's provider method yields, and DoubleCheck keeps that first
    // result.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContext$app_jindaihaiReleaseFactory.create(builder.appModule));

    // Built with the no-argument constructor. realmHelper() and the RetrofitHelper below share
    // this one instance.
    this.realmHelperProvider =
        DoubleCheck.provider(
            new Factory<RealmHelper>() {
              @Override
              public RealmHelper get() {
                return new RealmHelper();
              }
            });

    this.implPreferencesHelperProvider =
        DoubleCheck.provider(
            new Factory<ImplPreferencesHelper>() {
              @Override
              public ImplPreferencesHelper get() {
                return new ImplPreferencesHelper();
              }
            });

    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(
            HttpModule_ProvideRetrofitBuilder$app_jindaihaiReleaseFactory.create(builder.httpModule));

    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(
            HttpModule_ProvideOkHttpBuilder$app_jindaihaiReleaseFactory.create(builder.httpModule));

    // The OkHttp builder provider must already be assigned, because create() captures the field's
    // current value.
    this.provideClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideClient$app_jindaihaiReleaseFactory.create(
                builder.httpModule, provideOkHttpBuilderProvider));

    // Built from the shared Retrofit.Builder and client, so the ElnoLorApi service below uses the
    // same OkHttpClient as everything else drawn from this component.
    this.provideDiYiRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideDiYiRetrofit$app_jindaihaiReleaseFactory.create(
                builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));

    this.provideDiYiServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideDiYiService$app_jindaihaiReleaseFactory.create(
                builder.httpModule, provideDiYiRetrofitProvider));

    // The first retrofitHelper() call triggers construction of every HTTP object above, plus the
    // RealmHelper if it does not exist yet. Later calls are only a memoized read.
    this.retrofitHelperProvider =
        DoubleCheck.provider(
            RetrofitHelper_Factory.create(provideDiYiServiceProvider, realmHelperProvider));
  }

  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RealmHelper realmHelper() {
    return realmHelperProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    return retrofitHelperProvider.get();
  }

  @Override
  public ImplPreferencesHelper preferencesHelper() {
    return implPreferencesHelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * Both modules are required, and a missing one fails here with IllegalStateException.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (httpModule == null) {
        throw new IllegalStateException("httpModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null with NullPointerException right away, and a repeat call replaces the previous
     * module.
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      if (httpModule == null) {
        throw new NullPointerException("httpModule");
      }
      this.httpModule = httpModule;
      return this;
    }
  }
}
