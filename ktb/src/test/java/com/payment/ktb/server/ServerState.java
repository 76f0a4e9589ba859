package com.payment.ktb.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** What the payment tests read and set in the stand-in server's kept state (the test's side of it). */
public final class ServerState {
    private ServerState() {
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
