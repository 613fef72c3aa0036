/*
 * The HTTP side the gateway stand-ins share: a server on loopback that hands each request's path, query,
 * headers and body to the gateway and writes back what it answers.
 */
package stubs.gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public abstract class GatewayServer {
    /** One reply: status, content type and body. */
    public static class Reply {
        final int status;
        final String type;
        final byte[] body;
        public Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Reply json(String s) { return new Reply(200, "application/json; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
        static Reply text(int status, String s) { return new Reply(status, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
    }

    private HttpServer server;

    protected abstract Reply handle(HttpExchange exchange, String path, String body) throws Exception;

    public GatewayServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, getClass().getSimpleName()); t.setDaemon(true); return t; }));
        server.createContext("/", ex -> {
            Reply reply;
            try {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                reply = handle(ex, ex.getRequestURI().getPath(), body);
            } catch (Exception e) {
                reply = Reply.text(500, String.valueOf(e));
            }
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(reply.body); }
        });
        server.start();
        return this;
    }

    /** The base URL the app is pointed at, e.g. http://127.0.0.1:PORT */
    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); }
}
