package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * A source that delivers items of type T to the Observer passed to subscribe.
 */
public interface SubscribableSource<T> extends ObservableSource<T> {

    void subscribe(Observer<? super T> observer);
}
