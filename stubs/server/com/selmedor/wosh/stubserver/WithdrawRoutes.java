package com.selmedor.wosh.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the server's withdrawals (see StubServer): each merchant's balance in cents as the
 * accounts keep it, each Woshua user's balance and figures (seeded from withdraw.json by user
 * name), the orders a pre-withdrawal opens, whose SMS code is sent for the order number, and the
 * partner's login page that ThreePartyLoginActivity opens (a stand-in for the Woshua sign-in
 * service).
 */
public class WithdrawRoutes {

    /** An open withdrawal: who asked (a merchantId, or "woshua:" and the user name) and how much. */
    public static class Order {
        public final String owner;
        public final long amount;

        Order(String owner, long amount) {
            this.owner = owner;
            this.amount = amount;
        }
    }

    /** Woshua user name -> balance (cents), totalTerminalNum, t0_profit, t1_profit (cents), totalNum, notStandard. */
    public final Map<String, JsonObject> woshuaUsers = new ConcurrentHashMap<>();
    /** billId -> the open order. */
    public final Map<String, Order> orders = new ConcurrentHashMap<>();

    private final AtomicLong nextBill = new AtomicLong(100717842);
    private final StubServer server;

    WithdrawRoutes(StubServer server) {
        this.server = server;
        for (Map.Entry<String, JsonElement> e : StubServer.data("withdraw.json").getAsJsonObject("woshuaUsers").entrySet()) {
            woshuaUsers.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        server.route("withdraw/getBalance", this::getBalance);
        server.route("withdraw/preWithdraw", this::preWithdraw);
        server.route("withdraw/withdraw", this::withdraw);
        server.route("woshua/getBalance", req -> woshua(req, "4", "balance"));
        server.route("woshua/preWithdraw", this::woshuaPreWithdraw);
        server.route("woshua/withdraw", this::woshuaWithdraw);
        server.route("woshua/getMineProfit", req -> woshua(req, "1", "t0_profit", "t1_profit"));
        server.route("woshua/getMineTerminal", req -> woshua(req, "1", "totalTerminalNum"));
        server.route("woshua/getMineCustomer", req -> woshua(req, "1", "totalNum", "notStandard"));
        server.route("csp/page/login.html", req -> LOGIN_PAGE);
        server.route("csp/page/login", this::partnerLogin);
    }

    private JsonObject merchant(StubServer.Req req) {
        String id = server.merchantOf(req, "merchantId");
        return id == null ? null : server.accounts.merchants.get(id);
    }

    /** The Woshua user of the request's session, or null for an unknown or ended session. */
    private String woshuaUser(StubServer.Req req) {
        String sessionId = req.p("sessionId");
        String user = sessionId == null ? null : server.accounts.woshuaSessions.get(sessionId);
        return user != null && woshuaUsers.containsKey(user) ? user : null;
    }

    /** The balance and withdraw calls answer "4" for an unknown or ended session, the figure calls "1". */
    private static Map<String, Object> sessionEnded(String status) {
        return StubServer.fail(status, "喔刷登录状态过期,请重新登录");
    }

    private Object getBalance(StubServer.Req req) {
        JsonObject m = merchant(req);
        if (m == null) return StubServer.fail("1", "商户不存在");
        JsonObject content = new JsonObject();
        content.addProperty("balance", m.get("balance").getAsString());
        return StubServer.ok(content);
    }

    /** The card is the merchant's, named by its encrypted number; the code goes out for the order. */
    private synchronized Object preWithdraw(StubServer.Req req) {
        JsonObject m = merchant(req);
        if (m == null) return StubServer.fail("1", "商户不存在");
        String id = m.get("merchantId").getAsString();
        CardRoutes.Card card = null;
        try {
            card = server.cards.find(id, server.decrypt(req.p("bankAccountNo")));
        } catch (Exception ignored) {
        }
        if (card == null) return StubServer.fail("1", "银行卡不存在");
        return open(id, m.get("balance").getAsLong(), req.p("amount"), card.bankMobile);
    }

    private synchronized Object withdraw(StubServer.Req req) {
        JsonObject m = merchant(req);
        if (m == null) return StubServer.fail("5", "提现订单不存在");
        return close(m, m.get("merchantId").getAsString(), req);
    }

    private synchronized Object woshuaPreWithdraw(StubServer.Req req) {
        String user = woshuaUser(req);
        if (user == null) return sessionEnded("4");
        return open("woshua:" + user, woshuaUsers.get(user).get("balance").getAsLong(), req.p("amount"), user);
    }

    private synchronized Object woshuaWithdraw(StubServer.Req req) {
        String user = woshuaUser(req);
        if (user == null) return sessionEnded("4");
        return close(woshuaUsers.get(user), "woshua:" + user, req);
    }

    /** Opens an order of amount cents (within the balance) and sends its code. */
    private Object open(String owner, long balance, String amountText, String phone) {
        long amount;
        try {
            amount = Long.parseLong(amountText);
        } catch (NumberFormatException e) {
            return StubServer.fail("1", "提现金额有误");
        }
        if (amount <= 0) return StubServer.fail("1", "提现金额有误");
        if (amount > balance) return StubServer.fail("1", "余额不足");
        String billId = String.valueOf(nextBill.getAndIncrement());
        orders.put(billId, new Order(owner, amount));
        server.log("order " + billId + ": " + amount + " cents of " + owner + ", code for " + phone);
        server.sendSms(billId);
        JsonObject content = new JsonObject();
        content.addProperty("billId", billId);
        content.addProperty("successAmount", amount);
        return StubServer.ok(content);
    }

    /** "0" takes the order's amount off the holder's balance when the order's code matches and is fresh. */
    private Object close(JsonObject holder, String owner, StubServer.Req req) {
        String billId = req.p("orderNo");
        Order order = billId == null ? null : orders.get(billId);
        if (order == null || !order.owner.equals(owner)) return StubServer.fail("5", "提现订单不存在");
        String check = server.checkSms(billId, req.p("verifyCode"));
        if (!check.equals("0")) return StubServer.fail(check, check.equals("3") ? "验证码已过期" : "验证码错误");
        orders.remove(billId);
        long balance = holder.get("balance").getAsLong();
        if (order.amount > balance) return StubServer.fail("5", "余额不足");
        holder.addProperty("balance", balance - order.amount);
        JsonObject content = new JsonObject();
        content.addProperty("balance", balance - order.amount);
        return StubServer.ok(content);
    }

    /** The named figures of the session's Woshua user; "ended" is the status for an unknown or ended session. */
    private Object woshua(StubServer.Req req, String ended, String... figures) {
        String user = woshuaUser(req);
        if (user == null) return sessionEnded(ended);
        JsonObject content = new JsonObject();
        for (String f : figures) content.add(f, woshuaUsers.get(user).get(f));
        return StubServer.ok(content);
    }

    /**
     * The login page's check: status "00" opens a Woshua session and answers it as the page hands it
     * to the app (ThreePartyLoginBean: sessionId, man_name, time); else "01".
     */
    private Object partnerLogin(StubServer.Req req) {
        String user = req.p("userName");
        Map<String, Object> answer = new LinkedHashMap<>();
        long now = server.now();
        String password = req.p("password");
        if (user == null || password == null || !password.equals(server.accounts.woshuaPasswords.get(user))) {
            answer.put("status", "01");
            answer.put("msg", StubServer.enc("喔刷账号或密码错误"));
        } else {
            String sessionId = server.newToken();
            server.accounts.woshuaSessions.put(sessionId, user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sessionId", sessionId);
            data.put("man_name", user);
            data.put("time", now);
            answer.put("status", "00");
            answer.put("data", data);
        }
        answer.put("time", now);
        return answer;
    }

    /** Stand-in for the partner's sign-in page: a form checked by csp/page/login, whose answer goes to the app's bridge. */
    private static final String LOGIN_PAGE = """
            <!-- Stand-in for the Woshua sign-in service: the form is checked by the server stand-in and its
                 answer is handed to the app through actionFromJs.login(status, data, time). -->
            <!DOCTYPE html>
            <html>
            <head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>喔刷登录</title></head>
            <body>
            <form id="form" onsubmit="signIn(); return false;">
              <p><input name="userName" placeholder="喔刷账号"></p>
              <p><input name="password" type="password" placeholder="密码"></p>
              <p><button type="submit">登录</button></p>
              <p id="msg"></p>
            </form>
            <script>
            function signIn() {
              var form = document.getElementById('form');
              var xhr = new XMLHttpRequest();
              xhr.open('POST', 'login');
              xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
              xhr.onload = function () {
                var answer = JSON.parse(xhr.responseText);
                if (answer.msg) document.getElementById('msg').textContent = decodeURIComponent(answer.msg);
                actionFromJs.login(answer.status, answer.data ? JSON.stringify(answer.data) : null, answer.time);
              };
              xhr.send('userName=' + encodeURIComponent(form.userName.value)
                  + '&password=' + encodeURIComponent(form.password.value));
            }
            </script>
            </body>
            </html>
            """;
}
