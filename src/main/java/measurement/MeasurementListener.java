/*
 * Marker subtype of OnEventListener that declares no members of its own.
 */
package measurement;

import analytics.OnEventListener;

public interface MeasurementListener extends OnEventListener {}
