/*
 * Stand-in for the shop's backend server (the Retrofit APIs in com.gm.grasp.selfshop.net.api, reached
 * through com.hx.thirdpartyframework.net.NetManager). Written from the app's callers: it serves every
 * path they call over HTTP on loopback, answers in the envelope HttpModel {Success, Result,
 * Error {Code, Message}, UnAuthorizedRequest}, and does the work on the data file it loads at start
 * (default: the resource backend/shop-data.json). The work itself is in ShopData.
 *
 * Start by hand: java stubs.backend.BackendServer PORT [DATA_FILE]; tests: BackendServer.start(0, null).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A refusal the app's HttpObserver shows: Error.Code and Error.Message. */
    static class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
    }

    /** The request lacks a valid Bearer token: answered with UnAuthorizedRequest = true. */
    static class Unauthorized extends RuntimeException {
        Unauthorized() { super("Current user did not login to the application!"); }
    }

    /** One call as a handler sees it. */
    static class Call {
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        String host;

        String q(String name) {
            for (Map.Entry<String, String> e : query.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            return null;
        }

        JsonObject obj() { return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
    }

    interface Handler { Object handle(Call call); }

    private final HttpServer server;
    final ShopData data;

    private BackendServer(HttpServer server, ShopData data) {
        this.server = server;
        this.data = data;
    }

    /** Starts on loopback at port (0 = any free port) with the data file, or the bundled one when null. */
    public static BackendServer start(int port, String dataFile) throws IOException {
        String json;
        if (dataFile != null) {
            json = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = BackendServer.class.getResourceAsStream("/backend/shop-data.json")) {
                json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        ShopData data = new ShopData(JsonParser.parseString(json).getAsJsonObject());
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer s = new BackendServer(http, data);
        http.createContext("/", s::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    /** The base URL the app is pointed at (NetManager.BASE_URL). */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] file = data.file(path.substring("/files/".length()));
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            Call call = new Call();
            call.host = ex.getRequestHeaders().getFirst("Host");
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    call.query.put(k, v);
                }
            }
            for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
                call.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!body.isBlank()) call.body = JsonParser.parseString(body);

            Handler handler = data.route(ex.getRequestMethod(), path);
            JsonObject envelope = new JsonObject();
            if (handler == null) {
                send(ex, 404, error(envelope, 0, "No route: " + ex.getRequestMethod() + " " + path));
                return;
            }
            try {
                Object result;
                synchronized (data) {
                    result = handler.handle(call);
                }
                envelope.add("Result", GSON.toJsonTree(result));
                envelope.addProperty("Success", true);
                envelope.add("Error", JsonNull.INSTANCE);
                envelope.addProperty("UnAuthorizedRequest", false);
                send(ex, 200, envelope);
            } catch (Unauthorized u) {
                error(envelope, 0, u.getMessage());
                envelope.addProperty("UnAuthorizedRequest", true);
                send(ex, 200, envelope);
            } catch (ApiError e) {
                send(ex, 200, error(envelope, e.code, e.getMessage()));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, error(new JsonObject(), 0, String.valueOf(e)));
        }
    }

    private static JsonObject error(JsonObject envelope, int code, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("Code", code);
        err.addProperty("Message", message);
        err.add("Details", JsonNull.INSTANCE);
        envelope.add("Result", JsonNull.INSTANCE);
        envelope.addProperty("Success", false);
        envelope.add("Error", err);
        envelope.addProperty("UnAuthorizedRequest", false);
        return envelope;
    }

    private static void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        send(ex, status, GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 12001;
        BackendServer s = start(port, args.length > 1 ? args[1] : null);
        System.out.println("Backend stand-in on " + s.baseUrl() + " (set NetManager.BASE_URL / -Dselfshop.base.url to it)");
        Thread.currentThread().join();
    }
}
