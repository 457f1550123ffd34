/*
 * Base logger that drops entries while disabled or when the level check fails, and hands the rest
 * to a subclass's write. The level and enabled flags are volatile, so a change made on one thread
 * is seen by later log calls on others.
 */
package unnamed;

/**
 *日志输出策略
 */
public abstract class AbstractLogger {
    private volatile int level = LogDefaults.level;
    private volatile boolean enabled = true;
    private LogFormatter formatter = LogFormatter.INSTANCE;

    /**
     * Delegates to the full constructor so the defaults pass through the same setters as custom
     * values.
     */
    public AbstractLogger() {
        this(LogDefaults.level, true, LogFormatter.INSTANCE);
    }

    public AbstractLogger(int level, boolean enabled, LogFormatter formatter) {
        setLevel(level);
        setEnabled(enabled);
        setFormatter(formatter);
    }

    protected abstract void write(int level, Thread thread, long time, String tag, String msg, Throwable error);

    public void log(int level, Thread thread, long time, String tag, String msg, Throwable error) {
        // The filter is the field this.level, the configured mask; the parameter is the entry's
        // own level.
        if (isEnabled() && FlagUtils.hasFlag(this.level, level)) {
            write(level, thread, time, tag, msg, error);
        }
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFormatter(LogFormatter formatter) {
        this.formatter = formatter;
    }

    public LogFormatter getFormatter() {
        return this.formatter;
    }

}
