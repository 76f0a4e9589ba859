// Part of the ktb stand-in server: the account actions of tab 我的 (profile, uploads, real-name
// verification, settlement card, invites), answered on the users that KtbServer keeps.
package com.payment.ktb.server;

import static com.payment.ktb.server.KtbServer.date;
import static com.payment.ktb.server.KtbServer.daysUntil;
import static com.payment.ktb.server.KtbServer.format;
import static com.payment.ktb.server.KtbServer.isEmpty;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class AccountActions implements Actions {
    /** Real-name status (userStatus) and the words the app shows for it (userStatusCn). */
    static final String NONE = "0", PENDING = "10", APPROVED = "20", REJECTED = "30";
    static final Map<String, String> STATUS_CN = new LinkedHashMap<>();
    /** Invited users that one exchange takes, and the membership days it gives. */
    static final int INVITES_PER_EXCHANGE = 3, DAYS_PER_EXCHANGE = 30;
    /** Bank type, name, CNAPS bank code, the first four digits of its card numbers. */
    static final String[][] BANKS = {{"ICBC", "中国工商银行", "102", "6222"}, {"ABC", "中国农业银行", "103", "6228"},
            {"BOC", "中国银行", "104", "6013"}, {"CCB", "中国建设银行", "105", "4367"}, {"CMB", "招商银行", "308", "6225"}};
    /** Province, then its cities with their area codes. */
    static final String[][] AREAS = {{"北京市", "北京市", "1000"}, {"上海市", "上海市", "2900"},
            {"广东省", "广州市", "5810", "深圳市", "5840"}, {"浙江省", "杭州市", "3310", "宁波市", "3320"},
            {"四川省", "成都市", "6510"}};
    static final String[] BRANCHES = {"分行营业部", "城东支行"};

    static {
        STATUS_CN.put(NONE, "未认证");
        STATUS_CN.put(PENDING, "审核中");
        STATUS_CN.put(APPROVED, "审核通过");
        STATUS_CN.put(REJECTED, "审核未通过");
    }

    private final KtbServer server;

    AccountActions(KtbServer server) {
        this.server = server;
    }

    @Override
    public JSONObject answer(String action, JSONObject req, JSONObject user, JSONObject out) {
        switch (action) {
            case "UserBaseInfoState": {
                for (String field : new String[]{"userPhone", "userNick", "userStatus", "userStatusCn", "vipFlg", "userAccount",
                        "userCert", "pic1", "pic2", "pic3", "picHeader"}) {
                    out.put(field, user.getString(field) == null ? "" : user.getString(field));
                }
                String cert = out.getString("userCert");
                out.put("birthday", cert.length() == 18 ? cert.substring(6, 10) + "-" + cert.substring(10, 12) + "-" + cert.substring(12, 14) : "");
                out.put("sex", cert.length() == 18 ? ((cert.charAt(16) - '0') % 2 == 1 ? "1" : "2") : "");
                String expire = user.getString("vipExpire");
                out.put("vipExpireDay", expire == null ? "" : String.valueOf(daysUntil(expire)));
                JSONObject card = user.getJSONObject("settleCard");
                out.put("userBank", card == null ? "" : card.getString("cardBank"));
                out.put("pic4", card == null ? "" : card.getString("cardPic"));
                out.put("inviteUrl", inviteUrl(user));
                out.put("picQr", "http://api.app.example/pic/qr-" + user.getString("inviteCode") + ".png");
                return out;
            }
            case "FileUploadState": {
                String file = req.getString("fileBase64");
                byte[] bytes;
                try {
                    bytes = Base64.getMimeDecoder().decode(file == null ? "" : file.substring(file.indexOf(',') + 1));
                } catch (RuntimeException e) {
                    bytes = new byte[0];
                }
                if (bytes.length == 0) return KtbServer.error(out, "2001", "请选择图片");
                String path = "/file/" + req.getString("type") + "-" + Integer.toHexString(server.files.size() + 1)
                        + "-" + KtbServer.md5(file).substring(0, 8) + ".jpg";
                server.files.put(path, bytes);
                out.put("httpPath", "http://upload-server.example" + path);
                return out;
            }
            case "UserRealInfoState": {
                String status = user.getString("userStatus");
                out.put("userStatus", status);
                out.put("showMsg", PENDING.equals(status) ? "资料已提交，请等待审核" : APPROVED.equals(status) ? "已通过实名认证"
                        : REJECTED.equals(status) ? "审核未通过：" + user.getString("realMemo") : "");
                out.put("isEdit", NONE.equals(status) || REJECTED.equals(status) ? "1" : "0");
                return out;
            }
            case "UserRealInfoAddState": {
                String status = user.getString("userStatus");
                if (PENDING.equals(status) || APPROVED.equals(status)) return KtbServer.error(out, "2002", "实名认证" + STATUS_CN.get(status));
                if (isEmpty(req.getString("userAccount"))) return KtbServer.error(out, "2003", "请输入姓名");
                if (!validCert(req.getString("userCert"))) return KtbServer.error(out, "2004", "身份证号码不正确");
                for (String pic : new String[]{"pic1", "pic2", "pic3"}) {
                    if (!uploaded(req.getString(pic))) return KtbServer.error(out, "2005", "请先上传身份证照片");
                }
                for (String field : new String[]{"userAccount", "userCert", "pic1", "pic2", "pic3"}) user.put(field, req.getString(field).trim());
                setStatus(user, PENDING, null);
                return out;
            }
            case "CardBankList": {
                JSONArray banks = new JSONArray();
                for (String[] bank : BANKS) {
                    JSONObject b = new JSONObject(new LinkedHashMap<String, Object>());
                    b.put("bankType", bank[0]);
                    b.put("bankName", bank[1]);
                    b.put("bankIcon", "http://api.app.example/pic/bank-" + bank[0] + ".png");
                    banks.add(b);
                }
                out.put("bankTypes", banks);
                return out;
            }
            case "CardAreaProvinceSearch": {
                JSONArray provinces = new JSONArray();
                for (String[] area : AREAS) provinces.add(area[0]);
                out.put("province", provinces);
                return out;
            }
            case "CardAreaCitySearch": {
                JSONArray cities = new JSONArray();
                for (String[] area : AREAS) {
                    for (int i = 1; area[0].equals(req.getString("province")) && i < area.length; i += 2) cities.add(area[i]);
                }
                out.put("city", cities);
                return out;
            }
            case "CardCnapsSearch": {
                JSONArray list = new JSONArray();
                for (String[] branch : branches()) {
                    if (branch[0].equals(req.getString("bankType")) && branch[1].equals(req.getString("city"))) {
                        JSONObject b = new JSONObject(new LinkedHashMap<String, Object>());
                        b.put("bankCode", branch[2]);
                        b.put("bankName", branch[3]);
                        list.add(b);
                    }
                }
                out.put("cnapsList", list);
                return out;
            }
            case "UserSettleCardBindState":
            case "UserSettleCardModifyState": {
                boolean bound = user.getJSONObject("settleCard") != null;
                if (!APPROVED.equals(user.getString("userStatus"))) return KtbServer.error(out, "2101", "请先通过实名认证");
                if (action.equals("UserSettleCardBindState") && bound) return KtbServer.error(out, "2102", "已绑定结算卡");
                if (action.equals("UserSettleCardModifyState") && !bound) return KtbServer.error(out, "2103", "尚未绑定结算卡");
                String cardNo = req.getString("cardNo");
                if (cardNo == null || !cardNo.matches("\\d{12,19}")) return KtbServer.error(out, "2104", "银行卡号不正确");
                if (req.getString("cardPhone") == null || !req.getString("cardPhone").matches("1\\d{10}")) {
                    return KtbServer.error(out, "2105", "预留手机号不正确");
                }
                if (!uploaded(req.getString("cardPic"))) return KtbServer.error(out, "2106", "请先上传银行卡正面照");
                for (String[] branch : branches()) {
                    if (branch[2].equals(req.getString("cardCode"))) {
                        JSONObject card = new JSONObject(new LinkedHashMap<String, Object>());
                        card.put("cardNo", cardNo);
                        card.put("cardCode", branch[2]);
                        card.put("cardBank", bankName(branch[0]));
                        card.put("cardCnaps", branch[3]);
                        card.put("cardPhone", req.getString("cardPhone"));
                        card.put("cardPic", req.getString("cardPic"));
                        user.put("settleCard", card);
                        return out;
                    }
                }
                return KtbServer.error(out, "2107", "请选择支行");
            }
            case "UserSettleCardListState": {
                JSONObject card = user.getJSONObject("settleCard");
                if (card == null) return KtbServer.error(out, "2103", "尚未绑定结算卡");
                String no = card.getString("cardNo");
                out.put("cardNo", no.substring(0, 4) + " **** **** " + no.substring(no.length() - 4));
                for (String field : new String[]{"cardBank", "cardCnaps", "cardPic"}) out.put(field, card.getString(field));
                return out;
            }
            case "UserInviteDetail": {
                int open = invitees(user, "0").size();
                int exchanges = open / INVITES_PER_EXCHANGE;
                out.put("isCharge", exchanges > 0 ? 1 : 0);
                out.put("residue", exchanges > 0 ? 0 : INVITES_PER_EXCHANGE - open);
                out.put("chargeUser", exchanges * INVITES_PER_EXCHANGE);
                out.put("chargeDay", exchanges * DAYS_PER_EXCHANGE);
                return out;
            }
            case "UserInviteList": {
                JSONArray records = new JSONArray();
                for (JSONObject invitee : invitees(user, "1".equals(req.getString("isCharge")) ? "1" : "0")) {
                    JSONObject r = new JSONObject(new LinkedHashMap<String, Object>());
                    String phone = invitee.getString("userPhone");
                    r.put("userPhone", phone.substring(0, 3) + "****" + phone.substring(7));
                    r.put("regTime", invitee.getString("regTime"));
                    r.put("isCharge", "1".equals(invitee.getString("inviteCharged")) ? "1" : "0");
                    records.add(r);
                }
                out.put("records", records);
                return out;
            }
            case "UserInviteExchange": {
                List<JSONObject> open = invitees(user, "0");
                int users = req.getIntValue("chargeUser");
                if (users <= 0 || users % INVITES_PER_EXCHANGE != 0 || users > open.size()
                        || req.getIntValue("chargeDay") != users / INVITES_PER_EXCHANGE * DAYS_PER_EXCHANGE) {
                    return KtbServer.error(out, "2201", "可兑换的邀请名额不足");
                }
                for (JSONObject invitee : open.subList(0, users)) invitee.put("inviteCharged", "1");
                String expire = user.getString("vipExpire");
                long from = Math.max(System.currentTimeMillis(), expire == null ? 0 : date(expire).getTime());
                user.put("vipExpire", format(new Date(from + TimeUnit.DAYS.toMillis(req.getIntValue("chargeDay")))));
                user.put("vipFlg", "1");
                return out;
            }
            default:
                return null;
        }
    }

    /** The back office's review of a real-name submission: approved, or rejected with a reason. */
    static void setStatus(JSONObject user, String status, String memo) {
        user.put("userStatus", status);
        user.put("userStatusCn", STATUS_CN.get(status));
        user.put("realMemo", memo);
    }

    static String inviteUrl(JSONObject user) {
        return "http://shop.app-server.example/shop/register?invite=" + user.getString("inviteCode");
    }

    /** Users who registered with this user's invite code, exchanged ("1") or not ("0"), oldest first. */
    private List<JSONObject> invitees(JSONObject user, String charged) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject u : server.users.values()) {
            if (user.getString("userPhone").equals(u.getString("inviter"))
                    && charged.equals("1".equals(u.getString("inviteCharged")) ? "1" : "0")) list.add(u);
        }
        list.sort((a, b) -> a.getString("regTime").compareTo(b.getString("regTime")));
        return list;
    }

    /** Every branch: bank type, city, CNAPS code (bank, city area, branch number), name. */
    private static List<String[]> branches() {
        List<String[]> list = new ArrayList<>();
        for (String[] bank : BANKS) {
            for (String[] area : AREAS) {
                for (int i = 1; i < area.length; i += 2) {
                    for (int b = 0; b < BRANCHES.length; b++) {
                        list.add(new String[]{bank[0], area[i], bank[2] + area[i + 1] + String.format("%04d", b + 1) + "0",
                                bank[1] + area[i].replace("市", "") + BRANCHES[b]});
                    }
                }
            }
        }
        return list;
    }

    private static String bankName(String type) {
        for (String[] bank : BANKS) if (bank[0].equals(type)) return bank[1];
        return "";
    }

    /** The bank of a card number. */
    static String bank(String cardNo) {
        for (String[] bank : BANKS) if (cardNo.startsWith(bank[3])) return bank[1];
        return "银联卡";
    }

    /** An ID number: 15 digits, or 17 digits and the ISO 7064 check character. */
    static boolean validCert(String cert) {
        if (cert == null || !cert.trim().matches("\\d{15}|\\d{17}[\\dXx]")) return false;
        cert = cert.trim().toUpperCase();
        if (cert.length() == 15) return true;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (cert.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == cert.charAt(17);
    }

    private boolean uploaded(String url) {
        String host = "http://upload-server.example";
        return url != null && url.startsWith(host) && server.files.containsKey(url.substring(host.length()));
    }
}
