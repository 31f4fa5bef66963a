// Stand-in for the app's backends (speed-test servers, VPN backend, policy pages), which can't be
// had here: one HTTP server on 127.0.0.1. The app reads each base URL through a setting (a system
// property whose default is the code's URL); runs and tests point the settings at this server.
package localserver;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public final class LocalServer {
    private final HttpServer server;

    private LocalServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1 at the given port (0 picks a free one). */
    public static LocalServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        LocalServer local = new LocalServer(server);
        SpeedBackend.register(server, local.baseUrl());
        VpnBackend.register(server);
        PolicyPages.register(server);
        server.start();
        return local;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app's settings at this server. */
    public void applySettings() {
        System.setProperty("speedtest.base.url", baseUrl());
        System.setProperty("vpn.base.url", baseUrl());
        System.setProperty("policy.base.url", baseUrl());
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LocalServer local = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("local server at " + local.baseUrl());
    }
}
