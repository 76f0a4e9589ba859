/*
 * Sends encrypted form POSTs through Volley and decodes the replies for a caller's
 * HttpCallbackListener. The action, and whether a user token is stored, decide between the shared
 * default key and the stored user key. getParams encrypts the data map with that key when Volley
 * builds the body, and the response listener decodes with the matching key. A reply succeeds only
 * when the outer respCode is "200" and, where checked, the inner code equals the success code.
 * Every other outcome reaches onError as a VolleyError whose message is the text to show.
 */
package com.payment.ktb.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norlarix.jnlife.R;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.RespException;
import com.payment.ktb.application.MyApplication;
import com.payment.ktb.constants.Constants;
import com.payment.ktb.constants.ConstantsActionLoginState;
import com.payment.ktb.constants.ConstantsUser;

import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
	/**
	 * httppost请求方式
	 */
	public static void post(final String postUrl, final String postAction, final Map<String, String> postData, RequestQueue mQueue, final HttpCallbackListener listener) {
		StringRequest stringRequest = new StringRequest(Request.Method.POST, postUrl, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				handleResponse(response);
			}

			public void handleResponse(String response) {
				String s = null;
				try {
					// These three branches mirror those in getParams below: actions that depend on
					// the token, actions that always use the default key, and all other actions,
					// which use the user key. Changing one side without the other makes replies
					// fail to decrypt.
					if (Arrays.asList(ConstantsActionLoginState.otherLoginActions).contains(postAction)) {
						if (!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken))) {
							s = HttpUtils.decodeResponse(response, true);
						} else {
							s = HttpUtils.decodeResponseWithDefaultKey(response);
						}
					} else if (Arrays.asList(ConstantsActionLoginState.loginStateActions).contains(postAction)) {
						s = HttpUtils.decodeResponseWithDefaultKey(response);
					} else {
						// a caller that signs its own data (the nocard/shop screens) reads the code itself
						s = HttpUtils.decodeResponse(response, !postData.containsKey("sign"));
					}
				} catch (JSONException e) {
					// Reached when the outer reply or the decrypted inner text is not valid JSON.
					// A reply that is not JSON is passed on as it came, otherwise the outer JSON
					// is passed on as text.
					JSONObject flag;
					try {
						flag = new JSONObject(response);
					} catch (JSONException e1) {
						VolleyError error = new VolleyError(response);
						listener.onError(error);
						return;
					}
					VolleyError error = new VolleyError(flag + "");
					listener.onError(error);
					return;
				} catch (RespException e) {
					e.printStackTrace();
					// Carries respMsg or msg from the server, so the caller can display it.
					VolleyError error = new VolleyError(e.getMessage());
					listener.onError(error);
					return;
				} catch (Exception e) {
					e.printStackTrace();
					// Any other failure, such as a wrong key, bad hex or a stored key shorter than
					// 16 characters, ends here with an empty message.
					VolleyError error = new VolleyError("");
					listener.onError(error);
					return;
				}
				// s is the decrypted inner JSON text, not a parsed object.
				listener.onSuccess(s);
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				LogUtil.logError("volleyError=" + volleyError.getMessage());
				// The encode methods below throw IllegalStateException when encryption fails; an
				// error with that cause gets an empty message instead of the network text.
				if (volleyError.getCause() instanceof IllegalStateException) {
					listener.onError(new VolleyError(""));
					return;
				}
				// Every other Volley error, including server error statuses and timeouts, is
				// reported as a lost connection.
				VolleyError error = new VolleyError("网络已断开，请连接网络");
				listener.onError(error);
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Volley calls getParams when it builds the request body, so the token and key are
				// read at that moment, not when post is called.
				LogUtil.logError("postData=" + postData.keySet());
				LogUtil.logError("postAction=" + postAction);
				if (Arrays.asList(ConstantsActionLoginState.otherLoginActions).contains(postAction)) {
					if (!TextUtils.isEmpty(SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken))) {
						return encodeLoggedInParams(postAction, postData);
					} else {
						return encodeRequestParams(postAction, postData);
					}
				} else if (Arrays.asList(ConstantsActionLoginState.loginStateActions).contains(postAction)) {
					return encodeRequestParams(postAction, postData);
				} else {
					return encodeLoggedInParams(postAction, postData);
				}
			}
		};

		// Sets a 15-second timeout with Volley's default retry count and backoff.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		MyApplication.getInstance().getRequestQueue().add(stringRequest);
	}

	/** The key of requests made without a user key, shared with the server (R.string.http_default_key). */
	static String defaultKey() {
		return MyApplication.getAppContext().getString(R.string.http_default_key);
	}

	public static Map<String, String> encodeRequestParams(String action, Map<String, String> data) {
		String jsonData = new JSONObject(data).toString();
		// Base64.DEFAULT inserts line breaks, and those characters are part of the text that gets
		// encrypted.
		String str = Base64.encodeToString(jsonData.getBytes(), Base64.DEFAULT);
		String encryptData = null;
		try {
			// Only the first 16 characters serve as the AES key, while the full key string goes
			// into the signature.
			encryptData = AESUtils.encrypt(str, defaultKey().substring(0, 16));
		} catch (Exception e) {
			e.printStackTrace();
			// Wrapped in an unchecked exception so it can leave getParams; the error listener
			// above checks for this type.
			throw new IllegalStateException("encrypt failed", e);
		}

		Map<String, String> params = new HashMap<String, String>();
		// The signature is MD5 over the action, an empty token, the hex ciphertext and the full
		// key, the same layout encodeLoggedInParams uses.
		params.put("sign", URLEncoder.encode(Md5Utils.md5(action + "" + encryptData + defaultKey())));
		params.put("token", URLEncoder.encode(""));
		params.put("data", URLEncoder.encode(encryptData));
		params.put("action", URLEncoder.encode(action));
		return params;
	}

	public static Map<String, String> encodeLoggedInParams(String action, Map<String, String> data) {
		// Both values read as empty when absent. An empty or short key makes substring throw
		// inside the try, so that failure also surfaces as IllegalStateException.
		String token = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userToken);
		String key = SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey);

		String jsonData = new JSONObject(data).toString();
		String str = Base64.encodeToString(jsonData.getBytes(), Base64.DEFAULT);
		String encryptData = null;
		try {
			encryptData = AESUtils.encrypt(str, key.substring(0, 16));
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalStateException("encrypt failed", e);
		}

		Map<String, String> params = new HashMap<String, String>();
		// Same signature layout as encodeRequestParams, with the real token and the user key
		// filled in.
		params.put("sign", URLEncoder.encode(Md5Utils.md5(action + token + encryptData + key)));
		params.put("token", URLEncoder.encode(token));
		params.put("data", URLEncoder.encode(encryptData));
		params.put("action", URLEncoder.encode(action));
		return params;
	}

	private static String decodeResponseWithDefaultKey(String response)
			throws JSONException, RespException, IllegalBlockSizeException, NoSuchPaddingException, BadPaddingException, NoSuchAlgorithmException, InvalidKeyException {
		JSONObject responseJsonObj = new JSONObject(response);
		// optString turns a numeric 200 into "200" too, and turns a missing field into an empty
		// string, which fails this check.
		if (!responseJsonObj.optString("respCode").equals("200")) {
			throw new RespException(responseJsonObj.optString("respMsg"));
		}

		String respData = AESUtils.decrypt(responseJsonObj.optString("data"), defaultKey().substring(0, 16));
		// Decryption yields Base64 text, which is decoded once more to reach the inner JSON.
		String respDate = new String(Base64.decode(respData, Base64.DEFAULT));

		JSONObject respJsonObj = new JSONObject(respDate);
		// A second status layer inside the decrypted payload, compared with Constants.successCode.
		if (!respJsonObj.optString("code").equals(Constants.successCode)) {
			throw new RespException(respJsonObj.optString("msg"));
		}

		return respDate;
	}

	private static String decodeResponse(String response, boolean checkCode) throws JSONException, RespException, IllegalBlockSizeException, NoSuchPaddingException, BadPaddingException, NoSuchAlgorithmException, InvalidKeyException {
		JSONObject responseJsonObj = new JSONObject(response);
		if (!responseJsonObj.optString("respCode").equals("200")) {
			throw new RespException(responseJsonObj.optString("respMsg"));
		}

		// An empty or short stored user key throws StringIndexOutOfBoundsException here, which
		// post reports with an empty message.
		String respData = AESUtils.decrypt(responseJsonObj.optString("data"), SharedPreferencesUtils.getStringOrEmpty(ConstantsUser.userKey).substring(0, 16));
		String respDate = new String(Base64.decode(respData, Base64.DEFAULT));

		JSONObject respJsonObj = new JSONObject(respDate);
		// With checkCode false, the inner code is left for the caller to read from the returned
		// text.
		if (checkCode && !respJsonObj.optString("code").equals(Constants.successCode)) {
			throw new RespException(respJsonObj.optString("msg"));
		}

		return respDate;
	}
}
