// Stand-in for ktb's backend, which cannot be had: the /app/action protocol exactly as the app's
// HttpUtils speaks it, answered from what this server keeps in memory.
//
// Request: a form POST with action, token, data = hex(AES(Base64(JSON))) and sign =
// MD5(action + token + data + key); each value URL-encoded once more by the app before the form
// encoding. The key is the default key (given to the constructor, the app's
// R.string.http_default_key) when token is empty, else the key this server gave at login. AES uses
// the key's first 16 characters. Answer: {"respCode":"200","respMsg":"","data":hex(AES(Base64(JSON)))}
// with the same key; the inner JSON's "code" is SUCCESS_CODE ("0000", the app's
// Constants.successCode) or an error code with "msg".
//
// It listens on one loopback port as the HTTP proxy of the run (http.proxyHost / https.proxyHost):
// plain requests for the *.example hosts come in directly, https ones as CONNECT tunnels to an
// internal TLS server whose certificate names those hosts (trustedSslContext() trusts it).
package com.payment.ktb.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class KtbServer {
    public static final String SUCCESS_CODE = "0000";
    /** The hosts the app's code names; the TLS certificate is made for these. */
    static final String[] HOSTS = {"api.example", "api.app.example", "api.app-server.example", "api.cashier.example",
            "api.merchant.example", "api.orders.example", "api.payapp.example", "api.payment.example",
            "api.payservice.example", "api.platform.example", "api.server.example", "api.service.example",
            "api.settlement.example", "api.shop.example", "app-server.example", "shop.app-server.example",
            "upload-server.example", "loan-sdk.example"};
    static final String STOREPASS = "ktbserver";
    /** The actions answered without a signed-in user (the app's ConstantsActionLoginState lists). */
    static final List<String> PUBLIC_ACTIONS = java.util.Arrays.asList("AdInfoState", "AppVersionState", "AppInitState",
            "ServiceInfoList", "UserLoginState", "UserRegisterState", "UserRegisterStateSms", "UserFindPassState",
            "UserFindPassStateSms");

    private final String defaultKey;
    private final ServerSocket proxy;
    private final HttpServer http;
    private final HttpsServer https;
    private final SSLContext sslContext;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Random random = new SecureRandom();

    // what the server keeps
    final Map<String, JSONObject> users = new ConcurrentHashMap<>();     // phone -> user
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();      // phone -> last code sent
    final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();  // token -> user
    final Map<String, List<JSONObject>> ads = new ConcurrentHashMap<>(); // adArea -> ads
    final List<JSONObject> services = new ArrayList<>();
    final List<JSONObject> meals = new ArrayList<>();                   // membership plans (price in fen, months in the code)
    final List<String> feedback = new ArrayList<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();      // path -> uploaded picture or video
    /** The other areas of actions, asked in turn for an action this class does not answer. */
    final List<Actions> areas = new ArrayList<>();
    public final NocardActions nocard = new NocardActions(this);
    int latestVersion = 1;
    int minVersion = 1;  // an older version must update
    String downloadUrl = "http://app-server.example/download/ktb.apk";
    String videoUrl = "http://app-server.example/video/guide.mp4";   // the instructions video, kept in files

    public KtbServer(String defaultKey, int port) throws Exception {
        this.defaultKey = defaultKey;
        sslContext = makeSslContext();
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        };
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", handler);
        http.setExecutor(pool);
        https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        https.createContext("/", handler);
        https.setExecutor(pool);
        proxy = new ServerSocket(port, 50, loopback);
        seed();
        areas.add(new AccountActions(this));
        areas.add(nocard);
        areas.add(new PayActions(this));
        areas.add(new AgentActions(this));
    }

    private void seed() {
        ads.put("A1001", new ArrayList<>(java.util.Arrays.asList(
                ad("开屏广告", "http://api.app.example/pic/ad-splash.png", "http://shop.app-server.example/shop", 3, 1))));
        ads.put("A1003", new ArrayList<>(java.util.Arrays.asList(
                ad("会员特惠", "http://api.app.example/pic/ad-banner1.png", "http://shop.app-server.example/shop", 0, 0),
                ad("邀请有礼", "http://api.app.example/pic/ad-banner2.png", "", 0, 0))));
        for (String[] meal : new String[][]{{"M1", "3000"}, {"M3", "8000"}, {"M12", "28800"}}) {
            JSONObject m = new JSONObject(new LinkedHashMap<String, Object>());
            m.put("code", meal[0]);
            m.put("price", meal[1]);
            meals.add(m);
        }
        services.add(service("信用卡申请", "http://shop.app-server.example/service/credit"));
        services.add(service("小额贷款", "http://shop.app-server.example/service/loan"));
        services.add(service("保险服务", "http://shop.app-server.example/service/insurance"));
        try (InputStream video = KtbServer.class.getResourceAsStream("guide.mp4")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (int b; (b = video.read()) != -1; ) bytes.write(b);
            files.put(videoUrl.substring(videoUrl.indexOf('/', 7)), bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject ad(String title, String pic, String href, int duration, int jumpFlg) {
        JSONObject ad = new JSONObject(new LinkedHashMap<String, Object>());
        ad.put("adTitle", title);
        ad.put("areaPic", pic);
        ad.put("areaHref", href);
        ad.put("duration", duration);
        ad.put("jumpFlg", jumpFlg);
        return ad;
    }

    private static JSONObject service(String title, String url) {
        JSONObject service = new JSONObject(new LinkedHashMap<String, Object>());
        service.put("title", title);
        service.put("icon", "http://api.app.example/pic/service-" + Math.abs(title.hashCode() % 1000) + ".png");
        service.put("url", url);
        return service;
    }

    public void start() {
        http.start();
        https.start();
        pool.execute(new Runnable() {
            @Override
            public void run() {
                while (!proxy.isClosed()) {
                    try {
                        final Socket client = proxy.accept();
                        pool.execute(new Runnable() {
                            @Override
                            public void run() {
                                tunnel(client);
                            }
                        });
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        });
    }

    public void stop() {
        try {
            proxy.close();
        } catch (IOException ignored) {
        }
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
    }

    /** The port the run's http.proxyPort and https.proxyPort point at. */
    public int port() {
        return proxy.getLocalPort();
    }

    /** The last SMS code sent to phone (as a phone would receive it). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** An SSLContext that trusts this server's certificate (and nothing else). */
    public SSLContext trustedSslContext() {
        return sslContext;
    }

    // ---- proxy: a plain request is relayed to the HTTP server, a CONNECT to the TLS server ----

    private void tunnel(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                head.write(b);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') break;
            }
            String headers = new String(head.toByteArray(), StandardCharsets.ISO_8859_1);
            Socket upstream;
            if (headers.startsWith("CONNECT ")) {
                upstream = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            } else {
                upstream = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort());
                upstream.getOutputStream().write(head.toByteArray());
            }
            pipe(upstream.getInputStream(), client.getOutputStream(), upstream, client);
            pipe(in, upstream.getOutputStream(), client, upstream);
        } catch (IOException e) {
            close(client);
        }
    }

    private void pipe(final InputStream from, final OutputStream to, final Socket a, final Socket b) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[8192];
                try {
                    for (int n; (n = from.read(buffer)) != -1; ) {
                        to.write(buffer, 0, n);
                        to.flush();
                    }
                } catch (IOException ignored) {
                } finally {
                    close(a);
                    close(b);
                }
            }
        });
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (path.startsWith("/pic/")) {
            send(exchange, 200, "image/png", picture(path));
        } else if (files.containsKey(path)) {
            send(exchange, 200, path.endsWith(".mp4") ? "video/mp4" : "image/jpeg", files.get(path));
        } else if (path.startsWith("/shop") || path.startsWith("/service/")) {
            send(exchange, 200, "text/html; charset=utf-8", page(host + path).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/download/")) { // no newer build of the app can be had: a file naming the version
            send(exchange, 200, "application/vnd.android.package-archive", ("ktb " + latestVersion).getBytes(StandardCharsets.UTF_8));
        } else if ("POST".equals(exchange.getRequestMethod()) && (path.equals("/app/action") || path.equals("/api/action"))) {
            String body = read(exchange.getRequestBody());
            send(exchange, 200, "application/json; charset=utf-8", action(form(body)).getBytes(StandardCharsets.UTF_8));
        } else if ("POST".equals(exchange.getRequestMethod()) && path.equals("/api/QueryAmount")) {
            send(exchange, 200, "application/json; charset=utf-8", nocard.queryAmount(read(exchange.getRequestBody())).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The form's fields, each decoded twice (the app encodes every value before Volley encodes the form). */
    static Map<String, String> form(String body) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String value = URLDecoder.decode(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"), "UTF-8");
            fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), value);
        }
        return fields;
    }

    /** The outer JSON answer to one /app/action form. */
    String action(Map<String, String> form) {
        String action = form.getOrDefault("action", "");
        String token = form.getOrDefault("token", "");
        String data = form.getOrDefault("data", "");
        JSONObject user = null;
        String key = defaultKey;
        if (!token.isEmpty()) {
            user = sessions.get(token);
            if (user == null) return outer("403", "登录已失效，请重新登录", null);
            key = user.getString("userKey");
        }
        if (!md5(action + token + data + key).equals(form.get("sign"))) return outer("400", "签名错误", null);
        JSONObject request;
        try {
            request = JSON.parseObject(new String(Base64.getMimeDecoder().decode(aes(Cipher.DECRYPT_MODE, data, key)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return outer("400", "数据解密失败", null);
        }
        if (user == null && !PUBLIC_ACTIONS.contains(action)) return outer("403", "请先登录", null);
        JSONObject answer = answer(action, request == null ? new JSONObject() : request, user);
        try {
            String inner = Base64.getMimeEncoder().encodeToString(answer.toJSONString().getBytes(StandardCharsets.UTF_8));
            return outer("200", "", aes(Cipher.ENCRYPT_MODE, inner, key));
        } catch (Exception e) {
            return outer("500", e.toString(), null);
        }
    }

    private static String outer(String respCode, String respMsg, String data) {
        JSONObject outer = new JSONObject(new LinkedHashMap<String, Object>());
        outer.put("respCode", respCode);
        outer.put("respMsg", respMsg);
        if (data != null) outer.put("data", data);
        return outer.toJSONString();
    }

    /** The inner JSON answer: the action done on what the server keeps. */
    JSONObject answer(String action, JSONObject req, JSONObject user) {
        JSONObject out = new JSONObject(new LinkedHashMap<String, Object>());
        out.put("code", SUCCESS_CODE);
        out.put("msg", "");
        switch (action) {
            case "AdInfoState": {
                List<JSONObject> list = ads.getOrDefault(req.getString("adArea"), new ArrayList<JSONObject>());
                int size = req.getIntValue("adSize");
                out.put("adInfoList", new JSONArray(new ArrayList<Object>(list.subList(0, size > 0 ? Math.min(size, list.size()) : list.size()))));
                return out;
            }
            case "AppVersionState": {
                boolean old = req.getIntValue("version") < latestVersion;
                out.put("isUpd", old ? "1" : "0");
                out.put("updateFlg", req.getIntValue("version") < minVersion ? "1" : "0");
                out.put("updateTitle", old ? "发现新版本" : "");
                out.put("updateMsg", old ? "版本 " + latestVersion : "");
                out.put("downloadUrl", old ? downloadUrl : "");
                return out;
            }
            case "ServiceInfoList":
                out.put("serviceInfos", new JSONArray(new ArrayList<Object>(services)));
                return out;
            case "AppInitState":
                out.put("videoUrl", videoUrl);
                out.put("indexPageModel", new JSONArray(new ArrayList<Object>(services)));
                return out;
            case "UserRegisterStateSms":
            case "UserFindPassStateSms": {
                String phone = req.getString("phone");
                if (phone == null || !phone.matches("1\\d{10}")) return error(out, "1001", "请输入正确的手机号");
                boolean known = users.containsKey(phone);
                if (action.equals("UserRegisterStateSms") && known) return error(out, "1002", "该手机号已注册");
                if (action.equals("UserFindPassStateSms") && !known) return error(out, "1003", "该手机号未注册");
                sendSms(phone);
                return out;
            }
            case "UserRegisterState":
            case "UserFindPassState": {
                String phone = req.getString("phone");
                String code = smsCodes.get(phone);
                if (code == null || !code.equals(req.getString("code"))) return error(out, "1004", "验证码错误或已失效");
                smsCodes.remove(phone);
                JSONObject u = users.get(phone);
                if (action.equals("UserRegisterState")) {
                    if (u != null) return error(out, "1002", "该手机号已注册");
                    u = new JSONObject(new LinkedHashMap<String, Object>());
                    u.put("userPhone", phone);
                    u.put("userNick", "用户" + phone.substring(7));
                    u.put("userStatus", "0");
                    u.put("userStatusCn", "未认证");
                    u.put("vipFlg", "0");
                    u.put("org", req.getString("org"));
                    u.put("inviteCode", phone);
                    u.put("regTime", now());
                    for (JSONObject inviter : users.values()) {
                        if (String.valueOf(req.getString("org")).equals(inviter.getString("inviteCode"))) u.put("inviter", inviter.getString("userPhone"));
                    }
                    users.put(phone, u);
                } else if (u == null) {
                    return error(out, "1003", "该手机号未注册");
                }
                u.put("pass", req.getString("pass"));
                return out;
            }
            case "UserLoginState": {
                JSONObject u = users.get(req.getString("phone"));
                if (u == null || !u.getString("pass").equals(req.getString("pass"))) return error(out, "1005", "手机号或密码错误");
                String token = hex(32);
                u.put("userKey", hex(32));
                sessions.put(token, u);
                out.put("userToken", token);
                out.put("userKey", u.getString("userKey"));
                out.put("shopName", u.getString("userNick"));
                nocard.login(out);
                return out;
            }
            case "UserLoginPassModifyState":
                if (!user.getString("pass").equals(req.getString("oldPass"))) return error(out, "1007", "原密码错误");
                user.put("pass", req.getString("newPass"));
                return out;
            case "UserBaseDetailEditState":
                user.put("userNick", req.getString("userNick"));
                user.put("picHeader", req.getString("picHeader"));
                return out;
            case "UserFeedbackState":
                feedback.add(user.getString("userPhone") + " " + req.getString("contact") + " " + req.getString("content"));
                return out;
            default:
                for (Actions area : areas) {
                    JSONObject answer = area.answer(action, req, user, out);
                    if (answer != null) return answer;
                }
                return error(out, "9999", "暂不支持的请求：" + action);
        }
    }

    // ---- what the areas share: the kept lists of a user, amounts, times and typed values ----

    /** The user's kept list under key, made empty the first time. */
    static JSONArray list(JSONObject user, String key) {
        if (!user.containsKey(key)) user.put(key, new JSONArray());
        return user.getJSONArray(key);
    }

    static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, Math.abs(fen % 100));
    }

    static String now() {
        return format(new Date());
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /** A time "yyyy-M-d HH:mm:ss" (as kept, or as the app sends a span). */
    static Date date(String time) {
        try {
            return new SimpleDateFormat("yyyy-M-d HH:mm:ss").parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a time: " + time);
        }
    }

    /** Whole days from now until time, counting a part of a day as one; none once it has passed. */
    static long daysUntil(String time) {
        return Math.max(0, (date(time).getTime() - System.currentTimeMillis() + 86399999L) / 86400000L);
    }

    /** Page page (from 0) of size items. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, page) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Sends phone a new SMS code: kept, and printed as "SMS <phone> <code>". */
    void sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS " + phone + " " + code);
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Whether a card's MMYY validity has passed; none given has not. */
    static boolean expired(String mmyy) {
        if (mmyy == null) return false;
        java.util.Calendar now = java.util.Calendar.getInstance();
        int month = Integer.parseInt(mmyy.substring(0, 2)), year = 2000 + Integer.parseInt(mmyy.substring(2));
        return year * 12 + month < now.get(java.util.Calendar.YEAR) * 12 + now.get(java.util.Calendar.MONTH) + 1;
    }

    static JSONObject error(JSONObject out, String code, String msg) {
        out.put("code", code);
        out.put("msg", msg);
        return out;
    }

    // ---- the protocol's encodings (as the app's AESUtils and Md5Utils) ----

    static String aes(int mode, String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"));
        if (mode == Cipher.ENCRYPT_MODE) {
            byte[] bytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int length) {
        StringBuilder hex = new StringBuilder();
        while (hex.length() < length) hex.append(Integer.toHexString(random.nextInt(16)));
        return hex.toString();
    }

    // ---- pages and pictures ----

    private String page(String where) {
        StringBuilder html = new StringBuilder("<html><body><h3>").append(where).append("</h3><ul>");
        for (JSONObject service : services) html.append("<li>").append(service.getString("title")).append("</li>");
        return html.append("</ul></body></html>").toString();
    }

    /** A solid picture, its colour from its name; qr-CODE.png the QR code of the invite URL of the user whose invite code is CODE. */
    private byte[] picture(String path) throws IOException {
        JSONObject invited = null;
        for (JSONObject u : users.values()) if (path.equals("/pic/qr-" + u.getString("inviteCode") + ".png")) invited = u;
        BufferedImage image;
        if (invited != null) {
            try {
                BitMatrix qr = new QRCodeWriter().encode(AccountActions.inviteUrl(invited), BarcodeFormat.QR_CODE, 320, 320);
                image = new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 320; x++) for (int y = 0; y < 320; y++) image.setRGB(x, y, qr.get(x, y) ? 0 : 0xffffff);
            } catch (WriterException e) {
                throw new IOException(e);
            }
        } else {
            image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f)));
            g.fillRect(0, 0, 320, 160);
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    // ---- TLS: a certificate for the hosts, made with the JDK's keytool ----

    private static SSLContext makeSslContext() throws Exception {
        File store = File.createTempFile("ktb-server", ".p12");
        store.delete();
        StringBuilder san = new StringBuilder("SAN=");
        for (String host : HOSTS) san.append(san.length() > 4 ? "," : "").append("dns:").append(host);
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-keystore", store.getPath(), "-storetype", "PKCS12",
                "-storepass", STOREPASS, "-keypass", STOREPASS, "-alias", "ktb", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=ktb stand-in server", "-ext", san.toString())
                .redirectErrorStream(true).start();
        read(process.getInputStream());
        if (process.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, STOREPASS.toCharArray());
        }
        store.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, STOREPASS.toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return context;
    }

    /** java -cp ... com.payment.ktb.server.KtbServer DEFAULT_KEY [PORT]: runs until killed. */
    public static void main(String[] args) throws Exception {
        KtbServer server = new KtbServer(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 0);
        server.start();
        System.out.println("ktb stand-in server on 127.0.0.1:" + server.port());
    }
}
