package localserver;

import com.sun.net.httpserver.HttpServer;

final class SpeedBackend {
    static void register(HttpServer server, String baseUrl) {
    }
}
