/*
 * Wraps a Single source so that a consumer sees each subscription's Disposable before the
 * downstream does. If the consumer throws, the upstream is disposed and the downstream is
 * terminated with the error through EmptyDisposable. The done flag then makes the observer drop a
 * later success and send a later error to the global plugin handler.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Calls a consumer with the Disposable sent through the onSubscribe for each
 * SingleObserver that subscribes to the current Single.
 *
 * @param <T> the value type
 */
public final class SingleDoOnSubscribe<T> extends SingleBase<T> {

    final SingleSource<T> source;

    final Consumer<? super Disposable> onSubscribe;

    public SingleDoOnSubscribe(SingleSource<T> source, Consumer<? super Disposable> onSubscribe) {
        this.source = source;
        this.onSubscribe = onSubscribe;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new DoOnSubscribeObserver<T>(observer, onSubscribe));
    }

    static final class DoOnSubscribeObserver<T> implements SingleObserver<T>  {

        final SingleObserver<? super T> downstream;

        final Consumer<? super Disposable> onSubscribe;

        /**
         * Set only when the consumer fails; by then the downstream has already received a terminal
         * error, so later signals must not reach it.
         */
        boolean done;

        DoOnSubscribeObserver(SingleObserver<? super T> downstream, Consumer<? super Disposable> onSubscribe) {
            this.downstream = downstream;
            this.onSubscribe = onSubscribe;
        }

        @Override
        public void onSubscribe(Disposable d) {
            try {
                onSubscribe.accept(d);
            } catch (Throwable ex) {
                // Fatal errors are rethrown here instead of being delivered downstream.
                Exceptions.throwIfFatal(ex);
                done = true;
                d.dispose();
                EmptyDisposable.error(ex, downstream);
                return;
            }

            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            if (done) {
                return;
            }
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            downstream.onError(e);
        }
    }
}
