/*
 * OkHttp interceptor that adds fixed fields "0" and "59" to each outgoing request, then forwards
 * it. For a form body these fields are merged into the form and the body is rebuilt. For any other
 * request they are merged into the URL query. In both branches field "64" is computed last by
 * App.getMacData over a map that already holds every other field, so it covers the values actually
 * sent. The response is returned untouched.
 */
package com.android.lyc.di.module;

import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.RequestBody;
import okhttp3.FormBody;
import okhttp3.Headers;
import okio.Buffer;
import okhttp3.Interceptor;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.text.StringsKt;
import com.android.lyc.app.App;
import com.android.lyc.app.Configuration;
import com.android.lyc.util.KSystemUtilKt;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * 统一管理Request
 */

public final class KRequestAndResponseInterceptor implements Interceptor {

    public static final Companion Companion = new Companion(null);
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {


        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // request:封装成map，扔到okhttp的urlparams中

        RequestBody body = request.body();

        if (body instanceof FormBody) {

            // Form fields go through a HashMap, so a name sent twice keeps only its last value,
            // and the rebuilt body lists fields in hash order rather than the original order.
            HashMap<String, String> hashMap = new HashMap<>();

            //获取到表单query
            FormBody formBody = (FormBody) body;

            final int size = formBody.size();

            for (int i = 0; i < size; i++) {
                hashMap.put(formBody.name(i), formBody.value(i));
            }
            //传递所需要的参数
            hashMap.put("0", "0700");
            // These fixed fields are put after the copied form fields, so a form field named "0"
            // or "59" is replaced; the query branch below does the reverse.
            hashMap.put("59", Configuration.INSTANCE.getVERSION_INFO() +
                            KSystemUtilKt.getVersion(App.Companion.getInstance()) // 客户端版本号
            );

            hashMap.put("64", App.Companion.getMacData(hashMap)); // MAC数据
            //封装到一个新的request中

            FormBody.Builder formBuilder = new FormBody.Builder();

            for (Map.Entry entry : hashMap.entrySet()) {
                formBuilder.add((String) entry.getKey(), (String) entry.getValue());
            }

            body = formBuilder.build();

            if (body != null) {
                // The original HTTP method is kept; only the body changes.
                request = request.newBuilder().method(request.method(), body).build();
            }

        } else {
            HttpUrl url = request.url();


            Collection collection = url.queryParameterNames();

            // The list holds the distinct names only; the index loop below is bounded by the full query size.
            List<String> list = new ArrayList<>();

            list.addAll(collection);

            HashMap<String, String> hashMap = new HashMap<>();

            // Here the fixed fields go in first and the query is copied over them, so a URL that
            // already carries "0=x" keeps x.
            hashMap.put("0", "0700");
            hashMap.put("59", Configuration.INSTANCE.getVERSION_INFO() +
                            KSystemUtilKt.getVersion(App.Companion.getInstance()) // 客户端版本号
            );

            final int size = url.querySize();

            for (int i = 0; i < size; i++) {
                hashMap.put(url.queryParameterName(i), url.queryParameterValue(i));
            }
            //传递所需要的参数


            hashMap.put("64", App.Companion.getMacData(hashMap)); // MAC数据

            HttpUrl.Builder urlBuilder = url.newBuilder();

            //封装到一个新的request中

            for (Object o : hashMap.entrySet()) {
                // setQueryParameter replaces every existing value of a name, so repeated query
                // names collapse to the single value held in the map.
                urlBuilder.setQueryParameter((String) ((Map.Entry) o).getKey(), (String) ((Map.Entry) o).getValue());
            }

            request = request.newBuilder().url(urlBuilder.build()).build();

        }

        Response response = chain.proceed(request);

        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
        return response;
    }

    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // Case-insensitive: "gzip" gives true, "IDENTITY" gives false, and a missing header gives
        // false.
        return contentEncoding != null && !StringsKt.equals(contentEncoding, "identity", true);
    }

    /**
     * Examines at most 16 code points from a copy of the first 64 bytes, leaving the original
     * buffer unread. A non-whitespace control character such as 0x00 returns false, while "a\tb"
     * returns true because tab counts as whitespace. A multi-byte character cut off at the 64-byte
     * limit raises EOFException, which also returns false.
     */
    private boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : (long) 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i <= 15; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
