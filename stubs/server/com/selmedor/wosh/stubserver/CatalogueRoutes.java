/*
 * Stand-in for the app's server, catalogue area: the product catalogue (tabs and products from
 * catalogue.json) and each merchant's signed products, kept in memory from sign calls.
 */
package com.selmedor.wosh.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Names, descriptions and agreements travel URL-encoded, as the screens decode them; the slogan
 * travels plain into the share text.
 */
public class CatalogueRoutes {

    /** The tabs in order: id, typeName and the ids of their products. */
    public final List<JsonObject> tabs = new ArrayList<>();
    /** Products by id: name, num, rate, slogan, description, agreement. */
    public final Map<String, JsonObject> products = new LinkedHashMap<>();
    /** merchantId -> the ids of the products it signed, in signing order. */
    public final Map<String, Set<String>> signed = new ConcurrentHashMap<>();

    private final StubServer server;

    CatalogueRoutes(StubServer server) {
        this.server = server;
        JsonObject seed = StubServer.data("catalogue.json");
        for (JsonElement tab : seed.getAsJsonArray("tabs")) tabs.add(tab.getAsJsonObject());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("products").entrySet()) {
            products.put(e.getKey(), e.getValue().getAsJsonObject());
        }

        server.route("product/getClassifyTabs", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject tab : tabs) {
                out.add(map("id", str(tab, "id"), "typeName", StubServer.enc(str(tab, "typeName"))));
            }
            return StubServer.ok(out);
        });
        server.route("product/getProducts", req -> {
            for (JsonObject tab : tabs) {
                if (!str(tab, "id").equals(req.p("tabId"))) continue;
                List<Map<String, Object>> out = new ArrayList<>();
                for (JsonElement id : tab.getAsJsonArray("products")) {
                    String productId = id.getAsString();
                    JsonObject p = products.get(productId);
                    out.add(map("productId", productId, "productLogoUrl", logo(productId),
                            "productName", StubServer.enc(str(p, "name")),
                            "applyNum", str(p, "num"), "applyScale", str(p, "rate")));
                }
                return StubServer.ok(out);
            }
            return StubServer.fail("1", "分类不存在");
        });
        server.route("product/getProductDetail", req -> {
            String id = req.p("productId");
            JsonObject p = id == null ? null : products.get(id);
            if (p == null) return StubServer.fail("1", "产品不存在");
            return StubServer.ok(map("id", id, "name", StubServer.enc(str(p, "name")),
                    "num", str(p, "num"), "rate", str(p, "rate"), "productSlogan", str(p, "slogan"),
                    "description", StubServer.enc(str(p, "description")),
                    "ext1", StubServer.enc(str(p, "agreement")),
                    "imgAd", server.base() + "img/" + id + "_ad.png", "imgTitle", logo(id)));
        });
        server.route("product/doSign", req -> {
            String merchantId = server.merchantOf(req, "merchantId");
            String productId = req.p("productId");
            if (!isSigned(merchantId, productId)) return StubServer.fail("1", "未签约该产品");
            return StubServer.ok(signing(merchantId, productId));
        });
        server.route("sign/sign", req -> {
            String merchantId = server.merchantOf(req, "merchantId");
            String productId = req.p("productId");
            if (merchantId == null || !server.accounts.merchants.containsKey(merchantId)) {
                return StubServer.fail("1", "商户不存在");
            }
            if (productId == null || !products.containsKey(productId)) return StubServer.fail("1", "产品不存在");
            sign(merchantId, productId);
            return StubServer.ok(signing(merchantId, productId));
        });
        server.route("sign/querySignedProducts", req -> {
            String merchantId = server.merchantOf(req, "merchantId");
            List<Map<String, Object>> out = new ArrayList<>();
            if (merchantId != null) {
                for (String productId : signed.getOrDefault(merchantId, new LinkedHashSet<>())) {
                    JsonObject p = products.get(productId);
                    out.add(map("productId", productId, "type", "0",
                            "proSignQRUrl", shareUrl(merchantId, productId),
                            "proSignContract", StubServer.enc(str(p, "agreement")),
                            "productName", StubServer.enc(str(p, "name")), "productSlogan", str(p, "slogan"),
                            "productLogoUrl", logo(productId),
                            "productBgUrl", server.base() + "img/" + productId + "_bg.png"));
                }
            }
            return StubServer.ok(out);
        });
        server.route("sign/getSignedDetail", req -> {
            String merchantId = server.merchantOf(req, "merchantId");
            String productId = req.p("productId");
            if (!isSigned(merchantId, productId)) return StubServer.fail("1", "未签约该产品");
            JsonObject p = products.get(productId);
            return StubServer.ok(map("productId", productId, "productName", StubServer.enc(str(p, "name")),
                    "productAgreement", StubServer.enc(str(p, "agreement"))));
        });
        // The page the signed QR code and the share text point at (text/html).
        server.route("share", req -> {
            String merchantId = req.p("merchantId");
            String productId = req.p("productId");
            if (!isSigned(merchantId, productId)) return "<html><body><p>未签约</p></body></html>";
            JsonObject p = products.get(productId);
            return "<html><body><h1>" + str(p, "name") + "</h1><p>" + str(p, "slogan") + "</p>"
                    + str(p, "description") + "<p>推荐商户 " + merchantId + "</p></body></html>";
        });
    }

    /** Records that the merchant signed the product. */
    public void sign(String merchantId, String productId) {
        signed.computeIfAbsent(merchantId, k -> Collections.synchronizedSet(new LinkedHashSet<>()))
                .add(productId);
    }

    private boolean isSigned(String merchantId, String productId) {
        return merchantId != null && productId != null
                && signed.getOrDefault(merchantId, new LinkedHashSet<>()).contains(productId);
    }

    private Map<String, Object> signing(String merchantId, String productId) {
        JsonObject p = products.get(productId);
        return map("description", StubServer.enc(str(p, "agreement")), "QRUrl", shareUrl(merchantId, productId),
                "productName", StubServer.enc(str(p, "name")), "productSlogan", str(p, "slogan"),
                "productLogoUrl", logo(productId));
    }

    public String shareUrl(String merchantId, String productId) {
        return server.base() + "share?merchantId=" + merchantId + "&productId=" + productId;
    }

    private String logo(String productId) {
        return server.base() + "img/" + productId + ".png";
    }

    private static String str(JsonObject o, String name) {
        return o.get(name).getAsString();
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }
}
