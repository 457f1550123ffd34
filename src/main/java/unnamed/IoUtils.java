package unnamed;

import java.io.Closeable;

/**
 * Closing streams without caring about close failures.
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            safeClose(closeable);
        }
    }

    public static void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignore) {
                // A failed close is of no use to the caller.
            }
        }
    }
}
