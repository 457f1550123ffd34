package unnamed;

/**
 * Decides whether a client socket may be evicted: 0 keeps it (it carries the active session), any other value lets it go.
 */
public interface SocketEvictor {
    int evict(ClientSocket socket);
}
