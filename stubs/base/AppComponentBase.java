// Stand-in for Firebase measurement's component base class (R8-renamed)
package base;

import app.tasks.AppComponent;
import app.tasks.LogHost;

public class AppComponentBase {
    public Object component;
    public AppComponentBase(AppComponent component) { this.component = component; }
    public void flush() {}
    public Store getStore() { return null; }
    public LogHost.Levels getLog() { return null; }
    public static class Store { public java.util.concurrent.atomic.AtomicLong sessionTimeout = new java.util.concurrent.atomic.AtomicLong(); }
}
