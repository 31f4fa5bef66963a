/*
 * Holds the SpeedFragment for gauge callbacks but overrides no GaugeListener method itself.
 */
package internet.speedtest.connection.network.ui.main.speedtest;

import ui.animation.GaugeListener;

public final class SpeedGaugeListener implements GaugeListener {
    public final SpeedFragment fragment;

    public SpeedGaugeListener(SpeedFragment fragment) {
        this.fragment = fragment;
    }
}
