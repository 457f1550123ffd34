package unnamed;

/**
 * Identifiers this app sends to its servers.
 */
public final class AppConstants {

    /** App id under which the remote configuration is kept. */
    public static final String REMOTE_CONFIG_APP_ID = "com.sysato.taurus";

    /** App key sent with the device's course requests. */
    public static final String APP_KEY = "com.sysato.taurus";

    private AppConstants() {
    }
}
