package com.android.lyc.model.http;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 去请求的网络的接口
 */
public interface HttpHelper {
    Flowable<HashMap<String, String>> requestsP(HashMap<String, String> map);

    Flowable<HashMap<String, String>> uploadImage(HashMap<String, String> map, List<MultipartBody.Part> list);

    Flowable<HashMap<String, String>> uploadUserImage(HashMap<String, String> map, List<MultipartBody.Part> list);

    /**
     * Unlike the other calls, this one returns a Map rather than a HashMap and takes its files as
     * separate RequestBody arguments.
     */
    Flowable<Map<String, String>> certification(String card, RequestBody front, RequestBody reserve, RequestBody front2, RequestBody front3);
}
