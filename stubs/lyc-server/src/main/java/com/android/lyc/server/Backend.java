// Stands in for lyc's backend: the transaction codes (field "3") that the app sends, answered from
// the request and from users, codes, cards, plans and orders kept in memory, as flat maps of
// strings whose JSON payloads travel as strings inside fields.
package com.android.lyc.server;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Backend {
    /** Result codes, as App.responseCodeMap names them. */
    static final String OK = "00", BAD_CODE = "12", NO_USER = "14", BAD_PASS = "55", TAKEN = "94",
            BAD_SMS = "Z1", FAILED = "96", UNVERIFIED = "W8";

    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final List<Map<String, Object>> notices = new ArrayList<>();
    final List<Map<String, Object>> banners = new ArrayList<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    /** Base URL of this server (set when it starts), for the files it hands back. */
    String base = "";

    static final class User {
        String phone, password, gesture = "", id, merchantNo, parentPhone, name = "", idCard = "",
                freezeStatus = "10A", level = "0", headUrl = "", bankAccount = "", bankCode = "",
                bankName = "", bankPhone = "", created;
        boolean intermediary;
        double balance, withdrawn, commission, today;
        final Map<String, String> images = new HashMap<>();
    }

    synchronized Map<String, String> answer(Map<String, String> f, Map<String, byte[]> upload) {
        Map<String, String> r = new LinkedHashMap<>();
        String code = String.valueOf(f.get("3"));
        r.put("3", code);
        User u = user(f);
        switch (code) {
            case "190101": // SMS code for field 1
                if (!f.getOrDefault("1", "").matches("1\\d{10}")) return fail(r, FAILED);
                String sms = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(f.get("1"), sms);
                System.out.println("SMS " + f.get("1") + " " + sms);
                break;
            case "190100": // register: 1 phone, 8 MD5 password, 52 SMS code, 44 org, 45 referrer
                if (find(f.get("1")) != null) return fail(r, TAKEN);
                if (!sms(f)) return fail(r, BAD_SMS);
                User n = new User();
                n.phone = f.get("1");
                n.password = f.get("8");
                n.parentPhone = f.getOrDefault("45", "");
                n.id = String.valueOf(10001 + users.size());
                n.merchantNo = "M86" + String.format("%08d", users.size() + 1);
                n.created = now();
                users.add(n);
                break;
            case "190102": // login: 1 phone, 4 "A" password / "B" gesture, 8 MD5
                if (u == null) return fail(r, NO_USER);
                String secret = "B".equals(f.get("4")) ? u.gesture : u.password;
                if (secret.isEmpty() || !secret.equals(f.get("8"))) return fail(r, BAD_PASS);
                r.put("42", gson.toJson(Collections.singletonList(loginInfo(u))));
                r.put("19", "9.90");
                Map<String, String> prices = new LinkedHashMap<>();
                prices.put("ZX1", "19.90");
                prices.put("ZX2", "29.90");
                prices.put("ZX3", "39.90");
                r.put("20", gson.toJson(prices));
                r.put("22", money(u.balance + u.commission));
                r.put("23", money(u.balance));
                if (!"10B".equals(u.freezeStatus)) r.put("40", UNVERIFIED);
                break;
            case "190104": // forgotten password: 1 phone, 9 new MD5 password, 52 SMS code
                if (u == null) return fail(r, NO_USER);
                if (!sms(f)) return fail(r, BAD_SMS);
                u.password = f.get("9");
                break;
            case "190103": // change password: 1 phone, 8 old MD5, 9 new MD5
                if (u == null) return fail(r, NO_USER);
                if (!u.password.equals(f.get("8"))) return fail(r, BAD_PASS);
                u.password = f.get("9");
                break;
            case "081415": // set gesture: 42 merchant no, 43 MD5 pattern
                if (u == null) return fail(r, NO_USER);
                u.gesture = f.getOrDefault("43", "");
                break;
            case "190112": // user info: 42 merchant no
                if (u == null) return fail(r, NO_USER);
                r.put("58", gson.toJson(Collections.singletonList(userInfo(u))));
                r.put("6", money(u.withdrawn));
                r.put("48", u.headUrl);
                r.put("44", money(u.today));
                r.put("46", money(u.commission));
                r.put("7", u.level);
                r.put("12", "0");
                r.put("13", "0");
                break;
            case "190109": // banners (57: posterUrl, singleNo = image)
                r.put("57", gson.toJson(banners));
                break;
            case "190107": // notices (60: title, content, updateDateStr)
                r.put("60", gson.toJson(notices));
                break;
            case "890005": // card (43 "0") or loan (43 "1") page URL in 38
                if (u == null) return fail(r, NO_USER);
                if (!"10B".equals(u.freezeStatus)) return fail(r, UNVERIFIED);
                r.put("38", base + ("1".equals(f.get("43")) ? "loan.html" : "card.html"));
                break;
            case "190201": // image upload (multipart): 9 image type, 42 merchant no; 57 = its URL
            case "190203": // avatar upload: 42 merchant no, 43 user id; 57 = its URL
                if (u == null) return fail(r, NO_USER);
                if (upload.isEmpty()) return fail(r, FAILED);
                String name = "img/" + u.merchantNo + "-" + f.getOrDefault("9", "head") + "-" + files.size() + ".jpg";
                files.put(name, upload.values().iterator().next());
                if ("190203".equals(code)) u.headUrl = base + name;
                else u.images.put(f.getOrDefault("9", ""), base + name);
                r.put("57", base + name);
                break;
            case "690013": // bank of a card number: 15 card number; 16 = {bankCode, shortCnName}
                String[] bank = bank(f.getOrDefault("15", ""));
                if (bank == null) return fail(r, FAILED);
                Map<String, String> b = new LinkedHashMap<>();
                b.put("bankCode", bank[0]);
                b.put("shortCnName", bank[1]);
                r.put("16", gson.toJson(b));
                break;
            case "190105": // real-name verification: 2 user id, 5 name, 6 ID number, 20-22 area,
                // 1 phone, 7 debit card, 43 bank code
                if (u == null) return fail(r, NO_USER);
                if (f.getOrDefault("5", "").isEmpty() || !f.getOrDefault("6", "").matches("\\d{17}[\\dXx]")
                        || bank(f.getOrDefault("7", "")) == null) return fail(r, FAILED);
                u.name = f.get("5");
                u.idCard = f.get("6");
                u.bankPhone = f.getOrDefault("1", u.phone);
                settle(u, f.get("7"));
                u.freezeStatus = "10B";
                break;
            default:
                return fail(r, BAD_CODE);
        }
        r.put("39", OK);
        return r;
    }

    private static Map<String, String> fail(Map<String, String> r, String code) {
        r.put("39", code);
        return r;
    }

    /** The user that a request names by merchant no, user id or phone (fields 42, 43, 2, 1). */
    private User user(Map<String, String> f) {
        for (String key : new String[]{"42", "43", "2", "1"}) {
            String v = f.get(key);
            if (v == null) continue;
            for (User u : users) {
                if (v.equals(u.merchantNo) || v.equals(u.id) || v.equals(u.phone)) return u;
            }
        }
        return null;
    }

    private User find(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    /** Checks field 52 against the code issued to phone 1; a code is good once. */
    private boolean sms(Map<String, String> f) {
        String issued = smsCodes.get(f.get("1"));
        if (issued == null || !issued.equals(f.get("52"))) return false;
        smsCodes.remove(f.get("1"));
        return true;
    }

    /** Bank code and short name from a card number's first digits (a few banks' BINs). */
    static String[] bank(String card) {
        if (!card.matches("\\d{15,19}")) return null;
        String[][] bins = {{"622202", "ICBC", "工商银行"}, {"621700", "CCB", "建设银行"},
                {"622848", "ABC", "农业银行"}, {"621661", "BOC", "中国银行"}, {"622588", "CMB", "招商银行"},
                {"622260", "COMM", "交通银行"}, {"625", "CMB", "招商银行"}, {"436742", "CCB", "建设银行"}};
        for (String[] bin : bins) if (card.startsWith(bin[0])) return new String[]{bin[1], bin[2]};
        return new String[]{"OTHER", "其他银行"};
    }

    private static void settle(User u, String card) {
        String[] bank = bank(card);
        u.bankAccount = card;
        u.bankCode = bank[0];
        u.bankName = bank[1];
    }

    private Map<String, Object> loginInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("merchantNo", u.merchantNo);
        m.put("id", u.id);
        m.put("freezeStatus", u.freezeStatus);
        m.put("merchantCnName", u.name);
        m.put("phone", u.phone);
        m.put("bankAccount", u.bankAccount);
        m.put("bankDetail", u.bankName);
        m.put("bankCode", u.bankCode);
        m.put("bankAccountName", u.name);
        m.put("parentPhone", u.parentPhone);
        return m;
    }

    private Map<String, Object> userInfo(User u) {
        Map<String, Object> m = loginInfo(u);
        m.remove("parentPhone");
        m.put("createTime", Collections.singletonMap("time", u.created));
        m.put("headUrl", u.headUrl);
        m.put("idCardNumber", u.idCard);
        m.put("linkPhone", u.bankPhone.isEmpty() ? u.phone : u.bankPhone);
        m.put("totalAmount", money(u.balance));
        m.put("totalMoney", money(u.withdrawn));
        m.put("status", u.freezeStatus);
        m.put("isValid", u.intermediary ? "1" : "0");
        return m;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
