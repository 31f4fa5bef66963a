// Stand-in for libv2ray's V2RayPoint (AAR not served): keeps the running state and calls the app back as the
// core does (prepare, setup, status); it carries no traffic, so it dials and protects no sockets.
package libv2ray;

public final class V2RayPoint {
    private final V2RayVPNServiceSupportsSet supportSet;
    private boolean running;
    private String configureFileContent = "";
    private String domainName = "";

    V2RayPoint(V2RayVPNServiceSupportsSet supportSet) {
        this.supportSet = supportSet;
    }

    public boolean isRunning() {
        return running;
    }

    public String getConfigureFileContent() {
        return configureFileContent;
    }

    public void setConfigureFileContent(String content) {
        configureFileContent = content;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String name) {
        domainName = name;
    }

    public void runLoop(boolean prefIPv6) throws Exception {
        if (running) return;
        if (!configureFileContent.trim().startsWith("{")) throw new Exception("config is not JSON");
        supportSet.prepare();
        running = true;
        supportSet.setup("");
        supportSet.onEmitStatus(0, "Running");
    }

    public void stopLoop() throws Exception {
        if (!running) return;
        running = false;
        supportSet.onEmitStatus(0, "Closed");
    }
}
