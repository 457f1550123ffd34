/*
 * Supplier whose get may throw the checked exception type E.
 */
package unnamed;

public interface ThrowingSupplier<T, E extends Throwable> {
    T get() throws E;
}
