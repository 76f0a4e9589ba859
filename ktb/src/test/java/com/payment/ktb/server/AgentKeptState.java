package com.payment.ktb.server;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

/**
 * The agent and payment tests' hand in the stand-in server's kept state: users registered through the
 * server's own registration (an invite code makes them an agent's members), verified by the back
 * office, with a settlement card bound as the account area keeps it; and the orders they made.
 */
public final class AgentKeptState {
    private AgentKeptState() {
    }

    /** A user registered with inviteCode, whose real name (name) the back office approved, with a settlement card bound. */
    public static JSONObject verifiedUser(KtbServer server, String phone, String pass, String name, String inviteCode) {
        JSONObject user = AccountState.register(server, phone, pass, inviteCode);
        user.put("userAccount", name);
        user.put("userCert", "11010119900101" + phone.substring(7));
        AccountState.approve(server, phone);
        JSONObject card = new JSONObject(new LinkedHashMap<String, Object>());
        card.put("cardNo", "62220200000" + phone.substring(3));
        card.put("cardBank", "中国工商银行");
        user.put("settleCard", card);
        return user;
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
        KtbServer.list(user, "orders").add(order);
        return order;
    }
}
