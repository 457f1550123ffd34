/*
 * Wraps a Single<T> as a Single of Notification<T>; each subscriber is attached to the source
 * through a new NotificationObserver.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
public final class ValueWrapper<T> extends Single<Notification<T>> {
    final Single<T> source;

    public ValueWrapper(Single<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Notification<T>> observer) {
        this.source.subscribe(new NotificationObserver(observer));
    }
}
