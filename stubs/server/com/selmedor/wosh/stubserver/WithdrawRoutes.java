package com.selmedor.wosh.stubserver;

import com.google.gson.JsonObject;

/**
 * Stand-in for the server's withdrawals: the merchant's balance (in cents) as the accounts keep it.
 */
public class WithdrawRoutes {

    private final StubServer server;

    WithdrawRoutes(StubServer server) {
        this.server = server;
        server.route("withdraw/getBalance", this::getBalance);
    }

    private Object getBalance(StubServer.Req req) {
        String id = server.merchantOf(req, "merchantId");
        JsonObject m = id == null ? null : server.accounts.merchants.get(id);
        if (m == null) return StubServer.fail("1", "商户不存在");
        JsonObject content = new JsonObject();
        content.addProperty("balance", m.get("balance").getAsString());
        return StubServer.ok(content);
    }
}
