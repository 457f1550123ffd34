package unnamed;

/**
 * Switch for syncing data with the signed-in user's device; the splash turns it on once a user
 * is signed in.
 */
public class SyncManager {

    private static final SyncManager instance = new SyncManager();

    private boolean enable;

    private SyncManager() {
    }

    public static SyncManager getInstance() {
        return instance;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
