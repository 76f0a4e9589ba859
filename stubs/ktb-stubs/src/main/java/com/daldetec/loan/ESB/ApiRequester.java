// Stand-in for the loan SDK's ApiRequester (not served by a registry): posts the parameters as a
// JSON object with Volley, with the given timeout in seconds.
package com.daldetec.loan.ESB;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.util.Map;

public class ApiRequester {
    private static final ApiRequester INSTANCE = new ApiRequester();
    private RequestQueue queue;

    public static ApiRequester getInstance() {
        return INSTANCE;
    }

    public synchronized void request(Context context, String url, Map<String, String> params, int timeoutSeconds,
                                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (queue == null) queue = Volley.newRequestQueue(context.getApplicationContext());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params), listener, errorListener);
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutSeconds * 1000, 0, 1f));
        queue.add(request);
    }
}
