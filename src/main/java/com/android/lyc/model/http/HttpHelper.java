package com.android.lyc.model.http;

import com.android.login.FilePart;
import com.android.login.MultipartBody;
import com.android.login.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 去请求的网络的接口
 */
public interface HttpHelper {
    Observable<HashMap<String, String>> requestsP(HashMap<String, String> map);

    Observable<HashMap<String, String>> uploadImage(HashMap<String, String> map, List<MultipartBody.Part> list);

    Observable<HashMap<String, String>> uploadUserImage(HashMap<String, String> map, List<MultipartBody.Part> list);

    /**
     * Unlike the other calls, this one returns a Map rather than a HashMap and takes its files as
     * separate FilePart arguments.
     */
    Observable<Map<String, String>> certification(String card, FilePart front, FilePart reserve, FilePart front2, FilePart front3);
}
