// Stand-in for the app's coin and contact endpoints (api /userTask/..., /common/share/save; user
// shop/query/contacts/..., /shop/share/app/product): the coin page with its tasks, a sign-in that adds the
// day's coins once, coin records, the gold mall list, rewarded shares, and each user's contacts.
// Coins are kept on the user (field userJbTotal, state "users" of LoginRoutes) with one record each.
package com.melvarel.hybx.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class CoinRoutes {

    static final int CONTACTS_PAGE = 10;

    static void register(BackendServer s) {
        s.seed("coin");

        s.route("userTask/goldPage/list", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            if (user == null) {
                return reply(10010, "请先登录");
            }
            JsonObject o = reply(BackendServer.OK, "success");
            boolean signed = signedOn(s, user, today());
            o.addProperty("userJbTotal", coins(user) + "");
            o.addProperty("isSigned", signed ? "yes" : "no");
            o.addProperty("signedDays", streak(s, user, signed ? today() : today().minusDays(1)) + "");
            o.addProperty("signJbAmount", s.object("coinRules").get("signIn").getAsString());
            o.add("userDaliyTasks", tasks(s, user));
            return o;
        });
        s.route("userTask/userSign/save", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            if (user == null) {
                return reply(10010, "请先登录");
            }
            if (signedOn(s, user, today())) {
                return reply(10071, "今日已签到");
            }
            int amount = s.object("coinRules").get("signIn").getAsInt();
            JsonObject sign = new JsonObject();
            sign.add("userId", user.get("userId"));
            sign.addProperty("date", today().toString());
            s.list("signIns").add(sign);
            addCoins(s, user, amount, "每日签到");
            JsonObject o = reply(BackendServer.OK, "签到成功");
            o.addProperty("jbThisTime", amount + "");
            o.addProperty("jbNextTime", amount + "");
            o.addProperty("signedDays", streak(s, user, today()) + "");
            o.addProperty("userJbTotal", coins(user) + "");
            o.add("userId", user.get("userId"));
            return o;
        });
        s.route("userTask/jbRecord/list", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            if (user == null) {
                return reply(10010, "请先登录");
            }
            JsonArray mine = new JsonArray();
            JsonArray all = s.list("coinRecords");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject rec = all.get(i).getAsJsonObject();
                if (rec.get("userId").getAsString().equals(user.get("userId").getAsString())) {
                    mine.add(rec);
                }
            }
            // "start" is the page index from 0 (the screen sends back the currentPage it was given)
            int start = Math.max(0, r.getInt("start", 0));
            int length = Math.max(1, r.getInt("length", 20));
            JsonObject o = reply(BackendServer.OK, "success");
            o.add("data", BackendServer.page(mine, start + 1, length));
            o.addProperty("currentPage", start + 1);
            o.addProperty("totalPage", Math.max(1, (mine.size() + length - 1) / length));
            return o;
        });
        s.route("userTask/goldMall/list", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            JsonObject o = reply(BackendServer.OK, "success");
            o.add("exchangeProducts", s.list("goldMall"));
            o.addProperty("userJbTotal", user == null ? "0" : coins(user) + "");
            return o;
        });
        s.route("common/share/save", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            if (user == null) {
                return reply(10010, "请先登录");
            }
            JsonObject share = new JsonObject();
            share.add("userId", user.get("userId"));
            share.addProperty("date", today().toString());
            int sharesToday = sharesOn(s, user, today());
            s.list("shares").add(share);
            // the share task pays for the first shares of a day only
            if (sharesToday < s.object("coinRules").get("sharesPaidPerDay").getAsInt()) {
                addCoins(s, user, s.object("coinRules").get("share").getAsInt(), "分享App");
            }
            return reply(BackendServer.OK, "success");
        });
        s.route("shop/share/app/product", r -> {
            JsonObject user = LoginRoutes.byToken(s, r.header("Authorization"));
            JsonObject rec = new JsonObject();
            rec.add("userId", user == null ? null : user.get("userId"));
            rec.addProperty("time", now());
            s.list("productShares").add(rec);
            return reply(BackendServer.OK, "success");
        });

        // --- contacts of the signed-in user ---
        s.route("shop/query/contacts/list", r -> {
            JsonObject user = LoginRoutes.byToken(s, r.header("Authorization"));
            if (user == null) {
                return contactReply(10010, "请先登录");
            }
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.list("contacts")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("userId").getAsString().equals(user.get("userId").getAsString())) {
                    JsonObject row = new JsonObject();
                    for (String k : new String[]{"contactsId", "realName", "cardNumber", "cardType", "oneselfMark"}) {
                        row.add(k, c.get(k));
                    }
                    mine.add(row);
                }
            }
            int pageNumber = Math.max(1, r.getInt("pageNumber", 1));
            JsonObject data = new JsonObject();
            data.add("contactsList", BackendServer.page(mine, pageNumber, CONTACTS_PAGE));
            data.addProperty("pageNumber", pageNumber);
            data.addProperty("pageTotal", Math.max(1, (mine.size() + CONTACTS_PAGE - 1) / CONTACTS_PAGE));
            JsonObject o = contactReply(BackendServer.OK, "success");
            o.add("data", data);
            return o;
        });
        s.route("shop/query/contacts/save", r -> {
            JsonObject user = LoginRoutes.byToken(s, r.header("Authorization"));
            if (user == null) {
                return contactReply(10010, "请先登录");
            }
            String problem = checkContact(r);
            if (problem != null) {
                return contactReply(10009, problem);
            }
            JsonObject c = new JsonObject();
            c.addProperty("contactsId", s.newId());
            c.add("userId", user.get("userId"));
            fillContact(c, r);
            c.addProperty("oneselfMark", "0");
            s.list("contacts").add(c);
            return contactReply(BackendServer.OK, "保存成功");
        });
        s.route("shop/query/contacts/detail", r -> {
            JsonObject c = ownContact(s, r);
            if (c == null) {
                return contactReply(10010, "联系人不存在");
            }
            JsonObject data = new JsonObject();
            for (String k : new String[]{"realName", "cardNumber", "phoneNumber", "email", "cardType"}) {
                data.add(k, c.get(k));
            }
            JsonObject o = contactReply(BackendServer.OK, "success");
            o.add("data", data);
            return o;
        });
        s.route("shop/query/contacts/modify", r -> {
            JsonObject c = ownContact(s, r);
            if (c == null) {
                return contactReply(10010, "联系人不存在");
            }
            String problem = checkContact(r);
            if (problem != null) {
                return contactReply(10009, problem);
            }
            fillContact(c, r);
            return contactReply(BackendServer.OK, "修改成功");
        });
        s.route("shop/query/contacts/delete", r -> {
            JsonObject c = ownContact(s, r);
            if (c == null) {
                return contactReply(10010, "联系人不存在");
            }
            s.list("contacts").remove(c);
            return contactReply(BackendServer.OK, "删除成功");
        });
    }

    /** Adds coins to a user and writes the record the coin-record list shows. */
    static void addCoins(BackendServer s, JsonObject user, int amount, String taskName) {
        user.addProperty("userJbTotal", (coins(user) + amount) + "");
        JsonObject rec = new JsonObject();
        rec.add("userId", user.get("userId"));
        rec.addProperty("createTime", now());
        rec.addProperty("isPlus", amount >= 0 ? "1" : "0");
        rec.addProperty("lsJbsl", Math.abs(amount) + "");
        rec.addProperty("taskName", taskName);
        s.list("coinRecords").add(rec);
    }

    /** The task rows with this user's progress: shares today, phone bound, real name checked. */
    static JsonArray tasks(BackendServer s, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("coinTasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            int done = 0;
            switch (t.get("pkSid").getAsInt()) {
                case 2:
                    done = sharesOn(s, user, today());
                    break;
                case 3:
                    done = user.has("phone") && !user.get("phone").isJsonNull() && !user.get("phone").getAsString().isEmpty() ? 1 : 0;
                    break;
                case 12:
                    done = user.has("isRealName") ? user.get("isRealName").getAsInt() : 0;
                    break;
                default:
                    break;
            }
            t.addProperty("downTimes", done + "");
            out.add(t);
        }
        return out;
    }

    static int sharesOn(BackendServer s, JsonObject user, LocalDate day) {
        int n = 0;
        for (JsonElement e : s.list("shares")) {
            JsonObject sh = e.getAsJsonObject();
            if (sh.get("userId").getAsString().equals(user.get("userId").getAsString())
                    && sh.get("date").getAsString().equals(day.toString())) {
                n++;
            }
        }
        return n;
    }

    static int coins(JsonObject user) {
        try {
            return Integer.parseInt(user.get("userJbTotal").getAsString());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static boolean signedOn(BackendServer s, JsonObject user, LocalDate day) {
        for (JsonElement e : s.list("signIns")) {
            JsonObject sign = e.getAsJsonObject();
            if (sign.get("userId").getAsString().equals(user.get("userId").getAsString())
                    && sign.get("date").getAsString().equals(day.toString())) {
                return true;
            }
        }
        return false;
    }

    /** Days signed in a row up to and including the given day, at most the 7 days of the week row. */
    static int streak(BackendServer s, JsonObject user, LocalDate last) {
        int n = 0;
        while (n < 7 && signedOn(s, user, last.minusDays(n))) {
            n++;
        }
        return n;
    }

    static JsonObject reply(int code, String text) {
        return LoginRoutes.reply(code, text);
    }

    static JsonObject contactReply(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("codeMsg", msg);
        return o;
    }

    static JsonObject ownContact(BackendServer s, BackendServer.Request r) {
        JsonObject user = LoginRoutes.byToken(s, r.header("Authorization"));
        JsonObject c = s.find("contacts", "contactsId", r.get("contactsId", ""));
        if (user == null || c == null || !c.get("userId").getAsString().equals(user.get("userId").getAsString())) {
            return null;
        }
        return c;
    }

    static String checkContact(BackendServer.Request r) {
        if (!r.get("realName", "").matches("[\\u4e00-\\u9fa5·A-Za-z ]{2,30}")) {
            return "请输入正确的姓名";
        }
        if (!LoginRoutes.validIdCard(r.get("cardNumber", ""))) {
            return "请输入正确的身份证号";
        }
        if (!r.get("phoneNumber", "").matches("1\\d{10}")) {
            return "请输入正确的手机号";
        }
        String email = r.get("email", "");
        if (!email.isEmpty() && !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            return "请输入正确的邮箱";
        }
        return null;
    }

    static void fillContact(JsonObject c, BackendServer.Request r) {
        c.addProperty("realName", r.get("realName", ""));
        c.addProperty("cardNumber", r.get("cardNumber", "").toUpperCase());
        c.addProperty("cardType", "1");
        c.addProperty("phoneNumber", r.get("phoneNumber", ""));
        c.addProperty("email", r.get("email", ""));
    }
}
