/*
 * Dagger factory that builds the card main presenter from two providers and then runs member
 * injection on it. Each get() asks both providers for their values and makes a new presenter, so
 * any scoping is left to the providers. The static create method only wraps the three
 * dependencies.
 */
package com.android.lyc.presenter.home;

import com.android.lyc.model.db.RealmHelper;
import com.android.lyc.model.http.RetrofitHelper;

public final class IntelligentCardMainPresenter_Factory implements dagger.internal.Factory<IntelligentCardMainPresenter> {
    /**
     * Fills the injected fields that the constructor does not take, after construction.
     */
    private final dagger.MembersInjector<IntelligentCardMainPresenter> membersInjector;
    private final javax.inject.Provider<RetrofitHelper> mRetrofitHelperProvider;
    private final javax.inject.Provider<RealmHelper> mRealmHelperProvider;

    public IntelligentCardMainPresenter_Factory(dagger.MembersInjector<IntelligentCardMainPresenter> membersInjector, javax.inject.Provider<RetrofitHelper> mRetrofitHelperProvider, javax.inject.Provider<RealmHelper> mRealmHelperProvider) {
        this.membersInjector = membersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
        this.mRealmHelperProvider = mRealmHelperProvider;
    }

    @Override
    public IntelligentCardMainPresenter get() {
        // Constructor arguments are fetched from the providers on each call, with the Retrofit
        // helper first and then the Realm helper.
        IntelligentCardMainPresenter instance = new IntelligentCardMainPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
        // Must run after construction, because field injection needs an existing instance;
        // skipping it leaves injected fields unset.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static dagger.internal.Factory<IntelligentCardMainPresenter> create(dagger.MembersInjector<IntelligentCardMainPresenter> membersInjector
            , javax.inject.Provider<RetrofitHelper> mRetrofitHelperProvider, javax.inject.Provider<RealmHelper> mRealmHelperProvider) {
        return new IntelligentCardMainPresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
    }
}
