/*
 * Holds one process-wide flag that starts false and is changed through setGooglePlay, while forDev
 * always returns false.
 */
package unnamed;

public class ChannelConfig {
    private static boolean googlePlay = false;

    public static boolean forDev() {
        return false;
    }

    public static boolean isGooglePlay() {
        return googlePlay;
    }

    public static void setGooglePlay(boolean googlePlay) {
        ChannelConfig.googlePlay = googlePlay;
    }
}
