/*
 * Registry contract for Disposable items, each operation reporting success as a boolean.
 */
package unnamed;

public interface ItemRegistry {
    boolean add(Disposable disposable);

    boolean delete(Disposable disposable);

    boolean remove(Disposable disposable);
}
