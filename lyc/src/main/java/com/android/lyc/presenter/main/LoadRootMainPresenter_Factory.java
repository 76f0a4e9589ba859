/*
 * Dagger factory that creates a new LoadRootMainPresenter on each get call. It asks
 * mDataManagerProvider for a RetrofitHelper, passes it to the constructor, and runs member
 * injection before returning the instance.
 */
package com.android.lyc.presenter.main;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.android.lyc.model.http.RetrofitHelper;

public final class LoadRootMainPresenter_Factory implements Factory<LoadRootMainPresenter> {

    private final MembersInjector<LoadRootMainPresenter> membersInjector;
    private final Provider<RetrofitHelper> mDataManagerProvider;

    public LoadRootMainPresenter_Factory(MembersInjector<LoadRootMainPresenter> membersInjector,
            Provider<RetrofitHelper> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public LoadRootMainPresenter get() {
        // The provider is queried again on every call, so no presenter or helper is cached in this
        // factory.
        LoadRootMainPresenter instance = new LoadRootMainPresenter(mDataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * create matches the constructor's arguments and returns the Factory interface.
     */
    public static Factory<LoadRootMainPresenter> create(MembersInjector<LoadRootMainPresenter> membersInjector,
            Provider<RetrofitHelper> mDataManagerProvider) {
        return new LoadRootMainPresenter_Factory(membersInjector, mDataManagerProvider);
    }

}
