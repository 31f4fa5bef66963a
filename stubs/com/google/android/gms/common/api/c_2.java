// Stand-in for Google Play services common API internals (obfuscated)
package com.google.android.gms.common.api;

public class c_2 {
}
