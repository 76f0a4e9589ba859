// Stands in for lyc's backend: the transaction codes (field "3") that the app sends, answered from
// the request and from users, codes, cards, plans and orders kept in memory, as flat maps of
// strings whose JSON payloads travel as strings inside fields.
package com.android.lyc.server;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All state lives in this one instance and is lost when the process ends. answer and page are
 * synchronized on it, while files is a ConcurrentHashMap, so reads of it need not take that lock.
 */
final class Backend {
    /** Result codes, as App.responseCodeMap names them. */
    static final String OK = "00", BAD_CODE = "12", NO_USER = "14", BAD_PASS = "55", TAKEN = "94",
            BAD_SMS = "Z1", FAILED = "96", UNVERIFIED = "W8", NO_MONEY = "51";

    /**
     * Stored uploads and generated reports keyed by relative name, such as an image under img/ or
     * a report under report/; the URLs handed out are base plus that name.
     */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Published content (lyc-content.json): notices, banners, posters, lessons, news, posts,
     *  levels, prices, flags and the card and loan pages. */
    private final Map<String, Object> content;
    /**
     * A user's position in this list fixes their id and merchant no at creation, and every lookup
     * scans it from the start.
     */
    final List<User> users = new ArrayList<>();
    /**
     * One pending code per phone: issuing again replaces the old code, and a successful check
     * removes it.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    /** Base URL of this server (set when it starts), for the files it hands back. */
    String base = "";

