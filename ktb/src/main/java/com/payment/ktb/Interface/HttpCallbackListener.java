/*
 * Callback for an HTTP call that receives either the response string or the Volley error.
 */
package com.payment.ktb.Interface;

import com.android.volley.VolleyError;

public interface HttpCallbackListener {

    public void onSuccess(String response);

    public void onError(VolleyError error);
}
