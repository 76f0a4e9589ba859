/*
 * Dagger factory that creates a new IntermediaryPresenter each time get is called. It asks the
 * provider for a RetrofitHelper, constructs the presenter with it, and runs member injection on
 * the result before returning it to the caller.
 */
package com.android.lyc.presenter.main;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.android.lyc.model.http.RetrofitHelper;

public final class IntermediaryPresenter_Factory implements Factory<IntermediaryPresenter> {

    private final MembersInjector<IntermediaryPresenter> membersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public IntermediaryPresenter_Factory(MembersInjector<IntermediaryPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public IntermediaryPresenter get() {
        IntermediaryPresenter instance = new IntermediaryPresenter(mRetrofitHelperProvider.get());
        // Member injection runs after the constructor, so injected fields are set by the time the
        // presenter is returned.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * create is a static equivalent of the constructor that returns the Factory interface type.
     */
    public static Factory<IntermediaryPresenter> create(MembersInjector<IntermediaryPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new IntermediaryPresenter_Factory(membersInjector, mRetrofitHelperProvider);
    }

}
