// Stand-in for the app's account endpoints (mapi /users/..., user /user/relate/realName, /user/collect/user):
// issues and checks SMS and image codes, registers users with a password, logs in by code, password or a
// third-party id, binds a phone, changes a password and records real-name checks. Users live in state "users".
// It also answers QQ's union-id lookup (oauth2.0/me) for the access tokens of the QQ accounts in state "qqTokens".
package com.melvarel.hybx.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

public class LoginRoutes {

    /** Per phone: codes issued today (object "smsCount"), the last SMS code ("smsCodes"), the last image code ("imageCodes"). */
    static final Random RANDOM = new Random();

    static void register(BackendServer s) {
        s.seed("login");

        // --- SMS and image codes ---
        s.route("users/getSmsCodeBefore", r -> codeBefore(s, r.get("phone", ""), r.get("action", "")));
        s.route("users/login/byThird/getCodeBefore", r -> {
            String phone = r.get("phone", "");
            JsonObject pending = new JsonObject();
            for (String k : new String[]{"type", "openId", "unionid", "sex", "userImage", "city"}) {
                pending.addProperty(k, r.get(k, ""));
            }
            s.object("pendingThird").add(phone, pending);
            return codeBefore(s, phone, "THIRD");
        });
        s.route("users/getImageCode", r -> {
            JsonObject o = reply(BackendServer.OK, "success");
            o.addProperty("imageCodeUrl", issueImageCode(s, r.get("phone", "")));
            return o;
        });
        s.route("users/imageCode", r -> {
            // the picture of the image code: a one-pixel PNG (the code itself is in state "imageCodes")
            return java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
        });
        s.route("users/sendSmsCode", r -> sendAfterImage(s, r.get("phone", ""), r.get("imageCode", "")));
        s.route("users/password/getSmsCode", r -> sendAfterImage(s, r.get("phone", ""), r.get("imageCode", "")));
        s.route("users/getSmsCode", r -> {
            String phone = r.get("phone", "");
            if (!phone.matches("1\\d{10}")) {
                return reply(10002, "手机号格式不正确");
            }
            issueSmsCode(s, phone);
            return reply(BackendServer.OK, "验证码已发送");
        });

        // --- log in by SMS code, register with a password ---
        s.route("users/smsCodeVal", r -> {
            String phone = r.get("phone", "");
            String code = r.get("code", "");
            if (phone.isEmpty() || code.isEmpty()) {
                return reply(10002, "手机号/验证码不能为空");
            }
            if (!checkSmsCode(s, phone, code)) {
                return reply(10043, "验证码错误");
            }
            JsonObject user = s.find("users", "phone", phone);
            if (user == null) {
                s.object("verifiedPhones").addProperty(phone, true);
                return reply(10044, "该手机号未注册，请设置密码");
            }
            return login(s, user, "centerUserDto");
        });
        s.route("users/registerUser", r -> {
            String phone = r.get("phone", "");
            if (r.get("code") != null && checkSmsCode(s, phone, r.get("code"))) {
                // the older register screen sends the SMS code with the password
                s.object("verifiedPhones").addProperty(phone, true);
            }
            if (!verified(s, phone)) {
                return reply(10043, "请先验证手机号");
            }
            if (!validPassword(r.get("password", ""))) {
                return reply(10009, "密码由6-20位数字，字母组合而成");
            }
            JsonObject user = s.find("users", "phone", phone);
            if (user == null) {
                user = newUser(s, phone);
            }
            user.addProperty("password", r.get("password"));
            user.addProperty("hasPassword", "Y");
            s.object("verifiedPhones").remove(phone);
            return login(s, user, "centerUserDto");
        });

        // --- log in by password ---
        s.route("users/loginByPwd", r -> {
            JsonObject user = s.find("users", "phone", r.get("phone", ""));
            if (user == null) {
                return reply(20106, "该手机号未注册");
            }
            if (!user.has("password") || !user.get("password").getAsString().equals(r.get("password", ""))) {
                return reply(20101, "手机号或密码错误");
            }
            return login(s, user, "centerUserDto");
        });

        // --- forgotten password ---
        s.route("users/password/smsCodeVal", r -> {
            String phone = r.get("phone", "");
            if (s.find("users", "phone", phone) == null) {
                return reply(10053, "该手机号未注册");
            }
            if (!checkSmsCode(s, phone, r.get("code", ""))) {
                return reply(10051, "验证码错误");
            }
            s.object("verifiedPhones").addProperty(phone, true);
            return reply(BackendServer.OK, "success");
        });
        s.route("users/password/bySmsUpdate", r -> {
            String phone = r.get("phone", "");
            JsonObject user = s.find("users", "phone", phone);
            if (user == null || !verified(s, phone)) {
                return reply(10009, "请先验证手机号");
            }
            if (!validPassword(r.get("password", ""))) {
                return reply(10009, "密码由6-20位数字，字母组合而成");
            }
            user.addProperty("password", r.get("password"));
            user.addProperty("hasPassword", "Y");
            s.object("verifiedPhones").remove(phone);
            return login(s, user, "centerUserDto");
        });

        // --- signed-in account: set / check a password, bind a phone ---
        s.route("users/password", r -> {
            JsonObject user = byIdOrToken(s, r.get("userId", ""));
            if (user == null && r.get("phone") != null) {
                // signed out (recovery screens): the phone's SMS code stands in for the user
                user = s.find("users", "phone", r.get("phone"));
                if (user != null && !checkSmsCode(s, r.get("phone"), r.get("code", ""))) {
                    return reply(10043, "验证码错误");
                }
            }
            if (user == null) {
                return reply(10010, "用户不存在");
            }
            if (!validPassword(r.get("password", ""))) {
                return reply(10009, "密码由6-20位数字，字母组合而成");
            }
            user.addProperty("password", r.get("password"));
            user.addProperty("hasPassword", "Y");
            return reply(BackendServer.OK, "设置成功");
        });
        s.route("users/checkPassword", r -> {
            JsonObject user = byIdOrToken(s, r.get("userId", ""));
            if (user == null) {
                return reply(10010, "用户不存在");
            }
            if (!user.has("password") || !user.get("password").getAsString().equals(r.get("password", ""))) {
                return reply(20101, "原密码错误");
            }
            return reply(BackendServer.OK, "success");
        });
        s.route("users/phone", r -> {
            String phone = r.get("phone", "");
            if (!phone.matches("1\\d{10}")) {
                return reply(10002, "手机号格式不正确");
            }
            if (s.find("users", "phone", phone) != null) {
                return reply(10046, "该手机号已被绑定");
            }
            return reply(BackendServer.OK, "success");
        });
        s.route("users/update", r -> {
            JsonObject user = byIdOrToken(s, r.get("userId", ""));
            if (user == null) {
                return reply(10010, "用户不存在");
            }
            String phone = r.get("phone");
            if (phone != null) {
                JsonObject other = s.find("users", "phone", phone);
                if (other != null && other != user) {
                    return reply(10046, "该手机号已被绑定");
                }
                if (!checkSmsCode(s, phone, r.get("code", ""))) {
                    return reply(10043, "验证码错误");
                }
                boolean first = !user.has("phone") || user.get("phone").isJsonNull() || user.get("phone").getAsString().isEmpty();
                user.addProperty("phone", phone);
                if (first) {
                    CoinRoutes.addCoins(s, user, s.object("coinRules").get("bindPhone").getAsInt(), "绑定手机");
                }
            }
            String password = r.get("password");
            if (password != null) {
                if (!validPassword(password)) {
                    return reply(10009, "密码由6-20位数字，字母组合而成");
                }
                user.addProperty("password", password);
                user.addProperty("hasPassword", "Y");
            }
            for (String k : new String[]{"userName", "userImage", "sex", "city", "personIntroduce"}) {
                if (r.get(k) != null) {
                    user.addProperty(k, r.get(k));
                }
            }
            return reply(BackendServer.OK, "success");
        });

        // --- WeChat / QQ ---
        s.route("oauth2.0/me", r -> {
            JsonObject ids = s.object("qqTokens").getAsJsonObject(r.get("access_token", ""));
            if (ids == null) {
                return "callback( {\"error\":100016,\"error_description\":\"access token check failed\"} );\n";
            }
            // The access_token's stored ids are returned whole and any unionid parameter is
            // ignored, whereas QQ's oauth2.0/me adds the union id only when the request asks for
            // it with unionid=1.
            return "callback( " + ids + " );\n";
        });
        s.route("users/login/byThird", r -> {
            String type = r.get("type", "0");
            String id = "1".equals(type) ? r.get("unionid", "") : r.get("openId", "");
            if (id.isEmpty()) {
                return reply(10002, "缺少第三方账号");
            }
            JsonObject user = s.find("users", "1".equals(type) ? "qqOpenId" : "wxOpenId", id);
            if (user == null) {
                JsonObject o = reply(BackendServer.OK, "success");
                o.addProperty("isNewUser", "Y");
                return o;
            }
            JsonObject o = login(s, user, "userDto");
            o.addProperty("isNewUser", "N");
            return o;
        });
        s.route("users/login/byThird/valCode", r -> {
            String phone = r.get("phone", "");
            if (!checkSmsCode(s, phone, r.get("code", ""))) {
                return reply(10043, "验证码错误");
            }
            s.object("verifiedPhones").addProperty(phone, true);
            if (s.find("users", "phone", phone) == null) {
                return reply(10044, "该手机号未注册，请设置登录密码");
            }
            return reply(30043, "该手机号已注册，是否绑定到此账号");
        });
        s.route("users/login/byThird/regist", r -> {
            String phone = r.get("phone", "");
            if (!verified(s, phone) || !s.object("pendingThird").has(phone)) {
                return reply(10043, "请先验证手机号");
            }
            if (!validPassword(r.get("password", ""))) {
                return reply(10009, "密码由6-20位数字，字母组合而成");
            }
            JsonObject user = s.find("users", "phone", phone);
            if (user == null) {
                user = newUser(s, phone);
            }
            user.addProperty("password", r.get("password"));
            user.addProperty("hasPassword", "Y");
            bindThird(s, user, phone);
            return login(s, user, "centerUserDto");
        });
        s.route("users/login/byThird/binding", r -> {
            String phone = r.get("phone", "");
            JsonObject user = s.find("users", "phone", phone);
            if (user == null || !verified(s, phone) || !s.object("pendingThird").has(phone)) {
                return reply(10043, "请先验证手机号");
            }
            bindThird(s, user, phone);
            return login(s, user, "centerUserDto");
        });

        // --- the user ---
        s.route("user/relate/realName", r -> {
            JsonObject user = byToken(s, r.header("Authorization"));
            if (user == null) {
                return realReply(10010, "请先登录");
            }
            if (user.has("isRealName") && user.get("isRealName").getAsInt() == 1) {
                return realReply(10061, "您已完成实名认证");
            }
            String name = r.get("name", "");
            String card = r.get("idCard", "");
            if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) {
                return realReply(10062, "姓名不正确");
            }
            if (!validIdCard(card)) {
                return realReply(10063, "身份证号不正确");
            }
            user.addProperty("realName", name);
            user.addProperty("cardNumber", card);
            user.addProperty("isRealName", 1);
            CoinRoutes.addCoins(s, user, s.object("coinRules").get("realName").getAsInt(), "实名认证");
            s.list("realNameChecks").add(checkRecord(user));
            JsonObject o = realReply(BackendServer.OK, "认证成功");
            o.add("data", realInfo(user));
            return o;
        });
        s.route("user/collect/user", r -> {
            JsonObject user = byToken(s, r.header("Authorization"));
            if (user == null) {
                return reply(10010, "请先登录");
            }
            JsonObject data = new JsonObject();
            data.add("userRealInfo", realInfo(user));
            JsonObject o = reply(BackendServer.OK, "success");
            o.add("data", data);
            return o;
        });
    }

    // ---------------------------------------------------------------- helpers

    /** code with the text under both "msg" and "message" (the app's beans read "message"). */
    static JsonObject reply(int code, String text) {
        JsonObject o = BackendServer.reply(code, text);
        o.addProperty("message", text);
        return o;
    }

    /** Code rule before an SMS is sent: after "imageAfter" codes a day an image code is needed, after "maxPerDay" none. */
    static JsonObject codeBefore(BackendServer s, String phone, String action) {
        if (!phone.matches("1\\d{10}")) {
            return reply(10002, "手机号格式不正确");
        }
        if ("UPDATEPWD".equals(action) && s.find("users", "phone", phone) == null) {
            return reply(10044, "该手机号未注册");
        }
        JsonObject limits = s.object("smsLimits");
        int count = count(s, phone);
        if (count >= limits.get("maxPerDay").getAsInt()) {
            return reply(10041, "当日获取验证码过于频繁");
        }
        if (count >= limits.get("imageAfter").getAsInt()) {
            JsonObject o = reply(10042, "请输入图片验证码");
            o.addProperty("imageCodeUrl", issueImageCode(s, phone));
            o.addProperty("phone", phone);
            return o;
        }
        issueSmsCode(s, phone);
        JsonObject o = reply(BackendServer.OK, "验证码已发送");
        o.addProperty("phone", phone);
        return o;
    }

    static JsonObject sendAfterImage(BackendServer s, String phone, String imageCode) {
        JsonObject codes = s.object("imageCodes");
        if (!codes.has(phone) || !codes.get(phone).getAsString().equalsIgnoreCase(imageCode)) {
            return reply(10009, "图片验证码错误");
        }
        codes.remove(phone);
        if (count(s, phone) >= s.object("smsLimits").get("maxPerDay").getAsInt()) {
            return reply(10041, "当日获取验证码过于频繁");
        }
        issueSmsCode(s, phone);
        return reply(BackendServer.OK, "验证码已发送");
    }

    static int count(BackendServer s, String phone) {
        JsonObject c = s.object("smsCount");
        return c.has(phone) ? c.get(phone).getAsInt() : 0;
    }

    static String issueSmsCode(BackendServer s, String phone) {
        // Nothing is sent by SMS here. The code is only kept under the phone in state "smsCodes"
        // and counted in "smsCount", yet the callers still reply that the code was sent.
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.object("smsCodes").addProperty(phone, code);
        s.object("smsCount").addProperty(phone, count(s, phone) + 1);
        return code;
    }

    static String issueImageCode(BackendServer s, String phone) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        s.object("imageCodes").addProperty(phone, code);
        return s.url() + "users/imageCode?phone=" + phone;
    }

    /** A code is good once: it is used up when it matches. */
    static boolean checkSmsCode(BackendServer s, String phone, String code) {
        JsonObject codes = s.object("smsCodes");
        if (codes.has(phone) && codes.get(phone).getAsString().equals(code)) {
            codes.remove(phone);
            return true;
        }
        return false;
    }

    static boolean verified(BackendServer s, String phone) {
        return s.object("verifiedPhones").has(phone);
    }

    static boolean validPassword(String p) {
        return p.matches("(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,20}");
    }

    static JsonObject newUser(BackendServer s, String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", Integer.parseInt(s.newId()));
        u.addProperty("phone", phone);
        u.addProperty("userName", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("hasPassword", "N");
        u.addProperty("userJbTotal", "0");
        u.addProperty("isRealName", 0);
        s.list("users").add(u);
        return u;
    }

    static void bindThird(BackendServer s, JsonObject user, String phone) {
        JsonObject p = s.object("pendingThird").getAsJsonObject(phone);
        if ("1".equals(p.get("type").getAsString())) {
            user.addProperty("qqOpenId", p.get("unionid").getAsString());
        } else {
            user.addProperty("wxOpenId", p.get("openId").getAsString());
        }
        if (!p.get("userImage").getAsString().isEmpty()) {
            user.addProperty("userImage", p.get("userImage").getAsString());
        }
        s.object("pendingThird").remove(phone);
        s.object("verifiedPhones").remove(phone);
    }

    /** 10000 with the user under the given key and a fresh token in header.token. */
    static JsonObject login(BackendServer s, JsonObject user, String key) {
        String token = "tk" + user.get("userId").getAsString() + "x" + Integer.toHexString(RANDOM.nextInt());
        user.addProperty("userToken", token);
        JsonObject o = reply(BackendServer.OK, "登录成功");
        JsonObject header = new JsonObject();
        header.addProperty("token", token);
        o.add("header", header);
        o.add(key, publicUser(user));
        if (!"userDto".equals(key)) {
            // the older login screens read the same user under userDto
            o.add("userDto", publicUser(user));
        }
        return o;
    }

    static JsonObject publicUser(JsonObject user) {
        JsonObject u = user.deepCopy();
        u.remove("password");
        u.remove("isRealName");
        u.remove("cardNumber");
        u.remove("realName");
        if (!u.has("safeTeamSign")) {
            u.addProperty("safeTeamSign", "N");
        }
        return u;
    }

    static JsonObject byToken(BackendServer s, String token) {
        return token == null || token.isEmpty() ? null : s.find("users", "userToken", token);
    }

    static JsonObject byIdOrToken(BackendServer s, String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        JsonObject u = s.find("users", "userId", id);
        return u != null ? u : byToken(s, id);
    }

    static JsonObject realReply(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("codeMsg", msg);
        return o;
    }

    static JsonObject realInfo(JsonObject user) {
        JsonObject d = new JsonObject();
        int real = user.has("isRealName") ? user.get("isRealName").getAsInt() : 0;
        d.addProperty("isRealName", real);
        if (real == 1) {
            d.add("realName", user.get("realName"));
            d.add("cardNumber", user.get("cardNumber"));
        }
        d.add("phoneNumber", user.has("phone") ? user.get("phone") : null);
        return d;
    }

    static JsonElement checkRecord(JsonObject user) {
        JsonObject o = new JsonObject();
        o.add("userId", user.get("userId"));
        o.add("realName", user.get("realName"));
        o.add("cardNumber", user.get("cardNumber"));
        o.addProperty("time", System.currentTimeMillis());
        return o;
    }

    /** 18-digit resident ID card: date of birth and the ISO 7064 MOD 11-2 check character. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        try {
            java.time.LocalDate.parse(id.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
