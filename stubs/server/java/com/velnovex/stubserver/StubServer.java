// Stands in for the app's own backend (https://api.example/8195/..., https://api.example/8907/...,
// https://service.example/8907/...), which can't be had here. It keeps settings and users loaded
// from a JSON data file (see data.sample.json) and answers the four calls the app makes. Point the
// app at it with the system property xiangji.backend=http://127.0.0.1:PORT (see OkHttpUtils).
package com.velnovex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Data file: {"settings": {"pkg": {"key": "value"}}, "users": [{"userUUID": "...", ...}],
 * "wechat": {"WeChat login code": "userUUID"}}.
 * Answers are {"code": .., "msg": .., "data": ..}, code 200 on success.
 */
public class StubServer {
    private static final Gson GSON = new Gson();

    private final JsonObject settings;
    private final JsonObject wechat;
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final HttpServer server;

    private StubServer(JsonObject data, int port) throws IOException {
        settings = data.has("settings") ? data.getAsJsonObject("settings") : new JsonObject();
        wechat = data.has("wechat") ? data.getAsJsonObject("wechat") : new JsonObject();
        if (data.has("users")) {
            for (JsonElement user : data.getAsJsonArray("users")) {
                users.put(user.getAsJsonObject().get("userUUID").getAsString(), user.getAsJsonObject());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/8195/settings/getValue", ex -> {
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            String key = q.getOrDefault("key", "");
            JsonObject pkg = settings.getAsJsonObject(q.getOrDefault("pkg", ""));
            if (pkg != null && pkg.has(key)) {
                reply(ex, 200, "success", pkg.get(key));
            } else {
                reply(ex, 404, "no such setting", null);
            }
        });
        server.createContext("/8907/Weixin/user_getInfo", ex -> {
            String uuid = form(body(ex)).get("userUUID");
            JsonObject user = uuid == null ? null : users.get(uuid);
            if (user != null) {
                reply(ex, 200, "success", user);
            } else {
                reply(ex, 401, "no such user", null);
            }
        });
        server.createContext("/8907/Weixin/user_login", ex -> {
            String code = form(body(ex)).get("code");
            JsonElement uuid = code == null ? null : wechat.get(code);
            JsonObject user = uuid == null ? null : users.get(uuid.getAsString());
            if (user != null) {
                reply(ex, 200, "success", user);
            } else {
                reply(ex, 401, "no such code", null);
            }
        });
        server.createContext("/8907/Weixin/delete_user", ex -> {
            String uuid = form(body(ex)).get("userUUID");
            if (uuid != null && users.remove(uuid) != null) {
                reply(ex, 200, "deleted", null);
            } else {
                reply(ex, 401, "no such user", null);
            }
        });
        server.start();
    }

    /** Loads the data file and serves on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(String dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            return new StubServer(GSON.fromJson(reader, JsonObject.class), port);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void reply(HttpExchange ex, int code, String msg, JsonElement data) throws IOException {
        JsonObject resp = new JsonObject();
        resp.addProperty("code", code);
        resp.addProperty("msg", msg);
        resp.add("data", data);
        byte[] bytes = GSON.toJson(resp).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Usage: StubServer DATA_FILE [PORT] (default 8080). */
    public static void main(String[] args) throws IOException {
        StubServer stub = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("StubServer on http://127.0.0.1:" + stub.port());
    }
}
