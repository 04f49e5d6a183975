// Stand-in for the app's home-area endpoints (user /shop/query/topic/..., user/collect/welfare, user/tag/...):
// the product pages of the insurance themes (the theme list itself is StartRoutes' "themes"), the welfare page, and the family insurance-needs
// evaluation: the family members a user keeps, the answers posted for each member, a member's detail with
// tags and recommended products worked out from the answers (rules in home.json), edits of a member's
// answers, and the home tab's evaluation summary. Families are kept per user, found by the Authorization token.
package com.melvarel.hybx.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class HomeRoutes {

    static void register(BackendServer s) {
        s.seed("home");

        s.route("shop/query/product/list/topic", r -> {
            String topic = r.get("id", "");
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("themeProducts")) {
                if (e.getAsJsonObject().get("topicId").getAsString().equals(topic)) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    p.remove("topicId");
                    all.add(p);
                }
            }
            int size = s.state.get("themePageSize").getAsInt();
            JsonObject data = new JsonObject();
            data.add("productList", BackendServer.page(all, Math.max(1, r.getInt("pageNumber", 1)), size));
            return ok(data);
        });

        s.route("user/collect/welfare", r -> ok(s.object("welfare")));

        s.route("user/tag/resetFamilies/11", r -> {
            JsonObject family = family(s, r);
            if (family == null) {
                return reply(10010, "请先登录");
            }
            family.add("members", codes(r.get("families", "[]")));
            return reply(BackendServer.OK, "保存成功");
        });

        // the user's own answers (member "0") and the chosen family members
        s.route("user/tag/assess/11", r -> {
            JsonObject family = family(s, r);
            if (family == null) {
                return reply(10010, "请先登录");
            }
            JsonArray answers = JsonParser.parseString(r.get("answers", "[]")).getAsJsonArray();
            if (answers.size() == 0) {
                return reply(10001, "请完成问卷");
            }
            JsonArray members = codes(r.get("families", "[]"));
            if (!members.contains(new com.google.gson.JsonPrimitive("0"))) {
                members.add("0");
            }
            family.add("members", members);
            // the name and birth date saved for the user (questions "9" and "2") stay where the new answers give none
            JsonObject held = family.getAsJsonObject("answers");
            for (JsonElement e : held.has("0") ? held.getAsJsonArray("0") : new JsonArray()) {
                String q = e.getAsJsonObject().get("question").getAsString();
                boolean given = false;
                for (JsonElement a : answers) {
                    given |= a.getAsJsonObject().get("question").getAsString().equals(q);
                }
                if (!given && ("2".equals(q) || "9".equals(q))) {
                    answers.add(e);
                }
            }
            held.add("0", answers);
            return ok(detail(s, family, "0"));
        });

        s.route("user/tag/familyInfo/11", r -> {
            JsonObject family = family(s, r);
            if (family == null) {
                return reply(10010, "请先登录");
            }
            return ok(detail(s, family, r.get("famlyTag", "0")));
        });

        // a member's own answers (name "9", birth date "2"), merged over what was stored
        s.route("user/tag/assessOther/11", r -> {
            JsonObject family = family(s, r);
            if (family == null) {
                return reply(10010, "请先登录");
            }
            String tag = r.get("famlyTag", "");
            if (tag.isEmpty()) {
                return reply(10001, "家庭成员不存在");
            }
            JsonArray old = family.getAsJsonObject("answers").has(tag) ? family.getAsJsonObject("answers").getAsJsonArray(tag) : new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.get("answers", "[]")).getAsJsonArray()) {
                String q = e.getAsJsonObject().get("question").getAsString();
                for (int i = old.size() - 1; i >= 0; i--) {
                    if (old.get(i).getAsJsonObject().get("question").getAsString().equals(q)) {
                        old.remove(i);
                    }
                }
                old.add(e);
            }
            family.getAsJsonObject("answers").add(tag, old);
            if (!family.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(tag))) {
                family.getAsJsonArray("members").add(tag);
            }
            return reply(BackendServer.OK, "保存成功");
        });

        // home summary: the family member codes, the user first once evaluated
        s.route("user/tag/assessHomeInfo/11", r -> {
            JsonObject family = family(s, r);
            if (family == null) {
                return reply(10010, "请先登录");
            }
            JsonObject o = reply(BackendServer.OK, "success");
            o.add("data", family.getAsJsonObject("answers").has("0") ? family.getAsJsonArray("members") : new JsonArray());
            return o;
        });
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = reply(BackendServer.OK, "success");
        o.add("data", data);
        return o;
    }

    /** code with the text under "msg", "message" and "codeMsg" (the beans here read codeMsg). */
    static JsonObject reply(int code, String text) {
        JsonObject o = BackendServer.reply(code, text);
        o.addProperty("message", text);
        o.addProperty("codeMsg", text);
        return o;
    }

    /** The caller's family record, kept under the user's id: each login issues a new token (none = not logged in). */
    static JsonObject family(BackendServer s, BackendServer.Request r) {
        JsonObject user = LoginRoutes.byIdOrToken(s, r.header("Authorization"));
        if (user == null) {
            return null;
        }
        String key = user.get("userId").getAsString();
        JsonObject families = s.object("families");
        if (!families.has(key)) {
            JsonObject f = new JsonObject();
            f.add("members", new JsonArray());
            f.add("answers", new JsonObject());
            families.add(key, f);
        }
        return families.getAsJsonObject(key);
    }

    static JsonArray codes(String json) {
        JsonArray out = new JsonArray();
        JsonElement e = JsonParser.parseString(json == null || json.isEmpty() ? "[]" : json);
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                out.add(c.getAsString());
            }
        }
        return out;
    }

    /**
     * A member's detail: the birth date and name answers (questions "2" and "9", in that order; assessed once both
     * are given), tags, and the proposals in the detail's tab order (医疗, 重疾, 意外, 财产); the result names the one
     * most answer rules point at.
     */
    static JsonObject detail(BackendServer s, JsonObject family, String tag) {
        JsonArray answers = family.getAsJsonObject("answers").has(tag) ? family.getAsJsonObject("answers").getAsJsonArray(tag) : new JsonArray();
        JsonArray dateAndName = new JsonArray();
        for (String q : new String[]{"2", "9"}) {
            for (JsonElement a : answers) {
                if (a.getAsJsonObject().get("question").getAsString().equals(q)) {
                    dateAndName.add(a);
                    break;
                }
            }
        }
        JsonArray tags = new JsonArray();
        List<JsonObject> proposals = new ArrayList<>();
        List<Integer> scores = new ArrayList<>();
        for (JsonElement p : s.list("proposals")) {
            proposals.add(p.getAsJsonObject());
            scores.add(0);
        }
        for (JsonElement e : s.list("evaluationRules")) {
            JsonObject rule = e.getAsJsonObject();
            for (JsonElement a : answers) {
                JsonObject ans = a.getAsJsonObject();
                if (ans.get("question").getAsString().equals(rule.get("question").getAsString())
                        && rule.getAsJsonArray("answers").contains(ans.get("answer"))) {
                    tags.add(rule.get("tag"));
                    for (int i = 0; i < proposals.size(); i++) {
                        if (proposals.get(i).get("key").getAsString().equals(rule.get("proposal").getAsString())) {
                            scores.set(i, scores.get(i) + 1);
                        }
                    }
                }
            }
        }
        JsonArray ordered = new JsonArray();
        int top = 0;
        for (int i = 0; i < proposals.size(); i++) {
            JsonObject p = new JsonObject();
            p.add("proposal", proposals.get(i).get("proposal"));
            p.add("productList", proposals.get(i).get("productList"));
            ordered.add(p);
            top = scores.get(i) > scores.get(top) ? i : top;
        }
        JsonObject d = new JsonObject();
        d.addProperty("familyTag", tag);
        d.addProperty("isAssess", dateAndName.size() == 2 ? "1" : "0");
        d.add("answerList", dateAndName);
        d.add("tags", tags);
        d.addProperty("assessResult", answers.size() == 0 ? "尚未评测" : "建议优先配置：" + proposals.get(top).get("proposal").getAsString());
        d.add("proposalProductNewList", answers.size() == 0 ? new JsonArray() : ordered);
        return d;
    }
}
