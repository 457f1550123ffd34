/*
 * Functional interface with one callback, onInvalidRequest, that takes no arguments and returns
 * nothing.
 */
package unnamed;

@FunctionalInterface
public interface InvalidRequestListener {
    void onInvalidRequest();
}
