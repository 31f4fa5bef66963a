package v4;

/**
 * Called before each notification channel is built; the channels need no set-up of their own.
 */
public final class ChannelSetup {
    private ChannelSetup() {
    }

    /**
     * Does nothing, so calling it any number of times has no effect.
     */
    public static void prepare() {
    }
}
