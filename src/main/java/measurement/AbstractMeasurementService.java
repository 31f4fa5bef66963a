/*
 * Empty abstract base that gives the MeasurementService implementations here a common superclass
 * without adding behavior.
 */
package measurement;

import analytics.MeasurementService;

public abstract class AbstractMeasurementService implements MeasurementService {}
