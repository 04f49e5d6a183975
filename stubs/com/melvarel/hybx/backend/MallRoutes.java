// Stand-in for the app's product, order and payment endpoints (shop/...): product detail with plans,
// rain-risk cities and quotations, regions, job types, the real-name record, order creation from the posted
// form, order confirm/pay/sign requests, order lists by status, detail, delete, the payment URL and the cashier
// page it opens, and coupons by status. Catalogue data comes from mall.json; orders and each user's coupons are kept in memory.
// Payment never completes here: orders stay unpaid.
package com.melvarel.hybx.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class MallRoutes {

    static final int PRODUCT_PAGE = 10;
    static final int ORDER_PAGE = 10;
    static final int COUPON_PAGE = 10;

    static void register(BackendServer s) {
        s.seed("mall");
        // The store (StartRoutes' catalogue "products") also lists these products, so the store tab and
        // the search reach them; registered after StartRoutes so that its catalogue is seeded first.
        for (JsonElement e : s.list("mallProducts")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String k : new String[]{"productId", "productName", "categoryId", "productDesc", "defaultCoverage",
                    "firstImage", "productPublicityImg", "productTag", "detailH5"}) {
                row.add(k, p.get(k));
            }
            row.add("price", p.getAsJsonArray("planList").get(0).getAsJsonObject().get("insureMoney"));
            s.list("products").add(row);
        }

        // --- store ---
        // The store tab's category list, hot page, category pages and search (shop/home,
        // shop/query/product/...) are served by StartRoutes from its catalogue; the product detail
        // below serves the products of mall.json and, for other listed products, a detail built from
        // the store's own record with one plan.
        s.route("shop/query/product/detail", r -> {
            JsonObject p = product(s, r.get("productId", ""));
            if (p == null) {
                p = storeProduct(s, r.get("productId", ""));
            }
            if (p == null) {
                return LoginRoutes.realReply(10001, "产品不存在");
            }
            JsonObject o = LoginRoutes.realReply(BackendServer.OK, "success");
            o.add("data", p);
            return o;
        });

        // --- plan screens ---
        s.route("shop/order/rainRisk/cityList", r -> {
            JsonArray provinces = new JsonArray();
            for (JsonElement e : s.list("rainRiskCities")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.add("provinceName", p.get("provinceName"));
                JsonArray cities = new JsonArray();
                for (JsonElement c : p.getAsJsonArray("cityList")) {
                    JsonObject city = new JsonObject();
                    city.add("cityCode", c.getAsJsonObject().get("cityCode"));
                    city.add("cityName", c.getAsJsonObject().get("cityName"));
                    cities.add(city);
                }
                out.add("cityList", cities);
                provinces.add(out);
            }
            return withData(s, provinces);
        });
        s.route("shop/order/rainRisk/queryQuotation", r -> {
            JsonObject city = null;
            for (JsonElement e : s.list("rainRiskCities")) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("cityList")) {
                    if (c.getAsJsonObject().get("cityCode").getAsString().equals(r.get("cityCode", ""))) {
                        city = c.getAsJsonObject();
                    }
                }
            }
            int month = monthOf(r.get("month", ""));
            if (city == null || month < 1 || month > 12) {
                return LoginRoutes.realReply(10001, "该城市或月份暂无报价");
            }
            // premium = the city's base premium times the month's rain factor, to the yuan
            BigDecimal premium = city.get("basePremium").getAsBigDecimal()
                    .multiply(s.object("rainMonthFactors").get(String.valueOf(month)).getAsBigDecimal())
                    .setScale(0, BigDecimal.ROUND_HALF_UP);
            JsonObject info = new JsonObject();
            info.addProperty("paidPremium", premium.toPlainString());
            info.add("payStandardName", city.get("payStandardName"));
            JsonObject data = new JsonObject();
            data.add("rainfallConfigInfo", info);
            data.add("stations", city.get("stations"));
            return withData(s, data);
        });
        s.route("shop/yangguang/queryRegion", r -> withData(s, s.list("regions")));
        s.route("shop/order/anlian/queryJobType", r -> withData(s, jobs(s, "anlianJobTypes", r.get("occupationLevel", ""))));
        s.route("shop/order/anxin/queryJobType", r -> withData(s, jobs(s, "anxinJobTypes", r.get("occupationLevel", ""))));
        s.route("shop/yangguang/queryJobType", r -> withData(s, s.list("yangguangJobTypes")));
        s.route("shop/query/realNameInfo", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            if (user == null) {
                user = LoginRoutes.byIdOrToken(s, r.header("Authorization"));
            }
            if (user == null) {
                return LoginRoutes.realReply(10010, "请先登录");
            }
            JsonObject o = LoginRoutes.realReply(BackendServer.OK, "success");
            o.add("data", LoginRoutes.realInfo(user));
            return o;
        });

        // --- orders ---
        s.route("shop/order/create", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.header("Authorization"));
            if (user == null) {
                return LoginRoutes.realReply(10010, "请先登录");
            }
            JsonObject p = product(s, r.get("productId", ""));
            if (p == null) {
                p = productByNumber(s, r.get("productNumber", ""));
            }
            if (p == null) {
                return LoginRoutes.realReply(10001, "产品不存在");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderNumber", "HY" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + s.newId());
            order.add("userId", user.get("userId"));
            for (java.util.Map.Entry<String, String> f : r.params.entrySet()) {
                if (!order.has(f.getKey()) && !"userId".equals(f.getKey())) {
                    order.addProperty(f.getKey(), f.getValue());
                }
            }
            order.add("productId", p.get("productId"));
            order.add("productNumber", p.get("productNumber"));
            order.add("productName", p.get("productName"));
            order.add("insuranceCompanyLogo", p.get("insuranceCompanyLogo"));
            order.add("companyName", p.get("companyName"));
            order.add("companyPhone", p.get("companyPhone"));
            order.add("clauseUrl", p.get("clauseUrl"));
            order.add("insuranceNotice", p.get("insuranceNotice"));
            order.add("payType", p.get("payType"));
            order.add("paymentType", p.get("paymentType"));
            order.addProperty("statusSon", "2");
            order.addProperty("renewal", "0");
            order.addProperty("createdTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            if (!order.has("totalMoney") || order.get("totalMoney").getAsString().isEmpty()) {
                order.addProperty("totalMoney", r.get("price", "0"));
            }
            for (String k : new String[]{"price", "totalMoney"}) {
                if (order.has(k)) {
                    order.addProperty(k, money(order.get(k).getAsString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                }
            }
            // no coupon until a sign request applies one
            order.addProperty("disMoney", "0.00");
            order.addProperty("payableMoney", money(order.get("totalMoney").getAsString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            order.addProperty("insuredName", insuredName(order));
            order.addProperty("beginTime", r.get("beginDate", ""));
            order.addProperty("endTime", r.get("endDate", ""));
            s.list("orders").add(order);
            JsonObject o = LoginRoutes.realReply(BackendServer.OK, "下单成功");
            o.add("data", orderData(s, order, true));
            return o;
        });
        s.route("shop/order/affirm", r -> {
            JsonObject order = ownOrder(s, r);
            if (order == null) {
                return LoginRoutes.realReply(10001, "订单不存在");
            }
            order.addProperty("reopened", true);
            JsonObject o = LoginRoutes.realReply(BackendServer.OK, "success");
            o.add("data", orderData(s, order, false));
            return o;
        });
        s.route("shop/order/pay", r -> {
            JsonObject order = ownOrder(s, r);
            if (order == null) {
                return LoginRoutes.realReply(10001, "订单不存在");
            }
            payRequest(s, order, r.get("payType", ""), "");
            JsonObject o = LoginRoutes.realReply(BackendServer.OK, "success");
            o.add("data", sign(s, order));
            return o;
        });
        s.route("shop/pay/app/weChatPay", r -> signReply(s, r, "weChat"));
        s.route("shop/pay/app/alipay", r -> signReply(s, r, "alipay"));
        s.route("shop/order/list", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.header("Authorization"));
            if (user == null) {
                user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            }
            if (user == null) {
                return LoginRoutes.realReply(10010, "请先登录");
            }
            String status = r.get("status", "");
            JsonArray mine = new JsonArray();
            JsonArray all = s.list("orders");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject order = all.get(i).getAsJsonObject();
                if (order.get("userId").getAsString().equals(user.get("userId").getAsString())
                        && tabOf(order.get("statusSon").getAsString()).equals(status)) {
                    JsonObject row = new JsonObject();
                    for (String k : new String[]{"beginTime", "createdTime", "endTime", "insuranceCompanyLogo", "insuredName",
                            "orderNumber", "productId", "productName", "renewal", "statusSon", "totalMoney"}) {
                        row.add(k, order.get(k));
                    }
                    mine.add(row);
                }
            }
            int page = Math.max(1, r.getInt("pageNumber", 1));
            JsonObject data = new JsonObject();
            data.add("orderList", BackendServer.page(mine, page, ORDER_PAGE));
            data.addProperty("pageNumber", page);
            data.addProperty("pageTotal", Math.max(1, (mine.size() + ORDER_PAGE - 1) / ORDER_PAGE));
            JsonObject o = LoginRoutes.realReply(BackendServer.OK, "success");
            o.add("data", data);
            return o;
        });
        s.route("shop/order/detail", r -> {
            JsonObject order = ownOrder(s, r);
            if (order == null) {
                return LoginRoutes.realReply(10001, "订单不存在");
            }
            JsonObject d = order.deepCopy();
            d.addProperty("statusSon", statusText(order.get("statusSon").getAsString()));
            // paymentType here is the way a paid order was paid (payWay); an unpaid order paid nothing
            d.remove("paymentType");
            if (!"2".equals(order.get("statusSon").getAsString()) && order.has("payWay")) {
                d.add("paymentType", order.get("payWay"));
            }
            d.addProperty("actualPayment", "2".equals(order.get("statusSon").getAsString()) ? "0.00"
                    : (order.has("payableMoney") ? order.get("payableMoney") : order.get("totalMoney")).getAsString());
            JsonObject p = product(s, order.get("productId").getAsString());
            if (p != null && p.has("planList") && p.getAsJsonArray("planList").size() > 0) {
                d.add("coverageList", new JsonArray());
                for (JsonElement e : p.getAsJsonArray("planList")) {
                    JsonObject plan = e.getAsJsonObject();
                    if (order.has("planId") && plan.get("planId").getAsString().equals(order.get("planId").getAsString())) {
                        d.add("planName", plan.get("planName"));
                        d.add("coverageList", plan.get("detailList"));
                    }
                }
                d.add("detailH5", p.get("detailH5"));
            }
            d.add("insuredList", insuredList(order));
            JsonObject o = LoginRoutes.realReply(BackendServer.OK, "success");
            o.add("data", d);
            return o;
        });
        s.route("shop/order/delete", r -> {
            JsonObject order = ownOrder(s, r);
            if (order == null) {
                return LoginRoutes.realReply(10001, "订单不存在");
            }
            s.list("orders").remove(order);
            return LoginRoutes.realReply(BackendServer.OK, "删除成功");
        });
        s.route("shop/order/yg/payment", r -> {
            JsonObject order = ownOrder(s, r);
            if (order == null) {
                return LoginRoutes.realReply(10001, "订单不存在");
            }
            payRequest(s, order, "yg", "");
            JsonObject data = orderData(s, order, false);
            data.addProperty("payUrl", payPage(s, order));
            JsonObject o = LoginRoutes.realReply(BackendServer.OK, "success");
            o.add("data", data);
            return o;
        });
        // The cashier page a payUrl opens: the order, its amount and a link to Alipay's H5 cashier, which
        // the app's web view hands to the Alipay SDK (no payment can be made there, so it answers unpaid).
        s.route("shop/order/payPage", r -> {
            JsonObject order = s.find("orders", "orderNumber", r.get("orderNumber", ""));
            if (order == null) {
                return "<html><body>订单不存在</body></html>";
            }
            String no = order.get("orderNumber").getAsString();
            String amount = order.get("payableMoney").getAsString();
            return "<html><body><p>订单编号：" + no + "</p><p>应付金额：" + amount + "元</p>"
                    + "<a href=\"https://mclient.alipay.com/cashier/mobilepay.htm?out_trade_no=" + no + "&total_amount=" + amount
                    + "\">支付宝支付</a></body></html>";
        });

        // --- coupons ---
        s.route("shop/discount/query", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.header("Authorization"));
            if (user == null) {
                user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            }
            if (user == null) {
                return LoginRoutes.realReply(10010, "请先登录");
            }
            String status = r.get("discountStatus", "1");
            JsonArray mine = new JsonArray();
            for (JsonElement e : coupons(s, user)) {
                if (e.getAsJsonObject().get("status").getAsString().equals(status)) {
                    mine.add(e);
                }
            }
            int page = Math.max(1, r.getInt("pageNumber", 1));
            JsonObject data = new JsonObject();
            data.add("discountList", BackendServer.page(mine, page, COUPON_PAGE));
            data.addProperty("discountPageTotal", Math.max(1, (mine.size() + COUPON_PAGE - 1) / COUPON_PAGE));
            JsonObject o = LoginRoutes.realReply(BackendServer.OK, "success");
            o.add("data", data);
            return o;
        });
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject withData(BackendServer s, JsonElement data) {
        JsonObject o = LoginRoutes.realReply(BackendServer.OK, "success");
        o.add("data", data);
        return o;
    }

    static JsonObject product(BackendServer s, String productId) {
        return s.find("mallProducts", "productId", productId);
    }

    static JsonObject productByNumber(BackendServer s, String productNumber) {
        return s.find("mallProducts", "productNumber", productNumber);
    }

    /** A detail for a product listed by the store (StartRoutes' "products") but not in mall.json. */
    static JsonObject storeProduct(BackendServer s, String productId) {
        JsonObject listed = s.find("products", "productId", productId);
        if (listed == null) {
            return null;
        }
        JsonObject p = product(s, "1000").deepCopy();
        for (String k : new String[]{"productId", "productName", "productDesc", "firstImage", "productPublicityImg", "defaultCoverage", "detailH5"}) {
            if (listed.has(k)) {
                p.add(k, listed.get(k));
            }
        }
        p.addProperty("productNumber", "PN" + productId);
        JsonArray plans = new JsonArray();
        JsonObject plan = p.getAsJsonArray("planList").get(0).getAsJsonObject();
        plans.add(plan);
        p.add("planList", plans);
        plan.addProperty("planId", productId + "1");
        // a plan's insureMoney is its premium, shown as the price
        plan.add("insureMoney", listed.has("price") ? listed.get("price") : listed.get("defaultCoverage"));
        return p;
    }

    static int monthOf(String month) {
        // "yyyy-MM", "yyyyMM" or "M"
        String digits = month.replaceAll("\\D", "");
        try {
            return digits.length() >= 6 ? Integer.parseInt(digits.substring(4, 6)) : Integer.parseInt(digits);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static JsonArray jobs(BackendServer s, String table, String level) {
        // occupationLevel is the highest class the product accepts ("1-4" or "4"); classes above it are left out
        int max = Integer.MAX_VALUE;
        String digits = level.replaceAll(".*?(\\d+)\\D*$", "$1");
        if (digits.matches("\\d+")) {
            max = Integer.parseInt(digits);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(table)) {
            JsonObject group = e.getAsJsonObject().deepCopy();
            for (JsonElement c : group.getAsJsonArray("ocDTO")) {
                JsonArray kept = new JsonArray();
                for (JsonElement j : c.getAsJsonObject().getAsJsonArray("jobtypePOJOList")) {
                    if (j.getAsJsonObject().get("level").getAsInt() <= max) {
                        kept.add(j);
                    }
                }
                c.getAsJsonObject().add("jobtypePOJOList", kept);
            }
            out.add(group);
        }
        return out;
    }

    static String insuredName(JsonObject order) {
        if (order.has("insuredInfo") && order.get("insuredInfo").getAsString().startsWith("[")) {
            JsonArray list = JsonParser.parseString(order.get("insuredInfo").getAsString()).getAsJsonArray();
            StringBuilder b = new StringBuilder();
            for (JsonElement e : list) {
                JsonObject i = e.getAsJsonObject();
                if (i.has("insuredName")) {
                    b.append(b.length() == 0 ? "" : "、").append(i.get("insuredName").getAsString());
                }
            }
            if (b.length() > 0) {
                return b.toString();
            }
        }
        if (order.has("insuredName") && !order.get("insuredName").getAsString().isEmpty()) {
            return order.get("insuredName").getAsString();
        }
        return order.has("realName") ? order.get("realName").getAsString() : "";
    }

    /** The insured people of an order as the detail lists them; the holder when the form named none. */
    static JsonArray insuredList(JsonObject order) {
        JsonArray out = new JsonArray();
        if (order.has("insuredInfo") && order.get("insuredInfo").getAsString().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(order.get("insuredInfo").getAsString()).getAsJsonArray()) {
                JsonObject i = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("insuredName", i.get("insuredName"));
                row.add("cardNumber", i.has("insuredCardNumber") ? i.get("insuredCardNumber") : i.get("cardNumber"));
                row.addProperty("cardType", i.has("cardType") ? i.get("cardType").getAsString() : "1");
                row.add("address", i.get("address"));
                row.addProperty("relation", i.has("relation") ? money(i.get("relation").getAsString()).intValue() : 1);
                out.add(row);
            }
        }
        if (out.size() == 0 && order.has("realName")) {
            JsonObject row = new JsonObject();
            row.add("insuredName", order.get("realName"));
            row.add("cardNumber", order.get("cardNumber"));
            row.addProperty("cardType", "1");
            row.addProperty("relation", 1);
            out.add(row);
        }
        return out;
    }

    static JsonObject ownOrder(BackendServer s, BackendServer.Request r) {
        JsonObject order = s.find("orders", "orderNumber", r.get("orderNumber", ""));
        JsonObject user = LoginRoutes.byIdOrToken(s, r.header("Authorization"));
        if (order == null || user == null || !order.get("userId").getAsString().equals(user.get("userId").getAsString())) {
            return null;
        }
        return order;
    }

    /** The order as ModulePostOrderV2.DataBean: amounts, and for a new order the user's usable coupons. */
    static JsonObject orderData(BackendServer s, JsonObject order, boolean withCoupons) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"address", "beginTime", "endTime", "insuranceCompanyLogo", "insuredName", "orderNumber",
                "payType", "paymentType", "price", "productName", "productNumber", "purchases", "totalMoney", "validityCity",
                "validityMonth", "disMoney", "payableMoney"}) {
            if (order.has(k)) {
                d.add(k, order.get(k));
            }
        }
        // a Sunshine order (1064) is paid at the insurer's cashier, whose page it is handed on creation;
        // other orders are handed a pay page by their pay request (shop/order/pay)
        d.addProperty("payUrl", withCoupons && "1064".equals(order.get("productId").getAsString()) ? payPage(s, order) : "");
        if (withCoupons) {
            JsonArray usable = new JsonArray();
            JsonObject user = s.find("users", "userId", order.get("userId").getAsString());
            BigDecimal total = money(order.get("totalMoney").getAsString());
            for (JsonElement e : coupons(s, user)) {
                JsonObject c = e.getAsJsonObject();
                if ("1".equals(c.get("status").getAsString()) && total.compareTo(money(c.get("discountFull").getAsString())) >= 0) {
                    usable.add(c);
                }
            }
            d.add("discountList", usable);
        }
        return d;
    }

    /** Each user holds a copy of the seeded coupons, made the first time they are asked for. */
    static JsonArray coupons(BackendServer s, JsonObject user) {
        JsonObject held = s.object("userCoupons");
        String id = user.get("userId").getAsString();
        if (!held.has(id)) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : s.list("couponSeeds")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("durId", s.newId());
                copy.add(c);
            }
            held.add(id, copy);
        }
        return held.getAsJsonArray(id);
    }

    static BigDecimal money(String m) {
        try {
            return new BigDecimal(m.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Records a payment request; the order stays unpaid ("2"), as no payment is ever made here. */
    static void payRequest(BackendServer s, JsonObject order, String way, String durId) {
        JsonObject rec = new JsonObject();
        rec.add("orderNumber", order.get("orderNumber"));
        rec.addProperty("way", way);
        rec.addProperty("durId", durId);
        s.list("payRequests").add(rec);
    }

    static String payPage(BackendServer s, JsonObject order) {
        return s.url() + "shop/order/payPage?orderNumber=" + order.get("orderNumber").getAsString();
    }

    static JsonObject sign(BackendServer s, JsonObject order) {
        JsonObject d = new JsonObject();
        // appid and partnerid are fixed values, and "sign" holds the order number and amount as
        // plain text rather than the signature WeChat Pay computes over its app payment
        // parameters. A WeChat SDK payment started from this data cannot pass WeChat's signature
        // check.
        d.addProperty("appid", "YOUR_WECHAT_APP_ID");
        d.addProperty("partnerid", "0000000000");
        d.addProperty("prepayid", "wx" + order.get("orderNumber").getAsString());
        d.addProperty("noncestr", Integer.toHexString(order.get("orderNumber").getAsString().hashCode()));
        d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.addProperty("payUrl", payPage(s, order));
        d.addProperty("sign", "out_trade_no=" + order.get("orderNumber").getAsString() + "&total_amount="
                + order.get("payableMoney").getAsString());
        return d;
    }

    static JsonObject signReply(BackendServer s, BackendServer.Request r, String way) {
        JsonObject order = ownOrder(s, r);
        if (order == null) {
            return LoginRoutes.realReply(10001, "订单不存在");
        }
        // an order reopened through shop/order/affirm is paid with no coupon sent: the one already on it stays;
        // on a new order's confirm screen no coupon means none
        String durId = r.get("durId", "").isEmpty() && order.has("reopened") && order.has("durId") ? order.get("durId").getAsString() : r.get("durId", "");
        JsonObject user = s.find("users", "userId", order.get("userId").getAsString());
        BigDecimal total = money(order.get("totalMoney").getAsString());
        BigDecimal off = BigDecimal.ZERO;
        for (JsonElement e : coupons(s, user)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("durId").getAsString().equals(durId) && "1".equals(c.get("status").getAsString())
                    && total.compareTo(money(c.get("discountFull").getAsString())) >= 0) {
                switch (c.get("discountType").getAsInt()) {
                    case 1:
                        off = BigDecimal.TEN.subtract(money(c.get("discountRate").getAsString())).multiply(total).divide(BigDecimal.TEN);
                        break;
                    case 2:
                        off = money(c.get("discountMoney").getAsString());
                        break;
                    default:
                        off = money(c.get("discountCash").getAsString());
                        break;
                }
            }
        }
        off = off.min(total).setScale(2, BigDecimal.ROUND_HALF_UP);
        order.addProperty("disMoney", off.toPlainString());
        order.addProperty("payableMoney", total.subtract(off).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        order.addProperty("durId", durId);
        payRequest(s, order, way, durId);
        JsonObject o = LoginRoutes.realReply(BackendServer.OK, "success");
        o.add("data", sign(s, order));
        return o;
    }

    /** The "my orders" tab (1 effective, 2 to pay, 3 not yet effective, 4 expired) of an order state. */
    static String tabOf(String statusSon) {
        switch (statusSon) {
            case "1":
                return "1";
            case "2":
                return "2";
            case "3":
            case "4":
            case "5":
                return "3";
            default:
                return "4";
        }
    }

    static String statusText(String statusSon) {
        switch (statusSon) {
            case "1":
                return "生效中";
            case "2":
                return "待支付";
            case "3":
                return "待生效";
            case "4":
                return "审核中";
            case "5":
                return "未通过";
            default:
                return "已过期";
        }
    }
}
