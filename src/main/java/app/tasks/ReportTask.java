/*
 * Runnable that, when run, wraps itself in a new task object and posts that object to the task
 * queue of the Scheduler reached through the owner.
 */
package app.tasks;

import com.google.android.gms.internal.ads.SpeedRequestContext;

public final class ReportTask implements Runnable {
    public final SpeedRequestContext owner;
    public final long startTime;
    public final long interval;

    public ReportTask(SpeedRequestContext owner, long startTime, long interval) {
        this.owner = owner;
        this.startTime = startTime;
        this.interval = interval;
    }

    @Override
    public final void run() {
        TaskQueue queue = ((Scheduler) this.owner.receiver).getTaskQueue();
        com.bumptech.glide.q_2 task = new com.bumptech.glide.q_2(10);
        // The posted object holds a reference back to this ReportTask through its i field, set
        // before posting.
        task.i = this;
        queue.post(task);
    }
}
