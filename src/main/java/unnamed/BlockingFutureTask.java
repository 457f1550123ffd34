package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future task that can be blocked on until the task has either been cancelled or finished.
 */
public abstract class BlockingFutureTask<R, E extends Exception> implements RunnableFuture<R> {

	/**
	 * Used to open once the task has started executing.
	 */
	private final ConditionLatch startedLatch = new ConditionLatch();

	/**
	 * Used to open once the task has finished executing.
	 */
	private final ConditionLatch finishedLatch = new ConditionLatch();

	/**
	 * Used to ensure that {@link #cancel(boolean)} and {@link #run()} do
	 * not compete for control of the runner and cancelled flag.
	 */
	private final Object lock = new Object();

	/**
	 * Written by the running thread and read by get() once finishedLatch opens.
	 */
	private R result;
	private Exception exception;
	private boolean cancelled;
	private Thread runner;

	/**
	 * Protected constructor so only subtypes may instantiate.
	 */
	protected BlockingFutureTask() {
	}

	protected abstract R compute() throws E;

	protected void onCancel() {
	}

	/**
	 * Return our result or throw either our exception or a {@link CancellationException}.
	 */
	private R getResult() throws ExecutionException {
		// Cancellation wins: once cancelled, get() throws even if compute() returned a value or
		// threw.
		if (this.cancelled) throw new CancellationException();
		if (exception != null) throw new ExecutionException(exception);
		return this.result;
	}

	/**
	 * Block until the task has finished, ignoring any interrupts.
	 */
	public final void blockUntilFinished() {
		this.finishedLatch.blockUninterruptible();
	}

	/**
	 * Block until the task has started, ignoring any interrupts.
	 */
	public final void blockUntilStarted() {
		this.startedLatch.blockUninterruptible();
	}

	@Override
	public final boolean cancel(boolean mayInterruptIfRunning) {
		synchronized (lock) {
			// A finished or already cancelled task cannot be cancelled, and this returns false.
			if (cancelled || finishedLatch.isOpen()) {
				return false;
			}
			this.cancelled = true;
			// onCancel runs while the lock is held.
			onCancel();
			if (runner != null) {
				// A running task only receives an interrupt. finishedLatch opens when compute()
				// returns.
				if (mayInterruptIfRunning) {
					runner.interrupt();
				}
			} else {
				// The task has not started, so both latches open now. Waiters wake at once and
				// get() throws CancellationException, and a later run() returns early.
				startedLatch.open();
				finishedLatch.open();
			}
		}
		return true;
	}

	@Override
	public final R get() throws ExecutionException, InterruptedException {
		this.finishedLatch.block();
		return getResult();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final R get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
		// The timeout is converted to whole milliseconds, so fractions are dropped. For example,
		// 1500 microseconds waits 1 ms.
		long maxWait = TimeUnit.MILLISECONDS.convert(timeout, unit);
		if (!finishedLatch.block(maxWait)) throw new TimeoutException();
		return getResult();
	}

	@Override
	public final boolean isCancelled() {
		return this.cancelled;
	}

	@Override
	public final boolean isDone() {
		return this.finishedLatch.isOpen();
	}

	@Override
	public final void run() {
		synchronized (lock) {
			// Checked under the same lock as cancel. A task is therefore either cancelled before
			// it starts or has a runner that cancel can interrupt.
			if (cancelled) return;
			this.runner = Thread.currentThread();
		}
		startedLatch.open();
		try {
			this.result = compute();
		} catch (Exception e) {
			this.exception = e;
		} finally {
			// Opening the latch and clearing runner under the lock means cancel either sees the
			// task as done or interrupts before the flag is cleared below.
			synchronized (lock) {
				finishedLatch.open();
				this.runner = null;
				// Clears any interrupt sent by cancel so it does not carry over into later work on
				// this thread.
				Thread.interrupted();
			}
		}
	}

}
