/*
 * Contract for a resource that can be released and queried afterwards.
 */
package unnamed;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
