/*
 * Base for components with a one-time setup step, counted on the shared AppComponent: construction
 * bumps componentCount, and a completed initialize() bumps initializedCount.
 */
package app.tasks;

public abstract class Initializable extends ServiceAccessor {
    public boolean initialized;

    public Initializable(AppComponent appComponent) {
        super(appComponent);
        ((AppComponent) this.component).componentCount++;
    }

    /**
     * Guard for methods that need setup to be done; it throws IllegalStateException until
     * initialize() has set the flag.
     */
    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!onInitialize()) {
            ((AppComponent) this.component).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean onInitialize();
}
