package com.payment.ktb.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

/** What the payment tests read and set in the stand-in server's kept state (the test's side of it). */
public final class ServerState {
    private ServerState() {
    }

    /** A registered user whose real name is verified (the state the account area keeps for one). */
    public static JSONObject addVerifiedUser(KtbServer server, String phone, String pass) {
        JSONObject user = new JSONObject(new LinkedHashMap<String, Object>());
        user.put("userPhone", phone);
        user.put("userNick", "用户" + phone.substring(7));
        user.put("pass", pass);
        user.put("userStatus", "20");
        user.put("userStatusCn", "审核通过");
        user.put("vipFlg", "0");
        user.put("userAccount", "张三");
        user.put("userCert", "110101199001011234");
        server.users.put(phone, user);
        return user;
    }

    public static JSONArray orders(KtbServer server, String phone) {
        return PayActions.orders(AccountState.user(server, phone));
    }

    /** Only a test may do this: the maker's billing is not rebuilt, and leaves such an order unpaid. */
    public static void setPaid(KtbServer server, String phone, String orderNo) {
        for (Object order : orders(server, phone)) {
            if (((JSONObject) order).getString("orderNo").equals(orderNo)) ((JSONObject) order).put("status", "1");
        }
    }

    public static void setVersions(KtbServer server, int latest, int min) {
        server.latestVersion = latest;
        server.minVersion = min;
    }

    public static String downloadUrl(KtbServer server) {
        return server.downloadUrl;
    }
}
