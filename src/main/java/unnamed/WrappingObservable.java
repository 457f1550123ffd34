package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
/**
 * Emits the result of the source wrapped as a {@link Notification}.
 */
public final class WrappingObservable<T> extends Single<Notification<T>>{

    final Single<T> source;

    public WrappingObservable(Single<T> source) {
        this.source = source;
    }

    /**
     * Each subscription subscribes the source anew, wrapping the downstream observer so results
     * arrive as notifications.
     */
    @Override
    protected void subscribeActual(SingleObserver<? super Notification<T>> observer) {
        source.subscribe(new NotificationObserver<>(observer));
    }
}
