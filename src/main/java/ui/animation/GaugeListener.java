package ui.animation;

/**
 * What the speed gauge reports to when its prepare sweep ends; GaugeAnimatorListener casts it to
 * the fragment's binder.
 */
public interface GaugeListener {
}
