package unnamed;

/**
 * Registers callbacks that get the trim-memory level as an integer.
 */
public interface TrimMemoryRegistry {
    void addOnTrimMemoryListener(ResultCallback3<Integer> resultCallback3);

    void removeOnTrimMemoryListener(ResultCallback3<Integer> resultCallback3);
}
