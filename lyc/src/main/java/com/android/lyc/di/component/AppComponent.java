/*
 * Exposes the app-wide objects: the App instance plus the Realm, Retrofit and preferences helpers,
 * each by its concrete class rather than the interface AppModule maps it to.
 */
package com.android.lyc.di.component;

import com.android.lyc.app.App;
import com.android.lyc.model.db.RealmHelper;
import com.android.lyc.model.http.RetrofitHelper;
import com.android.lyc.model.prefs.ImplPreferencesHelper;

public interface AppComponent {

    App getContext();

    RealmHelper realmHelper();
    RetrofitHelper retrofitHelper();
    ImplPreferencesHelper preferencesHelper();
}
