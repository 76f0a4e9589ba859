/*
 * Supplies MainPresenter instances for dagger: the factory holds a members injector and a
 * RetrofitHelper provider, and each get() builds a fresh presenter from the provider's current
 * value before injecting members.
 */
package com.android.lyc.presenter.main;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.android.lyc.model.http.RetrofitHelper;

/**
 * Builds a new MainPresenter on every get(); nothing is cached by this factory.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {

    /**
     * Both fields are final and kept for the factory's lifetime, shared by every get() call.
     */
    private final MembersInjector<MainPresenter> membersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public MainPresenter_Factory(MembersInjector<MainPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public MainPresenter get() {
        MainPresenter instance = new MainPresenter(mRetrofitHelperProvider.get());
        // Runs after construction, so injected members see mRetrofitHelper already set.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Same as calling the constructor; the result is typed as the Factory interface.
     */
    public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new MainPresenter_Factory(membersInjector, mRetrofitHelperProvider);
    }

}
