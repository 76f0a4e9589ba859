// Part of the ktb stand-in server: the payment area (membership, card wallet and cashier, order
// history), answered on the users that KtbServer keeps. Each user holds here:
// - "orders": every order (orderNo, productCode, goodsName, linkId, amount and fee in fen, status
//   "0" pending / "1" paid / "2" failed, createTime, memo, the card it is paid with);
// - "cards": the cards a payment has gone through with (bound: later payments only need an SMS code);
// - "vouchers": the card wallet, given the new user's vouchers when this area first serves the user;
// - "vipExpire": the end of the membership, "vipFlg" "1" until then, "2" after.
// A cashier collection (product 1000) is paid once the SMS code this server issues (printed as
// "SMS <phone> <code>") is confirmed, unless the code is wrong or the card has expired. A payment
// to the app's maker (membership 1001, agent fee 1002) goes through a billing service that is not
// rebuilt: it stays pending after its code, then fails; only a test may set such an order paid.
package com.payment.ktb.server;

import static com.payment.ktb.server.AccountActions.bank;
import static com.payment.ktb.server.KtbServer.yuan;
import static com.payment.ktb.server.KtbServer.now;
import static com.payment.ktb.server.KtbServer.isEmpty;
import static com.payment.ktb.server.KtbServer.expired;
import static com.payment.ktb.server.KtbServer.date;
import static com.payment.ktb.server.KtbServer.daysUntil;
import static com.payment.ktb.server.KtbServer.format;
import static com.payment.ktb.server.KtbServer.page;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

class PayActions implements Actions {
    static final String CASHIER = "1000", MEMBERSHIP = "1001", AGENT_FEE = "1002";
    static final String PENDING = "0", PAID = "1", FAILED = "2";

    // the terms this server keeps
    int normalRate = 60;            // the fee of a collection, in hundredths of a percent (0.60%)
    int vipRate = 38;               // the members' fee
    int birthdayCount = 2;          // vouchers a member is given on their birthday
    int newUserVouchers = 3;        // vouchers a new user finds in the card wallet
    long voucherPrice = 200;        // fen
    int voucherDays = 30;
    long billingWaitMillis = 5000;  // how long a payment to the maker stays pending before it fails

    private final KtbServer server;
    private int sequence;

    PayActions(KtbServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String action, JSONObject req, JSONObject user, JSONObject out) {
        switch (action) {
            case "UserVipInfo":
            case "UserVouchersList":
            case "PayOrderCreate":
            case "PayOrderNocardBank":
            case "PayOrderNocardSms":
            case "PayOrderNocardConfirm":
            case "PayOrderStatus":
            case "PayOrderList":
                synchronized (user) {
                    settle(user);
                    return answerSettled(action, req, user, out);
                }
            default:
                return null;
        }
    }

