package com.sysato.taurus.data;

import com.sysato.taurus.entity.VirgoUpdateInfo;

/**
 * Holds the one listener for the mirror's update download progress (HomeActivity's); like
 * DeviceSyncManager and AudioSyncManager, a single instance with a replaceable listener.
 */
public class VirgoSyncManager {
    private static final VirgoSyncManager instance = new VirgoSyncManager();
    private volatile SyncProgressListener listener;

    private VirgoSyncManager() {
    }

    public static VirgoSyncManager getInstance() {
        return instance;
    }

    public void setSyncProgress(SyncProgressListener syncListener) {
        listener = syncListener;
    }

    public void clear() {
        listener = null;
    }

    public interface SyncProgressListener {
        void syncProgress(VirgoUpdateInfo updateInfo);
    }
}
