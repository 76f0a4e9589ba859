/*
 * Assembles the app's HTTP stack for dependency injection. Two methods hand out fresh Retrofit and
 * OkHttp builders. provideClient fills the OkHttp builder with persistent cookies, optional body
 * logging, the parameter-rewriting interceptor, a disk cache and timeouts. provideDiYiRetrofit
 * puts a Retrofit builder and that client on the ElnoLorApi host, and provideDiYiService turns the
 * qualified Retrofit into the ElnoLorApi implementation. Calls therefore run builder, client,
 * Retrofit, service, and the only state the module holds is the App used to persist cookies.
 */
package com.android.lyc.di.module;

import com.android.login.BuildConfig;
import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.android.lyc.app.App;
import com.android.lyc.app.Constants;
import com.android.lyc.di.qualifier.LingLIngYiUrl;
import com.android.lyc.model.http.api.ElnoLorApi;
import com.android.lyc.util.KFileUtilKt;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 提供网络请求的相关配置
 */

public final class HttpModule {

    /**
     * Context for SharedPrefsCookiePersistor; provideClient is its only reader.
     */
    private final App application;

    public HttpModule(App application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    /**
     * Returns a new builder on every call, so settings applied in createRetrofit never carry over
     * between Retrofit instances.
     */
    public final Retrofit.Builder provideRetrofitBuilder$app_jindaihaiRelease() {
        return new Retrofit.Builder();
    }

    public final OkHttpClient.Builder provideOkHttpBuilder$app_jindaihaiRelease() {
        return new OkHttpClient.Builder();
    }

    /**
     * The qualifier keeps this Retrofit apart from other Retrofit bindings. Its base URL is always
     * ElnoLorApi.Companion.getHOST().
     */
    @LingLIngYiUrl
    public final Retrofit provideDiYiRetrofit$app_jindaihaiRelease(Retrofit.Builder builder, OkHttpClient client) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(client, "client");
        return createRetrofit(builder, client, ElnoLorApi.Companion.getHOST());
    }

    public final OkHttpClient provideClient$app_jindaihaiRelease(OkHttpClient.Builder builder) {

        Intrinsics.checkNotNullParameter(builder, "builder");

        // Cookies are held in memory by SetCookieCache and written through to SharedPreferences,
        // so a cookie received earlier is sent again after the app restarts.
        CookieJar jar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(application));

        // Only debug builds log, and Level.BODY prints headers and full bodies. Because it is
        // added before the rewriting interceptor, it logs each request as the caller built it,
        // before the extra parameters are merged in.
        if (BuildConfig.APP_IS_DEBUG) {

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
        }

        final Interceptor headerAndParamInterceptor = new KRequestAndResponseInterceptor();
        builder.addInterceptor(headerAndParamInterceptor);

        //硬盘缓存路径
        File file = new File(Constants.INSTANCE.getPATH_CACHE());
        if (!file.exists()) {
            file.mkdir();
        }

        KFileUtilKt.isFileExistsNotMkdirs(Constants.INSTANCE.getPATH_CACHE());

        //硬盘缓存大小
        int cacheSize = 50 * 1024 * 1024;
        //设置缓存
        Cache cache = new Cache(file, cacheSize);
        //缓存策略
        Interceptor cacheInterceptor = new CacheInterceptor();
        // The same CacheInterceptor instance is registered as both a network and an application
        // interceptor, so it runs once around the whole chain and again on each network call.
        builder.addNetworkInterceptor(cacheInterceptor);
        builder.addInterceptor(cacheInterceptor);

        // The cache holds 50 * 1024 * 1024 = 52,428,800 bytes of responses in the PATH_CACHE
        // directory.
        builder.cache(cache);

        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);

        builder.cookieJar(jar);

        // Lets OkHttp retry a request after a connection-level failure instead of reporting the
        // error at once.
        builder.retryOnConnectionFailure(true);
        OkHttpClient client = builder.build();
        Intrinsics.checkNotNullExpressionValue(client, "builder.build()");

        return client;
    }

    public final ElnoLorApi provideDiYiService$app_jindaihaiRelease(@LingLIngYiUrl Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object o = retrofit.create(ElnoLorApi.class);
        Intrinsics.checkNotNullExpressionValue(o, "retrofit.create(ElnoLorApi::class.java)");
        return (ElnoLorApi) o;
    }

    /**
     * Retrofit's baseUrl throws IllegalArgumentException when the URL path does not end in '/', so
     * HOST must keep that form. Calls are adapted to RxJava2 types, and bodies are mapped with
     * Gson.
     */
    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String baseUrl) {
        Retrofit retrofit = builder
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Intrinsics.checkNotNullExpressionValue(retrofit, "builder\n                \u2026\n                .build()");

        return retrofit;
    }

}