    private JSONObject answerSettled(String action, JSONObject req, JSONObject user, JSONObject out) {
        switch (action) {
            case "UserVipInfo": {
                boolean vip = "1".equals(user.getString("vipFlg"));
                out.put("vipRate", rate(vipRate));
                out.put("birthdayCount", String.valueOf(vip ? birthdayCount : 0));
                out.put("isVip", vip ? "1" : "0");
                out.put("expireDay", vip ? String.valueOf(daysUntil(user.getString("vipExpire"))) : "0");
                out.put("meal", JSON.toJSONString(server.meals));
                return out;
            }
            case "UserVouchersList": {
                boolean used = "1".equals(req.getString("isUse"));
                List<Object> found = new ArrayList<>();
                for (Object v : vouchers(user)) {
                    if ((((JSONObject) v).getIntValue("vouchersStatus") != 0) == used) found.add(v);
                }
                out.put("allCount", found.size());
                out.put("records", new JSONArray(page(found, req.getIntValue("page"), req.getIntValue("size"))));
                return out;
            }
            case "PayOrderCreate":
                return create(req, user, out);
            case "PayOrderNocardBank": {
                JSONObject order = openOrder(user, req.getString("orderNo"));
                String cardNo = req.getString("cardNo");
                if (order == null) return KtbServer.error(out, "2002", "订单不存在或已完成");
                // the card screens show the approved ID number (OrderConfirmNoBindCardActivity needs it)
                if (!AccountActions.APPROVED.equals(user.getString("userStatus"))) return KtbServer.error(out, "2101", "请先通过实名认证");
                if (cardNo == null || !cardNo.matches("\\d{13,19}") || !luhn(cardNo)) return KtbServer.error(out, "2001", "银行卡号有误，请核对");
                JSONObject card = card(user, cardNo);
                order.put("cardNo", cardNo);
                order.put("cardBank", bank(cardNo));
                order.remove("smsPhone");
                out.put("isBind", card == null ? "0" : "1");
                out.put("cardBank", bank(cardNo));
                out.put("orderNo", order.getString("orderNo"));
                out.put("cardPhone", card == null ? "" : card.getString("cardPhone"));
                return out;
            }
            case "PayOrderNocardSms": {
                JSONObject order = openOrder(user, req.getString("orderNo"));
                if (order == null || order.getString("cardNo") == null) return KtbServer.error(out, "2002", "订单不存在或已完成");
                String phone = req.getString("cardPhone");
                if (phone == null || !phone.matches("1\\d{10}")) return KtbServer.error(out, "1001", "请输入正确的手机号");
                JSONObject card = card(user, order.getString("cardNo"));
                if (card != null) {
                    if (!phone.equals(card.getString("cardPhone"))) return KtbServer.error(out, "2003", "手机号与银行预留手机号不一致");
                } else {
                    String yxq = req.getString("cardYxq");
                    if (isEmpty(req.getString("cardAccount")) || isEmpty(req.getString("cardCert"))
                            || req.getString("cardCvv") == null || !req.getString("cardCvv").matches("\\d{3}")) {
                        return KtbServer.error(out, "2004", "请填写完整的银行卡信息");
                    }
                    if (yxq == null || !yxq.matches("(0[1-9]|1[0-2])\\d\\d")) return KtbServer.error(out, "2005", "有效期格式有误（月年四位）");
                    order.put("cardAccount", req.getString("cardAccount"));
                    order.put("cardYxq", yxq);
                }
                server.sendSms(phone);
                order.put("smsPhone", phone);
                return out;
            }
            case "PayOrderNocardConfirm": {
                JSONObject order = openOrder(user, req.getString("orderNo"));
                if (order == null || order.containsKey("confirmTime")) return KtbServer.error(out, "2002", "订单不存在或已完成");
                String phone = order.getString("smsPhone");
                if (phone == null) return KtbServer.error(out, "2006", "请先获取验证码");
                String code = server.smsCodes.remove(phone);
                JSONObject card = card(user, order.getString("cardNo"));
                String yxq = card != null ? card.getString("cardYxq") : order.getString("cardYxq");
                order.put("cardPhone", phone);
                order.put("confirmTime", now());
                if (code == null || !code.equals(req.getString("smsCode"))) {
                    fail(order, "短信验证码错误");
                } else if (expired(yxq)) {
                    fail(order, "银行卡已过期，交易被拒绝");
                } else if (CASHIER.equals(order.getString("productCode"))) {
                    order.put("status", PAID);
                    settle(user);
                }
                return out;
            }
            case "PayOrderStatus": {
                JSONObject order = order(user, req.getString("orderNo"));
                if (order == null) return KtbServer.error(out, "2002", "订单不存在");
                out.put("orderStatus", orderStatus(order));
                out.put("product", order.getString("productCode"));
                out.put("goodsName", order.getString("goodsName"));
                out.put("orderNo", order.getString("orderNo"));
                out.put("orderTime", order.getString("createTime"));
                out.put("amount", String.valueOf(order.getLongValue("amount")));
                out.put("ordermemo", order.getString("memo"));
                return out;
            }
            case "PayOrderList":
                return list(req, user, out);
            default:
                return null;
        }
    }

