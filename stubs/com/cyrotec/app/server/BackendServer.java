package com.cyrotec.app.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on this machine that
 * answers the @Post paths of the app's request classes. A request's JSON body goes to the route of
 * its path, which answers from it and from what earlier writes stored (in memory, per server), in
 * the shape of the request's response class: {"status":0, ...}. A refused request gets a non-zero
 * status and a msg; an unknown path HTTP 404, a body that is not JSON HTTP 400.
 * The port is the system property cyrotec.server.port (default 8765; 0 takes a free one).
 * Routes live in one class per feature, listed in the constructor.
 */
public class BackendServer {
    public static final String PORT_PROPERTY = "cyrotec.server.port";
    public static final int DEFAULT_PORT = 8765;

    /** Answers one path: the response fields for a request body. */
    public interface Route {
        JsonObject answer(JsonObject request) throws Refused;
    }

    /**
     * Answers an upload path: the JSON part of a multipart/form-data body and the bytes of its
     * "file" part (null when none came).
     */
    public interface UploadRoute extends Route {
        JsonObject answer(JsonObject request, byte[] file) throws Refused;

        @Override
        default JsonObject answer(JsonObject request) throws Refused {
            return answer(request, null);
        }
    }

    /** A feature's routes, with the state they share. */
    public interface Routes {
        void register(BackendServer server);
    }

    /** A request the backend turns down: answered with this status and message. */
    public static class Refused extends Exception {
        final int status;

        public Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer http;

    public BackendServer() {
        new AutoReplyRoutes().register(this);
        new OcrRoutes().register(this);
        ChatRoutes chat = new ChatRoutes();
        chat.register(this);
        new UploadRoutes().register(this);
        new PluginCommonRoutes().register(this);
        MassUserRoutes massUser = new MassUserRoutes(chat);
        massUser.register(this);
        new ChatUserRoutes(massUser, chat).register(this);
        new OrderRoutes().register(this);
        new ChatSettingRoutes().register(this);
    }

    public void answer(String path, Route route) {
        routes.put(normalize(path), route);
    }

    /** Keeps a file under the name, served by GET at the URL returned. */
    public String storeFile(String name, byte[] data) {
        files.put("files/" + name, data);
        return getBaseUrl() + "files/" + name;
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::handle);
        server.http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        BackendServer server = start(port);
        System.out.println("backend replacement at " + server.getBaseUrl()
                + " (client: -Dcyrotec.api.base=" + server.getBaseUrl() + ")");
    }

    private static String normalize(String path) {
        return path.replaceFirst("^/+", "");
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject answer;
        byte[] stored = files.get(normalize(exchange.getRequestURI().getPath()));
        if (stored != null && "GET".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, stored.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(stored);
            }
            return;
        }
        Route route = routes.get(normalize(exchange.getRequestURI().getPath()));
        if (route == null) {
            code = 404;
            answer = error(404, "no such path: " + exchange.getRequestURI().getPath());
        } else {
            JsonObject request = null;
            byte[] file = null;
            try {
                byte[] raw = exchange.getRequestBody().readAllBytes();
                String text = new String(raw, StandardCharsets.UTF_8);
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) {
                    Map<String, byte[]> parts = Multipart.parse(raw, type);
                    text = parts.containsKey("json") ? new String(parts.get("json"), StandardCharsets.UTF_8) : "";
                    file = parts.get("file");
                }
                JsonElement body = JsonParser.parseString(text);
                request = body.isJsonObject() ? body.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                // not JSON: answered below
            }
            if (request == null) {
                code = 400;
                answer = error(400, "the body is no JSON object");
            } else {
                try {
                    answer = route instanceof UploadRoute ? ((UploadRoute) route).answer(request, file) : route.answer(request);
                    if (!answer.has("status")) {
                        answer.addProperty("status", 0);
                    }
                } catch (Refused refused) {
                    answer = error(refused.status, refused.getMessage());
                }
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("msg", message);
        return error;
    }


    /** The string member of a request, or a refusal naming it when it is missing or empty. */
    static String required(JsonObject object, String name) throws Refused {
        JsonElement value = object == null ? null : object.get(name);
        if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
            throw new Refused(1, "missing " + name);
        }
        return value.getAsString();
    }
}
