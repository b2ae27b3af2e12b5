/*
 * Stand-in for the push server (outside the app): keeps the tokens registered through
 * notifications.php?action=register|unregister&token=..., answering 200, whatever the host asked
 * for, so a run reaches it through the JVM's proxy settings (http.proxyHost, http.proxyPort) and
 * the URL in the code stays as it is. Standalone: java server.PushServer PORT
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PushServer {
    private final HttpServer server;
    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<>());

    public PushServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/notifications.php", this::serve);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public Set<String> getTokens() {
        return tokens;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        String token = query.get("token");
        boolean done = token != null && !token.isEmpty();
        if (done && "register".equals(query.get("action"))) {
            tokens.add(token);
        } else if (done && "unregister".equals(query.get("action"))) {
            tokens.remove(token);
        } else {
            done = false;
        }
        byte[] body = (done ? "OK" : "Bad request").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(done ? 200 : 400, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Push server on port " + new PushServer(Integer.parseInt(args[0])).getPort());
    }
}
