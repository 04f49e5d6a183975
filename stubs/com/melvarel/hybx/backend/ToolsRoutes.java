// Stand-in for the app's service-tool endpoints (api usingBar/..., watchBar/list/company, product/...,
// common/upload): traffic violations (a plate's extra-field rule from its province, then its records once
// the fields match the car), the tax calculator's city rates, insurer hotlines, the product library
// (types, products by type or company, companies, detail, its terms and notice documents), city service
// links, and each user's policy box (list, store, detail, delete, photo upload and recognition of the
// stored photo).
package com.melvarel.hybx.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolsRoutes {

    static final String[] POLICY_FIELDS = {"insuredName", "companyName", "insuredIdNo", "productName", "premium", "companyPhone",
            "insuranceStartDate", "insuranceEndDate", "policyNo", "policyHolderPhone", "insuranceDetails"};

    static void register(BackendServer s) {
        s.seed("tools");
        // the product library's terms and notices, PDF documents at their upload addresses
        for (JsonElement e : s.list("documents")) {
            byte[] document = pdf(e.getAsJsonObject().get("text").getAsString());
            s.route(e.getAsJsonObject().get("path").getAsString(), r -> document);
        }

        // one path, two calls: only plateNum = the plate's rule; with carorg/bodyNum/engineNo = its records
        s.route("usingBar/car/illegal", r -> {
            String plate = r.get("plateNum", "").trim().toUpperCase();
            JsonObject rule = rule(s, plate);
            if (!r.params.containsKey("carorg") && !r.params.containsKey("bodyNum") && !r.params.containsKey("engineNo")) {
                if (rule == null) {
                    return reply(10000, "暂不支持该地区车辆查询");
                }
                JsonObject o = reply(rule.get("queryType").getAsInt(), rule.get("message").getAsString());
                o.add("carorg", rule.get("carorg"));
                o.add("framenoSize", rule.get("framenoSize"));
                o.add("enginenoSize", rule.get("enginenoSize"));
                return o;
            }
            if (rule == null) {
                return reply(10001, "暂不支持该地区车辆查询");
            }
            JsonObject car = s.find("cars", "plateNum", plate);
            int type = rule.get("queryType").getAsInt();
            String body = r.get("bodyNum", "").toUpperCase();
            String engine = r.get("engineNo", "").toUpperCase();
            boolean needBody = type != 10001;
            boolean needEngine = type != 10002;
            if ((needBody && body.isEmpty()) || (needEngine && engine.isEmpty())) {
                return reply(10003, "请填写完整的车辆信息");
            }
            if (car == null
                    || (needBody && !tailMatches(car.get("bodyNum").getAsString(), body, rule.get("framenoSize").getAsInt()))
                    || (needEngine && !tailMatches(car.get("engineNo").getAsString(), engine, rule.get("enginenoSize").getAsInt()))) {
                return reply(10004, "车辆信息不符，请核对后重试");
            }
            JsonArray infos = car.getAsJsonArray("illegalInfos");
            JsonObject o = infos.size() == 0 ? reply(10002, "恭喜，暂无违章记录") : reply(BackendServer.OK, "查询成功");
            o.add("illegalInfos", infos);
            return o;
        });

        s.route("usingBar/calculator", r -> {
            JsonObject o = reply(BackendServer.OK, "success");
            JsonArray cities = s.list("taxCities");
            o.add("calculatorDtos", cities);
            o.addProperty("recordsTotal", cities.size());
            o.addProperty("recordsFiltered", cities.size());
            return o;
        });

        s.route("watchBar/list/company", r -> {
            JsonObject o = reply(BackendServer.OK, "success");
            o.add("list", s.list("companies"));
            return o;
        });

        // types the company has products of (all types without a company)
        s.route("product/insuranceTypeList", r -> {
            String companyId = r.get("companyId", "");
            JsonArray types = new JsonArray();
            for (JsonElement e : s.list("productTypes")) {
                String tagId = e.getAsJsonObject().get("tagId").getAsString();
                if (companyId.isEmpty() || !products(s, companyId, tagId).isEmpty()) {
                    types.add(e);
                }
            }
            JsonObject o = reply(BackendServer.OK, "success");
            o.add("data", types);
            return o;
        });

        s.route("product/productList", r -> {
            JsonArray all = products(s, r.get("companyId", ""), r.get("insuranceTypeId", ""));
            int size = Math.max(1, r.getInt("length", 20));
            int page = Math.max(1, r.getInt("start", 1));
            JsonArray rows = new JsonArray();
            for (JsonElement e : BackendServer.page(all, page, size)) {
                JsonObject p = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String k : new String[]{"pkSid", "productName", "productIntroduction", "logoImage"}) {
                    row.add(k, p.get(k));
                }
                rows.add(row);
            }
            JsonObject o = reply(BackendServer.OK, "success");
            o.add("data", rows);
            o.addProperty("currentPage", page);
            o.addProperty("totalPage", Math.max(1, (all.size() + size - 1) / size));
            return o;
        });

        s.route("product/companyList", r -> {
            JsonObject o = reply(BackendServer.OK, "success");
            o.add("data", s.list("libraryCompanies"));
            return o;
        });

        s.route("product/detail", r -> {
            JsonObject p = s.find("libraryProducts", "pkSid", r.get("pkSid", ""));
            if (p == null) {
                return reply(10001, "产品不存在");
            }
            JsonObject dto = p.deepCopy();
            for (String[] doc : new String[][]{{"termsList", "productTerms"}, {"noticeList", "insuranceNotice"}}) {
                for (JsonElement e : dto.getAsJsonArray(doc[0])) {
                    e.getAsJsonObject().addProperty(doc[1], s.url() + e.getAsJsonObject().get(doc[1]).getAsString());
                }
            }
            JsonObject o = reply(BackendServer.OK, "success");
            o.add("productDto", dto);
            return o;
        });

        s.route("usingBar/city", r -> {
            String city = r.get("cityName", "");
            String type = r.get("type", "");
            JsonArray links = new JsonArray();
            for (JsonElement e : s.list("cityServices")) {
                JsonObject c = e.getAsJsonObject();
                if (sameCity(c.get("cityName").getAsString(), city) && c.get("type").getAsString().equals(type)) {
                    JsonObject l = new JsonObject();
                    l.add("url", c.get("url"));
                    links.add(l);
                }
            }
            JsonObject o = links.size() == 0 ? reply(10001, "该城市暂未开通") : reply(BackendServer.OK, "success");
            o.add("usingBarDtoList", links);
            return o;
        });

        // ---- policy box, kept per userId as sent
        s.route("usingBar/policy/list", r -> {
            String user = r.get("userId", "");
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonElement e : s.list("policies")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("userId").getAsString().equals(user)) {
                    continue;
                }
                String name = p.get("insuredName").getAsString();
                JsonObject g = groups.get(name);
                if (g == null) {
                    g = new JsonObject();
                    g.addProperty("insuredName", name);
                    g.addProperty("totalPremium", "0");
                    g.add("policys", new JsonArray());
                    groups.put(name, g);
                }
                JsonObject row = new JsonObject();
                for (String k : new String[]{"pkSid", "companyName", "productName", "policyNo", "premium", "insuranceStartDate", "insuranceEndDate"}) {
                    row.add(k, p.get(k));
                }
                g.getAsJsonArray("policys").add(row);
                g.addProperty("totalPremium", money(new BigDecimal(g.get("totalPremium").getAsString()).add(amount(p.get("premium").getAsString()))));
            }
            JsonArray data = new JsonArray();
            groups.values().forEach(data::add);
            JsonObject o = reply(BackendServer.OK, "success");
            o.add("data", data);
            return o;
        });

        s.route("usingBar/policy/store", r -> {
            String user = r.get("userId", "");
            if (user.isEmpty() || r.get("insuredName", "").isEmpty()) {
                return reply(10001, "保单信息不完整");
            }
            String id = r.get("pkSid", "");
            JsonObject p = id.isEmpty() ? null : policy(s, id, user);
            if (!id.isEmpty() && p == null) {
                return reply(10002, "保单不存在");
            }
            if (p == null) {
                p = new JsonObject();
                p.addProperty("pkSid", Integer.parseInt(s.newId()));
                p.addProperty("userId", user);
                s.list("policies").add(p);
            }
            for (String k : POLICY_FIELDS) {
                p.addProperty(k, r.get(k, ""));
            }
            return reply(BackendServer.OK, "保存成功");
        });

        s.route("usingBar/policy/detail", r -> {
            JsonObject p = policy(s, r.get("pkSid", ""), r.get("userId", ""));
            if (p == null) {
                return reply(10002, "保单不存在");
            }
            JsonObject dto = p.deepCopy();
            dto.remove("userId");
            JsonObject o = reply(BackendServer.OK, "success");
            o.add("policyDto", dto);
            return o;
        });

        s.route("usingBar/policy/delete", r -> {
            JsonObject p = policy(s, r.get("pkSid", ""), r.get("userId", ""));
            if (p == null) {
                return reply(10002, "保单不存在");
            }
            s.list("policies").remove(p);
            return reply(BackendServer.OK, "删除成功");
        });

        // multipart upload: the file is stored, its address comes back in message
        s.route("common/upload", r -> {
            String name = "upload.png";
            Matcher m = Pattern.compile("filename=\"([^\"]+)\"").matcher(new String(r.body, StandardCharsets.ISO_8859_1));
            if (m.find()) {
                name = new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            byte[] content = filePart(r.body);
            String id = s.newId();
            JsonObject u = new JsonObject();
            u.addProperty("url", "http://127.0.0.1/upload/" + id + "/" + name);
            u.addProperty("fileName", name);
            u.addProperty("md5", md5(content));
            u.addProperty("size", content.length);
            s.list("uploads").add(u);
            JsonObject o = reply(BackendServer.OK, u.get("url").getAsString());
            o.add("data", u.get("url"));
            return o;
        });

        // recognition of a stored photo: the policy fields held for that photo (by content, else by file name);
        // a photo with none held reads as every field empty
        s.route("usingBar/policy/image", r -> {
            JsonObject upload = s.find("uploads", "url", r.get("policyImageURL", ""));
            JsonObject dto = new JsonObject();
            for (String k : POLICY_FIELDS) {
                dto.addProperty(k, "");
            }
            if (upload != null) {
                JsonObject held = s.find("photoPolicies", "md5", upload.get("md5").getAsString());
                if (held == null) {
                    held = s.find("photoPolicies", "fileName", upload.get("fileName").getAsString());
                }
                if (held != null) {
                    dto = held.deepCopy();
                    dto.remove("md5");
                    dto.remove("fileName");
                }
            }
            JsonObject o = upload == null ? reply(10002, "图片不存在") : reply(BackendServer.OK, "success");
            o.add("policyDto", dto);
            return o;
        });
    }

    static JsonObject reply(int code, String text) {
        JsonObject o = BackendServer.reply(code, text);
        o.addProperty("message", text);
        return o;
    }

    static JsonObject rule(BackendServer s, String plate) {
        if (plate.length() < 2) {
            return null;
        }
        return s.find("plateRules", "prefix", plate.substring(0, 1));
    }

    /** The entered value is the last n characters of the stored one (100 = the whole number). */
    static boolean tailMatches(String stored, String entered, int n) {
        stored = stored.toUpperCase();
        if (n <= 0 || n >= 100 || n >= stored.length()) {
            return stored.equals(entered) || (n >= 100 && stored.endsWith(entered) && !entered.isEmpty());
        }
        return stored.substring(stored.length() - n).equals(entered);
    }

    static JsonArray products(BackendServer s, String companyId, String typeId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("libraryProducts")) {
            JsonObject p = e.getAsJsonObject();
            if ((companyId.isEmpty() || p.get("companyId").getAsString().equals(companyId))
                    && (typeId.isEmpty() || p.get("tagId").getAsString().equals(typeId))) {
                out.add(p);
            }
        }
        return out;
    }

    static boolean sameCity(String a, String b) {
        return a.replaceAll("市$", "").equals(b.replaceAll("市$", ""));
    }

    static JsonObject policy(BackendServer s, String id, String user) {
        for (JsonElement e : s.list("policies")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("pkSid").getAsString().equals(id) && p.get("userId").getAsString().equals(user)) {
                return p;
            }
        }
        return null;
    }

    static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    /** The bytes of the first file part of a multipart body. */
    static byte[] filePart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int head = text.indexOf("\r\n\r\n");
        if (!text.startsWith("--") || head < 0) {
            return body;
        }
        String boundary = text.substring(0, text.indexOf("\r\n"));
        int end = text.indexOf("\r\n" + boundary, head + 4);
        return text.substring(head + 4, end < 0 ? text.length() : end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A one-page PDF showing the text in Adobe's standard Chinese font (not embedded). */
    static byte[] pdf(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            hex.append(String.format("%04X", (int) c));
        }
        String content = "BT /F1 12 Tf 40 780 Td <" + hex + "> Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    static String md5(byte[] b) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(b)) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
