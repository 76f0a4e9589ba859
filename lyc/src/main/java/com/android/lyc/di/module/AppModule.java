/*
 * Holds the App instance and maps concrete helpers onto interface types: RetrofitHelper to
 * HttpHelper, RealmHelper to DBHelper, and ImplPreferencesHelper to PreferencesHelper. Each
 * provider null-checks its argument and returns the same object under the interface type, so the
 * concrete binding and the interface binding refer to one instance. The AppModule_..._Factory
 * classes in this package call these methods from their get.
 */
package com.android.lyc.di.module;

import com.android.lyc.app.App;
import kotlin.jvm.internal.Intrinsics;
import com.android.lyc.model.db.DBHelper;
import com.android.lyc.model.db.RealmHelper;
import com.android.lyc.model.http.HttpHelper;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.model.prefs.ImplPreferencesHelper;
import com.android.lyc.model.prefs.PreferencesHelper;

public final class AppModule {

    private final App application;

    public AppModule(App application) {
        Intrinsics.checkNotNullParameter(application,"application");
        this.application = application;
    }

    /**
     * The $app_jindaihaiRelease suffix is part of the method name, and the factory classes call
     * each method by that exact name, so a rename has to be made in both places.
     */
    public final App provideApplicationContext$app_jindaihaiRelease() {
        return this.application;
    }

    public final HttpHelper provideHttpHelper$app_jindaihaiRelease(RetrofitHelper retrofitHelper) {
        Intrinsics.checkNotNullParameter(retrofitHelper, "retrofitHelper");
        // No new object is created; the RetrofitHelper given in is returned unchanged, only viewed
        // through HttpHelper.
        return (HttpHelper)retrofitHelper;
    }

    public final DBHelper provideDBHelper$app_jindaihaiRelease(RealmHelper realmHelper) {
        Intrinsics.checkNotNullParameter(realmHelper, "realmHelper");
        return (DBHelper)realmHelper;

    }

    public final PreferencesHelper providePreferencesHelper$app_jindaihaiRelease(ImplPreferencesHelper implPreferencesHelper) {
        Intrinsics.checkNotNullParameter(implPreferencesHelper,"implPreferencesHelper");
        return (PreferencesHelper)implPreferencesHelper;
    }

}
