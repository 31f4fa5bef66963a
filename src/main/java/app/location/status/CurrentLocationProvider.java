/*
 * Contract for a one-shot current-location lookup that returns a task and accepts a cancellation
 * token.
 */
package app.location.status;

import com.google.android.gms.location.CurrentLocationRequest;

import tasks.LocationTask;
import tasks.CancellationToken;

public interface CurrentLocationProvider {
    LocationTask getCurrentLocation(CurrentLocationRequest request, CancellationToken cancellationToken);
}
