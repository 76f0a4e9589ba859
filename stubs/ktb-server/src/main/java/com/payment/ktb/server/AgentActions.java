// Part of the ktb stand-in server: the agent's actions (becoming an agent, the agent's dashboard),
// answered on the users that KtbServer keeps.
//
// A user's agent state: "orgStatus" ("0" or absent: none, "1" applied, "2" agent, "3" refused with
// "failMemo", "9" approved and waiting for the agent fee of "payPrice" fen for task "taskId"; an
// approval is a change of this state), "orgType" (L30, L31, L32, L33), "userEmail", "orgApplyTime",
// "openTime". An agent's members are the users whose "inviter" is the agent's phone; the paid ones of
// their "orders" give the agent a share (SHARE_PERCENT of a collection's fee, of a membership's or an
// agent fee's amount), credited the day after the order; the credited shares less the agent's
// "withdrawals" are its balance. Its messages are its members' applications and openings; the ids it
// has read are kept under "readMsgs". Money is in fen.
package com.payment.ktb.server;

import static com.payment.ktb.server.KtbServer.date;
import static com.payment.ktb.server.KtbServer.list;
import static com.payment.ktb.server.KtbServer.now;
import static com.payment.ktb.server.KtbServer.page;
import static com.payment.ktb.server.KtbServer.yuan;
import static com.payment.ktb.server.PayActions.orders;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class AgentActions implements Actions {
    static final int SHARE_PERCENT = 20;
    /** A withdrawal pays TAX_PERCENT of the amount in tax and a fee of FEE fen. */
    static final int TAX_PERCENT = 6;
    static final long FEE = 200;
    static final int MESSAGES_PER_PAGE = 10;

    private final KtbServer server;

    AgentActions(KtbServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String action, JSONObject req, JSONObject user, JSONObject out) {
        switch (action) {
            case "UserOrgInfo": {
                String status = user.getString("orgStatus") == null ? "0" : user.getString("orgStatus");
                if (status.equals("9")) {
                    for (JSONObject order : asObjects(orders(user))) {
                        if (PayActions.AGENT_FEE.equals(order.getString("productCode")) && paid(order)
                                && order.getString("goodsName") != null && order.getString("goodsName").equals(user.getString("taskId"))) {
                            user.put("orgStatus", status = "2");
                            user.put("openTime", now());
                        }
                    }
                }
                out.put("orgStatus", status);
                for (String field : new String[]{"orgType", "payPrice", "taskId", "failMemo", "userEmail"}) {
                    out.put(field, user.getString(field) == null ? "" : user.getString(field));
                }
                return out;
            }
            case "UserToOrg": {
                String email = req.getString("userEmail");
                if (email == null || !email.contains("@") || !email.contains(".")) return KtbServer.error(out, "2001", "请输入正确的邮箱格式");
                String status = user.getString("orgStatus");
                if ("1".equals(status) || "9".equals(status)) return KtbServer.error(out, "2002", "申请已提交，请等待审核");
                if ("2".equals(status)) return KtbServer.error(out, "2003", "您已是代理商");
                user.put("userEmail", email);
                user.put("orgStatus", "1");
                user.put("orgApplyTime", now());
                user.remove("failMemo");
                return out;
            }
            default:
                break;
        }
        if (!action.startsWith("Org")) return null;
        if (!"2".equals(user.getString("orgStatus"))) return KtbServer.error(out, "2004", "您还不是代理商");
        List<JSONObject> members = members(user);
        String ts = req.getString("ts"), te = req.getString("te");
        switch (action) {
            case "OrgStsDay": {
                String today = now().substring(0, 10);
                long dayProfit = 0, paySumPrice = 0, payCount = 0, dayOrg = 0, childOrgCount = 0, passUser = 0;
                for (JSONObject member : members) {
                    for (JSONObject order : asObjects(orders(member))) {
                        if (paid(order) && order.getString("createTime").startsWith(today)) {
                            dayProfit += profit(order);
                            paySumPrice += order.getLongValue("amount");
                            payCount++;
                        }
                    }
                    if (isAgent(member)) {
                        childOrgCount++;
                        if (String.valueOf(member.getString("openTime")).startsWith(today)) dayOrg++;
                    }
                    if ("20".equals(member.getString("userStatus"))) passUser++;
                }
                int unread = 0;
                for (JSONObject message : messages(user)) if (!list(user, "readMsgs").contains(message.getIntValue("id"))) unread++;
                out.put("unReadMsg", unread);
                out.put("dayProfit", dayProfit);
                out.put("payCount", String.valueOf(payCount));
                out.put("orgType", user.getString("orgType"));
                out.put("paySumPrice", paySumPrice);
                out.put("allProfit", profitOf(user, null, null));
                out.put("dayOrg", String.valueOf(dayOrg));
                out.put("childOrgCount", String.valueOf(childOrgCount));
                out.put("passUser", String.valueOf(passUser));
                out.put("regUser", String.valueOf(members.size()));
                return out;
            }
            case "OrgMsgList": {
                List<JSONObject> page = page(messages(user), req.getIntValue("page"), MESSAGES_PER_PAGE);
                if (!page.isEmpty()) out.put("records", new JSONArray(new ArrayList<Object>(page)));
                return out;
            }
            case "OrgMsgDetail":
                for (JSONObject message : messages(user)) {
                    if (message.getIntValue("id") == req.getIntValue("id")) {
                        if (!list(user, "readMsgs").contains(message.getIntValue("id"))) list(user, "readMsgs").add(message.getIntValue("id"));
                        out.put("noticeType", message.getIntValue("noticeType"));
                        out.put("noticeContent", message.getString("noticeContent"));
                        return out;
                    }
                }
                return KtbServer.error(out, "2005", "消息不存在");
            case "OrgBalance":
                out.put("residuePrice", balance(user));
                return out;
            case "OrgBalanceSettle": {
                long amount;
                try {
                    amount = Math.round(Double.parseDouble(req.getString("amount")));
                } catch (RuntimeException e) {
                    return KtbServer.error(out, "2006", "请输入正确的金额");
                }
                if (amount <= FEE) return KtbServer.error(out, "2006", "请输入正确的金额");
                if (amount > balance(user)) return KtbServer.error(out, "2007", "可提现余额不足");
                long tax = amount * TAX_PERCENT / 100;
                if ("1".equals(req.getString("preview"))) {
                    JSONObject settle = new JSONObject(new LinkedHashMap<String, Object>());
                    settle.put("settleNo", "S" + System.currentTimeMillis() + list(user, "withdrawals").size());
                    settle.put("settleAmount", yuan(amount));
                    settle.put("settleStatus", "处理中");
                    settle.put("settleTime", now());
                    settle.put("amount", amount);
                    list(user, "withdrawals").add(0, settle);
                }
                out.put("amount", String.valueOf(amount));
                out.put("rateTax", String.valueOf(tax));
                out.put("rateFree", String.valueOf(FEE));
                out.put("settleReal", String.valueOf(amount - tax - FEE));
                return out;
            }
            case "OrgBalanceSettleRecord":
                return records(out, asObjects(list(user, "withdrawals")), req);
            case "OrgChildSts": {
                JSONObject org = user;
                String name = req.getString("orgName");
                if (name != null && !name.isEmpty()) {
                    org = null;
                    for (JSONObject member : members) if (isAgent(member) && name.equals(name(member))) org = member;
                    if (org == null) return KtbServer.error(out, "2008", "找不到该代理商");
                }
                long payCount = 0, payPrice = 0;
                for (JSONObject member : members(org)) {
                    for (JSONObject order : asObjects(orders(member))) {
                        if (paid(order) && within(order.getString("createTime"), ts, te)) {
                            payCount++;
                            payPrice += order.getLongValue("amount");
                        }
                    }
                }
                out.put("showTile", (org == user ? "我的" : name(org) + "的") + "销售统计 " + day(ts, "") + " 至 " + day(te, "今天"));
                out.put("sumProfit", String.valueOf(profitOf(org, ts, te)));
                out.put("payCount", String.valueOf(payCount));
                out.put("payPrice", String.valueOf(payPrice));
                out.put("allProfit", String.valueOf(profitOf(org, null, null)));
                return out;
            }
            case "OrgChildUser": {
                List<JSONObject> rows = new ArrayList<>();
                String status = req.getString("userStatus"), account = req.getString("userAccount");
                for (JSONObject member : members) {
                    if (!within(member.getString("regTime"), ts, te)) continue;
                    if (status != null && !status.isEmpty() && !status.equals(member.getString("userStatus"))) continue;
                    if (account != null && !name(member).contains(account)) continue;
                    JSONObject row = new JSONObject(new LinkedHashMap<String, Object>());
                    row.put("userName", name(member));
                    row.put("userPhone", member.getString("userPhone"));
                    row.put("userStatus", member.getString("userStatusCn"));
                    row.put("regTime", member.getString("regTime"));
                    rows.add(row);
                }
                return records(out, rows, req);
            }
            case "OrgSelfInfo": {
                JSONObject card = user.getJSONObject("settleCard");
                out.put("orgType", user.getString("orgType"));
                out.put("orgName", name(user));
                out.put("openTime", user.getString("openTime"));
                out.put("orgPhone", user.getString("userPhone"));
                out.put("orgCert", user.getString("userCert"));
                out.put("orgProfitBank", card == null ? "" : card.getString("cardNo"));
                return out;
            }
            case "OrgChildInfo": {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject member : members) {
                    if (!isAgent(member) || !String.valueOf(member.getString("orgType")).equals(req.getString("orgType"))) continue;
                    int childOrgs = 0;
                    for (JSONObject child : members(member)) if (isAgent(child)) childOrgs++;
                    JSONObject row = new JSONObject(new LinkedHashMap<String, Object>());
                    row.put("orgName", name(member));
                    row.put("orgType", member.getString("orgType"));
                    row.put("orgPhone", member.getString("userPhone"));
                    row.put("openTime", member.getString("openTime"));
                    row.put("childOrgCount", childOrgs);
                    row.put("childUserCount", members(member).size());
                    rows.add(row);
                }
                return records(out, rows, req);
            }
            case "OrgChildUserOrder": {
                List<JSONObject> rows = new ArrayList<>();
                String status = req.getString("orderStatus"), userName = req.getString("userName");
                for (JSONObject member : members) {
                    if (userName != null && !name(member).contains(userName)) continue;
                    for (JSONObject order : asObjects(orders(member))) {
                        if (!within(order.getString("createTime"), ts, te)) continue;
                        if (status != null && !status.isEmpty() && !status.equals(order.getString("status"))) continue;
                        JSONObject row = new JSONObject(new LinkedHashMap<String, Object>());
                        row.put("userName", name(member));
                        row.put("orderNo", order.getString("orderNo"));
                        row.put("orderPrice", yuan(order.getLongValue("amount")));
                        row.put("orderStatus", new String[]{"待支付", "交易成功", "交易失败"}[order.getIntValue("status")]);
                        row.put("orderTime", order.getString("createTime"));
                        rows.add(row);
                    }
                }
                rows.sort(Comparator.comparing((JSONObject row) -> row.getString("orderTime")).reversed());
                return records(out, rows, req);
            }
            case "OrgProfitRecord": {
                List<JSONObject> rows = new ArrayList<>();
                long allPrice = 0;
                for (JSONObject order : paidOrders(user, ts, te)) {
                    JSONObject row = new JSONObject(new LinkedHashMap<String, Object>());
                    row.put("orderNo", order.getString("orderNo"));
                    row.put("orderTime", order.getString("createTime"));
                    row.put("amountPrice", String.valueOf(order.getLongValue("amount")));
                    row.put("profitPrice", String.valueOf(profit(order)));
                    row.put("profitType", order.getString("productCode"));
                    allPrice += profit(order);
                    rows.add(row);
                }
                out.put("allPrice", String.valueOf(allPrice));
                return records(out, rows, req);
            }
            case "OrgProfitDay": {
                Map<String, Long> days = new TreeMap<>(Comparator.reverseOrder());
                for (JSONObject order : paidOrders(user, ts, te)) {
                    String day = order.getString("createTime").substring(0, 10);
                    days.put(day, days.getOrDefault(day, 0L) + profit(order));
                }
                List<JSONObject> rows = new ArrayList<>();
                long allProfit = 0;
                String status = req.getString("stsStatus");
                for (Map.Entry<String, Long> day : days.entrySet()) {
                    String credited = day.getKey().compareTo(now().substring(0, 10)) < 0 ? "2" : "0";
                    if (status != null && !status.isEmpty() && !status.equals(credited)) continue;
                    JSONObject row = new JSONObject(new LinkedHashMap<String, Object>());
                    row.put("profitDay", day.getKey());
                    row.put("profitPrice", String.valueOf(day.getValue()));
                    row.put("stsStatus", Integer.parseInt(credited));
                    allProfit += day.getValue();
                    rows.add(row);
                }
                out.put("allProfit", String.valueOf(allProfit));
                return records(out, rows, req);
            }
            default:
                return null;
        }
    }

    // ---- the organisation, from the kept users ----

    /** The users who registered with agent's invite code, the newest first. */
    private List<JSONObject> members(JSONObject agent) {
        List<JSONObject> members = new ArrayList<>();
        for (JSONObject u : server.users.values()) if (agent.getString("userPhone").equals(u.getString("inviter"))) members.add(u);
        members.sort(Comparator.comparing((JSONObject u) -> String.valueOf(u.getString("regTime")) + u.getString("userPhone")).reversed());
        return members;
    }

    private static boolean isAgent(JSONObject u) {
        return "2".equals(u.getString("orgStatus"));
    }

    private static String name(JSONObject u) {
        String account = u.getString("userAccount");
        return account == null || account.isEmpty() ? u.getString("userNick") : account;
    }

    private static String level(String orgType) {
        switch (String.valueOf(orgType)) {
            case "L30": return "办事处";
            case "L31": return "一级代理";
            case "L32": return "特约代理";
            case "L33": return "经销商";
            default: return "代理商";
        }
    }

    private static boolean paid(JSONObject order) {
        return PayActions.PAID.equals(order.getString("status"));
    }

    /** The agent's share of an order of one of its members. */
    private static long profit(JSONObject order) {
        if (!paid(order)) return 0;
        String product = order.getString("productCode");
        boolean sale = PayActions.MEMBERSHIP.equals(product) || PayActions.AGENT_FEE.equals(product);
        return order.getLongValue(sale ? "amount" : "fee") * SHARE_PERCENT / 100;
    }

    /** The paid orders of agent's members made between ts and te, the newest first. */
    private List<JSONObject> paidOrders(JSONObject agent, String ts, String te) {
        List<JSONObject> paid = new ArrayList<>();
        for (JSONObject member : members(agent)) {
            for (JSONObject order : asObjects(orders(member))) if (paid(order) && within(order.getString("createTime"), ts, te)) paid.add(order);
        }
        paid.sort(Comparator.comparing((JSONObject order) -> order.getString("createTime")).reversed());
        return paid;
    }

    private long profitOf(JSONObject agent, String ts, String te) {
        long sum = 0;
        for (JSONObject order : paidOrders(agent, ts, te)) sum += profit(order);
        return sum;
    }

    /** The shares credited (those of the days before today) less the withdrawals. */
    private long balance(JSONObject agent) {
        long balance = 0;
        String today = now().substring(0, 10);
        for (JSONObject order : paidOrders(agent, null, null)) {
            if (order.getString("createTime").substring(0, 10).compareTo(today) < 0) balance += profit(order);
        }
        for (JSONObject settle : asObjects(list(agent, "withdrawals"))) balance -= settle.getLongValue("amount");
        return balance;
    }

    /** The agent's messages, the newest first: each member's application and, once it is an agent, its opening. */
    private List<JSONObject> messages(JSONObject agent) {
        List<JSONObject> messages = new ArrayList<>();
        for (JSONObject member : members(agent)) {
            String phone = member.getString("userPhone");
            if (member.getString("orgApplyTime") != null) {
                messages.add(message(phone, 1, "代理申请", member.getString("orgApplyTime"),
                        "您邀请的" + name(member) + "正在申请成为代理商 联系电话：" + phone));
            }
            if (isAgent(member) && member.getString("openTime") != null) {
                messages.add(message(phone, 2, "新增代理", member.getString("openTime"), "您邀请的" + name(member) + "在"
                        + member.getString("openTime") + "成为" + level(member.getString("orgType")) + " 联系电话：" + phone));
            }
        }
        messages.sort(Comparator.comparing((JSONObject message) -> message.getString("noticeTime")).reversed());
        return messages;
    }

    private static JSONObject message(String phone, int type, String title, String time, String content) {
        JSONObject message = new JSONObject(new LinkedHashMap<String, Object>());
        message.put("id", Math.abs((phone + type).hashCode()));
        message.put("noticeType", type);
        message.put("noticeTitle", title);
        message.put("noticeTime", time);
        message.put("noticeIcon", "");
        message.put("noticeContent", content);
        return message;
    }

    // ---- pages, times and amounts ----

    /** A page of rows (limit a page, page from 0) under "records", and their count under "allCount". */
    private static JSONObject records(JSONObject out, List<JSONObject> rows, JSONObject req) {
        int limit = req.getIntValue("limit") > 0 ? req.getIntValue("limit") : 20;
        out.put("allCount", rows.size());
        out.put("records", new JSONArray(new ArrayList<Object>(page(rows, req.getIntValue("page"), limit))));
        return out;
    }

    private static List<JSONObject> asObjects(JSONArray array) {
        List<JSONObject> objects = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) objects.add(array.getJSONObject(i));
        return objects;
    }

    /** Whether time lies between ts and te (each "yyyy-M-d" or "yyyy-M-d HH:mm:ss", a day taken whole; empty: open). */
    static boolean within(String time, String ts, String te) {
        if (time == null) return ts == null || ts.isEmpty();
        Date at = parse(time, "");
        return (ts == null || ts.isEmpty() || !at.before(parse(ts, " 00:00:00")))
                && (te == null || te.isEmpty() || !at.after(parse(te, " 23:59:59")));
    }

    private static Date parse(String time, String dayTime) {
        return date(time.trim().contains(" ") ? time.trim() : time.trim() + dayTime);
    }

    private static String day(String time, String open) {
        return time == null || time.isEmpty() ? open : new SimpleDateFormat("yyyy-MM-dd").format(parse(time, " 00:00:00"));
    }

}
