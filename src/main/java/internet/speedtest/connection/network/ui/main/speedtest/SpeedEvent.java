/*
 * Abstract root of the speed-test events, such as progress, cancellation and jitter-and-loss
 * updates.
 */
package internet.speedtest.connection.network.ui.main.speedtest;

public abstract class SpeedEvent {
    public SpeedEvent(){
    }
}
