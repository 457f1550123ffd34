package unnamed;

/**
 * A source that delivers items of type T to the Observer2 passed to subscribe.
 */
public interface SubscribableSource<T> {

    void subscribe(Observer2<? super T> observer);
}
