package com.google.android.gms.internal.ads;

import app.permission.PermissionHelper;
import com.google.android.gms.internal.measurement.p_2;
import com.my.speedtestlibrary.SpeedTestContext;
import com.my.speedtestlibrary.models.ServersResponse;
import com.my.speedtestlibrary.models.TestingStatus;
import internet.speedtest.connection.network.ui.main.speedtest.GetServiceAction;
import internet.speedtest.connection.network.ui.main.speedtest.SpeedRequester;
import internet.speedtest.connection.network.ui.main.speedtest.SpeedTestingStatusAction;

/**
 * App helper: with a url it carries a ping test's host (i) and requester holder (x); with a
 * server-list request (kind 7) it hands the fetched list or the error to the requester. It is
 * also the statement evaluator of the measurement scope interpreter and the scheduler owner of
 * app.tasks.ReportTask.
 */
public class xi1 implements SpeedTestContext {
    public Object i;
    // the requester holder or requester; the scheduler that ReportTask posts to
    public Object x;

    public xi1(String url) {
        this.i = url;
    }

    public xi1(Object event, Object requester, int kind) {
        this.i = event;
        this.x = requester;
    }

    // The server list failed: the screen shows the error and resets.
    public void e(String message) {
        ((SpeedRequester) this.x).emitState(new SpeedTestingStatusAction(new TestingStatus.Error(message)));
    }

    // The server list arrived for the requested type.
    public void f(ServersResponse response) {
        ((SpeedRequester) this.x).emitState(new GetServiceAction(((GetServiceAction) this.i).getServersType(), response));
    }

    // evaluates a statement in the given scope; a statement here is already a value
    public p_2 l(PermissionHelper scope, p_2 statement) {
        return statement;
    }
}
