package com.selmedor.wosh.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's server: its bank cards (see StubServer). Each merchant's bound cards,
 * seeded from cards.json and kept in plain text; they travel as model.BindCardModel and the card
 * screens send and read them (holder's name URL-encoded, ID, card number and phone encrypted).
 */
public class CardRoutes {

    /** One bound card. cardType is "fm" or the app's channel, "wosh", for a card bound in the app. */
    public static class Card {
        public String cardType;
        public String bankCode;
        public String bankName;
        public String bankAccountName;
        public String certNo;
        public String bankAccountNo;
        public String bankMobile;
    }

    public static final String APP_TYPE = "wosh";

    private final StubServer server;
    private final Map<String, List<Card>> cards = new ConcurrentHashMap<>();

    CardRoutes(StubServer server) {
        this.server = server;
        Gson gson = new Gson();
        for (Map.Entry<String, JsonElement> e : StubServer.data("cards.json").entrySet()) {
            for (JsonElement card : e.getValue().getAsJsonArray()) {
                of(e.getKey()).add(gson.fromJson(card, Card.class));
            }
        }
        server.route("card/getBankCards", this::getBankCards);
        server.route("card/bindCard", this::bindCard);
        server.route("card/unbindCard", this::unbindCard);
    }

    /** The merchant's bound cards, oldest first (live: the withdraw routes read them here). */
    public List<Card> of(String merchantId) {
        return cards.computeIfAbsent(merchantId, id -> new CopyOnWriteArrayList<>());
    }

    /** The merchant's card of that (plain) number, or null. */
    public Card find(String merchantId, String bankAccountNo) {
        for (Card card : of(merchantId)) {
            if (card.bankAccountNo.equals(bankAccountNo)) return card;
        }
        return null;
    }

    /** HttpBean<BindCardInfo>: the cards of the type asked (all for none) under data.content. */
    private Object getBankCards(StubServer.Req req) throws Exception {
        String merchantId = server.merchantOf(req, "merchantId");
        if (merchantId == null) return StubServer.fail("1", "请先登录");
        String type = req.p("cardType");
        List<JsonObject> content = new ArrayList<>();
        for (Card card : of(merchantId)) {
            if (type != null && !type.isEmpty() && !type.equals(card.cardType)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("bankCode", card.bankCode);
            item.addProperty("bankAccountName", StubServer.enc(card.bankAccountName));
            item.addProperty("bankAccountNo", server.encrypt(card.bankAccountNo));
            item.addProperty("bankMobile", server.encrypt(card.bankMobile));
            content.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("content", content);
        Map<String, Object> answer = StubServer.ok(null);
        answer.put("data", data);
        return answer;
    }

    /** Name URL-encoded (the form decodes it), ID, number and phone encrypted; merchant last. */
    private Object bindCard(StubServer.Req req) throws Exception {
        String merchantId = server.merchantOf(req, "merchantId");
        if (merchantId == null) return StubServer.fail("1", "请先登录");
        Card card = new Card();
        card.cardType = APP_TYPE;
        card.bankCode = req.p("bankCode");
        card.bankName = req.p("bankName");
        try {
            card.bankAccountName = URLDecoder.decode(req.p("bankAccountName"), "UTF-8");
            card.certNo = server.decrypt(req.p("certNo"));
            card.bankAccountNo = server.decrypt(req.p("bankAccountNo"));
            card.bankMobile = server.decrypt(req.p("bankMobile"));
        } catch (Exception e) {
            return StubServer.fail("1", "银行卡信息有误");
        }
        if (find(merchantId, card.bankAccountNo) != null) return StubServer.fail("1", "该银行卡已绑定");
        of(merchantId).add(card);
        return StubServer.ok(null);
    }

    /** The card number comes encrypted; an unknown card is "1". */
    private Object unbindCard(StubServer.Req req) throws Exception {
        String merchantId = server.merchantOf(req, "merchantId");
        Card card = null;
        try {
            card = merchantId == null ? null : find(merchantId, server.decrypt(req.p("bankAccountNo")));
        } catch (Exception ignored) {
        }
        if (card == null) return StubServer.fail("1", "银行卡不存在");
        of(merchantId).remove(card);
        return StubServer.ok(null);
    }
}
