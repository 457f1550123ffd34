/*
 * Single that runs onFinally once just before passing the source's terminal signal downstream.
 * Each subscription wraps the observer in a DoFinallyObserver. A throw from onFinally changes what
 * downstream receives: it joins the original error, or replaces a success or completion.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

/**
 * 在 Single 结束（成功、出错或完成）时执行给定的操作。
 */
public final class SingleDoFinally<T> extends Single<T> {

    final DataSource<T> source;

    final Task2 onFinally;

    public SingleDoFinally(DataSource<T> source, Task2 onFinally) {
        this.source = source;
        this.onFinally = onFinally;
    }

    @Override
    protected void subscribeActual(SingleObserver2<? super T> observer) {
        // A new wrapper per subscription, so onFinally runs once for each subscriber's terminal
        // event.
        source.subscribe(new DoFinallyObserver(observer));
    }

    final class DoFinallyObserver implements SingleObserver2<T> {
        final SingleObserver2<? super T> downstream;

        DoFinallyObserver(SingleObserver2<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The disposable is passed through unwrapped, so disposing does not trigger onFinally.
            downstream.onSubscribe(d);
        }

        @Override
        public void onError(Throwable ex) {
            try {
                onFinally.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Both failures are kept: the source error first, then the action's.
                ex = new CompositeException(ex, e);
            }
            downstream.onError(ex);
        }

        @Override
        public void onComplete() {
            try {
                onFinally.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // A failing action turns completion into an error, and return prevents a second
                // terminal signal.
                downstream.onError(e);
                return;
            }
            downstream.onComplete();

        }

        @Override
        public void onSuccess(T t) {
            try {
                onFinally.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // A failing action turns success into onError with the action's exception, and the
                // value is dropped.
                downstream.onError(e);
                return;
            }
            downstream.onSuccess(t);
        }
    }

}
