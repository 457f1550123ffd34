/*
 * Supplies a value of type T on demand through its single get method.
 */
package unnamed;

public interface ValueSupplier2<T> {

    T get();
}
