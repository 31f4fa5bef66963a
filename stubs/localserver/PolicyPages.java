package localserver;

import com.sun.net.httpserver.HttpServer;

final class PolicyPages {
    static void register(HttpServer server) {
    }
}
