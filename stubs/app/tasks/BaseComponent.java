// Stand-in for Firebase measurement ("scion") internals (R8-renamed)
package app.tasks;

public abstract class BaseComponent extends base.AppComponentBase {
    public BaseComponent(AppComponent c) { super(c); }
    public abstract void runTask();
}
