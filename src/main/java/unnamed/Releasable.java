package unnamed;

/**
 * Something a training view model holds that must be released when it is destroyed.
 */
public interface Releasable {
    void release();
}
