package unnamed;

/**
 * Rough distance to a Bluetooth device from its signal strength.
 */
public final class DistanceUtils {

    /**
     * Signal strength at one metre, in dBm.
     */
    private static final int RSSI_AT_ONE_METRE = -59;
    /**
     * Path-loss exponent of free space.
     */
    private static final double PATH_LOSS_EXPONENT = 2.0;

    private DistanceUtils() {
    }

    /**
     * Metres from the log-distance path-loss model: -59 dBm gives 1 m, -79 dBm gives 10 m.
     */
    public static float getDistance(int rssi) {
        return (float) Math.pow(10, (RSSI_AT_ONE_METRE - rssi) / (10 * PATH_LOSS_EXPONENT));
    }
}
