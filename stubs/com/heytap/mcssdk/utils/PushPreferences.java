// Stand-in for the HeyTap push SDK's preference store (com.heytap.mcssdk.utils.PushPreferences), which Maven Central does not serve: keeps the push flags for the life of the process.
package com.heytap.mcssdk.utils;

public class PushPreferences {
    private static final PushPreferences INSTANCE = new PushPreferences();

    private volatile boolean defaultChannelCreated;

    public static PushPreferences getInstance() {
        return INSTANCE;
    }

    public boolean isDefaultChannelCreated() {
        return defaultChannelCreated;
    }

    public void setDefaultChannelCreated(boolean created) {
        defaultChannelCreated = created;
    }
}
