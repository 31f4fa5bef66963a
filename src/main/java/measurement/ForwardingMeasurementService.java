/*
 * Wraps another MeasurementService and passes every call straight through with the same arguments,
 * returning the delegate's result unchanged. It adds no checks, logging or thread rules of its
 * own. The thread refusals and timeouts of the property queries come from whatever delegate is
 * supplied.
 */
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import analytics.MeasurementService;
import analytics.OnEventListener;

public final class ForwardingMeasurementService extends AbstractMeasurementService {

    /**
     * This field is the only state the class holds. It is final and set once in the constructor,
     * so the forwarding target cannot change during the wrapper's life.
     */
    public final MeasurementService delegate;

    public ForwardingMeasurementService(MeasurementService delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        delegate.setConditionalUserProperty(bundle);
    }

    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        delegate.clearConditionalUserProperty(str, str2, bundle);
    }

    @Override
    public final long generateEventId() {
        return delegate.generateEventId();
    }

    @Override
    public final String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    @Override
    public final String getAppId() {
        return delegate.getAppId();
    }

    @Override
    public final String getInstanceId() {
        return delegate.getInstanceId();
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return delegate.getConditionalUserProperties(str, str2);
    }

    @Override
    public final void unregisterOnEventListener(OnEventListener measurementListener) {
        delegate.unregisterOnEventListener(measurementListener);
    }

    @Override
    public final void registerOnEventListener(OnEventListener measurementListener) {
        delegate.registerOnEventListener(measurementListener);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        delegate.logEvent(origin, name, bundle);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean includeInternal) {
        // includeInternal is passed through untouched, so the delegate alone decides whether
        // internal properties are included.
        return delegate.getUserProperties(str, str2, includeInternal);
    }

    @Override
    public final void beginExposure(String str) {
        delegate.beginExposure(str);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return delegate.getMaxUserProperties(str);
    }

    @Override
    public final void endExposure(String str) {
        delegate.endExposure(str);
    }

    @Override
    public final String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }
}
