// Stand-in for Google Play services' TelemetryData parcelable
package com.google.android.gms.common.internal;

public abstract class TelemetryData implements android.os.Parcelable {
}
