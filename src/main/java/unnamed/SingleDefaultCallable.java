/*
 * Turns the completion of a source whose observer gets onSubscribe, onComplete and onError into a
 * single value. DefaultValueObserver, subscribed to the source, calls the callable if one was
 * given and otherwise uses defaultValue. Errors and the subscription are passed straight
 * downstream.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * On completion of the source, emits the value of the callable or, without one, the default value.
 */
public final class SingleDefaultCallable<T> extends zx6<T> {

    public SingleDefaultCallable(ap0 source, Callable<? extends T> callable, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
        this.callable = callable;
    }

    final ap0 source;

    final T defaultValue;

    final Callable<? extends T> callable;

    @Override
    protected void subscribeActual(final ez6<? super T> observer) {
      source.subscribe(new DefaultValueObserver(observer));
    }

    final class DefaultValueObserver implements vo0 {

        private final ez6<? super T> downstream;

        DefaultValueObserver(ez6<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onComplete() {
            T v;
            if (callable != null) {
                try {
                    v = callable.call();
                } catch (Throwable e) {
                    g22.throwIfFatal(e);
                    downstream.onError(e);
                    return;
                }

            } else {
                v = defaultValue;
            }
            // A null result, whether from the callable or a null defaultValue, becomes a
            // NullPointerException error rather than being emitted.
            if (v == null) {
                downstream.onError(new NullPointerException("The value supplied is null"));
            } else {
                downstream.onSuccess(v);
            }
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onSubscribe(vq1 d) {
            downstream.onSubscribe(d);
        }
    }

}
