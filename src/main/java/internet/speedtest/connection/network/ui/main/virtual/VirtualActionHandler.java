/*
 * Implements the empty VirtualAction and only stores the VirtualFragment it is given.
 */
package internet.speedtest.connection.network.ui.main.virtual;

public final class VirtualActionHandler implements VirtualAction {
    public final VirtualFragment fragment;
    public VirtualActionHandler(VirtualFragment fragment){
        this.fragment = fragment;
    }
}
