/*
 * Holds a file together with the total and available byte counts of the filesystem that holds it.
 * fromFile fills all three from StatFs. toString prints them as path : available / total.
 */
package unnamed;

import android.os.StatFs;

import java.io.File;

public class StorageInfo {
    private File file;
    private long totalSize;
    private long availableSize;

    public File getFile() {
        return file;
    }
    
    public long getTotalSize() {
        return totalSize;
    }
    public long getAvailableSize() {
        return availableSize;
    }
    
    @Override
    public String toString() {
        // Requires file to be set first, since its path is read directly.
        return String.format("[%s : %d / %d]", getFile().getAbsolutePath(),  getAvailableSize(), getTotalSize());
    }
    
    public void setFile(File file) {
        this.file = file;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setAvailableSize(long availableSize) {
        this.availableSize = availableSize;
    }

    public static StorageInfo fromFile(File file) {
        StorageInfo result = new StorageInfo();

        result.setFile(file);

        // StatFs reports in blocks, so each byte count is blocks times block size. For example,
        // 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes, so the products are kept in
        // long.
        StatFs st = new StatFs(file.getAbsolutePath());
        long blocksize = st.getBlockSize();
        long total = st.getBlockCount();
        // Available blocks are those usable by ordinary apps, which can be fewer than the free
        // blocks.
        long free = st.getAvailableBlocks();

        result.setTotalSize(total * blocksize);
        result.setAvailableSize(free * blocksize);

        return result;
    }
}
