// Stand-in for the HTTP DNS client's log hook (see DnsService): the set logger gets each message.
package unnamed;

public final class DnsLogger {
    public interface Logger {
        void log(String message);
    }

    private static volatile Logger logger;

    private DnsLogger() {
    }

    public static void setLogger(Logger logger) {
        DnsLogger.logger = logger;
    }

    static void log(String message) {
        Logger current = logger;
        if (current != null) {
            current.log(message);
        }
    }
}
