// Stand-in for the endpoints the app's start path calls: version check (/common/latestVersion),
// new-user gift (/comment/imageWindows), activity pop-up (/chat/system/windows/activity), home
// banners, home page and theme list, Q&A filter tags, chat groups and the answers feed, store
// categories and product lists, service news, the evaluation summary of a logged-in user and the update
// package. Data comes from start.json (the store's products are mall.json's, which MallRoutes lists); lists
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
            JsonObject o = BackendServer.ok(s.list("banners"));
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
        s.route("user/tag/assessHomeInfo/11", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, token(r));
            if (user == null) {
                return codeMsg(10010, "请先登录");
            }
            JsonArray family = user.has("familyMembers") ? user.getAsJsonArray("familyMembers") : new JsonArray();
            JsonObject o = BackendServer.ok(family);
            o.addProperty("codeMsg", "success");
            return o;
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
        // start/length window over the answers; "sources" (tag ids "a,b,") keeps answers of those tags.
        s.route("watchBar/list/answer", r -> {
            JsonArray all = new JsonArray();
            String sources = r.get("sources", "");
            for (JsonElement e : s.list("answers")) {
                String tagId = e.getAsJsonObject().get("tagId").getAsString();
                if (sources.isEmpty() || ("," + sources + ",").contains("," + tagId + ",")) {
                    all.add(e);
                }
            }
            int length = Math.max(1, r.getInt("length", 20));
            int start = Math.max(0, r.getInt("start", 0));
            JsonArray data = new JsonArray();
            for (int i = start; i < all.size() && i < start + length; i++) {
                data.add(all.get(i));
            }
            JsonObject o = BackendServer.ok(data);
            o.addProperty("message", "success");
            o.addProperty("currentPage", start / length + 1);
            o.addProperty("totalPage", Math.max(1, (all.size() + length - 1) / length));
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

        // Service tab news: start/length window, as the answers feed.
        s.route("watchBar/list/news", r -> {
            JsonArray all = s.list("news");
            int length = Math.max(1, r.getInt("length", 10));
            int start = Math.max(0, r.getInt("start", 0));
            JsonArray data = new JsonArray();
            for (int i = start; i < all.size() && i < start + length; i++) {
                data.add(all.get(i));
            }
            JsonObject o = BackendServer.ok(data);
            o.addProperty("message", "success");
            o.addProperty("currentPage", start / length + 1);
            o.addProperty("totalPage", Math.max(1, (all.size() + length - 1) / length));
            return o;
        });
        s.route("usingBar/city", r -> {
            JsonObject o = BackendServer.reply(BackendServer.OK, "success");
            o.add("usingBarDtoList", s.list("cityTools"));
            return o;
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

    static String token(BackendServer.Request r) {
        String auth = r.header("Authorization");
        return auth == null ? "" : auth;
    }

    static JsonObject codeMsg(int code, String msg) {
        JsonObject o = BackendServer.reply(code, msg);
        o.addProperty("codeMsg", msg);
        return o;
    }
}
