package app.tasks;

import com.google.android.gms.internal.ads.xi1;

/**
 * Runnable that does no work in its own thread; each run hands a wrapper holding this task to the
 * scheduler's task queue.
 */
public final class ReportTask implements Runnable {
    public final xi1 owner;
    public final long startTime;
    public final long interval;

    public ReportTask(xi1 owner, long startTime, long interval) {
        this.owner = owner;
        this.startTime = startTime;
        this.interval = interval;
    }

    @Override
    public final void run() {
        TaskQueue queue = ((Scheduler) this.owner.x).getTaskQueue();
        com.bumptech.glide.q_2 task = new com.bumptech.glide.q_2(10);
        task.i = this;
        // The wrapper carries this instance, so owner, startTime and interval stay reachable when
        // the queued work runs.
        queue.post(task);
    }
}
