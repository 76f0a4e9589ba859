package com.android.lyc.presenter.home;

import com.android.lyc.model.db.RealmHelper;
import com.android.lyc.model.http.RetrofitHelper;

public final class IntelligentCardMainPresenter_Factory implements com.android.login.Factory<IntelligentCardMainPresenter> {
    private final com.android.login.MembersInjector<IntelligentCardMainPresenter> membersInjector;
    private final com.android.login.Provider<RetrofitHelper> mRetrofitHelperProvider;
    private final com.android.login.Provider<RealmHelper> mRealmHelperProvider;

    public IntelligentCardMainPresenter_Factory(com.android.login.MembersInjector<IntelligentCardMainPresenter> membersInjector, com.android.login.Provider<RetrofitHelper> mRetrofitHelperProvider, com.android.login.Provider<RealmHelper> mRealmHelperProvider) {
        this.membersInjector = membersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
        this.mRealmHelperProvider = mRealmHelperProvider;
    }

    @Override
    public IntelligentCardMainPresenter get() {
        // Both providers are asked once per get(), so every call yields a fresh presenter.
        IntelligentCardMainPresenter instance = new IntelligentCardMainPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
        // Members are injected only after the constructor returns, so the constructor must not use
        // injected fields.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that wraps the three providers; no argument is checked for null here.
     */
    public static com.android.login.Factory<IntelligentCardMainPresenter> create(com.android.login.MembersInjector<IntelligentCardMainPresenter> membersInjector
            , com.android.login.Provider<RetrofitHelper> mRetrofitHelperProvider, com.android.login.Provider<RealmHelper> mRealmHelperProvider) {
        return new IntelligentCardMainPresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
    }
}
