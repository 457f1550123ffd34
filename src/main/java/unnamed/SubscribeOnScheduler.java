/*
 * Wraps a completion source so that disposing the subscription runs the upstream's dispose on a
 * TaskScheduler rather than on the calling thread. Each subscriber gets its own DisposeOnObserver,
 * which hands itself downstream as the disposable. Its dispose marks it disposed at once and
 * schedules itself as the Runnable that disposes upstream.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Disposes the upstream on the given scheduler.
 */
public final class SubscribeOnScheduler extends Completable {
    final EventSource source;
    final TaskScheduler scheduler;

    public SubscribeOnScheduler(EventSource source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(final CompletionObserver observer) {

        source.subscribe(new DisposeOnObserver(observer, scheduler));
    }

    static final class DisposeOnObserver implements CompletionObserver, DisposableResource, Runnable {

        final CompletionObserver downstream;
        final TaskScheduler scheduler;

        DisposableResource upstream;

        volatile boolean disposed;

        DisposeOnObserver(CompletionObserver observer, TaskScheduler scheduler) {

            this.downstream = observer;
            this.scheduler = scheduler;
        }

        @Override
        public void onError(Throwable t) {
            // After dispose an error has no downstream left to take it, so it goes to the global
            // handler rather than being dropped.
            if (disposed) {
                GlobalErrorHandler.onError(t);
            } else {
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            // A completion after dispose is dropped silently.
            if (disposed) {
                return;
            }
            downstream.onComplete();
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            // validate rejects a second subscription when upstream is already set, so only the
            // first one is kept and passed on.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            // The flag is set before scheduling, so events arriving before the scheduled task runs
            // are already suppressed.
            this.disposed = true;

            scheduler.scheduleDirect(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            // Runs on the scheduler's thread; replacing upstream with DISPOSED marks the reference
            // as finished.
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }
    }
}
