/*
 * Dagger factory that builds the plans presenter with a Retrofit helper and then injects its
 * fields. Each get() makes a new presenter, and create only wraps the two dependencies.
 */
package com.android.lyc.presenter.home;

import com.android.lyc.model.http.RetrofitHelper;

public final class MakingPlansPresenter_Factory implements dagger.internal.Factory<MakingPlansPresenter> {
    private final dagger.MembersInjector<MakingPlansPresenter> membersInjector;
    private final javax.inject.Provider<RetrofitHelper> mRetrofitHelperProvider;

    public MakingPlansPresenter_Factory(dagger.MembersInjector<MakingPlansPresenter> membersInjector, javax.inject.Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public MakingPlansPresenter get() {
        // The helper comes from the provider on each call, so whether it is shared depends on the
        // provider.
        MakingPlansPresenter instance = new MakingPlansPresenter(mRetrofitHelperProvider.get());
        // Field injection has to follow the constructor call, since it works on the finished
        // instance.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static dagger.internal.Factory<MakingPlansPresenter> create(dagger.MembersInjector<MakingPlansPresenter> membersInjector, javax.inject.Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new MakingPlansPresenter_Factory(membersInjector, mRetrofitHelperProvider);
    }
}
