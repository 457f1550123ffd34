/*
 * Receives log entries made of a level and text, optionally with the related throwable.
 */
package unnamed;

import java.util.logging.Level;

public interface LogSink {

    void log(Level level, String content);

    void log(Level level, String content, Throwable exception);

}
