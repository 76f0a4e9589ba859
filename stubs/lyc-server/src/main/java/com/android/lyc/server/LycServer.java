// Stands in for lyc's backend (the lly-posp-proxy service that the app's request.app and
// uploadImage.app calls reach): an HTTP server on loopback that checks each request's MAC and
// hands its numbered fields to Backend, which answers from the state it keeps in memory.
package com.android.lyc.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LycServer {
    static final String PATH = "/lly-posp-proxy/";

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    final Backend backend = new Backend();

    private LycServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(PATH, this::handle);
        http.setExecutor(pool);
        http.start();
        backend.base = "http://127.0.0.1:" + port() + PATH;
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port (see {@link #port()}). */
    public static LycServer start(int port) throws IOException {
        return new LycServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdown();
    }

    public static void main(String[] args) throws IOException {
        LycServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 6442);
        System.out.println("lyc stand-in server on http://127.0.0.1:" + server.port() + PATH);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().substring(PATH.length());
            byte[] page = "GET".equals(ex.getRequestMethod()) ? backend.page(name, ex.getRequestURI().getQuery()) : null;
            if (page != null) {
                send(ex, 200, "text/html;charset=UTF-8", page);
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && backend.files.containsKey(name)) {
                send(ex, 200, name.endsWith(".html") ? "text/html;charset=UTF-8" : "image/jpeg", backend.files.get(name));
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && name.matches("art/\\w+\\.png")) {
                send(ex, 200, "image/png", placeholder(name));
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && name.matches("download/[\\w.-]+\\.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", release(name));
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())
                    || !(name.equals("request.app") || name.equals("uploadImage.app"))) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            // The app's interceptor puts "0", "59" and the MAC "64" into a form body, or, for a
            // multipart body, into the query; the MAC covers the fields that it saw there.
            Map<String, String> fields = parseQuery(ex.getRequestURI().getRawQuery());
            Map<String, byte[]> files = new HashMap<>();
            if (type.startsWith("application/x-www-form-urlencoded")) {
                fields.putAll(parseQuery(new String(body, StandardCharsets.UTF_8)));
            }
            Map<String, String> macFields = new HashMap<>(fields);
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type, fields, files);
            }
            Map<String, String> answer = new HashMap<>();
            answer.put("39", "A0");
            if (mac(macFields).equals(macFields.get("64"))) {
                try {
                    answer = backend.answer(fields, files);
                } catch (RuntimeException e) { // a field that doesn't parse, such as an amount
                    e.printStackTrace();
                    answer.put("39", Backend.FAILED);
                }
            }
            System.out.println("lyc-server " + fields.get("3") + " -> " + answer.get("39"));
            send(ex, 200, "application/json;charset=UTF-8",
                    new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** MD5 (lowercase hex) of every field's value but "64", in ascending numeric order of the keys. */
    static String mac(Map<String, String> fields) {
        List<String> keys = new ArrayList<>(fields.keySet());
        keys.remove("64");
        keys.sort((a, b) -> Integer.compare(Integer.parseInt(a), Integer.parseInt(b)));
        StringBuilder s = new StringBuilder();
        for (String key : keys) s.append(fields.get(key));
        return md5(s.toString());
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Form or query fields; a name that repeats keeps its last value (the interceptor's). */
    private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!key.matches("\\d+")) continue;
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    /** Text parts join the fields; parts with a file name are kept as files under their field name. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> fields,
                                       Map<String, byte[]> files) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.put(name, bytes);
            } else if (name.matches("\\d+")) {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** The art that published content names: a plain block whose colour follows the name. */
    private static byte[] placeholder(String name) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 64, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The release that an update names: an archive with one entry that names it (no app is built here). */
    private static byte[] release(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("release.txt"));
            zip.write(name.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
