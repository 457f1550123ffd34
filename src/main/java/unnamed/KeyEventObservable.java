/*
 * Turns a view's key events into an Observable. Subscribing on the main thread installs a listener
 * that emits each event passing the predicate, and disposing removes that listener. A view holds
 * only one key listener, so a new subscription replaces whatever listener was set before.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

final class KeyEventObservable extends io.reactivex.Observable<KeyEvent> {
  private final View view;
  private final Predicate<? super KeyEvent> predicate;

  KeyEventObservable(View view, Predicate<? super KeyEvent> predicate) {
    this.view = view;
    this.predicate = predicate;
  }

  @Override protected void subscribeActual(Observer<? super KeyEvent> observer) {
    // If the main-thread check fails, nothing is installed and the method returns.
    if (!RxPreconditions.checkMainThread(observer)) {
      return;
    }
    KeyListenerObserver listener = new KeyListenerObserver(view, predicate, observer);
    // onSubscribe runs before the listener is attached, so the observer can dispose before any key
    // event arrives.
    observer.onSubscribe(listener);
    view.setOnKeyListener(listener);
  }

  static final class KeyListenerObserver extends io.reactivex.android.MainThreadDisposable implements View.OnKeyListener {
    private final View view;
    private final Predicate<? super KeyEvent> predicate;
    private final Observer<? super KeyEvent> observer;

    KeyListenerObserver(View view, Predicate<? super KeyEvent> predicate,
        Observer<? super KeyEvent> observer) {
      this.view = view;
      this.predicate = predicate;
      this.observer = observer;
    }

    @Override protected void onDispose() {
      // Disposal clears the view's key listener entirely, including one that may have replaced
      // this one.
      view.setOnKeyListener(null);
    }

    @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
      if (!isDisposed()) {
        try {
          if (predicate.test(event)) {
            observer.onNext(event);
            // The event is consumed only when it is emitted. Events the predicate rejects, and
            // events arriving after disposal, return false and go on to the view's normal
            // handling.
            return true;
          }
        } catch (Exception e) {
          // A predicate that throws ends the stream with that error and detaches the listener.
          observer.onError(e);
          dispose();
        }
      }
      return false;
    }
  }
}
