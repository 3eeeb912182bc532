/*
 * Stand-in for the outside IP lookup service that TraceActivity.ipLookupUrl names by default,
 * which these machines can't reach: a small HTTP server on this machine that answers GET /ip with
 * the caller's own address as plain text, read from the request. Tests point ipLookupUrl at it.
 */
package iplookup;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class IpLookupServer {

    /**
     * Starts the server on 127.0.0.1 at a free port; its address is http://127.0.0.1:PORT/ip.
     */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ip", exchange -> {
            byte[] body = exchange.getRemoteAddress().getAddress().getHostAddress()
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
