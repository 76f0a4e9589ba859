package com.payment.ktb.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

/**
 * The agent tests' hand in the stand-in server's kept state, set as the account and payment areas
 * of the run would leave it: a user verified with a settlement card (and the agent who invited
 * them), and the orders they made.
 */
public final class AgentKeptState {
    private AgentKeptState() {
    }

    /** A registered user, verified (userStatus 20) with a settlement card bound, invited by inviter (a phone, or null). */
    public static JSONObject verifiedUser(KtbServer server, String phone, String pass, String name, String inviter, String regTime) {
        JSONObject user = new JSONObject(new LinkedHashMap<String, Object>());
        user.put("userPhone", phone);
        user.put("userNick", "用户" + phone.substring(7));
        user.put("pass", pass);
        user.put("userStatus", "20");
        user.put("userStatusCn", "审核通过");
        user.put("vipFlg", "0");
        user.put("userAccount", name);
        user.put("userCert", "11010119900101" + phone.substring(7));
        JSONObject card = new JSONObject(new LinkedHashMap<String, Object>());
        card.put("cardNo", "62220200000" + phone.substring(3));
        card.put("cardBank", "工商银行");
        user.put("settleCard", card);
        user.put("regTime", regTime);
        if (inviter != null) user.put("inviter", inviter);
        server.users.put(phone, user);
        return user;
    }

    public static JSONObject user(KtbServer server, String phone) {
        return server.users.get(phone);
    }

    /** An order of user's (amount and fee in fen; status "0" pending, "1" paid, "2" failed). */
    public static JSONObject order(JSONObject user, String orderNo, String productCode, long amount, long fee, String status, String createTime) {
        JSONObject order = new JSONObject(new LinkedHashMap<String, Object>());
        order.put("orderNo", orderNo);
        order.put("productCode", productCode);
        order.put("amount", amount);
        order.put("fee", fee);
        order.put("status", status);
        order.put("createTime", createTime);
        if (user.getJSONArray("orders") == null) user.put("orders", new JSONArray());
        user.getJSONArray("orders").add(order);
        return order;
    }
}
