/*
 * Checks the free space on a path and whether a path string falls under the external storage
 * directory.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public class StorageUtils {
    public static long getUsableSpace(File path) {
        return path.getUsableSpace();
    }

    public static boolean hasEnoughSpace(File path, long needSpace) {
        if (path == null) {
            return false;
        }
        // The comparison is strictly greater: 100 usable bytes against a need of 100 returns
        // false.
        return getUsableSpace(path) > needSpace;
    }

    public static boolean isExtraStoragePath(String path) {
        File file = Environment.getExternalStorageDirectory();
        if (file != null) {
            return path.startsWith(file.getAbsolutePath());
        }
        return false;
    }

}
