package unnamed;

import android.util.Log;

/**
 * Loads the native libraries of the voice components; a library that cannot be loaded is
 * reported by the result instead of an exception.
 */
public final class NativeLibraryLoader {
    private static final String TAG = "NativeLibraryLoader";

    private NativeLibraryLoader() {
    }

    /**
     * @return 0 when the library is loaded, -1 when it is missing or cannot be linked
     */
    public static int loadLibraryCatched(String name) {
        try {
            System.loadLibrary(name);
            return 0;
        } catch (Throwable t) {
            Log.w(TAG, "loadLibrary " + name + " failed: " + t);
            return -1;
        }
    }
}
