// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public class AppComponent {
    public AppInfo appInfo() { return null; }
    public boolean isEnabled() { return false; }
    public static class AppInfo { public void resetSession() {} }
}
