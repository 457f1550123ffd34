/*
 * A single shared Observable that completes every subscriber at once without emitting anything. As
 * a Callable2, its call() returns null.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyObservable2 extends io.reactivex.Observable<Object> implements Callable2<Object> {
  public static final io.reactivex.Observable<Object> INSTANCE = new EmptyObservable2();

  private EmptyObservable2() {
  }

  @Override protected void subscribeActual(Observer<? super Object> observer) {
    EmptyDisposable.complete(observer);
  }

  @Override public Object call() {
    return null;
  }
}
