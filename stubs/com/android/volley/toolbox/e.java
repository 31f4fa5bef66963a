// Stand-in for Volley's disk cache (R8-renamed)
package com.android.volley.toolbox;

public class e {
    public e(Object rootDirectorySupplier) {}
}
