package unnamed;

/**
 * Log of the media player parts (player, DNS, music service); writes through the app log.
 */
public class PlayerLog extends AppLog {

    private PlayerLog() {
        super();
    }
}
