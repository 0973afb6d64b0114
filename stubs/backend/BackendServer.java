/*
 * Stand-in for the app's backend server, which can't be had: a small HTTP server on 127.0.0.1 that
 * the tests and the start run in the same JVM. It keeps an in-memory store seeded from
 * backend/seed.json and answers in the app's envelope {"code":"000","data":...}; any other code is
 * an error whose data is the message. Only the endpoints the app's jobs call are here.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** The system property that AppClient reads its base address from. */
    public static final String BASE_URL_PROPERTY = "pilot.base_url";

    interface Endpoint {
        String handle(Map<String, String> params, String userId);
    }

    static final Map<String, Endpoint> ENDPOINTS = new HashMap<>();
    private static final Gson GSON = new Gson();

    private static HttpServer sServer;
    private static int sPort;
    static JsonObject sStore;
    /** user id -> token issued at login */
    private static final Map<String, String> sTokens = new HashMap<>();
    /** uploaded files: stored path ("/files/...") -> content */
    private static final Map<String, byte[]> sFiles = new HashMap<>();
    /**
     * The store's seed files, one for each part of the app; a list that stands in several of them
     * holds all their elements.
     */
    static final List<String> SEEDS = new ArrayList<>(List.of("/backend/seed.json", "/backend/seed_wallet.json", "/backend/seed_course.json", "/backend/seed_news.json", "/backend/seed_mine.json", "/backend/seed_resume.json", "/backend/seed_detail.json", "/backend/seed_order.json", "/backend/seed_catalogue.json"));

    static {
        ENDPOINTS.put("user/login", BackendServer::login);
        ENDPOINTS.put("system/upgrade", BackendServer::upgrade);
        ENDPOINTS.put("category/queryFirstClass", BackendServer::firstClass);
        ENDPOINTS.put("category/querySecondClass", BackendServer::secondClass);
        ENDPOINTS.put("shop/homeShow", BackendServer::homeShow);
        ENDPOINTS.put("shop/msgList", BackendServer::msgList);
        ENDPOINTS.put("common/citys", (params, userId) -> ok(sStore.getAsJsonArray("cities")));
        ENDPOINTS.put("recruit/list", (params, userId) -> ok(urls(sStore.getAsJsonArray("recruits"))));
        ENDPOINTS.put("user/personInfo", BackendServer::personInfo);
        ENDPOINTS.put("aliYunOss/upload", (params, userId) ->
                ok(urls(new JsonPrimitive(params.containsKey("img") ? params.get("img") : params.get("file")))));
        ENDPOINTS.put("voucher/count", (params, userId) -> ok(new JsonPrimitive(
                String.valueOf(filter("vouchers", "user_id", userId).size()))));
        WalletEndpoints.register();
        CourseEndpoints.register();
        NewsEndpoints.register();
        MineEndpoints.register();
        ResumeEndpoints.register();
        DetailEndpoints.register();
        OrderEndpoints.register();
        CatalogueEndpoints.register();
    }

    /**
     * Starts the server with a freshly seeded store (on the port it had before, if it ran already)
     * and points AppClient at it. Call before AppClient is first used.
     */
    public static String start() throws IOException {
        stop();
        sStore = new JsonObject();
        for (String seed : SEEDS) {
            JsonObject part = JsonParser.parseReader(new InputStreamReader(
                    BackendServer.class.getResourceAsStream(seed), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : part.entrySet()) {
                if (sStore.has(entry.getKey()) && entry.getValue().isJsonArray()) {
                    sStore.getAsJsonArray(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
                } else {
                    sStore.add(entry.getKey(), entry.getValue());
                }
            }
        }
        sTokens.clear();
        sFiles.clear();
        sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", sPort), 0);
        sServer.createContext("/app/", BackendServer::serve);
        sServer.createContext("/files/", BackendServer::serveFile);
        sServer.start();
        sPort = sServer.getAddress().getPort();
        String baseUrl = "http://127.0.0.1:" + sPort + "/app/";
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    /** Stops outside the lock: a request that is being served waits for it, and stop waits for that request. */
    public static void stop() {
        HttpServer server;
        synchronized (BackendServer.class) {
            server = sServer;
            sServer = null;
        }
        if (server != null) {
            server.stop(0);
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String body;
        synchronized (BackendServer.class) {
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] requestBody = exchange.getRequestBody().readAllBytes();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(requestBody, contentType.substring(contentType.indexOf("boundary=") + 9), params);
            } else {
                parseForm(new String(requestBody, StandardCharsets.UTF_8), params);
            }
            String path = exchange.getRequestURI().getPath().substring("/app/".length());
            Endpoint endpoint = ENDPOINTS.get(path);
            String userId = params.get("lt-id");
            if (endpoint == null) {
                body = error("404", "接口不存在: " + path);
            } else if (userId != null && !userId.isEmpty()
                    && !params.getOrDefault("lt-token", "").equals(sTokens.get(userId))) {
                body = error("401", "登录已失效,请重新登录");
            } else {
                try {
                    body = endpoint.handle(params, userId);
                } catch (NumberFormatException e) {
                    body = error("001", "分页参数错误");
                }
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String login(Map<String, String> params, String userId) {
        JsonObject user = find("users", "mobile", params.get("mobile"));
        if (user == null) {
            return error("001", "该手机号尚未注册");
        }
        if (!user.get("password").getAsString().equals(params.get("password"))) {
            return error("002", "密码错误");
        }
        String id = user.get("id").getAsString();
        String token = UUID.randomUUID().toString();
        sTokens.put(id, token);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("token", token);
        data.add("type", user.get("type"));
        data.add("nickname", user.get("nickname"));
        data.add("avatar", user.get("avatar"));
        return ok(data);
    }

    /** Offers the stored newest version when the client's version code is older. */
    private static String upgrade(Map<String, String> params, String userId) {
        JsonObject latest = sStore.getAsJsonObject("version");
        int client;
        try {
            client = Integer.parseInt(params.getOrDefault("version_code", ""));
        } catch (NumberFormatException e) {
            return error("001", "版本号错误");
        }
        if (client >= latest.get("version_code").getAsInt()) {
            return error("002", "已是最新版本");
        }
        JsonObject data = new JsonObject();
        data.add("url", urls(latest.get("url")));
        data.add("comment", latest.get("comment"));
        return ok(data);
    }

    /** First-level categories of a catalogue ("type"; empty: every catalogue). */
    private static String firstClass(Map<String, String> params, String userId) {
        String type = params.getOrDefault("type", "");
        JsonArray data = new JsonArray();
        for (JsonElement element : filter("categories", "super_id", "0")) {
            if (type.isEmpty() || type.equals(element.getAsJsonObject().get("type").getAsString())) {
                data.add(element);
            }
        }
        return ok(urls(data));
    }

    private static String secondClass(Map<String, String> params, String userId) {
        return ok(urls(filter("categories", "super_id", params.getOrDefault("super_id", ""))));
    }

    private static String homeShow(Map<String, String> params, String userId) {
        JsonObject data = new JsonObject();
        data.add("homeImg", sStore.getAsJsonArray("banners"));
        data.add("guessYouLike", filter("goods", "guess_like", "true"));
        return ok(urls(data));
    }

    /** Home news in its two groups, newest first. */
    private static String msgList(Map<String, String> params, String userId) {
        JsonObject data = new JsonObject();
        for (String region : new String[]{"information", "school"}) {
            List<JsonElement> news = new ArrayList<>();
            filter("news", "region", region).forEach(news::add);
            news.sort((a, b) -> b.getAsJsonObject().get("create_time").getAsString()
                    .compareTo(a.getAsJsonObject().get("create_time").getAsString()));
            JsonArray datas = new JsonArray();
            news.forEach(datas::add);
            JsonObject group = new JsonObject();
            group.add("datas", datas);
            data.add(region, group);
        }
        return ok(urls(data));
    }

    private static String personInfo(Map<String, String> params, String userId) {
        JsonObject user = find("users", "id", userId);
        if (user == null) {
            return error("401", "请先登录");
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"nickname", "login_status", "money", "class_balance", "avatar"}) {
            data.add(field, user.get(field));
        }
        return ok(urls(data));
    }

    /** Every element of a stored list whose field has the given value. */
    static JsonArray filter(String list, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement element : sStore.getAsJsonArray(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(field) && item.get(field).getAsString().equals(value)) {
                result.add(item);
            }
        }
        return result;
    }

    /** A copy of the reply data in which the stored paths of files ("/files/...") are full URLs. */
    static JsonElement urls(JsonElement data) {
        if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()
                && data.getAsString().startsWith("/files/")) {
            return new JsonPrimitive("http://127.0.0.1:" + sPort + data.getAsString());
        }
        if (data.isJsonArray()) {
            JsonArray copy = new JsonArray();
            data.getAsJsonArray().forEach(element -> copy.add(urls(element)));
            return copy;
        }
        if (data.isJsonObject()) {
            JsonObject copy = new JsonObject();
            data.getAsJsonObject().entrySet().forEach(entry -> copy.add(entry.getKey(), urls(entry.getValue())));
            return copy;
        }
        return data;
    }

    /** The first element of a stored list whose field has the given value, or null. */
    static JsonObject find(String list, String field, String value) {
        JsonArray found = filter(list, field, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /**
     * Page pageNo (from 1) of size items, with the count of all: {"totalRecord":n,"datas":[...]}.
     * A number the request leaves out takes its default (page 1, 10 items); one that is no number
     * throws NumberFormatException, which serve answers as a paging error.
     */
    static JsonObject page(JsonArray items, String pageNo, String size) {
        int no = Math.max(1, Integer.parseInt(pageNo == null ? "1" : pageNo));
        int count = Integer.parseInt(size == null ? "10" : size);
        JsonArray datas = new JsonArray();
        for (int i = (no - 1) * count; i < Math.min(items.size(), no * count); i++) {
            datas.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("totalRecord", items.size());
        page.add("datas", datas);
        return page;
    }

    static String ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "000");
        reply.add("data", data);
        return GSON.toJson(reply);
    }

    static String error(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("data", message);
        return GSON.toJson(reply);
    }

    /**
     * Form fields go into params; each file is stored and its field gets the stored path
     * ("/files/<directory>/<name>"), which urls() turns into the URL this server serves it at.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                String path = "/files/upload/" + UUID.randomUUID() + "_" + file.group(1);
                sFiles.put(path, bytes);
                params.put(name.group(1), path);
            } else {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static void serveFile(HttpExchange exchange) throws IOException {
        byte[] bytes;
        synchronized (BackendServer.class) {
            bytes = sFiles.get(exchange.getRequestURI().getPath());
        }
        if (bytes == null) {
            // files that the seed names ship beside it, in backend/files
            try (InputStream seeded = BackendServer.class.getResourceAsStream("/backend" + exchange.getRequestURI().getPath())) {
                bytes = seeded == null ? null : seeded.readAllBytes();
            }
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
