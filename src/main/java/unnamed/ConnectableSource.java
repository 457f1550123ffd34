/*
 * Declares one method that returns a SubscribableSource of the same element type.
 */
package unnamed;

public interface ConnectableSource<T> {

    SubscribableSource<T> publishSource();
}
