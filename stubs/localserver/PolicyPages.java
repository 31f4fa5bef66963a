package localserver;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** The two policy pages PrivacyPolicyActivity shows. */
final class PolicyPages {
    static void register(HttpServer server) {
        page(server, "/speed-test-privacy-policy", "Privacy Policy",
                "This app measures your connection speed. Test results are kept on your device.");
        page(server, "/speed-test-terms-conditions", "Terms and Conditions",
                "The app is provided as is. Speed results are estimates.");
    }

    private static void page(HttpServer server, String path, String title, String text) {
        byte[] html = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, html.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(html);
            }
        });
    }
}
