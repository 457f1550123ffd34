package unnamed;

/**
 * One socket link to a phone: sends messages, is told about its life cycle (start, data,
 * end, close) and keeps its activity statistics.
 */
public interface ClientSocket {

    void close(String reason);

    void active();

    ConnectionStats getAnalytics();

    long getLastActiveTime();

    /**
     * The remote end as host:port.
     */
    String getName();

    ServerAddress getRemoteAddress();

    void onStart();

    void onReceiveData(String message);

    void onEnd();

    void onClosed(String reason);

    void sendMessage(String message);

    void sendMessage(String message, StringCipher stringCipher);
}
