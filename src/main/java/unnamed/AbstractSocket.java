/*
 * Base class for a client socket that wraps a remote endpoint object of type T and keeps its own
 * ConnectionStats, created once in the constructor. Equality and hash code depend only on the
 * wrapped endpoint. The lifecycle hooks feed the stats: onStart records the start and then marks
 * the socket active, onReceiveData marks it active and then counts the data, and onClosed and
 * onEnd both end the stats. Subclasses supply closing, the remote address and sending.
 */
package unnamed;

import java.util.Locale;

public abstract class AbstractSocket<T> implements ClientSocket {
    protected final T remoteSocket;
    private final ConnectionStats analytics;

    public AbstractSocket(T abstractSocket) {
        remoteSocket = abstractSocket;
        analytics = new ConnectionStats();
    }

    @Override
    public abstract void close(String reason);

    @Override
    public void active() {
        getAnalytics().active();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Comparing getClass means two different subclasses wrapping the same endpoint are never
        // equal.
        if (object == null || getClass() != object.getClass()) return false;
        return remoteSocket.equals(((AbstractSocket<?>) object).remoteSocket);
    }

    @Override
    public ConnectionStats getAnalytics() {
        return analytics;
    }

    @Override
    public long getLastActiveTime() {
        return getAnalytics().getLastActiveTime();
    }

    @Override
    public String getName() {
        ServerAddress remoteAddress = getRemoteAddress();
        return String.format(Locale.ENGLISH, "%s:%s", remoteAddress.getHostString(), remoteAddress.getPort());
    }

    @Override
    public abstract ServerAddress getRemoteAddress();

    @Override
    public int hashCode() {
        return remoteSocket.hashCode();
    }

    @Override
    public void onClosed(String reason) {
        analytics.onEnd();
    }

    @Override
    public void onEnd() {
        analytics.onEnd();
    }

    @Override
    public void onReceiveData(String message) {
        active();
        analytics.onReceivedData();
    }

    @Override
    public void onStart() {
        analytics.onStart();
        active();
    }

    @Override
    public abstract void sendMessage(String message);

    @Override
    public abstract void sendMessage(String message, StringCipher stringCipher);
}
