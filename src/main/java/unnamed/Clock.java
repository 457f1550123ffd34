package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * An interface through which system clocks can be read and handlers created.
 */
public interface Clock {

  /**
   * The default Clock implementation.
   */
  Clock DEFAULT = new SystemClock2();

  /**
   * Time source that can be replaced, so code using it can run against a clock other than the
   * system one.
   */
  long elapsedRealtime();

  long uptimeMillis();

  long currentTimeMillis();

  /**
   * Called when a thread blocks waiting, before it resumes.
   */
  void onThreadBlocked();

  /**
   * Creates a new {@link ClockHandler} using the provided looper and callback.
   *
   * @param looper The looper involved in the underlying handler.
   * @param callback A callback to receive messages when they are handled by the underlying handler.
   * @return The new handler.
   */
  ClockHandler createHandler(Looper looper, Handler.Callback callback);
}
