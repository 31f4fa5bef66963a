package localserver;

import com.sun.net.httpserver.HttpServer;

final class VpnBackend {
    static void register(HttpServer server) {
    }
}
