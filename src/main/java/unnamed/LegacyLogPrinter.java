package unnamed;

/**
 * An output of {@link LegacyLogger}; level is an android.util.Log priority.
 */
public abstract class LegacyLogPrinter {

    public abstract void log(int level, String tag, String message);
}
