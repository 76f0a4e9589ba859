// Part of the ktb stand-in server: the home tab's collection and settlement (the old nocard*/shop*
// actions, each of which carries the screen's own token and sign inside its data), the login's
// notice and limits, and the loan SDK's amount query.
//
// A merchant first completes the shop's basic information (shopPerfectState, else 504), then
// activates collection by paying 1.00 from a card of their own (shopActivationSmsState, else 528),
// which binds that card. A collection is an order under the user (productCode "nocard"): the card
// is chosen (nocardOrderBankState), an SMS code is sent to the card's phone and printed
// ("SMS <phone> <code>"), and with that code the bank takes the payment, or declines a card whose
// expiry has passed. An order with a goodsId (PaymentActivity's) buys the VIP package from the
// app's maker: billing that is not rebuilt, pending after its code, then failed, as PayActions
// treats a membership. The merchant's paid collections (these and the cashier's, product 1000),
// less their fee, are the wallet; settlement to the bound
// settlement card (the user's "settleCard", else 605) is T0 (at once, with a charge) or T1 (next
// day, free).
package com.payment.ktb.server;

import static com.payment.ktb.server.AccountActions.bank;
import static com.payment.ktb.server.KtbServer.format;
import static com.payment.ktb.server.KtbServer.list;
import static com.payment.ktb.server.KtbServer.now;
import static com.payment.ktb.server.KtbServer.yuan;
import static com.payment.ktb.server.KtbServer.isEmpty;
import static com.payment.ktb.server.KtbServer.expired;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every shop and nocard action first passes a check that the token maps to this very user's
 * session and that the sign equals the MD5 of the other fields' values, taken in name order,
 * followed by the user key; a failed check gives 401. All state lives in the user's JSON: the
 * shop, the bound cards, the orders shared with PayActions, and the settlements. The balance is
 * recomputed from these on each call rather than stored. Amounts are kept in fen and shown in
 * yuan. A settlement waiting in status "10" turns to "20" only when it is queried after its
 * preTime.
 */
public class NocardActions implements Actions {
    /** The notice handed out at login (shown in the home tab's bar). */
    public String notice = "系统公告：每日23:00至次日00:30系统维护，期间暂停收款和结算。";
    /** The price the old home's payment screen collects (the login's vipPrice, which it reads). */
    public String vipPrice = "98.00";
    static final long ORDER_MIN = 1000, ORDER_MAX = 2000000, SETTLE_MIN = 1000, SETTLE_MAX = 5000000; // fen
    static final long ACTIVATION = 100, T0_CHARGE = 200; // fen
    static final int ORDER_RATE = 60, T0_RATE = 10; // per 10000
    /** The loan service's answer to the amount query, per AppId: an amount granted, "pending" or "refused". */
    public final Map<String, String> loans = new ConcurrentHashMap<>();
    private final KtbServer server;

    NocardActions(KtbServer server) {
        this.server = server;
    }

    /** The login answer's fields that the home tab and the settlement screens read. */
    void login(JSONObject out) {
        out.put("noticeText", notice);
        out.put("noticeFlg", notice.isEmpty() ? "0" : "1");
        out.put("vipPrice", vipPrice);
        out.put("nocardOrderMin", yuan(ORDER_MIN));
        out.put("nocardOrderMax", yuan(ORDER_MAX));
        out.put("nocardOrderStart", "00:30");
        out.put("nocardOrderEnd", "23:00");
        out.put("nocardMcgMin", yuan(SETTLE_MIN));
        out.put("nocardMcgMax", yuan(SETTLE_MAX));
        out.put("nocardMcgStart", "09:00");
        out.put("nocardMcgEnd", "22:00");
        out.put("T0", "实时到账");
        out.put("T1", "次日到账");
        out.put("T0Tip", "快捷收款：费率" + PayActions.rate(ORDER_RATE) + "，可快速结算");
        out.put("T1Tip", "普通收款：费率" + PayActions.rate(ORDER_RATE) + "，次日结算");
        out.put("T0Mcg", "快速结算：实时到账，每笔手续费" + yuan(T0_CHARGE) + "元加结算金额的" + PayActions.rate(T0_RATE));
        out.put("T1Mcg", "普通结算：次日到账，免手续费");
    }

