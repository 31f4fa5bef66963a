/*
 * Implements the measurement API on top of an AppComponent. Event logging, conditional properties
 * and listener registration go through its session service, screen queries read the event
 * service's current screen, and exposure timing goes through its job. User-property and
 * conditional-property reads are handed to the task queue while the caller blocks for the result.
 * They therefore refuse to run on the analytics worker thread or the main thread and return an
 * empty collection instead, which is also what they return on timeout.
 */
package measurement;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.collection.ArrayMap;

import com.google.android.gms.measurement.internal.zzno;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.tasks.AppComponent;
import app.tasks.EventService;
import app.tasks.Job;
import app.tasks.Logger;
import analytics.MeasurementUtils;
import analytics.OnEventListener;
import analytics.ScreenInfo;
import app.tasks.SessionService;
import app.tasks.TaskQueue;
import analytics.ThreadCheck;
import analytics.UserPropertiesTask;

import common.Checks;

import workers.QueryTask;

public final class AppMeasurementImpl extends AbstractMeasurementService {
    public final AppComponent appMeasurementContext;
    public final SessionService eventManager;

    /**
     * The session service is checked for initialization once here and cached as eventManager, and
     * later methods use it without checking again. The exception is clearConditionalUserProperty,
     * which rereads the service from the component and checks it again.
     */
    public AppMeasurementImpl(AppComponent appMeasurementContext) {
        Checks.checkNotNull(appMeasurementContext);
        this.appMeasurementContext = appMeasurementContext;
        AppComponent.checkInitialized(appMeasurementContext.sessionService);
        this.eventManager = appMeasurementContext.sessionService;
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        ((AppComponent) eventManager.component).clock.getClass();
        eventManager.setConditionalUserProperty(bundle, System.currentTimeMillis());
    }

    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        SessionService sessionService = this.appMeasurementContext.sessionService;
        AppComponent.checkInitialized(sessionService);
        sessionService.clearConditionalUserProperty(str, str2, bundle);
    }

    @Override
    public final long generateEventId() {
        MeasurementUtils utils = appMeasurementContext.utils;
        AppComponent.checkAvailable(utils);
        return utils.nextEventId();
    }

    @Override
    public final String getCurrentScreenName() {
        EventService eventService = ((AppComponent) this.eventManager.component).eventService;
        AppComponent.checkInitialized(eventService);
        ScreenInfo screenInfo = eventService.currentScreen;
        if (screenInfo != null) {
            return screenInfo.screenName;
        }
        return null;
    }

    @Override
    public final String getAppId() {
        // getAppId and getInstanceId both return whatever cachedId currently holds, cast to
        // String.
        return (String) this.eventManager.cachedId.get();
    }

    @Override
    public final String getInstanceId() {
        return (String) this.eventManager.cachedId.get();
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        ArrayList arrayList;
        // The worker-thread check runs first. The query below runs on the task queue while this
        // thread waits, so both refused threads get an error log and an empty list instead of
        // blocking.
        if (eventManager.getScheduler().isWorkerThread()) {
            eventManager.getLogger().errorLog.log("Cannot get conditional user properties from analytics worker thread");
            arrayList = new ArrayList(0);
        } else if (ThreadCheck.isMainThread()) {
            eventManager.getLogger().errorLog.log("Cannot get conditional user properties from main thread");
            arrayList = new ArrayList(0);
        } else {
            AtomicReference atomicReference = new AtomicReference();
            TaskQueue taskQueue = ((AppComponent) eventManager.component).taskQueue;
            AppComponent.checkReady(taskQueue);
            // QueryTask publishes its result into atomicReference. runAndWait is given 5000 as the
            // wait limit and a label for the request.
            taskQueue.runAndWait(atomicReference, 5000L, "get conditional user properties", new QueryTask(eventManager, atomicReference, str, str2, 8, false));
            List list = (List) atomicReference.get();
            // A null list means the task published no result in time. The caller still gets a
            // fresh empty list, never null.
            if (list == null) {
                eventManager.getLogger().errorLog.logWithValue(null, "Timed out waiting for get conditional user properties");
                arrayList = new ArrayList();
            } else {
                arrayList = MeasurementUtils.convertConditionalProperties(list);
            }
        }
        return arrayList;
    }

    @Override
    public final void unregisterOnEventListener(OnEventListener listener) {
        eventManager.ensureInitialized();
        Checks.checkNotNull(listener);
        // ensureInitialized runs before the null check. Removing a listener that was never added
        // only logs a warning, because remove reports that through its boolean result.
        if (!eventManager.listeners.remove(listener)) {
            eventManager.getLogger().warnLog.log("OnEventListener had not been registered");
        }
    }

    @Override
    public final void registerOnEventListener(OnEventListener listener) {
        eventManager.ensureInitialized();
        Checks.checkNotNull(listener);
        // A duplicate add leaves the listener collection unchanged, returns false and only logs a
        // warning.
        if (!eventManager.listeners.add(listener)) {
            eventManager.getLogger().warnLog.log("OnEventListener already registered");
        }
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        ((AppComponent) eventManager.component).clock.getClass();
        // The timestamp is wall-clock time, as in setConditionalUserProperty, unlike the exposure
        // methods, which use elapsedRealtime.
        eventManager.logEvent(origin, name, bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean includeInternal) {
        Map map;
        if (eventManager.getScheduler().isWorkerThread()) {
            eventManager.getLogger().errorLog.log("Cannot get user properties from analytics worker thread");
            map = Collections.emptyMap();
        } else if (ThreadCheck.isMainThread()) {
            eventManager.getLogger().errorLog.log("Cannot get user properties from main thread");
            map = Collections.emptyMap();
        } else {
            AtomicReference atomicReference = new AtomicReference();
            TaskQueue taskQueue = ((AppComponent) eventManager.component).taskQueue;
            AppComponent.checkReady(taskQueue);
            taskQueue.runAndWait(atomicReference, 5000L, "get user properties", new UserPropertiesTask(eventManager, atomicReference, str, str2, includeInternal, 0));
            List<zzno> list = (List) atomicReference.get();
            if (list == null) {
                Logger logger = eventManager.getLogger();
                logger.errorLog.logWithValue(Boolean.valueOf(includeInternal), "Timed out waiting for handle get user properties, includeInternal");
                map = Collections.emptyMap();
            } else {
                // The map is sized to the result count. Properties whose value is null are
                // dropped, and a later property with the same key property.i replaces an earlier
                // one.
                map = new ArrayMap(list.size());
                for (zzno property : list) {
                    Object zza = property.zza();
                    if (zza != null) {
                        map.put(property.i, zza);
                    }
                }
            }
        }
        return map;
    }

    @Override
    public final void beginExposure(String str) {
        Job job = appMeasurementContext.getJob();
        appMeasurementContext.clock.getClass();
        // SystemClock.elapsedRealtime counts from boot and keeps running during sleep. The begin
        // and end timestamps passed to the job therefore stay comparable even if the wall clock
        // changes between them.
        job.begin(SystemClock.elapsedRealtime(), str);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        // The name must be non-empty, but every accepted name gets the same constant limit of 25.
        Checks.checkNotEmpty(str);
        return 25;
    }

    @Override
    public final void endExposure(String str) {
        Job job = appMeasurementContext.getJob();
        appMeasurementContext.clock.getClass();
        job.end(SystemClock.elapsedRealtime(), str);
    }

    @Override
    public final String getCurrentScreenClass() {
        EventService eventService = ((AppComponent) this.eventManager.component).eventService;
        AppComponent.checkInitialized(eventService);
        // Returns null when no screen is current, the same as getCurrentScreenName.
        ScreenInfo screenInfo = eventService.currentScreen;
        if (screenInfo != null) {
            return screenInfo.screenClass;
        }
        return null;
    }
}
