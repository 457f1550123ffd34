package unnamed;

public final class ValueWrapper<T> extends Single2<Notification<T>> {
    final Single2<T> source;

    public ValueWrapper(Single2<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Notification<T>> observer) {
        // The observer receives the Notification values that NotificationObserver builds from the
        // source's signals.
        this.source.subscribe(new NotificationObserver(observer));
    }
}
