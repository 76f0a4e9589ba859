package com.android.lyc.model.http.api;

import com.android.login.Observable;
import com.android.lyc.app.Configuration;
import com.android.login.MultipartBody;
import com.android.login.FilePart;
import com.android.login.FieldMap;
import com.android.login.FormUrlEncoded;
import com.android.login.Multipart;
import com.android.login.POST;
import com.android.login.Part;
import com.android.login.Query;
import com.android.login.Body;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ElnoLorApi {
    Companion companion = Companion.INSTANCE;

    final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * HOST is built once, when Companion is first loaded, so later changes to the configured
         * URL or path are not picked up.
         */
        private static final String HOST = Configuration.INSTANCE.getUrl() + Configuration.INSTANCE.getUrlPath();

        private Companion() {
        }

        public final String getHOST() {
            return HOST;
        }
    }

    @FormUrlEncoded
    @POST("request.app")
    Observable<HashMap<String, String>> requestsP(@FieldMap HashMap<String, String> stringHashMap);

    @Multipart
    @POST("uploadImage.app")
    Observable<HashMap<String, String>> uploadImage(@Body HashMap<String, String> map, @Part List<MultipartBody.Part> parts);

    /**
     * 上传头像
     */
    @Multipart
    @POST("request.app")
    Observable<HashMap<String, String>> uploadUserImage(@Body HashMap<String, String> stringHashMap, @Part List<MultipartBody.Part> parts);

    /**
     * The four files go out as the parts ATTACHMENT_A to ATTACHMENT_D, while the body text travels
     * in the BODY query parameter, not in the multipart form.
     */
    @Multipart
    @POST("app/Certification")
    Observable<Map<String, String>> certification(@Query("BODY") String body,
                                                  @Part("ATTACHMENT_A") FilePart id00, @Part("ATTACHMENT_B") FilePart id01,
                                                  @Part("ATTACHMENT_C") FilePart id02, @Part("ATTACHMENT_D") FilePart id03);

}
