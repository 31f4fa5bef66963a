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
 * App helper: with a url it carries a ping test's host (subject) and requester holder (receiver); with a
 * server-list request (kind 7) it hands the fetched list or the error to the requester. It is
 * also the statement evaluator of the measurement scope interpreter and the scheduler owner of
 * app.tasks.ReportTask.
 */
public class SpeedRequestContext implements SpeedTestContext {
    /**
     * Holds a url String or a GetServiceAction, depending on the constructor; onServers casts it,
     * so it needs the three-argument form.
     */
    public Object subject;
    // the requester holder or requester; the scheduler that ReportTask posts to
    public Object receiver;

    /**
     * Ping-test form: only subject is set, and receiver starts as null.
     */
    public SpeedRequestContext(String url) {
        this.subject = url;
    }

    /**
     * kind is not stored; the event is expected to be a GetServiceAction and the requester a
     * SpeedRequester, as the casts below require.
     */
    public SpeedRequestContext(Object event, Object requester, int kind) {
        this.subject = event;
        this.receiver = requester;
    }

    // The server list failed: the screen shows the error and resets.
    public void onError(String message) {
        ((SpeedRequester) this.receiver).emitState(new SpeedTestingStatusAction(new TestingStatus.Error(message)));
    }

    // The server list arrived for the requested type.
    public void onServers(ServersResponse response) {
        ((SpeedRequester) this.receiver).emitState(new GetServiceAction(((GetServiceAction) this.subject).getServersType(), response));
    }

    // evaluates a statement in the given scope; a statement here is already a value
    public p_2 evaluate(PermissionHelper scope, p_2 statement) {
        return statement;
    }
}
