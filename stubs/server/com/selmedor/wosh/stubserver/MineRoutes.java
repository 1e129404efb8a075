package com.selmedor.wosh.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the server's Mine tab: each merchant's messages (type 1 system, 2 activity; the
 * message_tab position 0 asks for all) with their read flags, sales records (status 0 in review,
 * 1 accepted, 2 refused; sale_record_tab position n > 0 asks for status n - 1), wallet figures in
 * cents, and the avatar upload. Seeded from mine.json by merchantId; a merchant it doesn't name
 * has none of them.
 */
public class MineRoutes {

    /** merchantId -> its messages: type, createDate (epoch ms), content (plain text), read. */
    public final Map<String, List<JsonObject>> messages = new ConcurrentHashMap<>();
    /** merchantId -> its sales records, as the app reads them but with plain texts. */
    private final Map<String, List<JsonObject>> records = new ConcurrentHashMap<>();
    /** merchantId -> its wallet figures. */
    private final Map<String, JsonObject> wallets = new ConcurrentHashMap<>();

    private final StubServer server;

    MineRoutes(StubServer server) {
        this.server = server;
        JsonObject seed = StubServer.data("mine.json");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            JsonObject mine = e.getValue().getAsJsonObject();
            messages.put(e.getKey(), dated(mine.getAsJsonArray("messages"), "createDate"));
            records.put(e.getKey(), dated(mine.getAsJsonArray("records"), "applyDate"));
            for (JsonObject r : records.get(e.getKey())) {
                r.addProperty("productLogoUrl", server.base() + r.get("productLogoUrl").getAsString());
            }
            wallets.put(e.getKey(), mine.getAsJsonObject("wallet"));
        }
        server.route("message/getMessages", this::getMessages);
        server.route("message/markAllRead", this::markAllRead);
        server.route("message/getMessageCount", this::getMessageCount);
        server.route("merchant/uploadHeader", this::uploadHeader);
        server.route("record/getSaleRecords", this::getSaleRecords);
        server.route("wallet/getWallet", this::getWallet);
    }

    /** The seed's items with the date field ("yyyy-MM-dd HH:mm:ss", this machine's zone) in epoch ms. */
    private static List<JsonObject> dated(JsonArray items, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            try {
                item.addProperty(field, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.get(field).getAsString()).getTime());
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
            out.add(item);
        }
        return out;
    }

    /** The merchant the request names or logged in as, if the accounts know it. */
    private String merchant(StubServer.Req req) {
        String id = server.merchantOf(req, "merchantId");
        return id != null && server.accounts.merchants.containsKey(id) ? id : null;
    }

    private static <T> List<T> of(Map<String, List<T>> map, String id) {
        List<T> list = map.get(id);
        return list == null ? new ArrayList<>() : list;
    }

    private Object getMessages(StubServer.Req req) {
        String id = merchant(req);
        if (id == null) return StubServer.fail("1", "请先登录");
        String type = req.p("type") == null ? "0" : req.p("type");
        List<JsonObject> content = new ArrayList<>();
        for (JsonObject m : of(messages, id)) {
            if (type.equals("0") || type.equals(m.get("type").getAsString())) {
                JsonObject out = new JsonObject();
                out.add("createDate", m.get("createDate"));
                out.addProperty("content", StubServer.enc(m.get("content").getAsString()));
                content.add(out);
            }
        }
        return StubServer.ok(content);
    }

    private Object markAllRead(StubServer.Req req) {
        String id = merchant(req);
        if (id == null) return StubServer.fail("1", "商户不存在");
        for (JsonObject m : of(messages, id)) m.addProperty("read", true);
        return StubServer.ok(null);
    }

    private Object getMessageCount(StubServer.Req req) {
        String id = merchant(req);
        if (id == null) return StubServer.fail("1", "商户不存在");
        int unread = 0;
        for (JsonObject m : of(messages, id)) {
            if (!m.get("read").getAsBoolean()) unread++;
        }
        JsonObject content = new JsonObject();
        content.addProperty("merchantId", id);
        content.addProperty("noticeCount", unread);
        return StubServer.ok(content);
    }

    /** The app names the merchant by its code in the "merchantId" part; the file part is the image. */
    private Object uploadHeader(StubServer.Req req) {
        JsonObject merchant = null;
        for (JsonObject m : server.accounts.merchants.values()) {
            if (m.get("merchantCode").getAsString().equals(req.p("merchantId"))) merchant = m;
        }
        byte[] image = req.parts.get("fileContent");
        if (merchant == null) return StubServer.fail("1", "商户不存在");
        if (image == null || image.length == 0) return StubServer.fail("1", "请选择头像图片");
        String name = "avatar" + merchant.get("merchantId").getAsString() + "-" + server.newToken() + ".png";
        server.files.put(name, image);
        merchant.addProperty("img", server.base() + "file/" + name);
        JsonObject content = new JsonObject();
        content.add("headPicPath", merchant.get("img"));
        return StubServer.ok(content);
    }

    /** tab 0: all records; tab n: the records of status n - 1. */
    private Object getSaleRecords(StubServer.Req req) {
        String id = merchant(req);
        if (id == null) return StubServer.fail("1", "商户不存在");
        int tab = Integer.parseInt(req.p("tab"));
        List<JsonObject> content = new ArrayList<>();
        for (JsonObject r : of(records, id)) {
            if (tab == 0 || r.get("status").getAsInt() == tab - 1) {
                JsonObject out = r.deepCopy();
                out.addProperty("productName", StubServer.enc(r.get("productName").getAsString()));
                out.addProperty("guestName", StubServer.enc(r.get("guestName").getAsString()));
                content.add(out);
            }
        }
        return StubServer.ok(content);
    }

    /** A merchant without seeded figures has all of them at zero. */
    private Object getWallet(StubServer.Req req) {
        String id = merchant(req);
        if (id == null) return StubServer.fail("1", "商户不存在");
        JsonObject wallet = wallets.get(id);
        return StubServer.ok(wallet == null ? new JsonObject() : wallet);
    }
}
