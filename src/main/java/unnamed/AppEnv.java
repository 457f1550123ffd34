/*
 * Process-wide singleton that holds one application Context and an offset between a server clock
 * and the local clock. init keeps only the first non-null context it receives and prefers its
 * application context, so the stored reference outlives any single screen. setServerTimeOffset
 * stores server time minus local time, and getServerTimeMillis adds that offset back to each new
 * local reading.
 */
package unnamed;

import android.content.Context;

public class AppEnv {

    private static final AppEnv sInstance = new AppEnv();

    private Context appContext = null;

    private long serverTimeOffset = 0;

    private AppEnv() {

    }

    public static AppEnv getInstance() {
        return sInstance;
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * 初始化appContext 只可以init一次
     */
    public synchronized void init(Context context) {
        // A context is stored only once; every later call leaves the first one in place.
        if (this.appContext == null) {
            if (context == null) {
                return;
            }

            // Context 设置为全局生命周期
            if (context.getApplicationContext() != null) {
                appContext = context.getApplicationContext();
            } else {
                appContext = context;
            }
        }
    }

    public void setServerTimeOffset(long serverTime) {
        // Example: passing 1000 while the local clock reads 900 stores 100, so later reads return
        // local time plus 100.
        serverTimeOffset = serverTime - System.currentTimeMillis();
    }

    public long getServerTimeMillis() {
        return (System.currentTimeMillis() + serverTimeOffset);
    }

    public String getServerTimeString() {
        return getServerTimeMillis() + "";
    }

}
