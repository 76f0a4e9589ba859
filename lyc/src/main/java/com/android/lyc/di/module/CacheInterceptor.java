package com.android.lyc.di.module;

import okhttp3.CacheControl;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import com.android.lyc.util.KSystemUtilKt;

import java.io.IOException;

public final class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // Offline: serve the request from the cache only
        if (!KSystemUtilKt.isNetworkConnected()) {
            // With FORCE_CACHE, OkHttp answers with a 504 if nothing suitable is cached, instead
            // of going to the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response resp = chain.proceed(request);
        Response response;
        String cacheControlRequest;
        // Connectivity is checked again here rather than reusing the first result. If the network
        // changes during the call, the request policy and the response header can come from
        // different checks.
        if (KSystemUtilKt.isNetworkConnected()) {
            cacheControlRequest = String.valueOf(0);
            resp = resp.newBuilder()
                    .header("Cache-Control", "public, max-age=" + cacheControlRequest)
                    .removeHeader("Pragma").build();
        } else {
            // Stale cached data is accepted for up to four weeks
            cacheControlRequest = String.valueOf(2419200);
            resp = resp.newBuilder()
                    .header("Cache-Control",
                            "public, only-if-cached, max-stale=" + cacheControlRequest)
                    .removeHeader("Pragma").build();
        }
        response = resp;
        Intrinsics.checkNotNullExpressionValue(response, "response");
        return response;
    }
}
