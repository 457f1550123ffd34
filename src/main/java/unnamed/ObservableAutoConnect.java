/*
 * Observable that forwards each subscriber to a connectable source and connects that source once,
 * when the configured number of subscribers has been reached.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.Observer;
import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicInteger;

public final class ObservableAutoConnect<T> extends Observable<T> {

    final ConnectableSource2<? extends T> source;
    final Consumer<? super Disposable> connection;
    final int numberOfSubscribers;
    final AtomicInteger subscriptionCount;

    public ObservableAutoConnect(ConnectableSource2<? extends T> paramConnectableSource, int paramInt,
                                 Consumer<? super Disposable> paramConsumer2) {
        this.source = paramConnectableSource;
        this.numberOfSubscribers = paramInt;
        this.connection = paramConsumer2;
        this.subscriptionCount = new AtomicInteger();
    }

    @Override
    public void subscribeActual(Observer<? super T> paramObserver) {
        this.source.subscribe(paramObserver);
        // Only the subscription that makes the count exactly equal connects. With 2, the first
        // only subscribes, the second connects and a third does not reconnect; with 0 or less it
        // never connects.
        if (this.subscriptionCount.incrementAndGet() == this.numberOfSubscribers) {
            this.source.connect(this.connection);
        }
    }
}
