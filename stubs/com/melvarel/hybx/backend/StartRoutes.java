// Stand-in for the endpoints the app's start path calls: version check (/common/latestVersion),
// new-user gift (/comment/imageWindows), activity pop-up (/chat/system/windows/activity), home
// banners (each place's own type), home page and theme list, Q&A filter tags, chat groups, store categories and product lists
// and the update package. Data comes from start.json (the store's products are mall.json's, which MallRoutes lists); lists
// are paged from what the app sends.
package com.melvarel.hybx.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class StartRoutes {

    static final int PRODUCT_PAGE = 10;

    static void register(BackendServer s) {
        s.seed("start");

        // The latest version and the kind of update it needs ("1" optional, "2" forced); an app that
        // already runs the latest version gets flag "0".
        s.route("common/latestVersion", r -> {
            JsonObject latest = s.object("latestVersion");
            JsonObject o = BackendServer.reply(BackendServer.OK, "success");
            boolean current = latest.get("version").getAsString().equals(r.get("version", ""));
            o.addProperty("flag", current ? "0" : latest.get("updateType").getAsString());
            o.add("description", latest.get("description"));
            o.addProperty("domain", s.url());
            o.add("url", latest.get("url"));
            return o;
        });
        // the update package the version check points at
        s.route(s.object("latestVersion").get("url").getAsString(), r -> "bxj-update".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // userType "0" = first launch: the new-user gift image; later launches get none.
        s.route("comment/imageWindows", r -> {
            JsonObject o = BackendServer.reply(BackendServer.OK, "success");
            if ("0".equals(r.get("userType", ""))) {
                o.add("activeImage", s.object("awardFresh").get("activeImage"));
            } else {
                o.addProperty("activeImage", "");
            }
            return o;
        });
        s.route("chat/system/windows/activity", r -> BackendServer.ok(s.list("activityWindows")));
        s.route("watchBar/list/carouselForBoth", r -> {
            JsonArray banners = new JsonArray();
            for (JsonElement e : s.list("banners")) {
                if (e.getAsJsonObject().get("type").getAsString().equals(r.get("type", ""))) {
                    banners.add(e);
                }
            }
            JsonObject o = BackendServer.ok(banners);
            o.addProperty("message", "success");
            return o;
        });
        s.route("chat/app/home", r -> {
            JsonObject o = BackendServer.ok(s.object("home"));
            o.addProperty("codeMsg", "success");
            return o;
        });
        s.route("shop/query/topic/list", r -> {
            JsonObject data = new JsonObject();
            data.add("topicList", s.list("themes"));
            return BackendServer.ok(data);
        });

        // Q&A
        s.route("talkingbar/tags", r -> {
            JsonObject o = BackendServer.reply(BackendServer.OK, "success");
            o.addProperty("message", "success");
            o.add("tags", s.list("askFilterTags"));
            return o;
        });
        // The groups in the order of the Q&A tab's cards; isAttention tells whether the user follows each.
        s.route("talkingbar/attention/list", r -> {
            JsonObject o = BackendServer.reply(BackendServer.OK, "success");
            o.addProperty("message", "success");
            o.add("talkingBarAttentionDtos", new JsonArray());
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            JsonArray groups = new JsonArray();
            for (JsonElement e : s.list("chatGroups")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                boolean follows = user != null && QaRoutes.followsGroup(s, user, g.get("attentionTypeId").getAsString());
                g.addProperty("isAttention", follows ? "1" : "0");
                groups.add(g);
            }
            o.add("talkingBarAttentionDtosNoUser", groups);
            return o;
        });
        // Store
        s.route("shop/query/product/category", r -> {
            JsonObject data = new JsonObject();
            data.add("categoryList", s.list("categories"));
            JsonObject o = BackendServer.ok(data);
            o.addProperty("code", BackendServer.OK + "");
            return o;
        });
        s.route("shop/home", r -> {
            String name = r.get("name", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("products")) {
                if (name.isEmpty() || e.getAsJsonObject().get("productName").getAsString().contains(name)) {
                    found.add(e);
                }
            }
            return mall(s.list("mallBanners"), found, 1);
        });
        s.route("shop/query/product/list", r -> mall(new JsonArray(), s.list("products"), r.getInt("pageNumber", 1)));
        s.route("shop/query/product/list/category", r -> {
            String categoryId = r.get("categoryId", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("products")) {
                if (e.getAsJsonObject().get("categoryId").getAsString().equals(categoryId)) {
                    found.add(e);
                }
            }
            return mall(new JsonArray(), found, r.getInt("pageNumber", 1));
        });

    }

    /** One page of products in the ModuleInsuranceMallV2 shape (code as a string). */
    static JsonObject mall(JsonArray banners, JsonArray products, int page) {
        JsonObject data = new JsonObject();
        data.add("bannerList", banners);
        data.add("productList", BackendServer.page(products, page, PRODUCT_PAGE));
        data.addProperty("productPageNumber", String.valueOf(page));
        data.addProperty("productPageTotal", String.valueOf(Math.max(1, (products.size() + PRODUCT_PAGE - 1) / PRODUCT_PAGE)));
        JsonObject o = new JsonObject();
        o.addProperty("code", String.valueOf(BackendServer.OK));
        o.addProperty("msg", "success");
        o.add("data", data);
        return o;
    }
}
