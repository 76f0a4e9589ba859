/*
 * Builds SeventeenPresenter instances for Dagger. Each get() creates a new presenter from whatever
 * the RetrofitHelper and RealmHelper providers return at that moment. It then runs member
 * injection on that presenter before handing it back, so construction always comes before field
 * injection.
 */
package com.android.lyc.teaching.nine_hundred_and_seventeen.presenter;

import dagger.internal.Factory;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.android.lyc.model.db.RealmHelper;
import com.android.lyc.model.http.RetrofitHelper;

public final class SeventeenPresenter_Factory implements Factory<SeventeenPresenter> {
	private final MembersInjector<SeventeenPresenter> membersInjector;

	private final Provider<RetrofitHelper> mRetrofitHelperProvider;

	private final Provider<RealmHelper> mRealmHelperProvider;

	public SeventeenPresenter_Factory(MembersInjector<SeventeenPresenter> membersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider, Provider<RealmHelper> mRealmHelperProvider) {
		this.membersInjector = membersInjector;
		this.mRetrofitHelperProvider = mRetrofitHelperProvider;
		this.mRealmHelperProvider = mRealmHelperProvider;
	}

	@Override
	public SeventeenPresenter get() {
		// The constructor arguments are pulled from the providers on every call, so any sharing of
		// helper instances is decided by the providers and not by this factory.
		SeventeenPresenter presenter = new SeventeenPresenter(mRetrofitHelperProvider.get(), mRealmHelperProvider.get());
		// Injected members are set only after the constructor returns, so the constructor cannot
		// rely on them.
		membersInjector.injectMembers(presenter);
		return presenter;
	}

	/**
	 * Only wraps the three arguments; nothing is resolved until get() is called.
	 */
	public static Factory<SeventeenPresenter> create(MembersInjector<SeventeenPresenter> membersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider, Provider<RealmHelper> mRealmHelperProvider) {
		return new SeventeenPresenter_Factory(membersInjector, mRetrofitHelperProvider, mRealmHelperProvider);
	}
}
