/*
 * Dagger factory that builds a new HomePresenter on every get call from three providers: network,
 * preferences and database helpers. Each get asks every provider once, passes the three values to
 * the constructor, then runs member injection on the instance before returning it.
 */
package com.android.lyc.presenter.main;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.android.lyc.model.db.RealmHelper;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.model.prefs.ImplPreferencesHelper;

public final class HomePresenter_Factory implements Factory<HomePresenter> {

    private final MembersInjector<HomePresenter> membersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;
    /**
     * Supplies the ImplPreferencesHelper that becomes the constructor's second argument.
     */
    private final Provider<ImplPreferencesHelper> mImplPreferencesHelperProvider;
    /**
     * Supplies the RealmHelper that becomes the constructor's third argument.
     */
    private final Provider<RealmHelper> mRealmHelperProvider;

    public HomePresenter_Factory(MembersInjector<HomePresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider,
            Provider<ImplPreferencesHelper> mImplPreferencesHelperProvider,
            Provider<RealmHelper> mRealmHelperProvider) {
        this.membersInjector = membersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
        this.mImplPreferencesHelperProvider = mImplPreferencesHelperProvider;
        this.mRealmHelperProvider = mRealmHelperProvider;
    }

    @Override
    public HomePresenter get() {
        // Argument order must match the HomePresenter constructor: RetrofitHelper, then
        // ImplPreferencesHelper, then RealmHelper. The types differ, so a mismatch fails to
        // compile rather than swapping values silently.
        HomePresenter instance = new HomePresenter(mRetrofitHelperProvider.get(), mImplPreferencesHelperProvider.get(), mRealmHelperProvider.get());
        // Member injection runs only after all constructor dependencies are in place.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * create takes the same four arguments in the same order as the constructor and returns the
     * Factory interface.
     */
    public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider,
            Provider<ImplPreferencesHelper> mImplPreferencesHelperProvider,
            Provider<RealmHelper> mRealmHelperProvider) {
        return new HomePresenter_Factory(membersInjector, mRetrofitHelperProvider, mImplPreferencesHelperProvider, mRealmHelperProvider);
    }
}
