package com.selmedor.wosh.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the server's accounts: merchants (seeded from accounts.json, plus those registered)
 * with their login and pay passwords, Woshua users and their sessions, and the login, register,
 * SMS code and password calls. Passwords and device ids arrive encrypted with the shared key.
 */
public class AccountRoutes {

    /** merchantId -> the merchant (merchantName is its phone, balance in cents). */
    public final Map<String, JsonObject> merchants = new ConcurrentHashMap<>();
    /** Woshua sessionId -> userName. */
    public final Map<String, String> woshuaSessions = new ConcurrentHashMap<>();

    public final Map<String, String> woshuaPasswords = new ConcurrentHashMap<>();
    /** Woshua userName -> the merchantId of the merchant it belongs to. */
    private final Map<String, String> woshuaMerchants = new ConcurrentHashMap<>();
    private final StubServer server;

    AccountRoutes(StubServer server) {
        this.server = server;
        JsonObject seed = StubServer.data("accounts.json");
        for (JsonElement e : seed.getAsJsonArray("merchants")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("img", server.base() + "img/merchant" + m.get("merchantId").getAsString() + ".png");
            merchants.put(m.get("merchantId").getAsString(), m);
        }
        for (JsonElement e : seed.getAsJsonArray("woshuaUsers")) {
            JsonObject u = e.getAsJsonObject();
            woshuaPasswords.put(u.get("userName").getAsString(), u.get("password").getAsString());
            woshuaMerchants.put(u.get("userName").getAsString(), u.get("merchantId").getAsString());
        }
        server.route("login/login", this::login);
        server.route("login/woshLogin", this::woshuaLogin);
        server.route("login/mrdLogin", this::woshuaLogin);
        server.route("login/register", this::register);
        server.route("login/sendCode", this::sendCode);
        server.route("login/verifyCode", this::resetForgotten);
        server.route("login/logout", this::logout);
        server.route("merchant/resetPassword", req -> changeSecret(req, "password", "oldPassword", "newPassword", "confirmPassword", "原登录密码错误"));
        server.route("merchant/bindPhone", req -> changeSecret(req, "payPassword", "oldPayPassword", "newPayPassword", "confirmPayPassword", "原支付密码错误"));
        server.route("merchant/changePassword", this::setPayPassword);
    }

    /** The merchant whose login phone this is, or null. */
    public JsonObject merchantByPhone(String phone) {
        for (JsonObject m : merchants.values()) {
            if (m.get("merchantName").getAsString().equals(phone)) return m;
        }
        return null;
    }

    private JsonObject merchantOf(StubServer.Req req) {
        String id = server.merchantOf(req, "merchantId");
        return id == null ? null : merchants.get(id);
    }

    /** The field decrypted with the shared key; null when absent or not cipher text of it. */
    private String plain(StubServer.Req req, String field) {
        String value = req.p(field);
        if (value == null || value.isEmpty()) return null;
        try {
            return server.decrypt(value);
        } catch (Exception e) {
            return null;
        }
    }

    private static String smsMessage(String check) {
        return check.equals("3") ? "验证码已过期,请重新获取" : "验证码错误";
    }

    private Object login(StubServer.Req req) {
        JsonObject m = merchantByPhone(req.p("mobile"));
        String password = plain(req, "password");
        if (m == null || password == null || !password.equals(m.get("password").getAsString())) {
            return StubServer.fail("1", "手机号或密码错误");
        }
        if (plain(req, "deviceId") == null) return StubServer.fail("1", "设备信息有误");
        return StubServer.ok(signIn(m));
    }

    /** The merchant's content, with a loginCertificate of a new session of it. */
    private JsonObject signIn(JsonObject m) {
        String token = server.newToken();
        server.sessions.put(token, m.get("merchantId").getAsString());
        JsonObject content = new JsonObject();
        content.addProperty("merchantId", m.get("merchantId").getAsLong());
        for (String f : new String[]{"merchantCode", "merchantName", "merchantNo", "img"}) {
            content.add(f, m.get(f));
        }
        content.addProperty("loginCertificate", token);
        content.addProperty("loginTime", server.now());
        content.addProperty("userSource", 0);
        content.add("balance", m.get("balance"));
        return content;
    }

    private Object woshuaLogin(StubServer.Req req) {
        String user = req.p("userName");
        String password = plain(req, "password");
        if (user == null || password == null || !password.equals(woshuaPasswords.get(user))) {
            return StubServer.fail("1", "喔刷账号或密码错误");
        }
        if (plain(req, "deviceId") == null) return StubServer.fail("1", "设备信息有误");
        String sessionId = server.newToken();
        woshuaSessions.put(sessionId, user);
        // the merchant the Woshua user belongs to, signed in, with the Woshua session
        JsonObject content = signIn(merchants.get(woshuaMerchants.get(user)));
        content.addProperty("sessionId", sessionId);
        content.addProperty("userSource", 1);
        return StubServer.ok(content);
    }

