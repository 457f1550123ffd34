/*
 * Static logging front end that routes every call to one LoggerBackend chosen in init: an XLogger
 * configured from an XLogConfig, or a LegacyLogger with printers when XLog is switched off or its
 * setup throws. Each level method snapshots sLogger into a local, normalises the tag and
 * delegates, or prints a warning through android.util.Log when no backend exists. init also
 * registers a receiver for a flush broadcast, so flushAllAppLogs reaches every registered
 * receiver, this one included. close flushes synchronously, releases and closes the backend, then
 * unregisters; the nested builders collect the settings init reads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.CharMatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 日志使用API
 */
@SuppressWarnings("unused")
public class LogUtil {

    /**
     * Set only by init from the builder; it decides whether initOldLogger installs any printers.
     */
    private static boolean sDebug = false;

    /**
     * Null before init and after close; every logging method checks for that instead of throwing.
     */
    private static LoggerBackend sLogger;

    /**
     * Holds the application context taken from LogConfigBuilder, used to register, unregister and
     * send the flush broadcast.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    protected LogUtil() {
        // Always throws, so the class is used only through its static methods; subclasses fail
        // too, since their constructors must call this one.
        throw new AssertionError("Don't instance! ");
    }

    public static synchronized void close() {
        // The synchronous flush runs before release and close so buffered output is pushed out
        // while the backend is still open.
        flush(true);
        sLogger.release();

        sLogger.close();
        sLogger = null;

        //最后结束注册的广播
        try {
            // Unregister failures, such as a receiver that was never registered, are swallowed so
            // close still finishes by clearing mContext.
            mContext.unregisterReceiver(sFlushReceiver);
        } catch (Exception ignore) {
        }

        mContext = null;
    }

    /**
     * <p>日常DEBUG.</p>
     */
    public static void d(String tag, String msg) {
        // Reading the static field once into a local keeps a concurrent close from nulling it
        // between the check and the call; every level method repeats this pattern.
        final LoggerBackend localLogger = sLogger;
        if (localLogger != null) {
            localLogger.d(ensureNonnullTag(tag), msg);
        } else {
            Log.w(ensureNonnullTag(tag), "logger is null");
        }
    }

    @Deprecated
    public static void e(String tag, String msg, Throwable t) {
        final LoggerBackend localLogger = sLogger;
        if (localLogger != null) {
            localLogger.e(ensureNonnullTag(tag), msg, t);
        } else {
            Log.w(ensureNonnullTag(tag), "logger is null");
        }
    }

    /**
     * 避免Tag为null导致某些设备问题.
     */
    private static String ensureNonnullTag(String tag) {
        // Null or empty tags become the default tag that the tag-less overloads also use.
        return (tag == null || tag.isEmpty()) ? "SysatoLogUtil" : tag;
    }

    public static void flush(boolean sync) {
        final LoggerBackend localLogger = sLogger;
        // Does nothing before init or after close.
        if (localLogger != null) {
            localLogger.flush(sync);
        }
    }

    public static void flushAllAppLogs(boolean sync) {
        try {
            // Same action string as the receiver filter in initBroadcast; the sync flag travels as
            // an extra.
            Intent flushActionIntent = new Intent("com.sysato.log.action.FLUSH_TO_DISK");
            flushActionIntent.putExtra("sync",
                    sync);
            // mContext is null before init, so the send throws and the catch turns this into a
            // silent no-op.
            mContext.sendBroadcast(flushActionIntent);
        } catch (Exception ignore) {
        }
    }

    /**
     * 此函数仅为方便函数,使用默认 tag 但是不含args
     */
    public static void i(String msg) {
        i("SysatoLogUtil", msg);
    }

