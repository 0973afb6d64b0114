/*
 * Stand-in for the app's backend server, which can't be had: a small HTTP server on 127.0.0.1 that
 * the tests and the start run in the same JVM. It keeps an in-memory store seeded from
 * backend/seed.json and answers in the app's envelope {"code":"000","data":...}; any other code is
 * an error whose data is the message. Only the endpoints the app's jobs call are here.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    /** The system property that AppClient reads its base address from. */
    public static final String BASE_URL_PROPERTY = "pilot.base_url";

    interface Endpoint {
        String handle(Map<String, String> params, String userId);
    }

    private static final Map<String, Endpoint> ENDPOINTS = new HashMap<>();
    private static final Gson GSON = new Gson();

    private static HttpServer sServer;
    private static int sPort;
    private static JsonObject sStore;
    /** user id -> token issued at login */
    private static final Map<String, String> sTokens = new HashMap<>();

    static {
        ENDPOINTS.put("user/login", BackendServer::login);
    }

    /**
     * Starts the server with a freshly seeded store (on the port it had before, if it ran already)
     * and points AppClient at it. Call before AppClient is first used.
     */
    public static synchronized String start() throws IOException {
        stop();
        sStore = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8))
                .getAsJsonObject();
        sTokens.clear();
        sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", sPort), 0);
        sServer.createContext("/app/", BackendServer::serve);
        sServer.start();
        sPort = sServer.getAddress().getPort();
        String baseUrl = "http://127.0.0.1:" + sPort + "/app/";
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String body;
        synchronized (BackendServer.class) {
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            String path = exchange.getRequestURI().getPath().substring("/app/".length());
            Endpoint endpoint = ENDPOINTS.get(path);
            String userId = params.get("lt-id");
            if (endpoint == null) {
                body = error("404", "接口不存在: " + path);
            } else if (userId != null && !userId.isEmpty()
                    && !params.getOrDefault("lt-token", "").equals(sTokens.get(userId))) {
                body = error("401", "登录已失效,请重新登录");
            } else {
                body = endpoint.handle(params, userId);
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

    /** The first element of a stored list whose field has the given value, or null. */
    static JsonObject find(String list, String field, String value) {
        for (JsonElement element : sStore.getAsJsonArray(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(field) && item.get(field).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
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
