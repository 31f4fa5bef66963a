/*
 * Binder interface that receives a status-change notification carrying no arguments.
 */
package app.location.status;

import android.os.IInterface;

public interface StatusListener extends IInterface {
    void onStatusChanged();
}
