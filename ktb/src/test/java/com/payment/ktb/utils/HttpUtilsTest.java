package com.payment.ktb.utils;

import com.android.volley.VolleyError;
import com.payment.ktb.Interface.HttpCallbackListener;
import com.payment.ktb.StandInServer;
import com.payment.ktb.constants.ConstantsUser;
import com.payment.ktb.constants.HttpActions;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * HttpUtils against the stand-in server: the default key before login, the user's key after it,
 * and the server's refusals reaching onError with their message.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest extends StandInServer.Running {
    private static final String URL = "https://api.payapp.example/app/action";

    /** Posts and waits for the answer: "ok:" + the inner JSON, or "error:" + the message. */
    private static String post(String action, String... keyValues) throws InterruptedException {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) data.put(keyValues[i], keyValues[i + 1]);
        final String[] result = new String[1];
        HttpUtils.post(URL, action, data, null, new HttpCallbackListener() {
            @Override
            public void onSuccess(String response) {
                result[0] = "ok:" + response;
            }

            @Override
            public void onError(VolleyError error) {
                result[0] = "error:" + error.getMessage();
            }
        });
        StandInServer.idleUntil(new StandInServer.Condition() {
            @Override
            public boolean done() {
                return result[0] != null;
            }
        });
        return result[0];
    }

    private static JSONObject ok(String result) throws Exception {
        assertEquals("ok:", result.substring(0, 3));
        return new JSONObject(result.substring(3));
    }

    @Test
    public void theDefaultKeyBeforeLoginThenTheUsersKey() throws Exception {
        String phone = "13800000001";
        ok(post(HttpActions.UserRegisterStateSms, "phone", phone));
        ok(post(HttpActions.UserRegisterState, "phone", phone, "code", server.smsCode(phone), "pass", Md5Utils.md5("secret1"), "org", ""));
        JSONObject login = ok(post(HttpActions.UserLoginState, "phone", phone, "pass", Md5Utils.md5("secret1")));

        // stored as LoginActivity stores them: from now on requests carry the token and the user's key
        SharedPreferencesUtils.putString(ConstantsUser.userToken, login.getString("userToken"));
        SharedPreferencesUtils.putString(ConstantsUser.userKey, login.getString("userKey"));
        assertNotEquals(HttpUtils.defaultKey(), login.getString("userKey"));
        assertEquals(phone, ok(post(HttpActions.UserBaseInfoState, "timestamp", "1")).getString("userPhone"));
        // a login action still goes with the default key and no token
        assertEquals("error:该手机号已注册", post(HttpActions.UserRegisterStateSms, "phone", phone));
        // an action that works either way takes the user's key while signed in
        assertEquals(1, ok(post(HttpActions.AdInfoState, "adArea", "A1001", "adSize", "1")).getJSONArray("adInfoList").length());
    }

    @Test
    public void refusalsReachOnErrorWithTheirMessage() throws Exception {
        assertEquals("error:验证码错误或已失效", post(HttpActions.UserRegisterState, "phone", "13800000002", "code", "000000", "pass", "x"));
        SharedPreferencesUtils.putString(ConstantsUser.userToken, "no-such-token");
        SharedPreferencesUtils.putString(ConstantsUser.userKey, "0123456789abcdef0123456789abcdef");
        assertEquals("error:登录已失效，请重新登录", post(HttpActions.UserBaseInfoState, "timestamp", "1"));
    }
}
