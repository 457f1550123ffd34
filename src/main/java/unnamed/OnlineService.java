package unnamed;

import android.content.Context;

/**
 * Starts what the device runs only in online mode: the TCP server that phones and other peers
 * reach it through.
 */
public final class OnlineService {

    private OnlineService() {
    }

    public static void start(Context context) {
        TcpManager.getInstance().start(context, "OnlineService");
    }
}
