/*
 * Declares a no-argument producer of a T whose call declares no checked exceptions.
 */
package unnamed;

public interface CallableResult<T> {
    T call();
}
