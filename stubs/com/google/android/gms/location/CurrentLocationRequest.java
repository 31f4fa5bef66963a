// Stand-in for Google Play services location's CurrentLocationRequest
package com.google.android.gms.location;

public class CurrentLocationRequest {
}
