// Stand-in for MPAndroidChart's Description and Legend (not served here): shown or not.
package com.github.mikephil.charting.components;

/**
 * Enabled or not, the stub chart draws neither description nor legend.
 */
public class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
