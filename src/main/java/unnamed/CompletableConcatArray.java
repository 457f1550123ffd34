/*
 * A shared AtomicInteger counts outstanding terminations, one per source plus one held by
 * subscribeActual itself. Whichever decrement reaches zero, in an inner observer or after the
 * subscribe loop, calls errors.terminate() and signals the observer exactly there.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.internal.util.AtomicThrowable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subscribes to all sources at once and completes when every one of them has terminated,
 * reporting the collected errors, if any, at the end.
 */
public final class CompletableConcatArray extends Completable {
    final EventSource[] sources;

    public CompletableConcatArray(EventSource[] sources) {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(final CompletionObserver observer) {
        SequentialDisposable sd = new SequentialDisposable();
        // The extra slot keeps the observer from being signaled while the loop is still
        // subscribing. With two sources that complete synchronously, wip goes 3, 2, 1, and only
        // the decrement after the loop reaches 0. With no sources it starts at 1, and the observer
        // completes at once.
        AtomicInteger wip = new AtomicInteger(sources.length + 1);
        AtomicThrowable errors = new AtomicThrowable();
        observer.onSubscribe(sd);
        for (EventSource source : sources) {
            // Stops subscribing once the observer disposes; the extra slot is then never released,
            // so no terminal signal is sent from here.
            if (sd.isDisposed()) {
                return;
            }
            if (source == null) {
                // A null entry counts as finished with a NullPointerException, so the whole run
                // ends in onError.
                errors.addThrowable(new NullPointerException("A completable source is null"));
                wip.decrementAndGet();
            } else {
                source.subscribe(new ConcatInnerObserver(observer, sd, errors, wip));
            }
        }
        if (wip.decrementAndGet() == 0) {
            Throwable ex = errors.terminate();
            if (ex == null) {
                observer.onComplete();
            } else {
                observer.onError(ex);
            }
        }
    }

    /**
     * One instance per non-null source, all sharing the same sd, errors and wip.
     */
    static final class ConcatInnerObserver implements CompletionObserver {
        final CompletionObserver downstream;
        final SequentialDisposable sd;
        final AtomicThrowable errors;
        final AtomicInteger wip;

        ConcatInnerObserver(CompletionObserver observer, SequentialDisposable sd, AtomicThrowable errors,
                AtomicInteger wip) {
            this.downstream = observer;
            this.sd = sd;
            this.errors = errors;
            this.wip = wip;
        }

        // Signals the downstream once the last source has terminated.
        void tryTerminate() {
            if (wip.decrementAndGet() == 0) {
                Throwable ex = errors.terminate();
                if (ex == null) {
                    downstream.onComplete();
                } else {
                    downstream.onError(ex);
                }
            }
        }

        @Override
        public void onComplete() {
            tryTerminate();
        }

        @Override
        public void onError(Throwable e) {
            // addThrowable fails once terminate() has run, so a late error goes to ErrorPlugins
            // instead of counting down again.
            if (errors.addThrowable(e)) {
                tryTerminate();
            } else {
                ErrorPlugins.onError(e);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            sd.add(d);
        }
    }
}
