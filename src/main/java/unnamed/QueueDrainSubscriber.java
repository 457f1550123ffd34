package unnamed;

import io.reactivex.Observer;
/**
 * Observer that emits a value directly when it wins the work-in-progress
 * counter and otherwise queues it for the drain loop.
 *
 * @param <T> the normal upstream type
 * @param <U> the queued type
 * @param <V> the outgoing type
 */
public abstract class QueueDrainSubscriber<T, U, V> extends WipSubscriber implements Observer<T>, QueueDrainObserver<U, V> {

    protected final Observer<? super V> downstream;

    protected final SimpleQueue<U> queue;

    protected volatile boolean cancelled;

    protected volatile boolean done;

    /** The error reported by error(). */
    protected Throwable error;

    public QueueDrainSubscriber(Observer<? super V> actual, SimpleQueue<U> queue) {
        this.downstream = actual;
        this.queue = queue;
    }

    @Override
    public final boolean cancelled() {
        return cancelled;
    }

    @Override
    public final boolean done() {
        return done;
    }

    @Override
    public final Throwable error() {
        return error;
    }

    @Override
    public final boolean enter() {
        // Only the caller that moves wip from 0 to 1 wins; every other caller just adds to the
        // count, which the drain loop later works off.
        return wip.getAndIncrement() == 0;
    }

    public final boolean fastEnter() {
        // Reading wip first skips the costly CAS when another thread is clearly in the drain.
        return wip.get() == 0 && wip.compareAndSet(0, 1);
    }

    @Override
    public final int leave(int count) {
        // Returns the remaining count; a non-zero result means other calls came in meanwhile and
        // their values must still be drained.
        return wip.addAndGet(count);
    }

    @Override
    public void accept(Observer<? super V> a, U v) {
        // not required to overridden
    }

    /**
     * Tries to emit the value or enqueues it if there were concurrent
     * enter()/leave() invocations.
     *
     * @param value the value to emit or enqueue
     * @param delayError passed on to the drain loop
     * @param dispose the resource passed on to the drain loop
     */
    protected final void emitOrQueue(U value, boolean delayError, Disposable dispose) {
        Observer<? super V> s = downstream;
        SimpleQueue<U> q = queue;

        // The fast path emits directly, without going through the queue, only when no drain is
        // running.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {

            accept(s, value);
            // A non-zero count means values were queued during accept, so this thread must drain
            // them before leaving.
            if (leave(-1) == 0) {
                return;
            }
        } else {
            q.offer(value);
            // After queuing, whoever takes wip from 0 owns the drain; the others return at once,
            // trusting the owner to see the queued value.
            if (!enter()) {
                return;
            }
        }

        QueueDrainHelper.drainLoop(q, s, delayError, dispose, this);
    }

    /**
     * Like emitOrQueue, but emits directly only while the queue is empty,
     * so queued values keep their order.
     *
     * @param value the value to emit or enqueue
     * @param delayError passed on to the drain loop
     * @param dispose the resource passed on to the drain loop
     */
    protected final void emitOrQueueIfEmpty(U value, boolean delayError, Disposable dispose) {
        Observer<? super V> s = downstream;
        SimpleQueue<U> q = queue;

        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            // A queue that is not empty still holds earlier values, so this value is queued after
            // them rather than emitted out of order.
            if (q.isEmpty()) {
                accept(s, value);
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                // wip is already held here, so control falls through to the drain loop, which
                // empties the queue in order.
                q.offer(value);
            }
        } else {
            q.offer(value);
            if (!enter()) {
                return;
            }
        }

        QueueDrainHelper.drainLoop(q, s, delayError, dispose, this);
    }

    @Override
    public abstract void onComplete();

    @Override
    public abstract void onError(Throwable e);

    @Override
    public abstract void onNext(T t);

    @Override
    public abstract void onSubscribe(Disposable d);
}