    /**
     * Gson reads the JSON into plain maps and lists, with numbers as Double. That is why prices,
     * levels and flags must be JSON strings for the String casts below. An IOException is rethrown
     * unchecked, so a backend without its content cannot be built.
     */
    Backend() {
        try (java.io.Reader in = new java.io.InputStreamReader(
                Backend.class.getResourceAsStream("/lyc-content.json"), StandardCharsets.UTF_8)) {
            content = gson.fromJson(in, new com.google.gson.reflect.TypeToken<Map<String, Object>>() {}.getType());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * freezeStatus "10A" means not verified and "10B" verified, which is what the card, page and
     * plan codes check. level is a numeric string, and created uses the now() format, so
     * day-prefix tests work on it.
     */
    static final class User {
        String phone, password, gesture = "", id, merchantNo, parentPhone, name = "", idCard = "",
                freezeStatus = "10A", level = "1", headUrl = "", bankAccount = "", bankCode = "",
                bankName = "", bankPhone = "", created;
        boolean intermediary;
        /**
         * An income raises balance and commission together; a withdrawal moves money from balance
         * to withdrawn, so commission only grows.
         */
        double balance, withdrawn, commission;
        /**
         * Image URLs keyed by the upload's type field (e.g. "10E"), plus "more" for the raw text
         * from 690029.
         */
        final Map<String, String> images = new HashMap<>();
        final List<Map<String, Object>> cards = new ArrayList<>(), plans = new ArrayList<>(),
                trades = new ArrayList<>();
        /** "card:acqcode" of each card opened on a channel. */
        final List<String> bindings = new ArrayList<>();
        /**
         * Receive-payment orders not yet booked, keyed by order no; trade removes an order as it
         * books it.
         */
        final Map<String, Map<String, Object>> orders = new HashMap<>();
        /** Income records (UserInfoProfitDetailsBean) and withdrawals. */
        final List<Map<String, Object>> incomes = new ArrayList<>(), withdrawals = new ArrayList<>();
        /**
         * A plan's entries keyed by the plan's ID. They are written by 190208 and walked by
         * runPlans on every later request.
         */
        final Map<String, List<Map<String, Object>>> planItems = new HashMap<>();
        /**
         * payments holds the 190111 orders (kind, level, fen, paid, used). queries holds the card
         * evaluation and credit report records, each with its report URL.
         */
        final List<Map<String, Object>> payments = new ArrayList<>(), queries = new ArrayList<>();
        Map<String, Object> address;
        long createdMillis = System.currentTimeMillis();
        /** The intermediary who entered this user as a client. */
        String clientOf;
        /** The last plan that 190207/390048 calculated, which 190208/390049 submits. */
        Map<String, Object> draft;
    }

    /** Areas: code, parent code ("0" for a province), name. */
    static final String[][] AREAS = {{"110000", "0", "北京市"}, {"110100", "110000", "北京市"},
            {"110101", "110100", "东城区"}, {"110105", "110100", "朝阳区"}, {"310000", "0", "上海市"},
            {"310100", "310000", "上海市"}, {"310101", "310100", "黄浦区"}, {"310115", "310100", "浦东新区"},
            {"440000", "0", "广东省"}, {"440100", "440000", "广州市"}, {"440106", "440100", "天河区"},
            {"440300", "440000", "深圳市"}, {"440305", "440300", "南山区"}};
    /** Channels: acqcode, name, rate (%), kind ("WK" receive payment, "YK" repayment), seocd
     *  ("0": area and SMS code before the order, "3": SMS code after it, "1": plan), trading hours. */
    static final String[][] CHANNELS = {{"KJ01", "快捷通道一", "0.60", "WK", "0", "09:00-22:00"},
            {"KJ02", "快捷通道二", "0.55", "WK", "3", "00:00-23:59"}, {"YK01", "智能还款通道", "0.75", "YK", "1", "08:00-21:00"}};
    /** The user who logged in last: requests that name no user (e.g. 190108 without 42) are theirs. */
    private User session;

    /**
     * The user is resolved first and that user's due plan entries and paid levels are applied,
     * then the code selects the branch. A failure returns early through fail with only what was
     * put so far. Reaching the end adds "39" = "00".
     */
    synchronized Map<String, String> answer(Map<String, String> f, Map<String, byte[]> upload) {
        Map<String, String> r = new LinkedHashMap<>();
        // A request without field 3 gives the string "null", which matches no case and gets
        // BAD_CODE.
        String code = String.valueOf(f.get("3"));
        r.put("3", code);
        User u = user(f);
        // Register, SMS, login and forgotten password never borrow the session user. So, e.g., a
        // login for an unknown phone gets NO_USER instead of being checked against the last user's
        // password.
        if (u == null && !code.matches("19010[0124]")) u = session;
        // Running due entries before the switch lets lists, totals and balances in this same
        // answer include them.
        if (u != null) runPlans(u);
        if (u != null) paidLevels(u);
        switch (code) {
            case "190101": // SMS code for field 1
                // Eleven digits starting with 1, e.g. "1" followed by ten digits; anything else
                // gets FAILED and no code.
                if (!f.getOrDefault("1", "").matches("1\\d{10}")) return fail(r, FAILED);
                issueSms(f.get("1"));
                break;
            case "190100": // register: 1 phone, 8 MD5 password, 52 SMS code, 44 org, 45 referrer
                // TAKEN is checked before the SMS code, so a rejected registration leaves the code
                // unused.
                if (find(f.get("1")) != null) return fail(r, TAKEN);
                if (!sms(f)) return fail(r, BAD_SMS);
                User n = new User();
                n.phone = f.get("1");
                n.password = f.get("8");
                n.parentPhone = f.getOrDefault("45", "");
                // Both numbers come from the count before the add: with two users already, the new
                // one gets id "10003" and merchant no "M8600000003".
                n.id = String.valueOf(10001 + users.size());
                n.merchantNo = "M86" + String.format("%08d", users.size() + 1);
                n.created = now();
                users.add(n);
                break;
            case "190102": // login: 1 phone, 4 "A" password / "B" gesture, 8 MD5
                if (u == null) return fail(r, NO_USER);
                String secret = "B".equals(f.get("4")) ? u.gesture : u.password;
                // An empty secret never matches. A user with no gesture set cannot log in by
                // gesture, and a client entered by 081423 (password "") cannot log in by password.
                if (secret.isEmpty() || !secret.equals(f.get("8"))) return fail(r, BAD_PASS);
                // 42 is a JSON array with one loginInfo object.
                r.put("42", gson.toJson(Collections.singletonList(loginInfo(u))));
                Map<?, ?> prices = (Map<?, ?>) content.get("prices");
                r.put("19", (String) prices.get("cardEvaluation"));
                // creditReport is an object of tier prices (ZX1, ZX2, ZX3 as read by
                // 690016/690018), sent whole as JSON.
                r.put("20", gson.toJson(prices.get("creditReport")));
                r.put("22", (String) prices.get("fullRepayment"));
                r.put("23", (String) prices.get("cardPlace"));
                // An unverified user still logs in ("39" is "00"); "40" only carries the
                // UNVERIFIED flag.
                if (!"10B".equals(u.freezeStatus)) r.put("40", UNVERIFIED);
                // session changes only on a successful login.
                session = u;
                break;
            case "190104": // forgotten password: 1 phone, 9 new MD5 password, 52 SMS code
                if (u == null) return fail(r, NO_USER);
                if (!sms(f)) return fail(r, BAD_SMS);
                u.password = f.get("9");
                break;
            case "190103": // change password: 1 phone, 8 old MD5, 9 new MD5
                if (u == null) return fail(r, NO_USER);
                // A missing field 8 compares unequal and gives BAD_PASS.
                if (!u.password.equals(f.get("8"))) return fail(r, BAD_PASS);
                u.password = f.get("9");
                break;
            case "081415": // set gesture: 42 merchant no, 43 MD5 pattern
                if (u == null) return fail(r, NO_USER);
                // A missing 43 sets the gesture to "", which turns gesture login off again.
                u.gesture = f.getOrDefault("43", "");
                break;
            case "190112": // user info: 42 merchant no
                if (u == null) return fail(r, NO_USER);
                r.put("58", gson.toJson(Collections.singletonList(userInfo(u))));
                r.put("6", money(u.balance)); // MyFragment shows it as 可提现收益
                r.put("48", u.headUrl);
                r.put("44", money(sum(u.incomes, day(0))));
                r.put("46", money(u.commission));
                r.put("7", u.level);
                // The next level is looked up as the string of level plus one, e.g. "2" looks up
                // "3". At the top level it is missing and field 5 is left out.
                Map<String, Object> next = level(String.valueOf(Integer.parseInt(u.level) + 1));
                if (next != null) {
                    // upgradeAmt goes out as a JSON number, e.g. price "199.00" becomes 199.0.
                    r.put("5", gson.toJson(Collections.singletonList(Collections.singletonMap(
                            "upgradeAmt", Double.parseDouble((String) next.get("price"))))));
                }
                Map<?, ?> flags = (Map<?, ?>) content.get("flags");
                r.put("12", (String) flags.get("byFullAmount"));
                r.put("13", (String) flags.get("stopWx"));
                break;
            case "190109": // banners, 57 = [{posterUrl, singleNo (the image)}]
                r.put("57", published("banners"));
                break;
            case "190107": // notices, 60 = [{title, content, updateDateStr}]
                r.put("60", published("notices"));
                break;
            case "081439": // share posters, 57 = [News {image, title, content}]
                r.put("57", published("posters"));
                break;
            case "390007": // share images, 37 = [url]
                List<Object> urls = new ArrayList<>();
                // Each poster's image path is made absolute with base, e.g. base plus
                // "art/p1.png".
                for (Map<String, Object> m : list("posters")) urls.add(base + m.get("image"));
                r.put("37", gson.toJson(urls));
                break;
            case "081432": // business school, page 43; 57 = [{title, image, skipUrl}]
                // Only page 1 has entries; a missing 43 counts as page 1, and every other page is
                // "[]".
                r.put("57", "1".equals(f.getOrDefault("43", "1")) ? published("lessons") : "[]");
                break;
            case "700004": // news, 58 = [News {title, content, image, url}]
                r.put("58", published("news"));
                break;
            case "081431": // friend-circle posts, page 43; 57 = [{context, createTime, picPaths}]
                r.put("57", "1".equals(f.getOrDefault("43", "1")) ? published("posts") : "[]");
                break;
            case "081434": // member levels (23 "1"): 32 = [{"1".."5": text}], 57 and 33 = [{"1".."5": image}]
                // LinkedHashMap keeps the levels in content order, and both maps are keyed by the
                // level string.
                Map<String, Object> texts = new LinkedHashMap<>(), images = new LinkedHashMap<>();
                for (Map<String, Object> l : list("levels")) {
                    // the level's name is the app's own (App.getLevelName), shown above this text
                    texts.put((String) l.get("level"), "收款费率" + l.get("rate") + "%\n升级费用" + l.get("price") + "元");
                    images.put((String) l.get("level"), base + "art/level" + l.get("level") + ".png");
                }
                r.put("32", gson.toJson(Collections.singletonList(texts)));
                r.put("57", gson.toJson(Collections.singletonList(images)));
                r.put("33", gson.toJson(Collections.singletonList(images)));
                break;
            case "890005": // card (43 "0") or loan (43 "1") page URL in 38
                if (u == null) return fail(r, NO_USER);
                if (!"10B".equals(u.freezeStatus)) return fail(r, UNVERIFIED);
                // 43 "1" picks the loan page; any other value, or none, picks the card page.
                r.put("38", base + ((Map<?, ?>) content.get("pages")).get("1".equals(f.get("43")) ? "loan" : "card"));
                break;
            case "190201": // image upload (multipart): 9 image type, 42 merchant no; 57 = its URL
            case "190948": // document upload: 9 tags, 42 merchant no
            case "790101": // more-information image upload: 9 "10Y", 42, 43
            case "190203": // avatar upload: 42 merchant no, 43 user id; 57 = its URL
                if (u == null) return fail(r, NO_USER);
                if (upload.isEmpty()) return fail(r, FAILED);
                // files.size() in the name keeps names apart: the fourth file stored, a "10E"
                // upload by M8600000001, is "img/M8600000001-10E-3.jpg". An avatar without field 9
                // uses "head".
                String name = "img/" + u.merchantNo + "-" + f.getOrDefault("9", "head") + "-" + files.size() + ".jpg";
                // Only the first part of a multipart upload is kept.
                files.put(name, upload.values().iterator().next());
                // An avatar replaces headUrl; other uploads go into images under field 9, or ""
                // without it.
                if ("190203".equals(code)) u.headUrl = base + name;
                else u.images.put(f.getOrDefault("9", ""), base + name);
                // an intermediary's client is verified by the pictures of both sides of the ID and of the card
                if (u.clientOf != null && u.images.keySet().containsAll(Arrays.asList("10E", "10F", "10K"))) u.freezeStatus = "10B";
                r.put("57", base + name);
                break;
            case "690013": // bank of a card number: 15 card number; 16 = {bankCode, shortCnName}
                // Null only for a number that is not 15 to 19 digits; an unknown prefix still
                // gives "OTHER".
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
                // Requires a non-empty name, an ID of 17 digits plus a digit or X, and a debit
                // card of 15 to 19 digits; nothing else is checked.
                if (f.getOrDefault("5", "").isEmpty() || !f.getOrDefault("6", "").matches("\\d{17}[\\dXx]")
                        || bank(f.getOrDefault("7", "")) == null) return fail(r, FAILED);
                u.name = f.get("5");
                u.idCard = f.get("6");
                // The bank phone is field 1 when sent, otherwise the account phone.
                u.bankPhone = f.getOrDefault("1", u.phone);
                settle(u, f.get("7"));
                // Passing the format checks is enough to mark the user verified.
                u.freezeStatus = "10B";
                break;
            case "520107": // areas under parent 8 ("0": provinces); 57 = [{id, areaCode, divisionName}]
            case "490004": // a channel's areas: 33 acqcode, 41 parent; 38 = the same list
                List<Map<String, Object>> areas = new ArrayList<>();
                for (String[] a : AREAS) {
                    // The parent comes from field 8 for 520107 and from field 41 for 490004. E.g.
                    // "0" gives the three provinces, and "110100" gives 东城区 and 朝阳区.
                    if (a[1].equals(f.get("520107".equals(code) ? "8" : "41"))) areas.add(area(a));
                }
                r.put("520107".equals(code) ? "57" : "38", gson.toJson(areas));
                break;
            case "490006": // a channel's merchants in city 32: 30 card id, 31 province, 33 acqcode
                List<Map<String, Object>> merchants = new ArrayList<>();
                for (String[] a : AREAS) {
                    if (!a[1].equals(f.get("32"))) continue;
                    Map<String, Object> m = area(a);
                    // Each district under city 32 becomes a merchant whose number is the acqcode
                    // plus the area code, e.g. "KJ01" and "110101" make "KJ01110101".
                    m.put("acqMerchantNo", f.getOrDefault("33", "") + a[0]);
                    m.put("acqMerchantName", a[2] + "商户");
                    merchants.add(m);
                }
                r.put("38", gson.toJson(merchants));
                break;
            case "190205": // add a credit card (37 "0") or open it on channel 49 (37 card id; 16
                // SMS code from 081446): 5 limit, 6 bill day, 7 repayment day, 42 ID number,
                // 45 card, 46 phone, 47 expiry, 48 CVN; 38 "00"
                if (u == null) return fail(r, NO_USER);
                if (!"10B".equals(u.freezeStatus)) return fail(r, UNVERIFIED);
                // A missing 37 counts as "0". Adding a number the user already holds replaces that
                // card with a new map and a new ID; bindings are keyed by number, so they carry
                // over.
                if ("0".equals(f.getOrDefault("37", "0"))) {
                    if (bank(f.getOrDefault("45", "")) == null) return fail(r, FAILED);
                    u.cards.removeIf(c -> c.get("BANK_ACCOUNT").equals(f.get("45")));
                    u.cards.add(card(u, f));
                } else {
                    Map<String, Object> c = byKey(u.cards, "ID", f.get("37"));
                    if (c == null) return fail(r, FAILED);
                    // The SMS code is checked only when field 16 is sent; without it the card is
                    // opened on the channel directly.
                    if (f.containsKey("16") && !checkSms(f.get("46"), f.get("16"))) return fail(r, BAD_SMS);
                    // Bindings are a list, so opening the same card on the same channel again adds
                    // a duplicate entry; contains still finds it.
                    u.bindings.add(c.get("BANK_ACCOUNT") + ":" + f.get("49"));
                }
                r.put("38", OK);
                break;
            case "081446": // SMS code for opening card 45 on a channel, to phone 46; 37 order no, 38 flag
                if (u == null) return fail(r, NO_USER);
                issueSms(f.getOrDefault("46", ""));
                // The order no is made up for the answer and is not stored anywhere.
                r.put("37", "B" + System.currentTimeMillis());
                r.put("38", f.getOrDefault("49", ""));
                break;
            case "190108": // the user's credit cards, 57 = [BankListBean]
            case "190932":
                if (u == null) return fail(r, NO_USER);
                for (Map<String, Object> c : u.cards) {
                    // plancount counts this card's plans that are pending or running ("10A" or
                    // "10B"). It is written into the stored card map, so it persists between
                    // answers.
                    int running = 0;
                    for (Map<String, Object> p : u.plans) {
                        if (p.get("BANK_ACCOUNT").equals(c.get("BANK_ACCOUNT"))
                                && p.get("STATUS").toString().matches("10[AB]")) running++;
                    }
                    c.put("plancount", running);
                }
                r.put("57", gson.toJson(u.cards));
                break;
            case "190206": // unbind card 8
                if (u == null) return fail(r, NO_USER);
                // removeIf returns false when no card has that number, giving FAILED.
                if (!u.cards.removeIf(c -> c.get("BANK_ACCOUNT").equals(f.get("8")))) return fail(r, FAILED);
                break;
            case "390013": // channels for kind 43 ("YK"/"QYK" repayment, else receive payment);
                // 57 = {"acqData": [ChannelBean]}
                List<Map<String, Object>> channels = new ArrayList<>();
                // Any kind containing "YK" ("YK", "QYK") lists the repayment channels; anything
                // else, or no field, lists the receive-payment ones.
                String kind = f.getOrDefault("43", "").contains("YK") ? "YK" : "WK";
                for (String[] ch : CHANNELS) if (ch[3].equals(kind)) channels.add(channel(ch));
                r.put("57", gson.toJson(Collections.singletonMap("acqData", channels)));
                break;
            case "390012": // card 8 on each channel, 36 = [LandBindingBean]
                if (u == null) return fail(r, NO_USER);
                List<Map<String, Object>> lands = new ArrayList<>();
                for (String[] ch : CHANNELS) {
                    Map<String, Object> l = new LinkedHashMap<>();
                    l.put("name", ch[1]);
                    // Open when the list holds "card:acqcode" for field 8 and this channel.
                    l.put("status", u.bindings.contains(f.get("8") + ":" + ch[0]) ? "开通" : "未开通");
                    l.put("category", "0");
                    l.put("type", ch[0]);
                    l.put("kstatus", ch[0]);
                    l.put("seocd", ch[4]);
                    lands.add(l);
                }
                r.put("36", gson.toJson(lands));
                break;
            case "190215": // receive payment: 5 amount in fen, 41 card, 43 acqcode, 44 rate, 40 acq
                // merchant, 7 area or merchant code, 8 SMS code (seocd "0"); 25 order no, 30 text
                if (u == null) return fail(r, NO_USER);
                Map<String, Object> payCard = byKey(u.cards, "BANK_ACCOUNT", f.get("41"));
                String[] ch = channelOf(f.get("43"));
                // The rate in 44 must equal the channel's rate text exactly, e.g. "0.60", not
                // "0.6". The card must also be opened on the channel through 190205.
                if (payCard == null || ch == null || !ch[2].equals(f.get("44")) || !u.bindings.contains(f.get("41") + ":" + ch[0])) {
                    return fail(r, FAILED);
                }
                // For seocd "0" and "1" the code in field 8 must be one issued to the account
                // phone. For "3" no code is needed yet; one goes to the card's bank phone below.
                if (!"3".equals(ch[4]) && !checkSms(u.phone, f.get("8"))) return fail(r, BAD_SMS);
                Map<String, Object> order = new LinkedHashMap<>();
                // Millis plus the count of pending orders, so two orders in the same millisecond
                // differ while the first is still pending.
                String orderNo = "P" + System.currentTimeMillis() + u.orders.size();
                order.put("orderNo", orderNo);
                // Fen to yuan: "12345" becomes 123.45.
                order.put("amount", Double.parseDouble(f.getOrDefault("5", "0")) / 100);
                order.put("card", f.get("41"));
                order.put("channel", ch[1]);
                order.put("rate", ch[2]);
                order.put("area", f.getOrDefault("7", ""));
                u.orders.put(orderNo, order);
                r.put("25", orderNo);
                // seocd "3" leaves the order pending for 081447 and returns its number in 30.
                // Other channels book the trade now and return the result text in 30.
                if ("3".equals(ch[4])) {
                    issueSms(String.valueOf(payCard.get("BANK_PHONE")));
                    r.put("30", orderNo);
                } else {
                    r.put("30", trade(u, orderNo));
                }
                break;
            case "081447": // confirm order 9 with SMS code 8 (card 41)
                if (u == null) return fail(r, NO_USER);
                // The order stays pending until trade removes it, so a wrong code can be retried.
                Map<String, Object> pending = u.orders.get(f.get("9"));
                if (pending == null) return fail(r, FAILED);
                Map<String, Object> pendingCard = byKey(u.cards, "BANK_ACCOUNT", pending.get("card"));
                // If the card was unbound since the order, the phone is "", and only a code issued
                // to "" would match.
                if (!checkSms(String.valueOf(pendingCard == null ? "" : pendingCard.get("BANK_PHONE")), f.get("8"))) {
                    return fail(r, BAD_SMS);
                }
                r.put("30", trade(u, f.get("9")));
                break;
            case "081429": // wallet: 57 = [{countMerMoney, money, todayMerMoney, yesterdayMerMoney}]
                if (u == null) return fail(r, NO_USER);
                Map<String, Object> w = new LinkedHashMap<>();
                // The empty prefix matches every income, so this is the all-time total.
                w.put("countMerMoney", money(sum(u.incomes, "")));
                w.put("money", money(u.balance));
                w.put("todayMerMoney", money(sum(u.incomes, day(0))));
                w.put("yesterdayMerMoney", money(sum(u.incomes, day(-1))));
                r.put("57", gson.toJson(Collections.singletonList(w)));
                break;
            case "190116": // withdraw 5 (yuan) to the settlement card
                if (u == null) return fail(r, NO_USER);
                // A missing or non-numeric field 5 makes parseDouble throw out of answer.
                double amount = Double.parseDouble(f.getOrDefault("5", ""));
                // The tolerance absorbs binary rounding: incomes of 0.7 and 0.1 give a balance of
                // 0.7999999999999999, and withdrawing 0.8 still passes.
                if (amount > u.balance + 1e-9) return fail(r, NO_MONEY);
                // The balance is checked first, so an over-large amount gets NO_MONEY even without
                // a settlement card.
                if (amount <= 0 || u.bankAccount.isEmpty()) return fail(r, FAILED);
                u.balance -= amount;
                u.withdrawn += amount;
                Map<String, Object> wd = new LinkedHashMap<>();
                wd.put("PAYMENT_ORDER_ID", "W" + System.currentTimeMillis());
                wd.put("TRX_AMT", money(amount));
                // The record carries both upper and lower case keys with the same values, for the
                // different records the app reads.
                wd.put("STATUS", "10C");
                wd.put("CREATE_TIME", time(System.currentTimeMillis()));
                wd.put("bankAccount", u.bankAccount);
                wd.put("bankName", u.bankName);
                wd.put("money", amount);
                wd.put("status", "10C");
                wd.put("time", time(System.currentTimeMillis()));
                // Inserted at the front, so the list runs newest first.
                u.withdrawals.add(0, wd);
                break;
            case "081427": // withdrawals, 57 = [{TRX_AMT, STATUS, CREATE_TIME, money, status, time, bank..}]
                if (u == null) return fail(r, NO_USER);
                r.put("57", gson.toJson(u.withdrawals));
                break;
            case "081437": // income of kind 12 ("10A" all, "10B" today, "10C" yesterday), page 32 of
                // 33; 57 = [UserInfoProfitDetailsBean], 32 = the total
                if (u == null) return fail(r, NO_USER);
                // "10B" means today, "10C" yesterday, and anything else all ("" prefix), matched
                // against each income's day, e.g. today's date as a prefix of its date and time.
                String since = "10B".equals(f.get("12")) ? day(0) : "10C".equals(f.get("12")) ? day(-1) : "";
                List<Map<String, Object>> picked = new ArrayList<>();
                for (Map<String, Object> in : u.incomes) {
                    if (in.get("day").toString().startsWith(since)) picked.add(in);
                }
                // 57 is only the requested page, while 32 is the total of every income in the
                // range.
                r.put("57", gson.toJson(page(picked, f)));
                r.put("32", money(sum(u.incomes, since)));
                break;
            case "190120": // one income record 38: 58 its source, 54 the trade amount
                if (u == null) return fail(r, NO_USER);
                // Looks the record up by the PAYMENT_ORDER_ID that income created.
                Map<String, Object> in = byKey(u.incomes, "PAYMENT_ORDER_ID", f.get("38"));
                if (in == null) return fail(r, FAILED);
                r.put("58", String.valueOf(in.get("source")));
                r.put("54", String.valueOf(in.get("amount")));
                break;
            case "081428": // trades by day (23 "10A") or month ("10B"), page 32 of 33;
                // 13 = [{WKmoney, YKmoney, dateTime}], 12 = the total
                if (u == null) return fail(r, NO_USER);
                // A prefix of 7 characters groups trades by month (year-month), and 10 by day.
                int len = "10B".equals(f.get("23")) ? 7 : 10;
                Map<String, Map<String, Object>> byDate = new LinkedHashMap<>();
                double total = 0;
                // Walking from the end visits the newest trades first, and LinkedHashMap keeps the
                // first-seen order, so the newest date comes first.
                for (int i = u.trades.size() - 1; i >= 0; i--) {
                    Map<String, Object> t = u.trades.get(i);
                    String date = t.get("time").toString().substring(0, len);
                    Map<String, Object> d = byDate.computeIfAbsent(date, k -> {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("WKmoney", "0.00");
                        m.put("YKmoney", "0.00");
                        m.put("dateTime", k);
                        return m;
                    });
                    String key = "WK".equals(t.get("kind")) ? "WKmoney" : "YKmoney";
                    // The running total is stored as a two-decimal string and parsed back on each
                    // add, so every step rounds to the fen.
                    d.put(key, money(Double.parseDouble((String) d.get(key)) + (Double) t.get("amount")));
                    // Trade amounts are Double both from receive orders (trade) and from plan
                    // sales (runPlans), so the cast holds.
                    total += (Double) t.get("amount");
                }
                r.put("13", gson.toJson(page(new ArrayList<>(byDate.values()), f)));
                r.put("12", money(total));
                break;
            case "081435": // delivery address: 20 name, 21 phone, 22 address
                if (u == null) return fail(r, NO_USER);
                // Name and address are required; the phone may be empty.
                if (f.getOrDefault("20", "").isEmpty() || f.getOrDefault("22", "").isEmpty()) return fail(r, FAILED);
                Map<String, Object> address = new LinkedHashMap<>();
                address.put("name", f.get("20"));
                address.put("phone", f.getOrDefault("21", ""));
                address.put("address", f.get("22"));
                u.address = address;
                break;
            case "081436": // the delivery address, 57 = [{name, phone, address}] or []
                if (u == null) return fail(r, NO_USER);
                // An empty array until 081435 has stored an address.
                r.put("57", gson.toJson(u.address == null ? new ArrayList<>() : Collections.singletonList(u.address)));
                break;
            case "190111": // pay order: 5 amount (fen), 8 "z" Alipay / "w" WeChat, 41 kind ("M" level
                // 40, "C" query credit), 23 fee info; 14 Alipay order string, 42 WeChat params.
                // The payment itself happens at Alipay or WeChat, which never confirm here, so the
                // order stays unpaid.
                if (u == null) return fail(r, NO_USER);
                String payNo = "Y" + System.currentTimeMillis();
                String fen = f.getOrDefault("5", "0");
                Map<String, Object> asked = level(f.getOrDefault("40", ""));
                // A level order must name a known level above the user's, at that level's price in
                // fen. E.g. a level-1 user asking for level "3" priced "199.00" must send "19900".
                // Kinds "C" and "S" are not priced here; 690016 and 081424 match them later.
                if ("M".equals(f.get("41")) && (asked == null || Integer.parseInt(f.get("40")) <= Integer.parseInt(u.level)
                        || Math.round(Double.parseDouble((String) asked.get("price")) * 100) != Long.parseLong(fen))) {
                    return fail(r, FAILED); // a level above the user's, at that level's price
                }
                Map<String, Object> pay = new LinkedHashMap<>();
                pay.put("ID", payNo);
                pay.put("kind", f.getOrDefault("41", ""));
                pay.put("level", f.getOrDefault("40", ""));
                pay.put("fen", fen);
                pay.put("paid", false);
                pay.put("NAME", "M".equals(f.get("41")) ? "会员升级礼品" : ""); // the goods of a level order (081440)
                pay.put("STATUS", "0");
                u.payments.add(pay);
                // fen back to yuan with two decimals: "19900" gives "199.00".
                r.put("14", "out_trade_no=" + payNo + "&total_amount=" + money(Double.parseDouble(fen) / 100)
                        + "&subject=" + u.merchantNo);
                Map<String, String> wx = new LinkedHashMap<>();
                wx.put("appid", "");
                wx.put("partnerid", "");
                wx.put("prepayid", payNo);
                wx.put("package", "Sign=WXPay");
                // Both values derive from the order no: the nonce is the first 16 characters of
                // its MD5, and the sign is the MD5 of the order no followed by fen.
                wx.put("noncestr", md5(payNo).substring(0, 16));
                // Seconds, not milliseconds.
                wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.put("sign", md5(payNo + fen));
                r.put("42", gson.toJson(wx));
                break;
            case "081440": // goods orders of paid upgrades, 57 = [MyOrderBean]
                if (u == null) return fail(r, NO_USER);
                List<Map<String, Object>> goods = new ArrayList<>();
                for (Map<String, Object> p : u.payments) {
                    // Only level orders ("M") marked paid count as goods orders; query and place
                    // orders never show here.
                    if (Boolean.TRUE.equals(p.get("paid")) && "M".equals(p.get("kind"))) goods.add(p);
                }
                r.put("57", gson.toJson(goods));
                break;
            case "081441": // confirm receipt of order 43
                if (u == null) return fail(r, NO_USER);
                Map<String, Object> got = byKey(u.payments, "ID", f.get("43"));
                if (got == null || !Boolean.TRUE.equals(got.get("paid"))) return fail(r, FAILED);
                // "0" is set when the order is made; "2" marks the goods as received.
                got.put("STATUS", "2");
                break;
            case "690016": // card evaluation: 40 merchant, 41 phone, 42 ID, 43 card, 44 name
            case "690018": // credit report: 42 user id, 21 phone, 22 name, 23 ID, 24 service password, 47 tier
                // A query is paid for beforehand (190111 kind "C", at its price: 47 "1", "2" or else
                // ZX3, as the app picks it); "ZZ" sends the app to pay.
                if (u == null) return fail(r, NO_USER);
                // The two codes differ only in their field numbers: 44, 42 and card 43 for a card
                // evaluation, and 22, 23 and phone 21 for a credit report.
                boolean cardQuery = "690016".equals(code);
                String asker = f.getOrDefault(cardQuery ? "44" : "22", "");
                if (asker.isEmpty() || !f.getOrDefault(cardQuery ? "42" : "23", "").matches("\\d{17}[\\dXx]")
                        || (cardQuery ? bank(f.getOrDefault("43", "")) == null
                        : !f.getOrDefault("21", "").matches("1\\d{10}"))) return fail(r, FAILED);
                Map<?, ?> queryPrices = (Map<?, ?>) content.get("prices");
                // The price a query needs: the card evaluation price, or the credit report tier.
                // 47 "1" reads ZX1, "2" reads ZX2, and anything else ZX3.
                String price = (String) (cardQuery ? queryPrices.get("cardEvaluation") : ((Map<?, ?>) queryPrices.get("creditReport"))
                        .get("ZX" + (f.getOrDefault("47", "").matches("[12]") ? f.get("47") : "3")));
                Map<String, Object> credit = null;
                for (Map<String, Object> p : u.payments) {
                    // A paid, unused "C" order whose fen equals that price counts, e.g. "29.90"
                    // needs "2990". The loop keeps the last match in payments order.
                    if (Boolean.TRUE.equals(p.get("paid")) && "C".equals(p.get("kind")) && !p.containsKey("used")
                            && Long.parseLong((String) p.get("fen")) == Math.round(Double.parseDouble(price) * 100)) credit = p;
                }
                // "ZZ" goes back as the result code in field 39.
                if (credit == null) return fail(r, "ZZ");
                // Marks the order with this code so it pays for one query only.
                credit.put("used", code);
                Map<String, Object> query = new LinkedHashMap<>();
                query.put("bankAccount", f.getOrDefault("43", ""));
                query.put("phone", f.getOrDefault(cardQuery ? "41" : "21", u.phone));
                query.put("createTime", now());
                // The kind is the code that lists the record: 690016 gives 690017, and 690018
                // gives 690020.
                query.put("kind", "690016".equals(code) ? "690017" : "690020");
                query.put("name", asker);
                // The report: what was asked, when (no credit bureau answers here).
                String report = "report/" + u.merchantNo + "-" + u.queries.size() + ".html";
                files.put(report, ("<html><meta charset=\"utf-8\"><body><h3>" + (cardQuery ? "卡测评报告" : "征信报告")
                        + "</h3><p>姓名：" + asker + "</p><p>" + (cardQuery ? "卡号：" + query.get("bankAccount")
                        : "手机号：" + query.get("phone")) + "</p><p>查询时间：" + query.get("createTime")
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                query.put("url", base + report);
                u.queries.add(query);
                break;
            case "690017": // card evaluation records, 57 = [{bankAccount, phone, createTime, name, url}]
            case "690020": // credit report records
                if (u == null) return fail(r, NO_USER);
                List<Map<String, Object>> records = new ArrayList<>();
                for (Map<String, Object> q : u.queries) if (code.equals(q.get("kind"))) records.add(q);
                r.put("57", gson.toJson(records));
                break;
            case "190106": // new settlement card: 5 card, 6 bank name, 7 bank code, 9 phone, 8 SMS code
                if (u == null) return fail(r, NO_USER);
                // The card is checked first, so a bad number leaves the SMS code unused. A good
                // code is then consumed before the settlement card changes.
                if (bank(f.getOrDefault("5", "")) == null) return fail(r, FAILED);
                if (!checkSms(f.get("9"), f.get("8"))) return fail(r, BAD_SMS);
                settle(u, f.get("5"));
                // settle derives the bank from the number; fields 6 and 7 override that name and
                // code when sent.
                u.bankName = f.getOrDefault("6", u.bankName);
                u.bankCode = f.getOrDefault("7", u.bankCode);
                u.bankPhone = f.get("9");
                break;
            case "690021": // change credit card 43: 5 limit, 6 bill day, 7 repayment day
                if (u == null) return fail(r, NO_USER);
                Map<String, Object> changed = byKey(u.cards, "ID", f.get("43"));
                if (changed == null) return fail(r, FAILED);
                // Stored as sent strings, with "" for a missing field.
                changed.put("LIMIT_MONEY", f.getOrDefault("5", ""));
                changed.put("BILL_DAY", f.getOrDefault("6", ""));
                changed.put("REPAYMENT_DAY", f.getOrDefault("7", ""));
                break;
            case "081426": // team summary (12 phone), 57 = [MerchantManagementMainBean]
                if (u == null) return fail(r, NO_USER);
                // Direct means referred by u; indirect means referred by one of u's direct
                // referrals, and no deeper.
                List<User> direct = team(u, false), indirect = team(u, true);
                List<User> all = new ArrayList<>(direct);
                all.addAll(indirect);
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("superior", u.parentPhone);
                t.put("directList", String.valueOf(direct.size()));
                t.put("todayDirectList", String.valueOf(joinedToday(direct)));
                t.put("selectListCount", String.valueOf(indirect.size()));
                t.put("todayTeam", String.valueOf(joinedToday(indirect)));
                // Despite its key, this counts direct and indirect members together.
                t.put("indirectList", String.valueOf(all.size()));
                int verified = 0;
                int[] byLevel = new int[6];
                for (User m : all) {
                    if ("10B".equals(m.freezeStatus)) verified++;
                    // Levels above 5 count as 5. byLevel[1], the level-1 members, is counted but
                    // not sent.
                    byLevel[Math.min(5, Integer.parseInt(m.level))]++;
                }
                t.put("teamListCount", String.valueOf(verified));
                t.put("teamNoListCount", String.valueOf(all.size() - verified));
                t.put("teamTwoListCount", String.valueOf(byLevel[2]));
                t.put("teamThreeListCount", String.valueOf(byLevel[3]));
                t.put("teamForeListCount", String.valueOf(byLevel[4]));
                t.put("teamFiveListCount", String.valueOf(byLevel[5]));
                r.put("57", gson.toJson(Collections.singletonList(t)));
                break;
            case "081438": // direct (23 "10A") or indirect members, 22 name/phone filter ("0" none),
                // page 32 of 33; 57 = [{MERCHANT_CN_NAME, PHONE, CREATE_TIME {time}, count}]
                if (u == null) return fail(r, NO_USER);
                List<Map<String, Object>> members = new ArrayList<>();
                // "0", or no field, means no filter. Otherwise the text must occur in the member's
                // phone or name.
                String filter = f.getOrDefault("22", "0");
                for (User m : team(u, !"10A".equals(f.get("23")))) {
                    if (!"0".equals(filter) && !m.phone.contains(filter) && !m.name.contains(filter)) continue;
                    Map<String, Object> mm = new LinkedHashMap<>();
                    // A member without a name is shown by phone.
                    mm.put("MERCHANT_CN_NAME", m.name.isEmpty() ? m.phone : m.name); // the app shows a phone as 未实名
                    mm.put("PHONE", m.phone);
                    mm.put("CREATE_TIME", Collections.singletonMap("time", String.valueOf(m.createdMillis)));
                    // count is that member's own direct referrals.
                    mm.put("count", String.valueOf(team(m, false).size()));
                    members.add(mm);
                }
                r.put("57", gson.toJson(page(members, f)));
                break;
            case "690036": // page 43 of income records (44 given) or else of withdrawals; 57 = [..]
                if (u == null) return fail(r, NO_USER);
                // Field 44 is only tested for presence. Only page 1 (43 "1" or missing) has
                // records; other pages get "[]".
                List<Map<String, Object>> records36 = f.containsKey("44") ? u.incomes : u.withdrawals;
                r.put("57", "1".equals(f.getOrDefault("43", "1")) ? gson.toJson(records36) : "[]");
                break;
            case "520113": // activation codes, 57 = [{snNo, useStatus}]: none are issued here
                if (u == null) return fail(r, NO_USER);
                r.put("57", "[]");
                break;
            case "690029": // more information: 23 the uploaded images
                if (u == null) return fail(r, NO_USER);
                u.images.put("more", f.getOrDefault("23", ""));
                break;
            case "190207": // plan calculation: 8 amount, 10 dates "yyyy-MM-dd,..", 7 repayments a
                // day, 9 sales per repayment, 11 card(s), 12 card id(s), 43 acqcode
            case "390048": // the same for QYK (7 "1")
                // a card that the request's user does not hold (an intermediary's client's, say): its holder plans
                String planCardNo = f.getOrDefault("11", "").split(",")[0];
                // If u is null or does not hold the card, the first user in the list who holds it
                // becomes u, and later holders no longer replace them.
                for (User holder : users) {
                    if ((u == null || byKey(u.cards, "BANK_ACCOUNT", planCardNo) == null)
                            && byKey(holder.cards, "BANK_ACCOUNT", planCardNo) != null) u = holder;
                }
                if (u == null) return fail(r, NO_USER);
                String[] planCh = channelOf(f.get("43"));
                Map<String, Object> planCard = byKey(u.cards, "BANK_ACCOUNT", planCardNo);
                // A missing or non-numeric amount makes parseDouble throw out of answer.
                double target = Double.parseDouble(f.getOrDefault("8", ""));
                int perDay = Integer.parseInt(f.getOrDefault("7", "1")), sales = Integer.parseInt(f.getOrDefault("9", "1"));
                String[] dates = f.getOrDefault("10", "").isEmpty() ? new String[0] : f.get("10").split(",");
                if (planCh == null || planCard == null || dates.length == 0 || target <= 0 || perDay < 1 || sales < 1) {
                    return fail(r, FAILED);
                }
                // Repayments are the days times those per day. E.g. 1000.00 over two dates with 2
                // a day makes 4 repayments of ceil(100000/4)/100 = 250.00.
                int repayments = dates.length * perDay;
                // Rounding up to the fen covers the amount, and the last repayment takes the rest.
                // E.g. 100 over 3 gives 33.34, 33.34, then min(33.34, 33.32) = 33.32.
                double each = Math.ceil(target * 100 / repayments) / 100;
                // The rate is a percent: 1000 at "0.75" gives round(750)/100 = 7.50.
                double rateFee = Math.round(target * Double.parseDouble(planCh[2])) / 100.0;
                // One yuan per repayment, e.g. 4.00 for 4 repayments.
                double countFee = repayments * 1.0;
                List<Map<String, Object>> items = new ArrayList<>();
                int group = 0;
                for (String date : dates) {
                    for (int k = 0; k < perDay; k++, group++) {
                        // A repayment's sales are at 9 plus 4k hours and the repayment itself two
                        // hours later. With 5 a day the fifth gets "25:00:00", which the lenient
                        // parse in millis rolls to 01:00 the next day.
                        String at = date + String.format(" %02d:00:00", 9 + k * 4);
                        double repay = Math.min(each, Math.round((target - each * group) * 100) / 100.0);
                        // Each repayment's sales also carry an equal share of the fees: (7.50 +
                        // 4.00) / 4 = 2.875, rounded to 2.88. That makes 252.88, and with 2 sales
                        // each is 126.44.
                        double spend = repay + Math.round((rateFee + countFee) / repayments * 100) / 100.0;
                        for (int j = 0; j < sales; j++) {
                            items.add(planItem(at, group, planCard, "sale",
                                    Math.round(spend / sales * 100) / 100.0));
                        }
                        items.add(planItem(date + String.format(" %02d:00:00", 11 + k * 4), group, planCard,
                                "payment", repay));
                    }
                }
                // The draft replaces any earlier one and waits for 190208; only the last
                // calculation can be submitted.
                Map<String, Object> draft = new LinkedHashMap<>();
                draft.put("card", planCard.get("BANK_ACCOUNT"));
                // Capital is left unrounded: 250 + 11.5/4 = 252.875, which money sends as
                // "252.88".
                draft.put("capital", each + (rateFee + countFee) / repayments);
                draft.put("items", items);
                u.draft = draft;
                r.put("40", money((Double) draft.get("capital")));
                r.put("9", money(rateFee));
                r.put("7", money(countFee));
                r.put("57", gson.toJson(items));
                break;
            case "190208": // submit the calculated plan: 8 amount, 9 capital, 10 start, 11 end, 12 and 13
                // fees, 14 repayments a day, 25 "10B"/"10D", 43 acqcode, 57 the entries as shown
            case "390049": // the same for QYK; 38 "00"
                if (u == null) return fail(r, NO_USER);
                // Submitting without a calculation, or a second time, fails because a submit
                // clears the draft.
                if (u.draft == null) return fail(r, FAILED);
                Map<String, Object> plan = new LinkedHashMap<>();
                // an order number as CheckPlanDetailFragment shows it (its last 15 characters)
                String planId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", planCount++);
                plan.put("ID", planId);
                plan.put("id", planId);
                plan.put("BANK_ACCOUNT", u.draft.get("card"));
                plan.put("bank_ACCOUNT", u.draft.get("card"));
                plan.put("STATUS", "10B");
                plan.put("status", "10B");
                plan.put("TYPE", f.getOrDefault("25", "10B"));
                plan.put("type", f.getOrDefault("25", "10B"));
                // The plan amount comes from field 8 as sent, not from the draft.
                plan.put("PLAN_AMT", Double.parseDouble(f.getOrDefault("8", "0")));
                plan.put("payed", "0.00");
                plan.put("CB_AMT", f.getOrDefault("9", money((Double) u.draft.get("capital"))));
                plan.put("EVERY_NUM", f.getOrDefault("14", "1"));
                plan.put("CREATE_TIME", time(System.currentTimeMillis()));
                plan.put("UPDATE_TIME", time(System.currentTimeMillis()));
                Map<String, Object> plannedCard = byKey(u.cards, "BANK_ACCOUNT", u.draft.get("card"));
                // Taken from the card as it is now; if the card has been unbound, these fields are
                // "".
                for (String key : new String[]{"BANK_NAME", "BANK_ACCOUNT_NAME", "BILL_DAY", "REPAYMENT_DAY"}) {
                    plan.put(key, plannedCard == null ? "" : plannedCard.get(key));
                }
                plan.put("payBank", plan.get("BANK_NAME"));
                plan.put("SALE_FREE", money(Double.parseDouble(f.getOrDefault("12", "0")) + Double.parseDouble(f.getOrDefault("13", "0"))));
                // Fields 10 and 11 must be full date-times; anything millis cannot parse, such as
                // a bare date, gives the current time.
                plan.put("START_TIME", time(millis(f.getOrDefault("10", now()))));
                plan.put("END_TIME", time(millis(f.getOrDefault("11", now()))));
                List<Map<String, Object>> details = new ArrayList<>();
                // Each draft item becomes an entry whose planTime is the {time: millis} map that
                // runPlans compares with the clock.
                for (Object o : (List<?>) u.draft.get("items")) {
                    Map<?, ?> item = (Map<?, ?>) o;
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("money", item.get("money"));
                    d.put("planTime", time(millis((String) item.get("time"))));
                    d.put("status", "10A");
                    d.put("type", item.get("type"));
                    d.put("cityIndustry", "");
                    d.put("customizeCity", "");
                    details.add(d);
                }
                u.planItems.put(planId, details);
                // The newest plan goes first, and its status "10B" lets runPlans start on it with
                // the next request.
                u.plans.add(0, plan);
                u.draft = null;
                r.put("38", OK);
                break;
            case "190212": // plans of card 43, 57 = [PlanListBean]
                if (u == null) return fail(r, NO_USER);
                List<Map<String, Object>> cardPlans = new ArrayList<>();
                // Only plans on card 43 are listed.
                for (Map<String, Object> p : u.plans) if (p.get("BANK_ACCOUNT").equals(f.get("43"))) cardPlans.add(p);
                r.put("57", gson.toJson(cardPlans));
                break;
            case "190213": // entries of plan 8, 57 = [PlanDetailListBean]
                if (u == null) return fail(r, NO_USER);
                if (!u.planItems.containsKey(f.get("8"))) return fail(r, FAILED);
                r.put("57", gson.toJson(u.planItems.get(f.get("8"))));
                break;
            case "190209": // delete plan 8
                if (u == null) return fail(r, NO_USER);
                // Removes the plan and its entries; an unknown ID gives FAILED.
                if (!u.plans.removeIf(p -> p.get("ID").equals(f.get("8")))) return fail(r, FAILED);
                u.planItems.remove(f.get("8"));
                break;
            case "190214": // plan 8: 7 "1" restart ("10B"), "0" stop ("10C")
                if (u == null) return fail(r, NO_USER);
                Map<String, Object> switched = byKey(u.plans, "ID", f.get("8"));
                if (switched == null) return fail(r, FAILED);
                // "1" restarts the plan; any other value stops it. After a restart, runPlans
                // carries out every entry that fell due in the meantime on the next request.
                String status = "1".equals(f.get("7")) ? "10B" : "10C";
                switched.put("STATUS", status);
                switched.put("status", status);
                switched.put("UPDATE_TIME", time(System.currentTimeMillis()));
                break;
            case "081423": // an intermediary's client: 1 phone, 8 ID, 10 name, 11 card, 12 bank, 13 bank
                // code; 38 the client's merchant no (for the 190201 uploads)
                if (u == null) return fail(r, NO_USER);
                // Only an intermediary may enter clients.
                if (!u.intermediary) return fail(r, FAILED);
                if (find(f.get("1")) != null) return fail(r, TAKEN);
                if (bank(f.getOrDefault("11", "")) == null || f.getOrDefault("10", "").isEmpty()) return fail(r, FAILED);
                User client = new User();
                client.phone = f.get("1");
                // An empty password never matches at login, so the client cannot log in by
                // password.
                client.password = "";
                client.parentPhone = u.phone;
                client.id = String.valueOf(10001 + users.size());
                client.merchantNo = "M86" + String.format("%08d", users.size() + 1);
                client.created = now();
                client.name = f.get("10");
                client.idCard = f.getOrDefault("8", "");
                // The client's settlement card is taken from field 11 and checked above; clientOf
                // ties the client to this intermediary's phone.
                settle(client, f.get("11"));
                client.clientOf = u.phone;
                users.add(client);
                // The uploads find the client by this merchant no in field 42. Once the three ID
                // and card images are in, the client is verified.
                r.put("38", client.merchantNo);
                break;
            case "081424": // an intermediary's clients, 37 = [UserInfoBean]; 36 = [own UserInfoBean
                // with screensAllNumber, screensNumber]
                if (u == null) return fail(r, NO_USER);
                List<Map<String, Object>> clients = new ArrayList<>();
                int clientCards = 0;
                for (User c : users) {
                    // Clients are found by the intermediary's phone in clientOf.
                    if (!u.phone.equals(c.clientOf)) continue;
                    clients.add(userInfo(c));
                    clientCards += c.cards.size();
                }
                int places = SCREENS; // and those bought (190111 kind "S", at the card place price) and paid
                double placePrice = Double.parseDouble((String) ((Map<?, ?>) content.get("prices")).get("cardPlace"));
                for (Map<String, Object> p : u.payments) {
                    if (Boolean.TRUE.equals(p.get("paid")) && "S".equals(p.get("kind"))) {
                        // A paid "S" order buys fen / 100 / place price places. E.g. "15000" at a
                        // place price of "50" buys 3, giving 13 with the 10 built in.
                        places += (int) Math.round(Double.parseDouble((String) p.get("fen")) / 100 / placePrice);
                    }
                }
                Map<String, Object> self = userInfo(u);
                self.put("screensAllNumber", String.valueOf(places));
                // Free places are those owned minus the clients' cards, never below 0.
                self.put("screensNumber", String.valueOf(Math.max(0, places - clientCards)));
                r.put("37", gson.toJson(clients));
                r.put("36", gson.toJson(Collections.singletonList(self)));
                break;
            case "081425": // an intermediary's clients' plans of status 43, page 5 of 6; 57 = [PlanListBean]
                if (u == null) return fail(r, NO_USER);
                List<Map<String, Object>> clientPlans = new ArrayList<>();
                for (User c : users) {
                    if (!u.phone.equals(c.clientOf)) continue;
                    // The status must equal field 43 exactly. Only page 1 (field 5 "1" or missing)
                    // has plans.
                    for (Map<String, Object> p : c.plans) if (p.get("STATUS").equals(f.get("43"))) clientPlans.add(p);
                }
                r.put("57", "1".equals(f.getOrDefault("5", "1")) ? gson.toJson(clientPlans) : "[]");
                break;
            default:
                // An unknown code gets BAD_CODE with no other fields.
                return fail(r, BAD_CODE);
        }
        // "39" is added last, so in the LinkedHashMap it follows the fields set above.
        r.put("39", OK);
        return r;
    }

    /** The pages the app opens in its web view, plain HTML from what this server keeps: customer service (with the
     *  merchant no of the user whose phone "oid" gives), the operation manual, the agreements, a channel's limits (acqCodeImage/<acqcode>.png). */
    synchronized byte[] page(String name, String query) {
        // The channel page name "acqCodeImage/" has 13 characters, so "acqCodeImage/KJ01.png"
        // yields the acqcode "KJ01".
        StringBuilder body = new StringBuilder();
        String[] ch = name.matches("acqCodeImage/\\w+\\.png") ? channelOf(name.substring(13, name.length() - 4)) : null;
        if ("customer.html".equals(name)) {
            // The regex keeps the value of oid, e.g. "x=1&oid=P&y=2" gives "P". A query without
            // oid is left whole and a null query becomes "null". In both cases the lookup usually
            // finds no one and no merchant no is shown.
            User u = find(String.valueOf(query).replaceAll("^(.*&)?oid=([^&]*).*$", "$2"));
            body.append("<h3>我的客服</h3>").append(u == null ? "" : "<p>商户号：" + u.merchantNo + "</p>").append("<p>").append(content.get("customer")).append("</p>");
        } else if ("operation_manual.html".equals(name)) {
            body.append("<h3>操作说明</h3>");
            for (Object line : (List<?>) content.get("manual")) body.append("<p>").append(line).append("</p>");
        } else if (name.matches("/?\\w+_protocol\\.html") && content.containsKey(name.replace("/", ""))) { // the app puts one slash too many
            body.append("<p>").append(content.get(name.replace("/", ""))).append("</p>");
        } else if (ch != null) {
            body.append("<h3>").append(ch[1]).append("</h3><p>费率：").append(ch[2]).append("%</p><p>单笔限额：")
                    .append(channel(ch).get("limit")).append("</p><p>交易时间：").append(ch[5]).append("</p>");
        } else {
            // Null for any other name, or for a channel page of an unknown acqcode.
            return null;
        }
        return ("<html><meta charset=\"utf-8\"><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The answer keeps "3" and any fields put before the failure.
     */
    private static Map<String, String> fail(Map<String, String> r, String code) {
        r.put("39", code);
        return r;
    }

    /** The user that a request names by merchant no, user id or phone (fields 42, 43, 2, 1). */
    private User user(Map<String, String> f) {
        // The keys are tried in this order. A value that matches no user's merchant no, id or
        // phone falls through to the next key, so a small page number in 43 finds no one.
        for (String key : new String[]{"42", "43", "2", "1"}) {
            String v = f.get(key);
            if (v == null) continue;
            for (User u : users) {
                if (v.equals(u.merchantNo) || v.equals(u.id) || v.equals(u.phone)) return u;
            }
        }
        return null;
    }

    User find(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    private void issueSms(String phone) {
        // Six zero-padded digits, e.g. 4711 becomes "004711"; the code is only printed to standard
        // output.
        String sms = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, sms);
        System.out.println("SMS " + phone + " " + sms);
    }

    /** Checks field 52 against the code issued to phone 1. */
    private boolean sms(Map<String, String> f) {
        return checkSms(f.get("1"), f.get("52"));
    }

    /** A code issued to a phone is good once. */
    private boolean checkSms(String phone, String code) {
        String issued = smsCodes.get(phone);
        if (issued == null || !issued.equals(code)) return false;
        // Only a correct code removes the entry, so a wrong attempt can be retried with the same
        // code.
        smsCodes.remove(phone);
        return true;
    }

    private static Map<String, Object> byKey(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> m : list) if (m.get(key).equals(value)) return m;
        return null;
    }

    private static Map<String, Object> area(String[] a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a[0]);
        m.put("areaCode", a[0]);
        m.put("divisionName", a[2]);
        return m;
    }

    /**
     * Null for an unknown or missing acqcode, which the callers turn into FAILED.
     */
    static String[] channelOf(String acqcode) {
        for (String[] ch : CHANNELS) if (ch[0].equals(acqcode)) return ch;
        return null;
    }

    private static Map<String, Object> channel(String[] ch) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", ch[0]);
        m.put("acqcode", ch[0]);
        m.put("acqMerchantNo", "");
        m.put("channelName", ch[1]);
        m.put("rate", ch[2]);
        // The limit is fixed text, the same for every channel.
        m.put("limit", "单笔20000元");
        m.put("t0date", ch[5]);
        m.put("remark", "");
        m.put("divisionName", "");
        return m;
    }

    /**
     * The card number was checked with bank by the caller, so bank[1] is set. The ID comes from a
     * counter shared by all users, starting at "1000".
     */
    private Map<String, Object> card(User u, Map<String, String> f) {
        String[] bank = bank(f.get("45"));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("ID", String.valueOf(1000 + cardCount++));
        c.put("BANK_ACCOUNT", f.get("45"));
        c.put("BANK_NAME", bank[1]);
        c.put("short_cn_name", bank[1]);
        // A card without field 46 uses the account phone. That phone is where a seocd "3" order
        // sends its SMS code.
        c.put("BANK_PHONE", f.getOrDefault("46", u.phone));
        c.put("ID_CARD_NUMBER", f.getOrDefault("42", u.idCard));
        // The holder name is copied when the card is added and does not follow later name changes.
        c.put("BANK_ACCOUNT_NAME", u.name);
        c.put("LIMIT_MONEY", f.getOrDefault("5", ""));
        c.put("BILL_DAY", f.getOrDefault("6", ""));
        c.put("REPAYMENT_DAY", f.getOrDefault("7", ""));
        c.put("expdate", f.getOrDefault("47", ""));
        c.put("EXPDATE", f.getOrDefault("47", ""));
        c.put("cvn", f.getOrDefault("48", ""));
        c.put("CVN", f.getOrDefault("48", ""));
        c.put("STATE", "0");
        c.put("plancount", 0);
        c.put("merchant_no", u.merchantNo);
        c.put("merchantId", u.id);
        return c;
    }

    /**
     * Counters for card IDs and plan IDs, shared by all users and never reset while the server
     * runs.
     */
    private int cardCount, planCount;
    /** Card places an intermediary has, one taken by each card of a client. */
    static final int SCREENS = 10;

    /**
     * Entries start pending ("10A"); groupNum ties a repayment's sales to the repayment itself.
     */
    private static Map<String, Object> planItem(String at, int group, Map<String, Object> card, String type, double money) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("time", at);
        m.put("groupNum", group);
        m.put("cardNo", card.get("BANK_ACCOUNT"));
        m.put("bindID", card.get("ID"));
        m.put("money", money);
        m.put("type", type);
        m.put("status", "10A");
        return m;
    }

    static long millis(String dateTime) {
        try {
            // Needs a full date and time. On a parse error the current time is used instead of
            // failing the request.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /** Carries out the due entries of running plans ("10B"): a sale is booked as a repayment trade,
     *  a repayment adds to the plan's "payed"; a plan whose entries are all done is "10E". */
    private void runPlans(User u) {
        // Only running plans are walked; a stopped plan ("10C") keeps its pending entries
        // untouched.
        for (Map<String, Object> p : u.plans) {
            if (!"10B".equals(p.get("STATUS"))) continue;
            boolean open = false;
            double payed = Double.parseDouble((String) p.get("payed"));
            for (Map<String, Object> d : u.planItems.get(p.get("ID"))) {
                if (!"10A".equals(d.get("status"))) continue;
                // time(long) boxed the millis as a Long, so the cast holds. An entry is due once
                // its time is not after now; a later pending one keeps the plan open.
                if ((Long) ((Map<?, ?>) d.get("planTime")).get("time") > System.currentTimeMillis()) {
                    open = true;
                    continue;
                }
                d.put("status", "10B");
                double value = (Double) d.get("money");
                // A due repayment adds to payed. A due sale becomes a "YK" trade, stamped with the
                // current time rather than the planned one.
                if ("payment".equals(d.get("type"))) payed += value;
                else {
                    Map<String, Object> t = new LinkedHashMap<>();
                    t.put("amount", value);
                    t.put("card", p.get("BANK_ACCOUNT"));
                    t.put("time", now());
                    t.put("kind", "YK");
                    u.trades.add(t);
                }
            }
            // E.g. a plan at noon whose 09:00 sale and 11:00 repayment of 250 have passed books
            // one trade and shows payed "250.00". Its later entries keep it "10B".
            p.put("payed", money(payed));
            // Once no pending entry lies ahead, the plan is finished ("10E").
            if (!open) {
                p.put("STATUS", "10E");
                p.put("status", "10E");
            }
        }
    }

    /** A level order ("M") that the billing service has confirmed paid raises the user to its level. */
    private static void paidLevels(User u) {
        // Raises the user to the highest paid level above their own; a level is never lowered.
        for (Map<String, Object> p : u.payments) {
            if (Boolean.TRUE.equals(p.get("paid")) && "M".equals(p.get("kind"))
                    && Integer.parseInt((String) p.get("level")) > Integer.parseInt(u.level)) u.level = (String) p.get("level");
        }
    }

    /** Books a paid order: the payer's trade record and the referrer's share. Returns the text shown. */
    private String trade(User u, String orderNo) {
        // Removing the order first means it cannot be booked twice, and the order map itself
        // becomes the trade record.
        Map<String, Object> o = u.orders.remove(orderNo);
        double amount = (Double) o.get("amount");
        // The fee is amount times rate percent, rounded to the fen: 123.45 at "0.55" is 67.8975,
        // rounded to 68, which is 0.68.
        double fee = Math.round(amount * Double.parseDouble((String) o.get("rate"))) / 100.0;
        o.put("fee", money(fee));
        o.put("time", now());
        o.put("kind", "WK");
        u.trades.add(o);
        User parent = find(u.parentPhone);
        // The referrer gets a tenth of the fee, rounded to the fen: 0.68 gives round(6.8)/100 =
        // 0.07. It is credited as kind "10E".
        if (parent != null) income(parent, "10E", Math.round(fee * 10) / 100.0, amount, u);
        return "交易成功，金额" + money(amount) + "元，手续费" + money(fee) + "元";
    }

    /** Bank code and short name from a card number's first digits (a few banks' BINs). */
    static String[] bank(String card) {
        // Spaces or other characters make the number invalid.
        if (!card.matches("\\d{15,19}")) return null;
        String[][] bins = {{"622202", "ICBC", "工商银行"}, {"621700", "CCB", "建设银行"},
                {"622848", "ABC", "农业银行"}, {"621661", "BOC", "中国银行"}, {"622588", "CMB", "招商银行"},
                {"622260", "COMM", "交通银行"}, {"625", "CMB", "招商银行"}, {"436742", "CCB", "建设银行"}};
        // The prefixes are tried in order, so the six-digit ones come before "625". E.g.
        // "622588..." and "6250..." both give CMB, and any other valid number gives OTHER.
        for (String[] bin : bins) if (card.startsWith(bin[0])) return new String[]{bin[1], bin[2]};
        return new String[]{"OTHER", "其他银行"};
    }

    /**
     * Callers check the number with bank first; an invalid one would make bank return null here.
     */
    private static void settle(User u, String card) {
        String[] bank = bank(card);
        u.bankAccount = card;
        u.bankCode = bank[0];
        u.bankName = bank[1];
    }

    /**
     * The account holder's name serves as both merchantCnName and bankAccountName.
     */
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

    /**
     * Builds on loginInfo without parentPhone. totalAmount is the balance and totalMoney the
     * amount withdrawn. linkPhone falls back to the account phone, and isValid is "1" only for an
     * intermediary.
     */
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

    /** Credits income of a kind (MONEY_TYPE) to a user, from a trade of amount by source. */
    private void income(User to, String kind, double value, double amount, User source) {
        // The new record goes to the front, so lists run newest first, and its day is the full
        // date-time that sum and 081437 match by prefix.
        Map<String, Object> in = new LinkedHashMap<>();
        in.put("PAYMENT_ORDER_ID", "I" + System.currentTimeMillis() + to.incomes.size());
        in.put("MONEY_TYPE", kind);
        in.put("TRX_AMT", money(value));
        in.put("STATUS", "10C");
        in.put("CREATE_TIME", time(System.currentTimeMillis()));
        in.put("day", now());
        in.put("source", source.name.isEmpty() ? source.phone : source.name);
        in.put("amount", money(amount));
        to.incomes.add(0, in);
        to.balance += value;
        to.commission += value;
    }

    /**
     * Adds the rounded TRX_AMT strings whose day starts with the prefix; an empty prefix adds them
     * all.
     */
    private static double sum(List<Map<String, Object>> incomes, String dayPrefix) {
        double s = 0;
        for (Map<String, Object> in : incomes) {
            if (in.get("day").toString().startsWith(dayPrefix)) s += Double.parseDouble((String) in.get("TRX_AMT"));
        }
        return s;
    }

    /** Page 32 (from 1) of size 33 of a list; the whole list when neither is given. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> list, Map<String, String> f) {
        // Both 32 and 33 must be present. E.g. 25 items, page 3 of size 10, gives items 20 to 24;
        // page 4 is empty; page 0 is clamped to the first 10. The result is a subList view of the
        // list.
        if (!f.containsKey("32") || !f.containsKey("33")) return list;
        int size = Integer.parseInt(f.get("33")), from = (Integer.parseInt(f.get("32")) - 1) * size;
        return list.subList(Math.min(Math.max(from, 0), list.size()), Math.min(Math.max(from, 0) + size, list.size()));
    }

    /**
     * The {time: millis} shape that plan entries, withdrawals and incomes carry; runPlans reads it
     * back as a Long.
     */
    static Map<String, Object> time(long millis) {
        return Collections.singletonMap("time", millis);
    }

    /**
     * Shifts now by whole days in the default time zone and keeps the date, e.g. -1 for yesterday,
     * in the same form as the start of now().
     */
    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /**
     * Every published entry is dated at this instant, the moment this backend was built.
     */
    private final long started = System.currentTimeMillis();

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) content.get(key);
    }

    /** A content list as JSON, its art/ paths made into this server's URLs, dated when the server started. */
    private String published(String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list(key)) {
            Map<String, Object> copy = new LinkedHashMap<>(m);
            // Works on a copy, so base is never written into the content. Only top-level string
            // values starting with "art/" are rewritten; nested values are left as they are.
            copy.replaceAll((k, v) -> v instanceof String && ((String) v).startsWith("art/") ? base + v : v);
            copy.put("createTime", time(started));
            out.add(copy);
        }
        return gson.toJson(out);
    }

    private Map<String, Object> level(String level) {
        // Level keys are compared as strings, so "3" matches only a JSON string "3".
        for (Map<String, Object> l : list("levels")) if (l.get("level").equals(level)) return l;
        return null;
    }

    /** A user's direct referrals, or those of their referrals. */
    private List<User> team(User u, boolean indirect) {
        // Indirect members are those whose referrer's referrer is u: grandchildren only. Each of
        // them costs a find over all users.
        List<User> out = new ArrayList<>();
        for (User m : users) {
            if (!indirect && u.phone.equals(m.parentPhone)) out.add(m);
            if (indirect) {
                User parent = find(m.parentPhone);
                if (parent != null && u.phone.equals(parent.parentPhone)) out.add(m);
            }
        }
        return out;
    }

    private static int joinedToday(List<User> members) {
        int n = 0;
        // created begins with the date in the day() form, so the prefix test matches users created
        // today.
        for (User m : members) if (m.created.startsWith(day(0))) n++;
        return n;
    }

    static String md5(String s) {
        return LycServer.md5(s);
    }

    static String money(double v) {
        // Rounds half up to two decimals, e.g. 252.875 gives "252.88" and 0.7 gives "0.70".
        return String.format("%.2f", v);
    }

    static String now() {
        // Local time to the second. Its first 10 characters are the day() form, which the
        // day-prefix tests rely on.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
