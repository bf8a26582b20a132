// A small working replacement for the app's server, used on this machine only (not the real service).
package com.renvato.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers POST /&lt;method&gt; (JSON body, header "token") with {"code","msg","data"} from server-data.json,
 * and GET /scenicPage?id=N with a spot's page. Payment never completes by itself: only markPaid does that.
 */
public class AppServer {
    private static final Map<String, String> TOKENS = new HashMap<>(); // deviceId -> token
    private static final Map<String, JsonArray> FEATURES = new HashMap<>(); // token -> user features
    private static final Map<String, JsonObject> ORDERS = new HashMap<>(); // orderNo -> order
    private static final Map<String, String> OWNERS = new HashMap<>(); // orderNo -> token
    private static final Map<String, JsonObject> PRODUCTS = new HashMap<>(); // orderNo -> product
    private static JsonObject data;
    private static String base;
    private static HttpServer server;
    private static int orderCount;

    /**
     * Serves at 127.0.0.1 on baseUrl's port; later calls do nothing.
     */
    public static synchronized void start(String baseUrl) {
        if (server != null) {
            return;
        }
        try {
            base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
            data = JsonParser.parseReader(new InputStreamReader(
                    AppServer.class.getResourceAsStream("server-data.json"), UTF_8)).getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(base).getPort()), 0);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "app-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.createContext("/", AppServer::handle);
            server.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Marks a pending order paid and grants its product's features to the order's user.
     */
    public static synchronized boolean markPaid(String orderNo) {
        JsonObject order = ORDERS.get(orderNo);
        if (order == null || !"PENDING".equals(order.get("payStatus").getAsString())) {
            return false;
        }
        order.addProperty("payStatus", "PAID");
        JsonArray features = FEATURES.get(OWNERS.get(orderNo));
        for (JsonElement e : PRODUCTS.get(orderNo).getAsJsonArray("productFeatures")) {
            JsonObject f = e.getAsJsonObject();
            String name = f.get("feature").getAsString();
            long expire = 0;
            if (f.get("limitExpireTime").getAsBoolean()) {
                String unit = f.get("expireUnit").getAsString();
                long days = "DAY".equals(unit) ? 1 : "MONTH".equals(unit) ? 30 : 365;
                expire = System.currentTimeMillis() + days * f.get("expireLength").getAsInt() * 86_400_000L;
            }
            for (int i = features.size() - 1; i >= 0; i--) {
                if (name.equals(features.get(i).getAsJsonObject().get("feature").getAsString())) {
                    features.remove(i);
                }
            }
            JsonObject granted = new JsonObject();
            granted.addProperty("feature", name);
            granted.addProperty("expireTime", expire);
            features.add(granted);
        }
        return true;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestURI().getPath().substring(1);
        String type = "application/json; charset=utf-8";
        String out;
        int status = 200;
        if (method.equals("scenicPage")) {
            out = page(exchange.getRequestURI().getQuery());
            type = "text/html; charset=utf-8";
            if (out == null) {
                out = "<html><body>Not found</body></html>";
                status = 404;
            }
        } else {
            try {
                out = answer(method, exchange.getRequestHeaders().getFirst("token"),
                        new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            } catch (RuntimeException e) {
                out = reply(400, "bad input", null);
            }
        }
        byte[] bytes = out.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }

    private static synchronized String answer(String method, String token, String body) {
        JsonObject in = null;
        try {
            JsonElement parsed = JsonParser.parseString(body);
            in = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (JsonParseException ignored) {
        }
        switch (method) {
            case "login":
                String deviceId = text(in, "deviceId");
                if (deviceId == null || deviceId.isEmpty()) {
                    return reply(400, "deviceId required", null);
                }
                String userToken = TOKENS.computeIfAbsent(deviceId, k -> UUID.randomUUID().toString().replace("-", ""));
                FEATURES.putIfAbsent(userToken, new JsonArray());
                JsonObject login = new JsonObject();
                login.addProperty("token", userToken);
                login.add("config", data.get("config"));
                login.add("userFeatures", FEATURES.get(userToken));
                return reply(200, "ok", login);
            case "productList":
                return reply(200, "ok", data.get("products"));
            case "countryList":
                return reply(200, "ok", data.get("countries"));
            case "searchScenic":
                return in == null ? reply(400, "query required", null) : searchScenic(in);
            case "searchWorld":
                if (in == null) {
                    return reply(400, "query required", null);
                }
                JsonArray places = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("world")) {
                    if (matches(e.getAsJsonObject(), text(in, "keyword"), "name", "address", "city")) {
                        places.add(e);
                    }
                }
                return reply(200, "ok", places);
            case "userFeatures":
            case "createOrder":
            case "orderStatus":
                if (token == null || !FEATURES.containsKey(token)) {
                    return reply(401, "not logged in", null);
                }
                if (method.equals("userFeatures")) {
                    return reply(200, "ok", FEATURES.get(token));
                }
                return method.equals("createOrder") ? createOrder(token, in) : orderStatus(token, in);
            default:
                return reply(404, "no such method", null);
        }
    }

    private static String createOrder(String token, JsonObject in) {
        JsonObject product = null;
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (in != null && e.getAsJsonObject().get("id").equals(in.get("productId"))) {
                product = e.getAsJsonObject();
            }
        }
        String payType = text(in, "payType");
        if (product == null || !("WXPAY_APP".equals(payType) || "ALIPAY_APP".equals(payType))) {
            return reply(400, "unknown product or pay type", null);
        }
        String orderNo = "JJ" + ++orderCount + System.currentTimeMillis();
        String payInfo;
        if (payType.equals("WXPAY_APP")) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appId", data.getAsJsonObject("config").get("wxappId").getAsString());
            wx.addProperty("partnerId", "1900000109");
            wx.addProperty("prepayId", "wx" + orderNo);
            wx.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("packageValue", "Sign=WXPay");
            wx.addProperty("sign", Integer.toHexString(wx.toString().hashCode()).toUpperCase(Locale.ROOT));
            // The sign is the upper-case hex hashCode of the fields set above, not the MD5 or
            // HMAC-SHA256 signature keyed with a merchant key that WeChat Pay checks.
            payInfo = wx.toString();
        } else {
            // This order string carries no app_id, method or sign, which a real Alipay app payment
            // string includes.
            payInfo = "out_trade_no=" + orderNo + "&total_amount=" + product.get("price").getAsString()
                    + "&subject=" + URLEncoder.encode(product.get("name").getAsString(), UTF_8);
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("payStatus", "PENDING");
        order.addProperty("payInfo", payInfo);
        ORDERS.put(orderNo, order);
        OWNERS.put(orderNo, token);
        PRODUCTS.put(orderNo, product);
        return reply(200, "ok", order);
    }

