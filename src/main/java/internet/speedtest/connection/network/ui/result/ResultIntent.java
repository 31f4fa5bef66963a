/*
 * Abstract root of every intent type that ResultRequester's onEvent sorts.
 */
package internet.speedtest.connection.network.ui.result;

public abstract class ResultIntent {
    public ResultIntent(){
    }
}
