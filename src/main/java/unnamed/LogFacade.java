/*
 * Static logging front that forwards each debug, warning and error call to one shared Logger. A
 * DefaultLogger is used until setInstance replaces it for all later calls.
 */
package unnamed;

public class LogFacade {

    private static Logger logger = new DefaultLogger();

    public static void debug(String msg) {
        logger.debug(msg);
    }

    public static void error(String msg, Throwable t) {
        logger.error(msg, t);
    }

    /**
     * Passing null here makes every later logging call throw a NullPointerException.
     */
    public static void setInstance(Logger instance) {
        logger = instance;
    }

    public static void warning(String msg) {
        logger.warning(msg);
    }

    public static void debug(String msg, Throwable t) {
        logger.debug(msg, t);
    }

    public static void warning(String msg, Throwable t) {
        logger.warning(msg, t);
    }
}
