/*
 * Mirrors its source's completion or error unless the source fails to terminate within the
 * timeout, in which case it errors with a TimeoutException or switches to the fallback source. One
 * AtomicBoolean decides the race: the first of TimeoutObserver's terminal callbacks and
 * TimeoutTask.run to flip it wins, and the loser does nothing or sends its error to the global
 * handler. The DisposableGroup given downstream holds the timer, the source subscription and any
 * fallback subscription, so disposing it cancels them together.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutOnScheduler extends Completable {

    final EventSource source;
    final long timeout;
    final TimeUnit unit;

    final TaskScheduler scheduler;
    final EventSource fallback;

    public TimeoutOnScheduler(
            EventSource source,
            long timeout, TimeUnit unit,
            TaskScheduler scheduler,
            EventSource fallback
    ) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(final CompletionObserver s) {
        DisposableGroup timerHolder = new DisposableGroup();
        // Downstream gets the group before anything starts, so one dispose can cancel the timer
        // and the source from the outset.
        s.onSubscribe(timerHolder);
        final AtomicBoolean done = new AtomicBoolean();


        // The timer is scheduled before the source is subscribed, so even a source that terminates
        // inside subscribe races against a pending task.
        DisposableResource task = scheduler.scheduleDirect(
                new TimeoutTask(done, timerHolder, s),
                timeout, unit);

        // Keeping the task in the group lets a winning source, or a downstream dispose, cancel the
        // pending timeout.
        timerHolder.add(task);

        source.subscribe(new TimeoutObserver(timerHolder, done, s));
    }

    static final class TimeoutObserver implements CompletionObserver {

        private final DisposableGroup timerHolder;
        private final AtomicBoolean done;
        private final CompletionObserver downstream;

        TimeoutObserver(
                DisposableGroup timerHolder,
                AtomicBoolean done,
                CompletionObserver downstream
        ) {
            this.timerHolder = timerHolder;
            this.done = done;
            this.downstream = downstream;
        }

        @Override
        public void onComplete() {
            // Only the first terminal event counts; disposing the group cancels the timer before
            // downstream is told.
            if (done.compareAndSet(false, true)) {
                timerHolder.dispose();

                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done.compareAndSet(false, true)) {
                timerHolder.dispose();

                downstream.onError(e);
            } else {
                // An error arriving after the timeout, or after an earlier terminal event, goes to
                // the global handler instead of downstream.
                GlobalErrorHandler.onError(e);
            }
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            // The source subscription joins the timer in the group so either outcome can cancel
            // it.
            timerHolder.add(d);
        }
    }

    /**
     * An inner class rather than a static one, so run can read the outer fallback, timeout and
     * unit.
     */
    final class TimeoutTask implements Runnable {

        private final AtomicBoolean timedOut;
        final DisposableGroup timerHolder;
        final CompletionObserver downstream;

        TimeoutTask(
                AtomicBoolean timedOut,
                DisposableGroup timerHolder,
                CompletionObserver downstream
        ) {
            this.timedOut = timedOut;
            this.timerHolder = timerHolder;
            this.downstream = downstream;
        }

        @Override
        public void run() {
            if (timedOut.compareAndSet(false, true)) {
                // Winning the flag means the source has not terminated. The group is cleared here,
                // not disposed, and FallbackObserver later adds the fallback's subscription to it.
                timerHolder.clear();

                EventSource p = fallback;
                if (p == null) {
                    // The message is built from the configured amount and unit, so a timeout of 5
                    // with SECONDS reports 5 seconds.
                    downstream.onError(new TimeoutException(
                            ExceptionHelper.timeoutMessage(timeout, unit)
                    ));
                } else {
                    p.subscribe(new FallbackObserver());
                }
            }
        }

        final class FallbackObserver implements CompletionObserver {

            @Override
            public void onError(Throwable t) {
                // Fallback events are forwarded without checking the flag, because the timer has
                // already claimed it; disposing the group releases the fallback subscription.
                timerHolder.dispose();
                downstream.onError(t);
            }

            @Override
            public void onComplete() {
                timerHolder.dispose();
                downstream.onComplete();
            }

            @Override
            public void onSubscribe(DisposableResource d) {
                timerHolder.add(d);
            }
        }
    }
}
