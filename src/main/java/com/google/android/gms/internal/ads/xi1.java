package com.google.android.gms.internal.ads;

import app.permission.HistoryDaoHolder;
import com.google.android.gms.internal.measurement.p_2;

/**
 * Statement evaluator of the measurement scope interpreter, also the scheduler owner of
 * app.tasks.ReportTask.
 */
public class xi1 {
    // the scheduler that ReportTask posts to
    public Object x;

    // evaluates a statement in the given scope; a statement here is already a value
    public p_2 l(HistoryDaoHolder scope, p_2 statement) {
        return statement;
    }
}
