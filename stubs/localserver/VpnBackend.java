package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The VPN backend: guest login hands out a new token; the subscription answers the tokens it
 * issued with a few trojan:// links on 127.0.0.1 and any other token with 401.
 */
final class VpnBackend {
    static final String LINKS = "\"trojan://local-pass-1@127.0.0.1:10443?security=tls&sni=localhost&type=tcp#Local(1)-1\","
            + "\"trojan://local-pass-2@127.0.0.1:10444?security=tls&sni=localhost&type=ws&path=%2Fws#Local(2)-2\","
            + "\"trojan://local-pass-3@127.0.0.1:10445?security=tls#Reserved(3)-10001\"";

    static void register(HttpServer server) {
        Set<String> tokens = ConcurrentHashMap.newKeySet();
        server.createContext("/api/auth/guest/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            send(exchange, 200, "{\"token\":\"" + token + "\"}");
        });
        server.createContext("/api/vpn/subs/", exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !tokens.contains(auth.replaceFirst("^Bearer ", ""))) {
                send(exchange, 401, "{\"detail\":\"invalid token\"}");
                return;
            }
            send(exchange, 200, "{\"expire\":0,\"data_limit\":0,\"data_limit_reset_strategy\":\"no_reset\","
                    + "\"username\":\"guest\",\"status\":\"active\",\"used_traffic\":0,\"lifetime_used_traffic\":0,"
                    + "\"links\":[" + LINKS + "],\"subscription_url\":\"\"}");
        });
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
