package unnamed;

/**
 * Plain stand-in for the scale-type lookup of the body-fat scale vendor SDK (com.norveto.ppscale),
 * which no registry serves: the type of a scale is named by its advertised device name.
 */
public final class ScaleTypeUtils {

    private ScaleTypeUtils() {
    }

    /** Returns null for a missing or blank name, otherwise the trimmed device name. */
    public static String getScaleType(String deviceName) {
        if (deviceName == null || deviceName.trim().isEmpty()) {
            return null;
        }
        return deviceName.trim();
    }
}
