/*
 * Runnable that carries one long to a SessionService. Kind 0 stores it as the session timeout and
 * logs it; any other kind resets the session at that time and then asks the service connector for
 * data.
 */
package app.tasks;

import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask implements Runnable {
    public final int kind;
    /**
     * Read as a duration for kind 0 and as a point in time for other kinds; nothing here checks
     * its sign or range.
     */
    public final long timestamp;
    public final SessionService service;

    public DispatchTask(SessionService sessionService, long timestamp, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.service = sessionService;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                base.AppComponentBase component = this.service;
                long timeout = this.timestamp;
                component.getStore().sessionTimeout.set(timeout);
                component.getLog().verbose.logValue(timeout, "Session timeout duration set");
                return;
            default:
                SessionService sessionService = this.service;
                sessionService.reset(this.timestamp, true);
                ((AppComponent) sessionService.component).getServiceConnector().requestData(new AtomicReference<>());
                return;
        }
    }
}
