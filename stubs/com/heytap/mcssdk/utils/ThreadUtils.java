// Stand-in for the HeyTap push SDK's worker (com.heytap.mcssdk.utils.ThreadUtils), which Maven Central does not serve: runs tasks one at a time on a background thread.
package com.heytap.mcssdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