    public static synchronized void init(@NonNull LogConfigBuilder configBuilder) {
        sDebug = configBuilder.mDebug;
        mContext = configBuilder.mContext;
        // Written straight to android.util.Log because no backend exists yet at this point.
        Log.d("SysatoLogUtil", "[init] " + sDebug);
        if (configBuilder.mUseXLog) {
            XLogConfig xLogConfig = configBuilder.mXLogConfig;
            // Without an explicit XLogConfig, a default one is built under external storage, in a
            // folder named after the last segment of the package name.
            if (xLogConfig == null) {
                final String apkId = mContext.getPackageName();
                String logFileNamePrefix = "xlog";
                if (apkId != null && !apkId.isEmpty()) {
                    String[] pkgParts = apkId.split("\\.");
                    // For example, a package com.example.app gives app, so the path ends in /app
                    // under external storage.
                    logFileNamePrefix = pkgParts[pkgParts.length - 1];
                }
                String logPathString = new File(Environment.getExternalStorageDirectory(),
                        "fiturelog" + "/" + logFileNamePrefix).getAbsolutePath();


                // Uses the two-argument create, so the priority is 1, debug is false and the
                // file-name prefix comes from the process name rather than from logFileNamePrefix.
                xLogConfig = XLogConfig.create(mContext, logPathString);
            }
            try {
                // sLogger is assigned before initialise, so if initialise throws, the catch below
                // replaces it with a LegacyLogger instead of keeping the failed one.
                sLogger = new XLogger();
                LoggerBackend.LogConfiguration config = new LoggerBackend.LogConfiguration(
                        xLogConfig.mPriority,
                        xLogConfig.mDebug,
                        xLogConfig.mOutputLogcat,
                        xLogConfig.mLogPath,
                        xLogConfig.mLogFilePath,
                        xLogConfig.mFileNamePrefix,
                        xLogConfig.mMaxFileSize);
                sLogger.initialise(config);
            } catch (Throwable t) {
                // Catching Throwable covers Errors as well as Exceptions before falling back to
                // the legacy path with the same builder settings.
                Log.e("SysatoLogUtil", "XLog init failure, " + t.getMessage(), t);
                sLogger = new LegacyLogger();
                initOldLogger(configBuilder);
            }
        } else {
            sLogger = new LegacyLogger();
            initOldLogger(configBuilder);
        }
        // Runs on both backend branches, so the flush broadcast is handled whichever backend was
        // chosen.
        initBroadcast(mContext);
    }

