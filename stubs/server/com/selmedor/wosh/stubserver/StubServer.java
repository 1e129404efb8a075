/*
 * Stand-in for the app's server: a small HTTP server on this machine that answers the paths of
 * model.net.ApiService from its own state, kept in memory and seeded from the JSON files beside
 * it (one an area; each area's routes are a class of their own, registered in the constructor).
 * Its "SMS" codes are drawn at random, written to its log and kept in smsCodes for tests.
 */
package com.selmedor.wosh.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class StubServer {

    /** One handler a path; it answers the object that is sent back as JSON. */
    public interface Route {
        Object answer(Req req) throws Exception;
    }

    /** An SMS code: the phone (or order) it was sent for and when. */
    public static class Sms {
        public final String code;
        public final long sentAt;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    public static final long SMS_VALID_MILLIS = 60 * 1000;

    public final int port;
    public final Map<String, Sms> smsCodes = new ConcurrentHashMap<>();
    /** loginCertificate -> merchantId of the session it opened. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Uploaded files by name, served under /file/. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Shifts the server's clock, so tests can let codes grow stale. */
    public volatile long clockOffset = 0;

    public final AccountRoutes accounts;
    public final HomeRoutes home;
    public final CatalogueRoutes catalogue;
    public final MineRoutes mine;
    public final CardRoutes cards;
    public final WithdrawRoutes withdraw;

    private final String key;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private HttpServer http;

    public StubServer(int port, String key) {
        this.port = port;
        this.key = key;
        accounts = new AccountRoutes(this);
        home = new HomeRoutes(this);
        catalogue = new CatalogueRoutes(this);
        mine = new MineRoutes(this);
        cards = new CardRoutes(this);
        withdraw = new WithdrawRoutes(this);
    }

    /** The seed data of one area, from the JSON file of that name beside this class. */
    public static JsonObject data(String name) {
        return JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        log("listening on 127.0.0.1:" + port);
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public String base() {
        return "http://127.0.0.1:" + port + "/";
    }

    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public void log(String line) {
        System.out.println("[server] " + line);
    }

    // ---- answers --------------------------------------------------------------------------

    public static Map<String, Object> ok(Object content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "0");
        m.put("msg", enc("成功"));
        if (content != null) m.put("content", content);
        return m;
    }

    public static Map<String, Object> fail(String status, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", enc(msg));
        return m;
    }

    public static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- SMS codes ------------------------------------------------------------------------

    public String sendSms(String to) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(to, new Sms(code, now()));
        log("SMS to " + to + ": " + code);
        return code;
    }

    /** "0" when the code matches and is fresh (it is then used up), "2" wrong, "3" stale. */
    public String checkSms(String to, String code) {
        Sms sms = smsCodes.get(to);
        if (sms == null || code == null || !sms.code.equals(code)) return "2";
        if (now() - sms.sentAt > SMS_VALID_MILLIS) return "3";
        smsCodes.remove(to);
        return "0";
    }

    public String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    // ---- the key shared with util.CryptoUtils ---------------------------------------------

    public String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    public String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    // ---- placeholder images ---------------------------------------------------------------

    /** A plain placeholder: one solid colour drawn from the name. */
    public static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- requests -------------------------------------------------------------------------

    /** A request: its path, its query and form fields, multipart parts and headers. */
    public static class Req {
        public final String path;
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, byte[]> parts = new HashMap<>();
        public final HttpExchange exchange;

        Req(HttpExchange exchange, String path) {
            this.exchange = exchange;
            this.path = path;
        }

        public String p(String name) {
            return fields.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    /** The merchant the request names, or the one whose login certificate it carries. */
    public String merchantOf(Req req, String field) {
        String id = field == null ? null : req.p(field);
        if (id != null && !id.isEmpty()) return id;
        String cert = req.header("loginCertificate");
        return cert == null ? null : sessions.get(cert);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
            if (path.startsWith("img/") || path.startsWith("file/")) {
                String name = path.substring(path.indexOf('/') + 1);
                byte[] body = path.startsWith("file/") ? files.get(name) : placeholder(name);
                if (body == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, "image/png", body);
                }
                return;
            }
            Req req = new Req(ex, path);
            parseQuery(ex.getRequestURI().getRawQuery(), req.fields);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), req.fields);
            }
            Route route = routes.get(path);
            if (route == null) {
                log("no route " + path);
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            Object answer = route.answer(req);
            byte[] out;
            String contentType;
            if (answer instanceof String) {
                out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                contentType = "text/html; charset=utf-8";
            } else {
                out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                contentType = "application/json; charset=utf-8";
            }
            log(path + " " + req.fields + " -> " + new String(out, StandardCharsets.UTF_8));
            send(ex, 200, contentType, out);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                    URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            String value = part.substring(split + 4, part.length() - 2);
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                req.parts.put(name, bytes);
            } else {
                req.fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
