/*
 * Gives subclasses typed access to services held on the shared AppComponent. Each getter passes
 * the instance through AppComponent.ensureInitialized before returning it, and flush() passes the
 * task queue through AppComponent.ensureRunning and then calls its checkAccess.
 */
package app.tasks;

public abstract class ServiceAccessor extends base.AppComponentBase {
    public ServiceAccessor(AppComponent appComponent) {
        super(appComponent);
    }

    public final SessionService getSessionService() {
        // The field is read on every call rather than cached, so each call sees the component's
        // current instance and runs the check again.
        SessionService sessionService = ((AppComponent) this.component).sessionService;
        AppComponent.ensureInitialized(sessionService);
        return sessionService;
    }

    public final EventService getEventService() {
        EventService eventService = ((AppComponent) this.component).eventService;
        AppComponent.ensureInitialized(eventService);
        return eventService;
    }

    public final Scheduler getScheduler() {
        Scheduler scheduler = ((AppComponent) this.component).scheduler;
        AppComponent.ensureInitialized(scheduler);
        return scheduler;
    }

    @Override
    public final void flush() {
        TaskQueue taskQueue = ((AppComponent) this.component).taskQueue;
        AppComponent.ensureRunning(taskQueue);
        // checkAccess is reached only after ensureRunning has returned for the same queue.
        taskQueue.checkAccess();
    }
}
