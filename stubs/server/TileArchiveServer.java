/*
 * Stand-in for the tiles server (outside the app): serves the tile archives (*.zip) of a folder
 * over HTTP, GET and HEAD, whatever the host asked for, so a run reaches it through the JVM's
 * proxy settings (http.proxyHost, http.proxyPort) and the URLs of the data stay as they are.
 * Standalone: java server.TileArchiveServer FOLDER PORT
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class TileArchiveServer {
    private final HttpServer server;

    public TileArchiveServer(File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> serve(folder, exchange));
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void serve(File folder, HttpExchange exchange) throws IOException {
        File archive = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
        if (!archive.getName().endsWith(".zip") || !archive.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(archive.length()));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, archive.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(archive.toPath(), out);
        }
    }

    public static void main(String[] args) throws IOException {
        TileArchiveServer server = new TileArchiveServer(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving the archives of " + args[0] + " on port " + server.getPort());
    }
}
