/*
 * Bridges a single-value reactive source to a blocking Future, using a latch with count one that a
 * result, an error or a cancel releases. The disposable reference is the shared state. It holds
 * the upstream subscription from onSubscribe. It then changes to this instance when a result
 * arrives, or to the DISPOSED sentinel when cancel wins. Both get methods wait on the latch and
 * then check cancellation first, then the error, then the value.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class BlockingResultFuture<T> extends CountDownLatch implements SingleObserver<T>, Future<T>, Disposable {
  /**
   * Null before onSubscribe, then the upstream Disposable, then either this (completed) or
   * DisposableHelper.DISPOSED (cancelled); cancel, isCancelled and onError all decide by comparing
   * against these states.
   */
  final AtomicReference<Disposable> disposable;
  Throwable error;
  T value;

  public BlockingResultFuture() {
    // A count of one means the single countDown from cancel, onError or onSuccess wakes every
    // caller blocked in get.
    super(1);
    this.disposable = new AtomicReference<Disposable>();
  }

  @Override  // java.util.concurrent.Future
  public boolean cancel(boolean mayInterruptIfRunning) {
    Disposable current;
    do {
      current = this.disposable.get();
      // Holding this means a result already arrived, so cancel reports false.
      if(current == this) {
        return false;
      }

      if(current == DisposableHelper.DISPOSED) {
        return false;
      }
    }
    while(!this.disposable.compareAndSet(current, DisposableHelper.DISPOSED));

    // The loop above retries until it swaps the observed state for DISPOSED; current is still null
    // if cancel ran before onSubscribe, so there is no upstream to dispose.
    if(current != null) {
      current.dispose();
    }

    this.countDown();
    return true;
  }

  @Override  // io.reactivex.disposables.Disposable
  public void dispose() {
  }

  @Override  // java.util.concurrent.Future
  public T get() throws InterruptedException, ExecutionException {
    if(this.getCount() != 0) {
      // Lets RxJavaPlugins reject blocking on threads it marks as non-blocking, before await.
      BlockingHelper.verifyNonBlocking();
      this.await();
    }

    // Cancellation is checked before the error, so a cancelled future never reports an error or
    // value.
    if(this.isCancelled()) {
      throw new CancellationException();
    }

    Throwable failure = this.error;
    if(failure != null) {
      throw new ExecutionException(failure);
    }

    return this.value;
  }

  @Override  // java.util.concurrent.Future
  public T get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
    if(this.getCount() != 0) {
      BlockingHelper.verifyNonBlocking();
      // A false return means time ran out with the count still at one; the subscription is left in
      // place.
      if(!this.await(timeout, timeUnit)) {
        throw new TimeoutException(ExceptionHelper.timeoutMessage(timeout, timeUnit));
      }
    }

    if(this.isCancelled()) {
      throw new CancellationException();
    }

    Throwable failure = this.error;
    if(failure != null) {
      throw new ExecutionException(failure);
    }

    return this.value;
  }

  @Override  // java.util.concurrent.Future
  public boolean isCancelled() {
    // In this class only cancel stores DISPOSED, so only a successful cancel makes this true.
    return DisposableHelper.isDisposed(this.disposable.get());
  }

  @Override  // io.reactivex.disposables.Disposable
  public boolean isDisposed() {
    // Any completion counts as disposed, because the latch reaches zero on success, error or
    // cancel alike.
    return this.isDone();
  }

  @Override  // java.util.concurrent.Future
  public boolean isDone() {
    boolean done = this.getCount() == 0L ? true : false;
    return done;
  }

  @Override  // unnamed.SingleObserver
  public void onError(Throwable e) {
    Disposable current;
    do {
      current = this.disposable.get();
      // After cancel, a late error goes to RxJavaPlugins.onError instead of being stored, and the
      // latch is not counted down again.
      if(current == DisposableHelper.DISPOSED) {
        RxJavaPlugins.onError(e);
        return;
      }

      // The error is written before the CAS publishes completion; a retry just rewrites the same
      // value.
      this.error = e;
    }
    while(!this.disposable.compareAndSet(current, this));

    this.countDown();
  }

  @Override  // unnamed.SingleObserver
  public void onSubscribe(Disposable disposable) {
    // setOnce stores the upstream only if the reference is still null; if cancel already stored
    // DISPOSED, the incoming disposable is disposed at once.
    DisposableHelper.setOnce(this.disposable, disposable);
  }

  @Override  // unnamed.SingleObserver
  public void onSuccess(T t) {
    Disposable current = this.disposable.get();
    // A value arriving after cancel is dropped silently, unlike a late error.
    if(current == DisposableHelper.DISPOSED) {
      return;
    }

    this.value = t;
    this.disposable.compareAndSet(current, this);
    this.countDown();
  }
}
