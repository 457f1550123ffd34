package unnamed;

/**
 * A logger behind {@link LogUtil}: each level takes a message with format arguments, a throwable
 * with a formatted message, a throwable alone, or a message with a throwable.
 */
public interface LoggerBackend {

    void initialise(LogConfiguration configuration);

    void flush(boolean sync);

    void v(String tag, String msg, Object... args);

    void v(String tag, Throwable throwable, String msg, Object... args);

    void v(String tag, Throwable throwable);

    void v(String tag, String msg, Throwable throwable);

    void d(String tag, String msg, Object... args);

    void d(String tag, Throwable throwable, String msg, Object... args);

    void d(String tag, Throwable throwable);

    void d(String tag, String msg, Throwable throwable);

    void i(String tag, String msg, Object... args);

    void i(String tag, Throwable throwable, String msg, Object... args);

    void i(String tag, Throwable throwable);

    void i(String tag, String msg, Throwable throwable);

    void w(String tag, String msg, Object... args);

    void w(String tag, Throwable throwable, String msg, Object... args);

    void w(String tag, Throwable throwable);

    void w(String tag, String msg, Throwable throwable);

    void e(String tag, String msg, Object... args);

    void e(String tag, Throwable throwable, String msg, Object... args);

    void e(String tag, Throwable throwable);

    void e(String tag, String msg, Throwable throwable);

    void wtf(String tag, Throwable throwable, String msg, Object... args);

    void release();

    void close();

    /**
     * Where and how a logger writes: the lowest priority written (android.util.Log levels),
     * synchronous or buffered writing, whether lines also go to logcat, the log and cache
     * directories, the file name prefix and the largest file size (0 for no limit).
     */
    final class LogConfiguration {
        public final int logLevel;
        public final boolean sync;
        public final boolean outputLogcat;
        public final String logDir;
        public final String cacheDir;
        public final String uniqueNamePrefix;
        public final long maxFileSize;

        public LogConfiguration(int logLevel, boolean sync, boolean outputLogcat, String logDir,
                String cacheDir, String uniqueNamePrefix, long maxFileSize) {
            this.logLevel = logLevel;
            this.sync = sync;
            this.outputLogcat = outputLogcat;
            this.logDir = logDir;
            this.cacheDir = cacheDir;
            this.uniqueNamePrefix = uniqueNamePrefix;
            this.maxFileSize = maxFileSize;
        }
    }
}