    private static String orderStatus(String token, JsonObject in) {
        String orderNo = text(in, "orderNo");
        return token.equals(OWNERS.get(orderNo)) ? reply(200, "ok", ORDERS.get(orderNo))
                : reply(404, "no such order", null);
    }

    /**
     * Filters the spots by each query field that is set, then cuts page pageIndex of pageSize.
     */
    private static String searchScenic(JsonObject in) {
        int pageIndex = in.has("pageIndex") ? in.get("pageIndex").getAsInt() : 0;
        int pageSize = in.has("pageSize") ? in.get("pageSize").getAsInt() : 20;
        if (pageIndex < 0 || pageSize < 1) {
            return reply(400, "bad page", null);
        }
        JsonArray content = new JsonArray();
        int total = 0;
        for (JsonElement e : data.getAsJsonArray("scenic")) {
            JsonObject spot = e.getAsJsonObject();
            if (!matches(spot, text(in, "keyword"), "name", "city", "desc") || !same(in, spot, "tag")
                    || !same(in, spot, "international") || !same(in, spot, "countryId") || !same(in, spot, "userUpload")) {
                continue;
            }
            if (total++ / pageSize == pageIndex) {
                JsonObject copy = spot.deepCopy();
                copy.addProperty("url", base + "scenicPage?id=" + spot.get("id").getAsInt());
                content.add(copy);
            }
        }
        JsonObject page = new JsonObject();
        page.add("content", content);
        page.addProperty("pageIndex", pageIndex);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", total);
        return reply(200, "ok", page);
    }

    private static String page(String query) {
        for (JsonElement e : data.getAsJsonArray("scenic")) {
            JsonObject spot = e.getAsJsonObject();
            if (("id=" + spot.get("id").getAsInt()).equals(query)) {
                String name = spot.get("name").getAsString();
                return "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                        + "</h1><p>" + spot.get("city").getAsString() + "</p><p>" + spot.get("desc").getAsString()
                        + "</p></body></html>";
            }
        }
        return null;
    }

    /**
     * True when keyword is null or one of the fields contains it, ignoring case.
     */
    private static boolean matches(JsonObject item, String keyword, String... fields) {
        if (keyword == null) {
            return true;
        }
        for (String field : fields) {
            if (item.get(field).getAsString().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(JsonObject query, JsonObject item, String key) {
        JsonElement wanted = query.get(key);
        return wanted == null || wanted.isJsonNull() || wanted.equals(item.get(key));
    }

    private static String text(JsonObject in, String key) {
        JsonElement value = in == null ? null : in.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String reply(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return reply.toString();
    }
}
