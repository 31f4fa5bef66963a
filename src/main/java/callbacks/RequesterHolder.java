package callbacks;

/**
 * Carries the speed requester to the ping test, which reports its replies there.
 */
public final class RequesterHolder {
    /**
     * Final and set only in the constructor, so a holder always refers to one requester.
     */
    public final Object speedRequester;

    public RequesterHolder(Object speedRequester) {
        this.speedRequester = speedRequester;
    }
}
