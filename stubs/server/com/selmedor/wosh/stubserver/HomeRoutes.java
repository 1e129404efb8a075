/*
 * Stand-in for the app's server, ad and home area: the launch ad (ad/getAd), the home feed of each
 * city the data serves (home/getHome) and the h5 pages they link to (h5/page), from home.json.
 */
package com.selmedor.wosh.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeRoutes {

    private final StubServer server;
    /** Page id -> {title, text}; ads -> [{image, pages}]; cities -> city as the app sends it -> feed. */
    private final JsonObject data = StubServer.data("home.json");

    HomeRoutes(StubServer server) {
        this.server = server;
        server.route("ad/getAd", req -> {
            List<Object> ads = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("ads")) {
                JsonObject ad = e.getAsJsonObject();
                List<String> pages = new ArrayList<>();
                for (JsonElement page : ad.getAsJsonArray("pages")) pages.add(page(page.getAsString()));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("adBgImgUrl", img(ad.get("image").getAsString()));
                m.put("adH5DetailUrl", String.join("|", pages));
                ads.add(m);
            }
            return StubServer.ok(ads);
        });
        server.route("home/getHome", req -> {
            JsonObject city = req.p("city") == null ? null : data.getAsJsonObject("cities").getAsJsonObject(req.p("city"));
            List<Object> banners = new ArrayList<>();
            List<Object> rvItems = new ArrayList<>();
            if (city != null) {
                for (JsonElement e : city.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject();
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("bannerDetailType", b.get("type").getAsInt());
                    m.put("bannerItemUrl", img(b.get("image").getAsString()));
                    if (b.has("clickId")) m.put("clickId", b.get("clickId").getAsString());
                    if (b.has("page")) m.put("h5Url", page(b.get("page").getAsString()));
                    banners.add(m);
                }
                for (JsonElement e : city.getAsJsonArray("sections")) {
                    JsonObject s = e.getAsJsonObject();
                    List<Object> icons = new ArrayList<>();
                    for (JsonElement i : s.getAsJsonArray("icons")) {
                        JsonObject icon = i.getAsJsonObject();
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("clickId", icon.get("clickId").getAsString());
                        m.put("iconName", StubServer.enc(icon.get("name").getAsString()));
                        m.put("describe1", StubServer.enc(icon.get("describe1").getAsString()));
                        m.put("describe2", StubServer.enc(icon.get("describe2").getAsString()));
                        m.put("iconUrl", img("icon-" + icon.get("clickId").getAsString() + ".png"));
                        if (icon.has("label")) m.put("labelUrl", img(icon.get("label").getAsString()));
                        icons.add(m);
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("title", StubServer.enc(s.get("title").getAsString()));
                    m.put("titleImg", img(s.get("image").getAsString()));
                    m.put("circleIcons", icons);
                    rvItems.add(m);
                }
            }
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("banners", banners);
            content.put("rvItems", rvItems);
            return StubServer.ok(content);
        });
        server.route("h5/page", req -> {
            JsonObject page = req.p("id") == null ? null : data.getAsJsonObject("pages").getAsJsonObject(req.p("id"));
            if (page == null) return "<html><body><p>页面不存在</p></body></html>";
            return "<html><head><meta charset=\"utf-8\"><title>" + page.get("title").getAsString() + "</title></head><body><h1>"
                    + page.get("title").getAsString() + "</h1><p>" + page.get("text").getAsString() + "</p></body></html>";
        });
    }

    private String img(String name) {
        return server.base() + "img/" + name;
    }

    private String page(String id) {
        return server.base() + "h5/page?id=" + id;
    }
}
