package com.payment.ktb.server;

import com.alibaba.fastjson.JSONObject;

/**
 * Test access to what the stand-in server keeps: users registered through the server's own
 * actions, and the back office's review of a real-name submission.
 */
public final class AccountState {
    private AccountState() {
    }

    /** Registers phone with the server's SMS code, as RegisterActivity does; org is the invite code. */
    public static JSONObject register(KtbServer server, String phone, String pass, String org) {
        JSONObject req = new JSONObject();
        req.put("phone", phone);
        server.answer("UserRegisterStateSms", req, null);
        req.put("code", server.smsCode(phone));
        req.put("pass", pass);
        req.put("org", org);
        String code = server.answer("UserRegisterState", req, null).getString("code");
        if (!KtbServer.SUCCESS_CODE.equals(code)) throw new IllegalStateException(code);
        return user(server, phone);
    }

    public static JSONObject user(KtbServer server, String phone) {
        return server.users.get(phone);
    }

    /** The back office approves the user's real name (userStatus 20, 审核通过). */
    public static void approve(KtbServer server, String phone) {
        AccountActions.setStatus(user(server, phone), AccountActions.APPROVED, null);
    }

    /** The feedback the server has kept. */
    public static java.util.List<String> feedback(KtbServer server) {
        return server.feedback;
    }

    /** A file the server keeps (an uploaded picture), by its path. */
    public static byte[] file(KtbServer server, String path) {
        return server.files.get(path);
    }
}
