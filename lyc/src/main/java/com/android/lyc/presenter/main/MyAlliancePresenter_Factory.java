/*
 * Dagger factory that makes a new MyAlliancePresenter on every get call. It takes a RetrofitHelper
 * from its provider, passes it to the constructor, and applies the MembersInjector to the new
 * instance before returning it.
 */
package com.android.lyc.presenter.main;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.android.lyc.model.http.RetrofitHelper;

public final class MyAlliancePresenter_Factory implements Factory<MyAlliancePresenter> {

    private final MembersInjector<MyAlliancePresenter> membersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public MyAlliancePresenter_Factory(MembersInjector<MyAlliancePresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public MyAlliancePresenter get() {
        MyAlliancePresenter instance = new MyAlliancePresenter(mRetrofitHelperProvider.get());
        // Injection happens after construction, so injected fields are ready before the caller
        // uses the presenter.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * create is a static equivalent of the constructor, exposed as the Factory interface type.
     */
    public static Factory<MyAlliancePresenter> create(MembersInjector<MyAlliancePresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new MyAlliancePresenter_Factory(membersInjector, mRetrofitHelperProvider);
    }

}