    /** type "1" (forgot password) needs a registered phone; "0" and "2" send to any mobile number. */
    private Object sendCode(StubServer.Req req) {
        String phone = req.p("mobile");
        if (phone == null || !phone.matches("1\\d{10}")) return StubServer.fail("1", "手机号格式不正确");
        if ("1".equals(req.p("type")) && merchantByPhone(phone) == null) return StubServer.fail("1", "该手机号未注册");
        server.sendSms(phone);
        return StubServer.ok(null);
    }

    private Object register(StubServer.Req req) {
        String phone = req.p("mobile");
        String password = plain(req, "password");
        if (phone == null || !phone.matches("1\\d{10}")) return StubServer.fail("1", "手机号格式不正确");
        if (merchantByPhone(phone) != null) return StubServer.fail("1", "该手机号已注册");
        if (password == null || password.isEmpty()) return StubServer.fail("1", "密码不能为空");
        String check = server.checkSms(phone, req.p("verifyCode"));
        if (!check.equals("0")) return StubServer.fail(check, smsMessage(check));
        String id = String.valueOf(1001 + merchants.size());
        JsonObject m = new JsonObject();
        m.addProperty("merchantId", id);
        m.addProperty("merchantCode", "WS" + id);
        m.addProperty("merchantName", phone);
        m.addProperty("merchantNo", "SH2016" + id);
        m.addProperty("img", server.base() + "img/merchant" + id + ".png");
        m.addProperty("password", password);
        m.addProperty("payPassword", "");
        m.addProperty("balance", 0L);
        m.addProperty("userSource", 0);
        merchants.put(id, m);
        return StubServer.ok(null);
    }

    /** Forgot password: a fresh code sent to the phone sets a new login password. */
    private Object resetForgotten(StubServer.Req req) {
        JsonObject m = merchantByPhone(req.p("mobile"));
        String password = plain(req, "newPassword");
        if (m == null) return StubServer.fail("1", "该手机号未注册");
        if (password == null || password.isEmpty()) return StubServer.fail("1", "密码不能为空");
        if (!password.equals(plain(req, "confirmPassword"))) return StubServer.fail("1", "两次输入的密码不一致");
        String check = server.checkSms(req.p("mobile"), req.p("verifyCode"));
        if (!check.equals("0")) return StubServer.fail(check, smsMessage(check));
        m.addProperty("password", password);
        return StubServer.ok(null);
    }

    /** Ends the session of the loginCertificate header, or the Woshua sessions of the user named. */
    private Object logout(StubServer.Req req) {
        String name = req.p("merchantName");
        if (woshuaPasswords.containsKey(name)) {
            woshuaSessions.values().removeIf(name::equals);
        } else if (merchantByPhone(name) == null) {
            return StubServer.fail("1", "账号不存在");
        }
        String cert = req.header("loginCertificate");
        if (cert != null) server.sessions.remove(cert);
        Map<String, Object> answer = StubServer.ok(null);
        answer.put("msg", StubServer.enc("退出登录成功"));
        return answer;
    }

    /** Changes the login or pay password: the old one must match and the new one be typed twice. */
    private Object changeSecret(StubServer.Req req, String key, String oldField, String newField, String confirmField,
                                String wrongOld) {
        JsonObject m = merchantOf(req);
        String password = plain(req, newField);
        if (m == null) return StubServer.fail("1", "商户不存在");
        if (!m.get(key).getAsString().equals(plain(req, oldField))) return StubServer.fail("1", wrongOld);
        if (password == null || password.isEmpty()) return StubServer.fail("1", "新密码不能为空");
        if (!password.equals(plain(req, confirmField))) return StubServer.fail("1", "两次输入的密码不一致");
        m.addProperty(key, password);
        return StubServer.ok(null);
    }

    /** Sets the pay password with a code sent to the merchant's phone. */
    private Object setPayPassword(StubServer.Req req) {
        JsonObject m = merchantOf(req);
        String password = plain(req, "payPassword");
        if (m == null) return StubServer.fail("1", "商户不存在");
        if (password == null || password.isEmpty()) return StubServer.fail("1", "支付密码不能为空");
        if (!password.equals(plain(req, "confirmPayPassword"))) return StubServer.fail("1", "两次输入的密码不一致");
        String check = server.checkSms(m.get("merchantName").getAsString(), req.p("verifyCode"));
        if (!check.equals("0")) return StubServer.fail(check, smsMessage(check));
        m.addProperty("payPassword", password);
        return StubServer.ok(null);
    }
}
