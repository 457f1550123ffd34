/*
 * Schedules RxJava work so that each worker runs on its own fresh thread made by a thread factory.
 * By default that factory names threads with the RxNewThreadScheduler prefix. Its priority comes
 * from the rx2.newthread-priority system property.
 */
package unnamed;

import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends Scheduler {
    
    private static final RxThreadFactory DEFAULT_THREAD_FACTORY;
    final ThreadFactory threadFactory;
    
    static {
        // Clamps the property to 1..10, so 15 yields 10 and -3 yields 1; if it is absent, the
        // priority is 5.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY)));
        DEFAULT_THREAD_FACTORY = new RxThreadFactory("RxNewThreadScheduler", priority);
    }
    
    public NewThreadScheduler() {
        this(DEFAULT_THREAD_FACTORY);
    }
    
    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }
    
    @Override
    public Scheduler.Worker createWorker() {
        // Each call builds a new worker with its own executor thread; nothing is pooled across
        // workers.
        return new NewThreadWorker(threadFactory);
    }
    
}
