/*
 * Dagger factory that makes a new BankCardPresenter on every get call: it asks the provider for a
 * RetrofitHelper, passes it to the constructor, and runs member injection on the new object before
 * returning it.
 */
package com.android.lyc.presenter.main;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.android.lyc.model.http.RetrofitHelper;

public final class BankCardPresenter_Factory implements Factory<BankCardPresenter> {

    private final MembersInjector<BankCardPresenter> membersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public BankCardPresenter_Factory(MembersInjector<BankCardPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public BankCardPresenter get() {
        BankCardPresenter instance = new BankCardPresenter(mRetrofitHelperProvider.get());
        // Member injection runs after construction, so fields injected by the MembersInjector are
        // set before any caller sees the presenter.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * create does the same as the constructor but returns the Factory interface, so callers depend
     * only on that type.
     */
    public static Factory<BankCardPresenter> create(MembersInjector<BankCardPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new BankCardPresenter_Factory(membersInjector, mRetrofitHelperProvider);
    }

}
