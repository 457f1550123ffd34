package unnamed;

import io.reactivex.Observer;
import android.os.Looper;

import io.reactivex.disposables.Disposables;

import java.util.Objects;

public final class RxPreconditions {

  private RxPreconditions() {
    throw new AssertionError("No instances.");
  }


    /**
     * Off the main thread, the observer first gets an empty disposable through onSubscribe, since
     * RxJava observers expect that call before onError; false then tells the caller to stop.
     */
    public static boolean checkMainThread(Observer<?> observer) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      observer.onSubscribe(Disposables.empty());
      observer.onError(new IllegalStateException(
          "Expected to be called on the main thread but was " + Thread.currentThread().getName()));
      return false;
    }
    return true;
  }

  public static void checkNotNull(Object value, String message) {
    Objects.requireNonNull(value, message);
  }
}
