package internet.speedtest.connection.network.ui.main.speedtest;

import ui.animation.GaugeListener;

/**
 * Gauge listener that holds a reference to its owning fragment.
 */
public final class SpeedFragmentBinder implements GaugeListener {
    public final SpeedFragment fragment;

    public SpeedFragmentBinder(SpeedFragment fragment) {
        this.fragment = fragment;
    }
}
