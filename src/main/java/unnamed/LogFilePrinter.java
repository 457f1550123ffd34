/*
 * Drops messages below a minimum level and passes the rest to a LogFileWriter for one directory,
 * pruning old files from time to time. The constructor creates the directory and replaces
 * non-positive size and count limits with defaults. Every 10,001 accepted messages, log schedules
 * a cleanup.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 日志文件打印机
 *
 */
public class LogFilePrinter extends LegacyLogPrinter {
    private final LogFileWriter logWriter;
    private final File logDir;
    private final int minLevel;
    private final int maxFileCount;
    /**
     * Static, so cleanups from all instances queue on one shared thread and never overlap.
     */
    private final static Executor executor = Executors.newSingleThreadExecutor();
    private long logCount = 0;

    public LogFilePrinter(String logPath, long maxFileSize, int maxFileCount, int minLogLevel) {
        logDir = new File(logPath);
        if (!logDir.exists() && !logDir.mkdirs()) {
            Log.e("LogFilePrinter", "fail to create dir: " + logDir);
        }
        if (maxFileSize <= 0) {
            // Non-positive sizes fall back to 200 × 1024 = 204,800 bytes.
            maxFileSize = 200 * 1024;
        }
        logWriter = new LogFileWriter(logDir, maxFileSize);
        if (maxFileCount <= 0) {
            maxFileCount = 50;
        }
        this.maxFileCount = maxFileCount;
        minLevel = minLogLevel;
    }

    private void clear() {
        executor.execute(() -> {
            File[] files = logDir.listFiles();
            // Pruning starts only at twice maxFileCount entries. With 50, a directory of 99 is
            // left alone, while 100 entries are cut back to 50 from the head of the
            // modification-time order.
            if (files == null || files.length < maxFileCount * 2.0f) {
                return;
            }
            List<File> logFiles = new ArrayList<>(Arrays.asList(files));
            FileUtils.sortFileByModifyTime(logFiles, true);
            while (logFiles.size() > maxFileCount) {
                logFiles.remove(0).delete();
            }
        });
    }

    @Override
    public void log(int level, String tag, String message) {
        if (level < minLevel) {
            return;
        }
        logWriter.writeLog(level, tag, message);
        // The check fires when the counter reaches 10,001, then the counter restarts from 0.
        if (++logCount > 10000) {
            logCount = 0;
            clear();
        }
    }
}
