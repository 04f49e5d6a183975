// Stand-in for the app's backend (api, user and mapi servers, which can't be had here): a small
// working HTTP server on this machine. One server answers all three bases, as their paths don't
// overlap. State lives in memory, seeded from the JSON data files beside this class; each area of
// the app adds its endpoints in its own *Routes class, registered in the constructor. Every image the
// data files name is served as one plain placeholder PNG.
package com.melvarel.hybx.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class BackendServer {

    public static final int OK = 10000;
    /** Where the data files put their images: answers point it at this server, which serves each as a placeholder. */
    static final String IMAGES = "http://127.0.0.1/img/";

    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** One request: its path without the leading slash, form/query fields, headers and raw body. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public byte[] body = new byte[0];
        public String contentType = "";

        Request(String path) {
            this.path = path;
        }

        public String get(String key) {
            return params.get(key);
        }

        public String get(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(params.get(key));
            } catch (RuntimeException e) {
                return def;
            }
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    private static BackendServer shared;

    public final Gson gson = new Gson();
    /** Named collections (users, orders, contacts...), seeded from the data files and changed by the routes. */
    public final Map<String, JsonElement> state = new HashMap<>();
    /** Every request served, newest last: path and fields. */
    public final List<Request> log = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    private int nextId = 1000;

    public BackendServer() {
        // each area registers its endpoints here
        LoginRoutes.register(this);
        CoinRoutes.register(this);
        StartRoutes.register(this);
        MallRoutes.register(this);
        // after StartRoutes: these serve the evaluation summary and the city links from their own state
        HomeRoutes.register(this);
        ToolsRoutes.register(this);
        QaRoutes.register(this);
        byte[] placeholder = placeholderPng();
        route("img/", r -> placeholder);
    }

    /** A plain light-blue 400x300 PNG, made once per server. */
    static byte[] placeholderPng() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 400 * 300; i++) {
            img.setRGB(i % 400, i / 400, 0x9FC5E8);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The server every test and the start share, started once per class loader. */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            shared = new BackendServer();
            shared.start(0);
        }
        return shared;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = new BackendServer();
        s.start(port);
        System.out.println("backend stand-in on " + s.url());
    }

    public synchronized void start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void route(String path, Route route) {
        routes.put(path.replaceAll("^/+", ""), route);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Loads a data file beside this class and adds its top-level keys to the state. */
    public void seed(String name) {
        InputStream in = BackendServer.class.getResourceAsStream(name + ".json");
        if (in == null) {
            throw new IllegalStateException("missing data file " + name + ".json");
        }
        JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            state.put(e.getKey(), e.getValue());
        }
    }

    public synchronized JsonArray list(String name) {
        JsonElement e = state.get(name);
        if (e == null) {
            e = new JsonArray();
            state.put(name, e);
        }
        return e.getAsJsonArray();
    }

    public synchronized JsonObject object(String name) {
        JsonElement e = state.get(name);
        if (e == null) {
            e = new JsonObject();
            state.put(name, e);
        }
        return e.getAsJsonObject();
    }

    /** First element of a list whose field equals the value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The request log's newest entry for a path, or null. */
    public Request last(String path) {
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).path.equals(path)) {
                return log.get(i);
            }
        }
        return null;
    }

    public static JsonObject ok(Object data) {
        JsonObject o = reply(OK, "success");
        if (data != null) {
            o.add("data", new Gson().toJsonTree(data));
        }
        return o;
    }

    public static JsonObject reply(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** A page of a list, page numbers from 1. */
    public static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < all.size() && i < page * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Request r = new Request(path);
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(r.header("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        r.body = buf.toByteArray();
        r.contentType = r.header("Content-Type") == null ? "" : r.header("Content-Type");
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(r.body, StandardCharsets.UTF_8), r.params);
        }
        log.add(r);
        Object result;
        int status = 200;
        Route route = routes.get(path.startsWith("img/") ? "img/" : path);
        try {
            if (route == null) {
                status = 404;
                result = reply(404, "no such endpoint: " + path);
            } else {
                synchronized (this) {
                    result = route.handle(r);
                }
            }
        } catch (Exception e) {
            status = 500;
            result = reply(500, String.valueOf(e));
        }
        byte[] out = result instanceof byte[] ? (byte[]) result
                : (result instanceof String ? (String) result : gson.toJson(result)).replace(IMAGES, url() + "img/").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", result instanceof byte[] ? "application/octet-stream"
                : result instanceof String ? "text/html;charset=utf-8" : "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
