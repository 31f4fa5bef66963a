/*
 * Runs one of two deferred jobs, chosen by the kind given at construction. Kind 0 treats the task
 * as an owner holding a Scheduler: it flushes that scheduler, then passes one elapsed-realtime
 * reading to the owner and a second to the component's Tracker. Any other kind treats the task as
 * an UploadService and starts an upload.
 */
package app.tasks;

import android.os.SystemClock;

public final class DelayedTask extends BaseComponent {
    public final int kind;
    /**
     * Typed as Object because its class depends on kind; if the two disagree, the casts in runTask
     * throw ClassCastException.
     */
    public final Object task;

    public DelayedTask(Object task, AppComponent appComponent, int kind) {
        super(appComponent);
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void runTask() {
        switch (this.kind) {
            case 0:
                com.google.android.gms.internal.ads.w2 owner = (com.google.android.gms.internal.ads.w2) this.task;
                ((Scheduler) owner.y).flush();
                base.AppComponentBase scheduler = (Scheduler) owner.y;
                ((AppComponent) scheduler.component).clock.getClass();
                owner.b(SystemClock.elapsedRealtime(), false, false);
                AppComponent appComponent = (AppComponent) scheduler.component;
                Tracker tracker = appComponent.getTracker();
                appComponent.clock.getClass();
                tracker.markTime(SystemClock.elapsedRealtime());
                return;
            default:
                UploadService uploadService = (UploadService) this.task;
                uploadService.checkActive();
                uploadService.getLog().debug.logMessage("Starting upload from DelayedRunnable");
                uploadService.uploader.startUpload();
                return;
        }
    }
}