    @Override
    public JSONObject answer(String action, JSONObject req, JSONObject user, JSONObject out) {
        switch (action) {
            case "shopInfoState": case "shopActivationSmsState": case "shopPerfectState": case "nocardOrderCreateState":
            case "nocardOrderBankState": case "nocardOrderSmsState": case "nocardOrderPayState": case "nocardOrderQueryState":
            case "nocardSettleBalanceState": case "settleSubmit": case "nocardSettleQueryState":
                if (!signed(req, user)) return KtbServer.error(out, "401", "签名错误");
                return shop(action, req, user, out);
            default:
                return null;
        }
    }

    /** The screen's own token and sign: MD5 of the other fields' values in the order of their names, then the user key. */
    private boolean signed(JSONObject req, JSONObject user) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> field : new TreeMap<>(req).entrySet()) {
            if (!field.getKey().equals("token") && !field.getKey().equals("sign")) text.append(field.getValue());
        }
        return req.getString("token") != null && server.sessions.get(req.getString("token")) == user
                && KtbServer.md5(text + user.getString("userKey")).equals(req.getString("sign"));
    }

    private JSONObject shop(String action, JSONObject req, JSONObject user, JSONObject out) {
        JSONObject shop = user.getJSONObject("shop");
        switch (action) {
            case "shopInfoState":
                out.put("isEdit", shop == null ? "1" : "0");
                out.put("shopStatus", shop == null ? "0" : "1");
                out.put("shopStatusCn", shop == null ? "未完善" : "已完善");
                out.put("selfStatus", cards(user).isEmpty() ? "0" : "1");
                for (String field : new String[]{"shopCert", "shopAccount", "pic1", "pic2", "pic4"}) {
                    out.put(field, shop == null ? "" : shop.getString(field));
                }
                out.put("showMsg", shop == null ? "请填写商户本人的姓名、身份证号并上传照片" : "");
                out.put("orgId", user.getString("org"));
                out.put("activationStatus", cards(user).isEmpty() ? "0" : "1");
                return out;
            case "shopPerfectState": {
                String cert = req.getString("shopCert");
                if (isEmpty(req.getString("shopAccount"))) return KtbServer.error(out, "1201", "请输入姓名");
                if (!AccountActions.validCert(cert)) return KtbServer.error(out, "1202", "身份证号有误");
                for (String pic : new String[]{"pic1", "pic2", "pic4"}) {
                    if (isEmpty(req.getString(pic))) return KtbServer.error(out, "1203", "请上传全部照片");
                }
                shop = new JSONObject(new LinkedHashMap<String, Object>());
                for (String field : new String[]{"shopAccount", "shopCert", "pic1", "pic2", "pic4"}) shop.put(field, req.getString(field));
                user.put("shop", shop);
                return out;
            }
            case "shopActivationSmsState": {
                if (shop == null) return KtbServer.error(out, "504", "您的商户信息尚未完善，请先完善基本信息");
                JSONObject order = newOrder(user, ACTIVATION, "1", "账号激活");
                JSONObject settleCard = user.getJSONObject("settleCard");
                out.put("orderNo", order.getString("orderNo"));
                out.put("bankNo", settleCard == null ? "" : settleCard.getString("cardNo"));
                out.put("cardPhone", user.getString("userPhone"));
                out.put("shopCert", shop.getString("shopCert"));
                out.put("shopAccount", shop.getString("shopAccount"));
                return out;
            }
            case "nocardOrderCreateState": {
                if (isEmpty(req.getString("amount"))) return KtbServer.error(out, "1301", "请输入收款金额");
                long amount = fen(req.getString("amount"));
                if (amount <= 0) return KtbServer.error(out, "1302", "收款金额须大于0");
                if (amount < ORDER_MIN || amount > ORDER_MAX) {
                    return KtbServer.error(out, "1303", "单笔收款金额须在" + yuan(ORDER_MIN) + "至" + yuan(ORDER_MAX) + "元之间");
                }
                if (shop == null) return KtbServer.error(out, "504", "您的商户信息尚未完善，请先完善基本信息");
                if (cards(user).isEmpty()) {
                    out.put("buttonName", "去开通");
                    return KtbServer.error(out, "528", "您还没有开通收款，请先用本人信用卡支付1.00元开通");
                }
                JSONObject order = newOrder(user, amount, req.getString("payType"), "无卡收款");
                order.put("goodsId", req.getString("goodsId"));
                out.put("orderNo", order.getString("orderNo"));
                out.put("orderTime", order.getString("createTime"));
                JSONArray bindCards = new JSONArray();
                for (Object o : cards(user)) {
                    JSONObject card = (JSONObject) o, c = new JSONObject(new LinkedHashMap<String, Object>());
                    c.put("bankName", card.getString("bankName"));
                    c.put("bankNo", card.getString("bankNo"));
                    bindCards.add(c);
                }
                out.put("bindCards", bindCards);
                if (!"1".equals(req.getString("payType"))) {
                    if (order.getString("goodsId") != null) order.put("confirmTime", now()); // the maker's billing: failed unanswered
                    out.put("codeImgUrl", "http://api.payapp.example/pic/qr-" + order.getString("orderNo") + ".png");
                }
                return out;
            }
            case "nocardOrderBankState": {
                JSONObject order = order(user, req.getString("orderNo"));
                if (order == null || !"0".equals(order.getString("status"))) return KtbServer.error(out, "1401", "订单不存在或已支付");
                String bankNo = req.getString("bankNo");
                if (bankNo == null || !bankNo.matches("\\d{16,19}")) return KtbServer.error(out, "1402", "银行卡号有误，请核对");
                JSONObject card = card(user, bankNo);
                order.put("bankNo", bankNo);
                out.put("selfFlg", card == null ? "0" : "1");
                out.put("bankCardType", bankNo.startsWith("62") ? "借记卡" : "信用卡");
                out.put("bankCardName", bank(bankNo));
                out.put("bankCardIcon", "http://api.payapp.example/pic/bank-" + bankNo.substring(0, 6) + ".png");
                out.put("bankPhone", card == null ? "" : card.getString("cardPhone"));
                return out;
            }
            case "nocardOrderSmsState": {
                JSONObject order = order(user, req.getString("orderNo"));
                if (order == null || !"0".equals(order.getString("status")) || order.getString("bankNo") == null) {
                    return KtbServer.error(out, "1401", "订单不存在或已支付");
                }
                JSONObject card = card(user, order.getString("bankNo"));
                if (req.containsKey("cardPhone")) {
                    if (isEmpty(req.getString("cardAccount"))) return KtbServer.error(out, "1501", "请输入持卡人姓名");
                    if (!AccountActions.validCert(req.getString("cardCert"))) return KtbServer.error(out, "1502", "持卡人身份证号有误");
                    if (!req.getString("cardYxq").matches("(0[1-9]|1[0-2])\\d\\d")) return KtbServer.error(out, "1503", "有效期格式为月月年年，如0928");
                    if (!req.getString("cardCvv").matches("\\d{3}")) return KtbServer.error(out, "1504", "CVV2为卡背面末三位数字");
                    if (!req.getString("cardPhone").matches("1\\d{10}")) return KtbServer.error(out, "1505", "预留手机号有误");
                    card = new JSONObject(new LinkedHashMap<String, Object>());
                    card.put("bankNo", order.getString("bankNo"));
                    card.put("bankName", bank(order.getString("bankNo")));
                    card.put("holder", req.getString("cardAccount"));
                    card.put("cardPhone", req.getString("cardPhone"));
                    card.put("cardYxq", req.getString("cardYxq"));
                    order.put("card", card);
                } else if (card == null) {
                    return KtbServer.error(out, "1506", "该卡尚未绑定，请填写持卡人信息");
                }
                server.sendSms(card.getString("cardPhone"));
                order.put("smsPhone", card.getString("cardPhone"));
                return out;
            }
            case "nocardOrderPayState": {
                JSONObject order = order(user, req.getString("orderNo"));
                if (order == null || !"0".equals(order.getString("status"))) return KtbServer.error(out, "1401", "订单不存在或已支付");
                String phone = order.getString("smsPhone");
                if (phone == null || !req.getString("smsCode").equals(server.smsCodes.get(phone))) {
                    return KtbServer.error(out, "1601", "短信验证码错误");
                }
                server.smsCodes.remove(phone);
                JSONObject card = order.containsKey("card") ? order.getJSONObject("card") : card(user, order.getString("bankNo"));
                if (expired(card.getString("cardYxq"))) {
                    order.put("status", "2");
                    order.put("memo", "银行卡已过有效期，银行拒绝交易");
                } else if (order.getString("goodsId") != null) {
                    order.put("confirmTime", now()); // the maker's billing: PayActions fails it unanswered
                } else {
                    order.put("status", "1");
                    order.put("fee", "账号激活".equals(order.getString("goodsName")) ? 0 : order.getLongValue("amount") * ORDER_RATE / 10000);
                    if (card(user, card.getString("bankNo")) == null) cards(user).add(card);
                }
                return out;
            }
            case "nocardOrderQueryState": {
                JSONObject order = order(user, req.getString("orderNo"));
                if (order == null) return KtbServer.error(out, "1401", "订单不存在");
                out.put("orderStatus", PayActions.orderStatus(order));
                out.put("orderTime", order.getString("createTime"));
                out.put("orderReason", order.getString("memo"));
                return out;
            }
            case "nocardSettleBalanceState": {
                long all = 0;
                for (String channel : new String[]{"1", "2"}) {
                    long[] balance = balance(user, channel);
                    String name = channel.equals("1") ? "Nocard" : "Qr";
                    out.put("t0AllBalance" + name, yuan(balance[0]));
                    out.put("t1AllBalance" + name, yuan(balance[0]));
                    out.put("t0EnBalance" + name, yuan(balance[1]));
                    out.put("t1EnBalance" + name, yuan(balance[1]));
                    all += balance[0];
                }
                out.put("allBalance", yuan(all));
                return out;
            }
            case "settleSubmit": {
                if (!user.containsKey("settleCard")) return KtbServer.error(out, "605", "您还没有绑定结算银行卡，请先绑定");
                if (isEmpty(req.getString("amount"))) return KtbServer.error(out, "1701", "请输入结算金额");
                long amount = fen(req.getString("amount"));
                if (amount <= 0) return KtbServer.error(out, "1702", "结算金额须大于0");
                if (amount < SETTLE_MIN || amount > SETTLE_MAX) {
                    return KtbServer.error(out, "1703", "单笔结算金额须在" + yuan(SETTLE_MIN) + "至" + yuan(SETTLE_MAX) + "元之间");
                }
                String channel = "2".equals(req.getString("payType")) ? "2" : "1";
                if (amount > balance(user, channel)[1]) return KtbServer.error(out, "1704", "结算金额超过可结算余额");
                boolean t0 = "1".equals(req.getString("type"));
                long charge = t0 ? T0_CHARGE + amount * T0_RATE / 10000 : 0;
                JSONObject settle = new JSONObject(new LinkedHashMap<String, Object>());
                settle.put("settleNo", "S" + System.currentTimeMillis() + (int) (Math.random() * 1000));
                settle.put("channel", channel);
                settle.put("type", t0 ? "T0" : "T1");
                settle.put("amount", amount);
                settle.put("fee", charge);
                settle.put("createTime", now());
                Calendar arrival = Calendar.getInstance();
                if (!t0) arrival.add(Calendar.DAY_OF_MONTH, 1);
                settle.put("preTime", format(arrival.getTime()).substring(0, 10) + (t0 ? "" : " 10:00"));
                // the bank pays out to a debit card (62...) only; a failed settlement goes back to the wallet
                String cardNo = user.getJSONObject("settleCard").getString("cardNo");
                settle.put("status", cardNo != null && cardNo.startsWith("62") ? (t0 ? "20" : "10") : "21");
                out.put("settleNo", settle.getString("settleNo"));
                out.put("rateCharge", yuan(charge));
                out.put("rateFee", t0 ? yuan(T0_CHARGE) + "元+" + PayActions.rate(T0_RATE) : "0");
                out.put("maintainace", "0");
                out.put("receive", yuan(amount - charge));
                if ("1".equals(req.getString("issued"))) settles(user).add(settle); // "0" only previews the charge
                return out;
            }
            default: { // nocardSettleQueryState
                for (Object o : settles(user)) {
                    JSONObject settle = (JSONObject) o;
                    if (!settle.getString("settleNo").equals(req.getString("settleNo"))) continue;
                    if ("10".equals(settle.getString("status")) && now().compareTo(settle.getString("preTime")) >= 0) {
                        settle.put("status", "20"); // a T1 settlement arrives on the next day
                    }
                    out.put("settleStatus", settle.getString("status"));
                    out.put("settleTime", settle.getString("createTime"));
                    out.put("preTime", settle.getString("preTime"));
                    out.put("settleReason", "21".equals(settle.getString("status")) ? "结算卡不是借记卡，银行退回，款项已回到钱包" : "");
                    return out;
                }
                return KtbServer.error(out, "1801", "结算记录不存在");
            }
        }
    }

    /** The loan SDK's amount query (ApiEndpoints.queryAmountApi): {"AppId", "SourceType"} in, Result/Content out. */
    String queryAmount(String body) {
        JSONObject req = JSON.parseObject(body), out = new JSONObject(new LinkedHashMap<String, Object>());
        JSONObject content = new JSONObject(new LinkedHashMap<String, Object>());
        String appId = req == null || req.getString("AppId") == null ? "" : req.getString("AppId");
        String loan = loans.getOrDefault(appId, "pending");
        if (req == null || isEmpty(req.getString("SourceType"))) {
            out.put("Result", 1);
            out.put("ResultMessage", "缺少来源类型");
            return out.toJSONString();
        }
        boolean granted = loan.matches("\\d+");
        out.put("Result", 0);
        out.put("ResultMessage", granted ? "恭喜，您获得" + loan + "元借款额度" : "");
        content.put("isShowMsg", granted);
        content.put("isContinueRequest", loan.equals("pending"));
        content.put("Amount", granted ? Integer.parseInt(loan) : 0);
        out.put("Content", content);
        if (granted) loans.put(appId, "shown"); // told once; later queries stop the polling
        return out.toJSONString();
    }

    // ---- what is kept under the user ----

    private static JSONArray cards(JSONObject user) {
        return list(user, "nocardCards");
    }

    private static JSONArray settles(JSONObject user) {
        return list(user, "settles");
    }

    private static JSONObject card(JSONObject user, String bankNo) {
        for (Object o : cards(user)) if (((JSONObject) o).getString("bankNo").equals(bankNo)) return (JSONObject) o;
        return null;
    }

    private static JSONObject order(JSONObject user, String orderNo) {
        for (Object o : list(user, "orders")) {
            JSONObject order = (JSONObject) o;
            if ("nocard".equals(order.getString("productCode")) && order.getString("orderNo").equals(orderNo)) return order;
        }
        return null;
    }

    private static JSONObject newOrder(JSONObject user, long amount, String payType, String goodsName) {
        JSONObject order = new JSONObject(new LinkedHashMap<String, Object>());
        order.put("orderNo", "N" + System.currentTimeMillis() + (int) (Math.random() * 1000));
        order.put("productCode", "nocard");
        order.put("amount", amount);
        order.put("fee", 0L);
        order.put("status", "0");
        order.put("createTime", now());
        order.put("payType", payType);
        order.put("goodsName", goodsName);
        list(user, "orders").add(order);
        return order;
    }

    /** Of one channel ("1" card, else QR): {paid collections less fees less settlements not failed, that less the T1 ones still on their way}. */
    private static long[] balance(JSONObject user, String channel) {
        long all = 0, pending = 0;
        for (Object o : list(user, "orders")) {
            JSONObject order = (JSONObject) o;
            boolean cashier = PayActions.CASHIER.equals(order.getString("productCode"));
            if ((cashier || "nocard".equals(order.getString("productCode")) && order.getString("goodsId") == null)
                    && "1".equals(order.getString("status")) && channel.equals(cashier || "1".equals(order.getString("payType")) ? "1" : "2")) {
                all += order.getLongValue("amount") - order.getLongValue("fee");
            }
        }
        for (Object o : settles(user)) {
            JSONObject settle = (JSONObject) o;
            if (!settle.getString("channel").equals(channel) || "21".equals(settle.getString("status"))) continue;
            if ("20".equals(settle.getString("status"))) all -= settle.getLongValue("amount");
            else pending += settle.getLongValue("amount");
        }
        return new long[]{all, all - pending};
    }

    // ---- values ----

    /** Yuan as typed ("12", "12.5", "12.50") in fen; -1 when it is no amount. */
    static long fen(String yuan) {
        if (!yuan.trim().matches("\\d{1,9}(\\.\\d{0,2})?")) return -1;
        return Math.round(Double.parseDouble(yuan.trim()) * 100);
    }
}
