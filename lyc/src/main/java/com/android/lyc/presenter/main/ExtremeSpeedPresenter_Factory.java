/*
 * Dagger factory for ExtremeSpeedPresenter that builds a fresh instance on each get call. It takes
 * a RetrofitHelper from the provider, passes it to the constructor, and lets the MembersInjector
 * fill injected fields before returning the instance.
 */
package com.android.lyc.presenter.main;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.android.lyc.model.http.RetrofitHelper;

public final class ExtremeSpeedPresenter_Factory implements Factory<ExtremeSpeedPresenter> {

    private final MembersInjector<ExtremeSpeedPresenter> membersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public ExtremeSpeedPresenter_Factory(MembersInjector<ExtremeSpeedPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public ExtremeSpeedPresenter get() {
        // The provider is asked again on every get, so whether presenters share one RetrofitHelper
        // depends on how that provider is scoped.
        ExtremeSpeedPresenter instance = new ExtremeSpeedPresenter(mRetrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * create gives the same result as the constructor, typed as the Factory interface.
     */
    public static Factory<ExtremeSpeedPresenter> create(MembersInjector<ExtremeSpeedPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new ExtremeSpeedPresenter_Factory(membersInjector, mRetrofitHelperProvider);
    }
}
