/*
 * Singleton logger that sends every message to logcat. It also sends levels listed in
 * LogDefaults.enabledLevels to an asynchronous file writer. Before the first message, each new
 * instance writes a header line. shutdown flushes and stops the writer and drops the instance, so
 * the next log call builds a fresh one.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class OpenSdkLogger {
    /**
     * This is built once when the class loads, so the log directory is chosen then. Instances
     * created after shutdown reuse it.
     */
    protected static final LogConfig logConfig = new LogConfig(resolveLogFile(), LogDefaults.blockCount,
            LogDefaults.blockSize, LogDefaults.bufferSize, LogDefaults.tracerName, LogDefaults.flushIntervalMillis,
            10, LogDefaults.fileSuffix, LogDefaults.maxFileAgeMillis);

    protected AsyncFileLogger writer;
    /**
     * Set when an instance is created and cleared once the header is written. If the header is
     * empty, it stays set and the header is tried again on the next call.
     */
    private static boolean FLAG_NEED = false;
    private OpenSdkLogger() {
        writer = new AsyncFileLogger(logConfig);
    }

    public static OpenSdkLogger instance;

    public static OpenSdkLogger getInstance() {
        if (instance == null) {
            synchronized (OpenSdkLogger.class) {
                if (instance == null) {
                    instance = new OpenSdkLogger();
                    FLAG_NEED = true;
                }
            }
        }
        return instance;
    }

    /**
     * The levels are distinct powers of two (verbose 1, debug 2, info 4, warn 8, error 16).
     * FlagUtils.hasFlag tests them against enabledLevels.
     */
    public static final void debug(String tag, String message) {
        getInstance().log(2, tag, message, null);
    }

    public static final void info(String tag, String message) {
        getInstance().log(4, tag, message, null);
    }

    public static final void verbose(String tag, String message) {
        getInstance().log(1, tag, message, null);
    }

    public static final void debugWithCause(String tag, String message,Throwable e) {
        getInstance().log(2, tag, message, e);
    }

    public static final void warn(String tag, String message) {
        getInstance().log(8, tag, message, null);
    }

    public static final void error(String tag, String message) {
        getInstance().log(16, tag, message, null);
    }

    public static final void errorWithCause(String tag, String message ,Throwable e) {
        getInstance().log(16, tag, message, e);
    }

    protected void log(int logLevel, String tag, String message, Throwable cause) {
        // the first message after creation is preceded by a header line with the SDK version
        if (FLAG_NEED){
            String header = LogEnvironment.getHeaderInfo();
            if (!TextUtils.isEmpty(header)){
                header = header+" SDK_VERSION:3.3.3.lite";
                // With the writer released, this returns before logcat as well, so the message is
                // lost and the header flag stays set.
                if (writer == null) {
                    return;
                }
                LogcatLogger.INSTANCE.log(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", header, null);
                writer.log(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", header, null);
                FLAG_NEED = false;
            }
        }
        // Logcat receives every level, while the file receives only enabled levels.
        LogcatLogger.INSTANCE.log(logLevel, Thread.currentThread(), System.currentTimeMillis(), tag, message, cause);
        if (FlagUtils.hasFlag(LogDefaults.enabledLevels, logLevel)) {

            if (writer == null) {
                return;
            }
            writer.log(logLevel, Thread.currentThread(), System.currentTimeMillis(), tag, message, cause);
        }
    }

    /**
     * Uses external storage when its free space exceeds LogDefaults.minFreeStorageBytes. A failed
     * storage query is printed and falls back to the internal log root.
     */
    protected static File resolveLogFile() {

        String fileName = LogDefaults.logDirName;
        boolean availableStorageEnough = false;
        try {
            StorageInfo storageInfo = StorageUtils.getExternalStorageInfo();
            if (storageInfo != null && storageInfo.getAvailableSize() > LogDefaults.minFreeStorageBytes) {
                availableStorageEnough = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (availableStorageEnough) {
            return new File(Environment.getExternalStorageDirectory(), fileName);
        } else {
            return new File(LogEnvironment.getInternalLogRoot(), fileName);
        }
    }

    protected void releaseWriter() {
        if (writer != null) {
            // The flush is requested before shutdown so buffered entries reach the file. Clearing
            // the field then makes log skip the file.
            writer.requestFlush();
            writer.shutdown();
            writer = null;
        }
    }

    public static void shutdown() {
        synchronized (OpenSdkLogger.class) {
            // getInstance creates an instance if none exists and then releases its writer at once;
            // clearing instance afterwards makes the next log call create a new writer and a new
            // header.
            getInstance().releaseWriter();
            if (instance != null) {
                instance = null;
            }
        }
    }

}