    /** A new order (or the open one of the same linkId: the app resends it when tapped again). */
    private JSONObject create(JSONObject req, JSONObject user, JSONObject out) {
        String product = req.getString("product");
        String goodsName = req.getString("goodsName");
        long amount;
        try {
            amount = Math.round(Double.parseDouble(req.getString("amount")));
        } catch (RuntimeException e) {
            return KtbServer.error(out, "2010", "金额有误");
        }
        if (CASHIER.equals(product)) {
            if (amount < 500 || amount > 2000000) return KtbServer.error(out, "2011", "收款金额须在5元至20000元之间");
        } else if (MEMBERSHIP.equals(product)) {
            JSONObject meal = null;
            for (JSONObject m : server.meals) if (m.getString("code").equals(goodsName)) meal = m;
            if (meal == null) return KtbServer.error(out, "2012", "会员套餐不存在");
            if (amount != meal.getLongValue("price")) return KtbServer.error(out, "2013", "金额与会员套餐不符");
        } else if (AGENT_FEE.equals(product)) {
            if (amount != user.getLongValue("payPrice")) return KtbServer.error(out, "2010", "金额有误");
        } else {
            return KtbServer.error(out, "2014", "不支持的产品：" + product);
        }
        JSONObject order = null;
        for (Object o : orders(user)) {
            JSONObject old = (JSONObject) o;
            if (old.getString("linkId") != null && old.getString("linkId").equals(req.getString("linkId"))
                    && product.equals(old.getString("productCode")) && PENDING.equals(old.getString("status"))
                    && !old.containsKey("confirmTime")) {
                order = old;
            }
        }
        if (order == null) {
            order = new JSONObject(new LinkedHashMap<String, Object>());
            order.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++sequence % 10000));
            order.put("productCode", product);
            order.put("goodsName", goodsName);
            order.put("linkId", req.getString("linkId"));
            order.put("status", PENDING);
            order.put("createTime", now());
            order.put("memo", "");
            orders(user).add(order);
        }
        order.put("amount", amount);
        order.put("fee", 0L);
        if (CASHIER.equals(product)) {
            boolean vip = "1".equals(user.getString("vipFlg"));
            long normalFee = fee(amount, normalRate), vipFee = fee(amount, vipRate);
            long fee = vip ? vipFee : normalFee;
            JSONObject voucher = null;
            for (Object v : vouchers(user)) {
                if (voucher == null && ((JSONObject) v).getIntValue("vouchersStatus") == 0) voucher = (JSONObject) v;
            }
            long off = voucher == null ? 0 : Math.min(voucher.getLongValue("vouchersPrice"), fee);
            order.put("fee", fee - off);
            order.put("vouchersId", voucher == null ? null : voucher.getInteger("id"));
            out.put("vipFlg", vip ? "1" : "0");
            out.put("rateNormalFee", String.valueOf(normalFee));
            out.put("rateNormalFeeValue", rate(normalRate));
            out.put("rateVipFee", String.valueOf(vipFee));
            out.put("rateVipFeeValue", rate(vipRate));
            out.put("vipDiscount", String.valueOf(normalFee - vipFee));
            out.put("vouchersFlg", voucher == null ? "0" : "1");
            out.put("vouchersPrice", String.valueOf(off));
            out.put("rateFee", String.valueOf(fee - off));
            out.put("settleReal", String.valueOf(amount - (fee - off)));
        }
        JSONArray bindCards = new JSONArray();
        for (Object c : cards(user)) {
            JSONObject card = (JSONObject) c, shown = new JSONObject(new LinkedHashMap<String, Object>());
            for (String field : new String[]{"cardBank", "cardNo", "cardTypeName", "cardIcon"}) shown.put(field, card.get(field));
            bindCards.add(shown);
        }
        out.put("bindCards", bindCards);
        out.put("orderNo", order.getString("orderNo"));
        return out;
    }

    /** The orders of a time span and product, newest first, a page of 10, grouped by day. */
    private JSONObject list(JSONObject req, JSONObject user, JSONObject out) {
        Date from, to;
        try {
            from = date(req.getString("ts"));
            to = date(req.getString("te"));
        } catch (RuntimeException e) {
            return KtbServer.error(out, "2015", "查询时间有误");
        }
        String product = req.getString("product");
        List<Object> found = new ArrayList<>();
        for (Object o : orders(user)) {
            JSONObject order = (JSONObject) o;
            Date at = date(order.getString("createTime"));
            if (!at.before(from) && !at.after(to) && (isEmpty(product) || product.equals(order.getString("productCode")))) {
                found.add(0, order);
            }
        }
        JSONObject records = new JSONObject(new LinkedHashMap<String, Object>());
        for (Object o : page(found, req.getIntValue("page"), 10)) {
            JSONObject order = (JSONObject) o, item = new JSONObject(new LinkedHashMap<String, Object>());
            String status = order.getString("status");
            String cardNo = order.getString("cardNo");
            item.put("orderNo", order.getString("orderNo"));
            item.put("product", order.getString("productCode"));
            item.put("goodsName", productName(order.getString("productCode")));
            item.put("orderPrice", yuan(order.getLongValue("amount")));
            item.put("orderReqTime", order.getString("createTime"));
            item.put("orderStatusName", PAID.equals(status) ? "支付成功" : FAILED.equals(status) ? "支付失败"
                    : order.containsKey("confirmTime") ? "处理中" : "待支付");
            item.put("cardBank", order.getString("cardBank") == null ? "" : order.getString("cardBank"));
            item.put("cardNo", cardNo == null ? "" : cardNo.substring(0, 4) + " **** " + cardNo.substring(cardNo.length() - 4));
            String day = order.getString("createTime").substring(0, 10);
            if (!records.containsKey(day)) records.put(day, new JSONArray());
            records.getJSONArray(day).add(item);
        }
        out.put("records", records);
        return out;
    }

    /** Brings a user up to now: a paid order takes effect, a maker's unanswered payment fails, time runs out. */
    void settle(JSONObject user) {
        long now = System.currentTimeMillis();
        for (Object o : orders(user)) {
            JSONObject order = (JSONObject) o;
            String product = order.getString("productCode");
            if (PENDING.equals(order.getString("status")) && order.containsKey("confirmTime") && !CASHIER.equals(product)
                    && now - date(order.getString("confirmTime")).getTime() > billingWaitMillis) {
                fail(order, "支付渠道未返回支付结果");
            }
            if (PAID.equals(order.getString("status")) && !order.getBooleanValue("applied")) {
                order.put("applied", true);
                order.put("payTime", now());
                if (CASHIER.equals(product)) {
                    if (card(user, order.getString("cardNo")) == null) cards(user).add(newCard(order));
                    for (Object v : vouchers(user)) {
                        JSONObject voucher = (JSONObject) v;
                        if (voucher.getInteger("id").equals(order.getInteger("vouchersId")) && voucher.getIntValue("vouchersStatus") == 0) {
                            voucher.put("vouchersStatus", 1);
                        }
                    }
                } else if (MEMBERSHIP.equals(product)) {
                    Calendar end = Calendar.getInstance();
                    if ("1".equals(user.getString("vipFlg"))) end.setTime(date(user.getString("vipExpire")));
                    end.add(Calendar.MONTH, Integer.parseInt(order.getString("goodsName").replaceAll("\\D", "")));
                    user.put("vipExpire", format(end.getTime()));
                    user.put("vipFlg", "1");
                }
            }
        }
        if ("1".equals(user.getString("vipFlg")) && date(user.getString("vipExpire")).getTime() < now) user.put("vipFlg", "2");
        for (Object v : vouchers(user)) {
            JSONObject voucher = (JSONObject) v;
            if (voucher.getIntValue("vouchersStatus") == 0 && date(voucher.getString("expireTime")).getTime() < now) {
                voucher.put("vouchersStatus", 9);
            }
        }
    }

    private JSONObject newCard(JSONObject order) {
        JSONObject card = new JSONObject(new LinkedHashMap<String, Object>());
        card.put("cardNo", order.getString("cardNo"));
        card.put("cardBank", order.getString("cardBank"));
        card.put("cardTypeName", "信用卡");
        card.put("cardIcon", "http://api.app.example/pic/bank-" + order.getString("cardNo").substring(0, 4) + ".png");
        card.put("cardPhone", order.getString("cardPhone"));
        card.put("cardYxq", order.getString("cardYxq"));
        card.put("cardAccount", order.getString("cardAccount"));
        return card;
    }

    /** The app's code of an order's status: "20" paid, "21" failed, "10" pending. */
    static String orderStatus(JSONObject order) {
        String status = order.getString("status");
        return PAID.equals(status) ? "20" : FAILED.equals(status) ? "21" : "10";
    }

    private static void fail(JSONObject order, String memo) {
        order.put("status", FAILED);
        order.put("memo", memo);
    }

    static JSONArray orders(JSONObject user) {
        return KtbServer.list(user, "orders");
    }

    private static JSONArray cards(JSONObject user) {
        return KtbServer.list(user, "cards");
    }

    private JSONArray vouchers(JSONObject user) {
        if (!user.containsKey("vouchers")) {
            Calendar expire = Calendar.getInstance();
            expire.add(Calendar.DATE, voucherDays);
            JSONArray vouchers = KtbServer.list(user, "vouchers");
            for (int i = 0; i < newUserVouchers; i++) {
                JSONObject voucher = new JSONObject(new LinkedHashMap<String, Object>());
                voucher.put("id", ++sequence);
                voucher.put("vouchersId", 1);
                voucher.put("vouchersName", "无卡交易抵用券（抵" + yuan(voucherPrice) + "元手续费）");
                voucher.put("vouchersPrice", voucherPrice);
                voucher.put("vouchersStatus", 0);
                voucher.put("expireTime", format(expire.getTime()));
                vouchers.add(voucher);
            }
        }
        return KtbServer.list(user, "vouchers");
    }

    private static JSONObject order(JSONObject user, String orderNo) {
        for (Object o : orders(user)) if (((JSONObject) o).getString("orderNo").equals(orderNo)) return (JSONObject) o;
        return null;
    }

    /** An order that can still be paid. */
    private static JSONObject openOrder(JSONObject user, String orderNo) {
        JSONObject order = order(user, orderNo);
        return order != null && PENDING.equals(order.getString("status")) ? order : null;
    }

    private static JSONObject card(JSONObject user, String cardNo) {
        for (Object c : cards(user)) if (((JSONObject) c).getString("cardNo").equals(cardNo)) return (JSONObject) c;
        return null;
    }

    /** The fee of amount (fen) at rate (hundredths of a percent), rounded to the fen. */
    static long fee(long amount, int rate) {
        return (amount * rate + 5000) / 10000;
    }

    static String rate(int rate) {
        return String.format("%d.%02d%%", rate / 100, rate % 100);
    }

    static String productName(String product) {
        return MEMBERSHIP.equals(product) ? "会员购买" : AGENT_FEE.equals(product) ? "后台管理费" : "商户收款";
    }

    /** The Luhn check digit of a card number. */
    static boolean luhn(String cardNo) {
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int d = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? d : d * 2 > 9 ? d * 2 - 9 : d * 2;
        }
        return sum % 10 == 0;
    }
}
