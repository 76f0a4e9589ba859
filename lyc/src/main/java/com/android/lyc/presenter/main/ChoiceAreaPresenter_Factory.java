/*
 * Dagger factory that builds a new ChoiceAreaPresenter on each get call: it takes a RetrofitHelper
 * from its provider, passes it to the constructor, and applies member injection before handing out
 * the instance.
 */
package com.android.lyc.presenter.main;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.android.lyc.model.http.RetrofitHelper;

public final class ChoiceAreaPresenter_Factory implements Factory<ChoiceAreaPresenter> {

    private final MembersInjector<ChoiceAreaPresenter> membersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public ChoiceAreaPresenter_Factory(MembersInjector<ChoiceAreaPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public ChoiceAreaPresenter get() {
        ChoiceAreaPresenter instance = new ChoiceAreaPresenter(mRetrofitHelperProvider.get());
        // Injection follows construction, so any fields the MembersInjector sets are filled before
        // getChoiceArea can be called.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * create is a static shortcut for the constructor that returns the Factory interface type.
     */
    public static Factory<ChoiceAreaPresenter> create(MembersInjector<ChoiceAreaPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new ChoiceAreaPresenter_Factory(membersInjector, mRetrofitHelperProvider);
    }
}
