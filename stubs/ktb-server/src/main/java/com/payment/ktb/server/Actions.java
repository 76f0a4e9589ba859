// Part of the ktb stand-in server: one area of the app's actions (account, payments, agent,
// collection), answered on the state that KtbServer keeps.
package com.payment.ktb.server;

import com.alibaba.fastjson.JSONObject;

interface Actions {
    /** The answer to action (out holds code "0000" and msg ""), or null when the action is not this area's. */
    JSONObject answer(String action, JSONObject req, JSONObject user, JSONObject out);
}
