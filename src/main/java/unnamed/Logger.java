/*
 * Declares logging at debug, warning and error levels; error always takes a Throwable.
 */
package unnamed;

public interface Logger {
    void debug(String msg);
    void warning(String msg);
    void debug(String msg, Throwable e);
    void warning(String msg, Throwable e);
    void error(String msg, Throwable e);
}