    private static final BroadcastReceiver sFlushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.sysato.log.action.FLUSH_TO_DISK".equals(intent.getAction())) {
                // A missing extra defaults to a synchronous flush.
                boolean syncflush = intent.getBooleanExtra("sync", true);
                flush(syncflush);
            }
        }
    };

    private static void initBroadcast(Context context) {
        try {
            IntentFilter intentFilter = new IntentFilter("com.sysato.log.action.FLUSH_TO_DISK");
            // Registration errors are ignored, leaving logging working without broadcast flushes.
            context.registerReceiver(sFlushReceiver, intentFilter);
        } catch (Exception ignore) {
        }
    }

    private static void initOldLogger(@NonNull LogConfigBuilder configBuilder) {
        // In release mode the legacy backend gets no printers at all here.
        if (!sDebug) {
            return;
        }
        //如果提供了printer就用用户的Printer
        if (configBuilder.mPrinters.isEmpty()) {
            // With no custom printers, logcat output is always added, and a file printer only when
            // fileLog set a non-empty path; custom printers replace both defaults.
            LegacyLogger.addPrinter(new LogcatPrinter());
            if (!StringUtils.isEmpty(configBuilder.mFileLogPath)) {
                LegacyLogger.addPrinter(new LogFilePrinter(
                        configBuilder.mFileLogPath,
                        configBuilder.mMaxFileSize,
                        configBuilder.mFileRetention,
                        configBuilder.mMinLogLevel));
            }
        } else {
            for (LegacyLogPrinter p : configBuilder.mPrinters) {
                LegacyLogger.addPrinter(p);
            }
        }
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void v(String msg) {
        // Resolves to the varargs overload with an empty args array.
        v("SysatoLogUtil", msg);
    }

    public static void w(String tag, String msg, Object... args) {
        final LoggerBackend localLogger = sLogger;
        if (localLogger != null) {
            localLogger.w(ensureNonnullTag(tag), msg, args);
        } else {
            Log.w(ensureNonnullTag(tag), "logger is null");
        }
    }

    public static void wtf(String tag, String msg, Object... args) {
        final LoggerBackend localLogger = sLogger;
        if (localLogger != null) {
            // The null passes no throwable to the backend's wtf.
            localLogger.wtf(ensureNonnullTag(tag), null, msg, args);
        } else {
            Log.w(ensureNonnullTag(tag), "logger is null");
        }
    }

    /**
     * 一般的日志info信息.
     */
    public static void i(String tag, String msg) {
        final LoggerBackend localLogger = sLogger;
        if (localLogger != null) {
            localLogger.i(ensureNonnullTag(tag), msg);
        } else {
            Log.w(ensureNonnullTag(tag), "logger is null");
        }
    }

    public static void v(String tag, String msg, Object... args) {
        final LoggerBackend localLogger = sLogger;
        if (localLogger != null) {
            localLogger.v(ensureNonnullTag(tag), msg, args);
        } else {
            Log.w(ensureNonnullTag(tag), "logger is null");
        }
    }

    public static void d(String msg) {
        d("SysatoLogUtil", msg);
    }

    /**
     * 一般的日志error信息, 不带可变参数的方法重载.
     */
    public static void e(String tag, String msg) {
        final LoggerBackend localLogger = sLogger;
        if (localLogger != null) {
            // The cast selects the backend's throwable overload rather than its varargs one.
            localLogger.e(ensureNonnullTag(tag), msg, (Throwable) null);
        } else {
            Log.w(ensureNonnullTag(tag), "logger is null");
        }
    }

    //带可变参数的方法重载
    public static void w(String tag, Throwable t,String msg, Object... args) {
        final LoggerBackend localLogger = sLogger;
        if (localLogger != null) {
            localLogger.w(ensureNonnullTag(tag), t, msg, args);
        } else {
            Log.w(ensureNonnullTag(tag), "logger is null");
        }
    }

    /**
     * 一般DEBUG.
     */
    public static void d(String tag, String msg, Object... args) {
        final LoggerBackend localLogger = sLogger;
        if (localLogger != null) {
            localLogger.d(ensureNonnullTag(tag), msg, args);
        } else {
            Log.w(ensureNonnullTag(tag), "logger is null");
        }
    }

    public static void i(String tag, String msg, Object... args) {
        final LoggerBackend localLogger = sLogger;
        if (localLogger != null) {
            localLogger.i(ensureNonnullTag(tag), msg, args);
        } else {
            Log.w(ensureNonnullTag(tag), "logger is null");
        }
    }

    public static void e(String tag, String msg, Object... args) {
        final LoggerBackend localLogger = sLogger;
        if (localLogger != null) {
            localLogger.e(ensureNonnullTag(tag), msg, args);
        } else {
            Log.w(ensureNonnullTag(tag), "logger is null");
        }
    }

    /**
     * 此函数仅为方便函数,使用默认 tag 但是不含args
     */
    public static void e(String msg) {
        e("SysatoLogUtil", msg);
    }

    public static void logInfo(String tag, String msg) {
        i(tag, msg);
    }

    public static void logInfoFormat(String tag, String format, Object... args) {
        i(tag, format, args);
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }

    public static void logErrorFormat(String tag, String format, Object... args) {
        e(tag, format, args);
    }

    /**
     * The log* methods are plain aliases; logErrorThrowable and logThrowable both reach the
     * deprecated e(tag, msg, t).
     */
    public static void logErrorThrowable(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void logThrowable(String tag, String msg, Throwable t) {
        e(tag, msg, t);
    }

    public static void logE(String msg) {
        e(msg);
    }

    /**
     * Keyed by tag#key and holding the elapsedRealtime of the last emitted line; the shown code
     * only adds or overwrites entries.
     */
    private static final java.util.Map<String, Long> sIntervalTimes = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * DEBUG at most once per interval for the same tag and key.
     */
    public static void intervalD(String tag, String key, String msg, long intervalMs) {
        // For example, with intervalMs 1000, calls at 0, 400 and 1200 ms emit the first and third,
        // because 400 - 0 < 1000 but 1200 - 0 >= 1000.
        final String id = tag + "#" + key;
        // elapsedRealtime is monotonic, so changes to the wall clock do not reset the interval.
        final long now = android.os.SystemClock.elapsedRealtime();
        final Long last = sIntervalTimes.get(id);
        if (last == null || now - last >= intervalMs) {
            sIntervalTimes.put(id, now);
            d(tag, key + " - " + msg);
        }
    }

    public static class LogConfigBuilder {

        private final List<LegacyLogPrinter> mPrinters = new ArrayList<>();
        private final Context mContext;
        private boolean mDebug;
        private int mMinLogLevel = 2;
        /**
         * XLog is the default backend unless useXLog(false) is called.
         */
        private boolean mUseXLog = true;
        private int mFileRetention;
        private String mFileLogPath;
        private long mMaxFileSize;
        private XLogConfig mXLogConfig;

        public LogConfigBuilder(@NonNull Context context) {
            // Storing the application context keeps the static field in LogUtil from holding an
            // Activity or other short-lived context.
            mContext = context.getApplicationContext();
        }

        public LogConfigBuilder configXLog(@Nullable XLogConfig xLogConfig) {
            mXLogConfig = xLogConfig;
            return this;
        }

        public LogConfigBuilder debug(boolean debug) {
            mDebug = debug;
            return this;
        }

        /**
         * maxFileSize here feeds only the legacy file printer; XLog sizing comes from
         * XLogConfig.setMaxFileSize.
         */
        public LogConfigBuilder fileLog(String filePrefix, long maxFileSize, int maxFiles) {
            mFileLogPath = filePrefix;
            mMaxFileSize = maxFileSize;
            mFileRetention = maxFiles;
            return this;
        }


        public LogConfigBuilder minLogLevelToFile(int minLogLevel) {
            mMinLogLevel = minLogLevel;
            return this;
        }

        public LogConfigBuilder printer(LegacyLogPrinter printer) {
            mPrinters.add(printer);
            return this;
        }

        /**
         * printer appends, while printers replaces the whole list; a null list just empties it.
         */
        public LogConfigBuilder printers(List<LegacyLogPrinter> printers) {
            mPrinters.clear();
            if (printers != null) {
                mPrinters.addAll(printers);
            }
            return this;
        }

        public LogConfigBuilder useXLog(boolean useXLog) {
            mUseXLog = useXLog;
            return this;
        }
    }

    /**
     * 日志系统的配置.
     */
    public static class XLogConfig {
        private final String mLogPath;
        private final boolean mDebug;
        private final int mPriority;
        private final String mFileNamePrefix;
        /**
         * Derived in the constructor under the app's internal files directory, separate from
         * mLogPath.
         */
        private final String mLogFilePath;
        private boolean mOutputLogcat = false;
        private long mMaxFileSize = 0;

        private XLogConfig(Context context, String logPath, String prefix,
                int priority, boolean debug) {
            mLogPath = logPath;
            mPriority = priority;
            mDebug = debug;

            String logPrefix = prefix;
            // A null or empty prefix falls back to one derived from the current process name.
            if (TextUtils.isEmpty(logPrefix)) {
                logPrefix = getFileNamePrefix(context);
            }
            if (debug) {
                // For example, prefix app with debug true gives app_debug, and the cache path
                // becomes <files dir>/xlog_cache/app_debug.
                mFileNamePrefix = logPrefix + "_debug";
            } else {
                mFileNamePrefix = logPrefix + "_release";
            }

            Log.i("SysatoLogUtil", "init XLogConfig -> logFileNamePrefix: " + mFileNamePrefix);

            mLogFilePath  =
                    new File(context.getFilesDir(), "/xlog_cache/" + mFileNamePrefix).getAbsolutePath();
        }

        public static XLogConfig create(Context context, String logPath, String prefix, int priority, boolean debug) {
            return new XLogConfig(context, logPath, prefix, priority, debug);
        }

        /**
         * 根据进程名称 获取一个 生成文件名的前缀
         */
        private static String getFileNamePrefix(Context context) {
            String prefixStr = "unknown";
            final String processName =
                    ProcessUtils.getProcessName(android.os.Process.myPid());
            Log.i("SysatoLogUtil", "initLog -> processName: " + processName);
            // The app's main process, or a null process name, yields main.
            if (processName != null && (!TextUtils.equals(processName,
                    context.getPackageName()))) {
                int lastIndexOfColon = processName.lastIndexOf(":");
                if (lastIndexOfColon >= 0) {
                    // For example, com.foo:remote gives remote; a name with no colon uses the text
                    // after its last dot.
                    prefixStr = processName.substring(lastIndexOfColon + 1);
                } else {
                    int lastIndexOfPoint = processName.lastIndexOf(".");
                    if (lastIndexOfPoint >= 0) {
                        prefixStr = processName.substring(lastIndexOfPoint + 1);
                    } else {
                        try {
                            // With neither separator, only ASCII letters and digits are kept, so
                            // my_proc-1 becomes myproc1.
                            prefixStr =
                                    CharMatcher.inRange('a', 'z').or(CharMatcher.inRange('A',
                                            'Z').or(CharMatcher.inRange('0', '9')))
                                            .retainFrom(processName);
                        } catch (Exception e) {
                            //ignore
                        }
                    }
                }
            } else {
                prefixStr = "main";
            }
            return prefixStr;
        }

        /**
         * outputLogcat and setMaxFileSize return this so they can be chained after create.
         */
        public XLogConfig outputLogcat(boolean output) {
            mOutputLogcat = output;
            return this;
        }

        public XLogConfig setMaxFileSize(long size) {
            mMaxFileSize = size;
            return this;
        }

        public static XLogConfig create(Context context, String logPath,
                String logFileNamePrefix, int priority) {
            return new XLogConfig(context, logPath, logFileNamePrefix, priority, false);
        }

        /**
         * The shorter create overloads fill in priority 1 and debug false when those are not
         * passed.
         */
        public static XLogConfig create(Context context, String logPath,
                String logFileNamePrefix, boolean debug) {
            return new XLogConfig(context, logPath, logFileNamePrefix, 1, debug);
        }

        /**
         * @param context              传入 application context 引用, 然后获取进程名称
         * @param logPath              文件储存的路径
         * @param logFileNamePrefix 日志文件名称 前缀
         */
        public static XLogConfig create(Context context, String logPath,
                String logFileNamePrefix) {
            return new XLogConfig(context, logPath, logFileNamePrefix, 1, false);
        }

        public static XLogConfig create(Context context, String logPath) {
            return new XLogConfig(context, logPath, null, 1, false);
        }

        /**
         * @param context 传入 application context 引用, 然后获取进程名称
         * @param logPath 文件储存的路径
         */
        public static XLogConfig create(Context context, String logPath, boolean debug) {
            return new XLogConfig(context, logPath, null, 1, debug);
        }
    }

}
