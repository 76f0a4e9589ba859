/*
 * Declares the Retrofit endpoints for this server, each returning an RxJava Flowable that emits a
 * string map of the reply. A nested companion holds the base host built from the configured URL
 * and path. Form posts send every value as a form field, while multipart calls put parameters in
 * the query string and files in the parts.
 */
package com.android.lyc.model.http.api;

import io.reactivex.Flowable;
import com.android.lyc.app.Configuration;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ElnoLorApi {
    Companion companion = Companion.INSTANCE;

    final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * Built by joining the configured URL and then the path, once when the class loads, so
         * later configuration changes are not picked up.
         */
        private static final String HOST = Configuration.INSTANCE.getUrl() + Configuration.INSTANCE.getUrlPath();

        private Companion() {
        }

        public static String getHOST() {
            return HOST;
        }
    }

    @FormUrlEncoded
    @POST("request.app")
    Flowable<HashMap<String, String>> requestsP(@FieldMap HashMap<String, String> stringHashMap);

    @Multipart
    @POST("uploadImage.app")
    Flowable<HashMap<String, String>> uploadImage(@QueryMap HashMap<String, String> map, @Part List<MultipartBody.Part> parts);

    /**
     * 上传头像
     */
    @Multipart
    @POST("request.app")
    Flowable<HashMap<String, String>> uploadUserImage(@QueryMap HashMap<String, String> stringHashMap, @Part List<MultipartBody.Part> parts);

    /**
     * BODY goes in the query string, and the four attachments always go as separate named parts.
     */
    @Multipart
    @POST("app/Certification")
    Flowable<Map<String, String>> certification(@Query("BODY") String body,
                                                  @Part("ATTACHMENT_A") RequestBody id00, @Part("ATTACHMENT_B") RequestBody id01,
                                                  @Part("ATTACHMENT_C") RequestBody id02, @Part("ATTACHMENT_D") RequestBody id03);

}
