/*
 * Wires one activity's dependencies. initialize builds the provider graph once, and each inject
 * method then hands the activity to the members injector for its presenter type. The helper
 * providers forward to the AppComponent given to the Builder. The presenter providers build
 * presenters from those helpers. Only the Activity provider is memoized here, so presenters are
 * created anew on every injection. A Builder needs both an ActivityModule and an AppComponent
 * before build() creates the component.
 */
package com.android.lyc.di.component;

import android.app.Activity;

import com.android.lyc.base.BaseActivity;
import com.android.lyc.base.BaseActivity_MembersInjector;
import com.android.lyc.base.SimpleActivity;
import com.android.lyc.di.module.ActivityModule;
import com.android.lyc.model.db.RealmHelper;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.model.prefs.ImplPreferencesHelper;
import com.android.lyc.presenter.login.LoginPresenter;
import com.android.lyc.presenter.login.LoginPresenter_Factory;
import com.android.lyc.presenter.main.MainPresenter;
import com.android.lyc.presenter.main.MainPresenter_Factory;
import com.android.lyc.ui.login.activity.GestureLockActivity;
import com.android.lyc.ui.login.activity.LoginActivity;
import com.android.lyc.ui.main.activity.JumpActivity;
import com.android.lyc.ui.main.activity.MainActivity;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * The activities' component: fills BaseActivity's fields with the presenter of each activity and
 * AppComponent's helpers.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Activity> provideActivityProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<ImplPreferencesHelper> preferencesHelperProvider;

  private Provider<RealmHelper> realmHelperProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() asks LoginPresenter_Factory for a new presenter.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<BaseActivity<LoginPresenter>> loginActivityMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<BaseActivity<MainPresenter>> mainActivityMembersInjector;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The factory reads builder.activityModule only when get() first runs, so this component keeps
    // the Builder referenced. DoubleCheck then returns that first Activity on every later call.
    this.provideActivityProvider =
        DoubleCheck.provider(
            new Factory<Activity>() {
              @Override
              public Activity get() {
                return builder.activityModule.provideActivity();
              }
            });

    this.retrofitHelperProvider =
        new Factory<RetrofitHelper>() {
          // Copied from the builder when this factory is created. Each get() forwards to the
          // AppComponent, so any caching of the helper happens there, not here.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RetrofitHelper get() {
            return appComponent.retrofitHelper();
          }
        };

    this.preferencesHelperProvider =
        new Factory<ImplPreferencesHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ImplPreferencesHelper get() {
            return appComponent.preferencesHelper();
          }
        };

    this.realmHelperProvider =
        new Factory<RealmHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RealmHelper get() {
            return appComponent.realmHelper();
          }
        };

    // Order matters: create() receives the values the provider fields hold at this point. The
    // three helper providers must be assigned above, or the factory would be handed null.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(),
            retrofitHelperProvider,
            preferencesHelperProvider,
            realmHelperProvider);

    // SimpleActivity's own members get the no-op injector, so only the presenter provider and the
    // three helper providers listed here are applied.
    this.loginActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<SimpleActivity>noOp(),
            loginPresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);

    // MainPresenter depends only on the Retrofit helper and, like the login presenter, is
    // unscoped.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), retrofitHelperProvider);

    // MainActivity, JumpActivity and GestureLockActivity all extend BaseActivity<MainPresenter>.
    this.mainActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<SimpleActivity>noOp(),
            mainPresenterProvider,
            preferencesHelperProvider,
            realmHelperProvider,
            retrofitHelperProvider);
  }

  @Override
  public Activity getActivity() {
    // The first call creates the Activity through ActivityModule, and later calls return that same
    // instance.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(JumpActivity activity) {
    // Shares mainActivityMembersInjector with the other two activities. Injecting two activities
    // therefore yields two separate MainPresenter instances.
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GestureLockActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing input fails here with IllegalStateException rather than later inside a provider.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException, and calling again replaces the earlier
     * module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
