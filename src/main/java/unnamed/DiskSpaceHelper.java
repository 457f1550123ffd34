/*
 * Reports free bytes in the device data directory, or -1 when StatFs fails, so callers must check
 * for a negative result.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

public class DiskSpaceHelper {

    private static final String TAG = "iq1";

    public long getAvailableDiskSpaceInDataDirectory() {
        long availableBlocks;
        int blockSize;
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
            // API 18 and above read bytes directly; older releases multiply blocks by block size
            // in long arithmetic, so 1,000,000 blocks of 4096 bytes give 4,096,000,000 without int
            // overflow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return stat.getAvailableBytes();
            } else {
                availableBlocks = stat.getAvailableBlocks();
                blockSize = stat.getBlockSize();
                return availableBlocks * blockSize;
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not get Available Disk Space");
            return -1;
        }
    }
}
